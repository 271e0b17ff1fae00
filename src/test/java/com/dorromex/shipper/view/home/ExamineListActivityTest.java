package com.dorromex.shipper.view.home;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dorromex.shipper.AppTestBase;
import com.dorromex.shipper.R;
import com.dorromex.shipper.view.MainActivity;
import com.jude.easyrecyclerview.EasyRecyclerView;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class ExamineListActivityTest extends AppTestBase {

    static RecyclerView rv(View easy) {
        ViewGroup swipe = (ViewGroup) ((ViewGroup) easy).getChildAt(0);
        return (RecyclerView) swipe.getChildAt(swipe.getChildCount() - 1);
    }

    /** Clicks row i of an EasyRecyclerView (laying it out first if its window did not). */
    static View row(View easy, int i) {
        RecyclerView rv = rv(easy);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    static int rows(ExamineListActivity a) {
        ExamineItemFragment f = (ExamineItemFragment) a.getSupportFragmentManager().getFragments().get(0);
        return f.adapter == null ? -1 : f.adapter.getItemCount();
    }

    @Test
    public void auditListFromHome() {
        signIn();
        MainActivity main = launch(MainActivity.class);
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().getFragments().get(0);
        waitFor("home actions", () -> home.topAdapter != null && home.topAdapter.getItemCount() == 4);
        row(home.easyTopAction, 2).performClick();
        ExamineListActivity list = follow(ExamineListActivity.class);
        waitFor("audit rows", () -> rows(list) == 2);
        assertEquals("共2单 提货58吨 运费6710元", list.tvBill.getText().toString());
        ExamineItemFragment f = (ExamineItemFragment) list.getSupportFragmentManager().getFragments().get(0);
        row(f.easyRecycleView, 0).performClick();
        OrderDetailActivity detail = follow(OrderDetailActivity.class);
        assertEquals(View.VISIBLE, detail.llBottom.getVisibility());
        row(f.easyRecycleView, 1).findViewById(R.id.rlEdit).performClick();
        Intent audit = nextStarted();
        assertEquals(ExamineActivity.class.getName(), audit.getComponent().getClassName());
        assertEquals("3", audit.getStringExtra("transport_id"));
    }
}
