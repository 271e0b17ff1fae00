/*
 * Checks the results page after a batch payment: it signs in, opens SubmitResultActivity with the
 * ids "5,7" and type "pay", and reads the two order rows. The first row must report success. The
 * second must report failure and carry the server's reason that the freight was already paid. The
 * row helpers come from SettlementActivityTest.
 */
package com.dorromex.shipper.view.home;

import android.content.Intent;
import android.view.View;

import com.dorromex.shipper.AppTestBase;
import com.dorromex.shipper.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

import org.junit.Test;

import java.util.List;

import static com.dorromex.shipper.view.home.SettlementActivityTest.rows;
import static com.dorromex.shipper.view.home.SettlementActivityTest.text;
import static com.dorromex.shipper.view.home.SettlementActivityTest.waitRows;
import static org.junit.Assert.assertTrue;

public class SubmitResultActivityTest extends AppTestBase {

    @Test
    public void aFailedOrderInABatchShowsItsReasonBesideTheDoneOnes() {
        signIn();
        Intent intent = new Intent(app(), SubmitResultActivity.class).putExtra("paramIds", "5,7").putExtra("type", "pay");
        EasyRecyclerView results = launch(SubmitResultActivity.class, intent).findViewById(R.id.easyRecycleView);
        // Waits until rows with both plate numbers are on screen, so the list is read only after
        // the whole batch has loaded.
        waitRows(results, "浙A56789", "苏E78901");
        List<View> paid = rows(results);
        assertTrue(text(paid.get(0)).contains("操作成功"));
        assertTrue(text(paid.get(1)).contains("操作失败"));
        assertTrue(text(paid.get(1)).contains("温馨提示：运费已支付，请勿重复支付"));
    }
}
