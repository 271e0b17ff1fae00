package com.dorromex.shipper.view.home;

import android.content.Intent;
import android.widget.EditText;

import com.dorromex.shipper.AppTestBase;
import com.dorromex.shipper.R;

import org.junit.Test;

import static com.dorromex.shipper.view.home.AddClientActivityTest.pick;
import static com.dorromex.shipper.view.home.ClientListActivityTest.click;
import static com.dorromex.shipper.view.home.ClientListActivityTest.row;
import static com.dorromex.shipper.view.home.ClientListActivityTest.rv;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class GpsLocationActivityTest extends AppTestBase {

    @Test
    public void saveReturnsTheSearchedPlace() {
        GpsLocationActivity g = launch(GpsLocationActivity.class, new Intent(app(), GpsLocationActivity.class)
                .putExtra("location", "杭州市").putExtra("dir", "西湖区"));
        System.setProperty("shipper.map.suggestions", "西湖文化广场|30.27|120.17;断桥|30.26|120.15");
        click(g.rlLocationSearch);
        pick(g, GpsSearchActivity.class, s -> {
            ((EditText) s.findViewById(R.id.etSearch)).setText("断桥");
            waitFor("suggestions", () -> rv(s.findViewById(R.id.easyRecycleView)).getAdapter().getItemCount() == 1);
            row(s.findViewById(R.id.easyRecycleView), 0).performClick();
        });
        System.clearProperty("shipper.map.suggestions");
        click(g.tvRightText);
        Intent picked = shadowOf(g).getResultIntent();
        assertEquals("30.26,120.15", picked.getStringExtra("latitude") + "," + picked.getStringExtra("longitude"));
    }
}
