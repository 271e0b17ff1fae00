/*
 * Tests the home page: the two action grids, the banner, the pending counts, and the counts
 * reloading after a pull-to-refresh and after each of four posted events. rv takes the
 * RecyclerView as the last child of the swipe layout, and row waits until the asked position is
 * bound. home() signs in, launches the main screen and waits until bottom row 4 is bound, so all
 * five bottom actions exist. addOrder creates an order through the API and blocks until it is
 * done, so each reload should show a count one higher in bottom row 0.
 */
package com.dorromex.shipper.view.home;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorromex.shipper.AppTestBase;
import com.dorromex.shipper.R;
import com.dorromex.shipper.event.AddOrderSuccessEvent;
import com.dorromex.shipper.event.ExamineSuccessEvent;
import com.dorromex.shipper.event.SettlementInvoiceSuccessEvent;
import com.dorromex.shipper.event.SettlementPaySuccessEvent;
import com.dorromex.shipper.retrofit.http.Api;
import com.dorromex.shipper.retrofit.util.MapUtils;
import com.dorromex.shipper.view.MainActivity;
import com.dorromex.shipper.view.WebviewActivity;
import com.jude.easyrecyclerview.EasyRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class HomeFragmentTest extends AppTestBase {

    public static RecyclerView rv(EasyRecyclerView list) {
        ViewGroup swipe = list.getSwipeToRefresh();
        // The RecyclerView is taken as the last child, after any other views in the swipe layout.
        return (RecyclerView) swipe.getChildAt(swipe.getChildCount() - 1);
    }

    /** Row i of a list, once the list shows it. */
    public static View row(EasyRecyclerView list, int i) {
        // findViewHolderForAdapterPosition returns null until the position is bound, so rv is
        // looked up again on every poll.
        waitFor("row " + i, () -> rv(list).findViewHolderForAdapterPosition(i) != null);
        return rv(list).findViewHolderForAdapterPosition(i).itemView;
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static HomeFragment home() {
        signIn();
        MainActivity main = launch(MainActivity.class);
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().getFragments().get(0);
        // The returned row is unused; the call only waits until position 4 is bound.
        row(home.easyBottomAction, 4);
        return home;
    }

    static void addOrder() {
        Map<String, String> map = MapUtils.createMap();
        // Keys and values alternate in one array. The loop steps by 2, so the array must have an
        // even length.
        String[] kv = {"company_id", "1", "goods_category_id", "1", "source_merge_id", "2", "destination_merge_id", "1",
                "plate_number", "浙A99999", "driver_phone", "13900000009", "unit_freight", "100"};
        for (int i = 0; i < kv.length; i += 2) {
            map.put(kv[i], kv[i + 1]);
        }
        // toBlocking().first() waits for the first emission, so the order exists before any reload
        // asks for the counts.
        Api.getDefault().transport_edit(map).toBlocking().first();
    }

    static void waitCount(HomeFragment home, String count) {
        waitFor("count " + count, () -> count.equals(text(row(home.easyBottomAction, 0), R.id.tvNum)));
    }

    /** A user's pull: the refresh layout hands it to the page's listener. */
    static void pull(SwipeRefreshLayout layout) {
        try {
            // SwipeRefreshLayout keeps its listener in the private field mListener. Calling
            // onRefresh on it directly stands in for the pull gesture.
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // Runs main-looper tasks for up to one second so the reload gets going.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @Test
    public void homeShowsActionsBannerCountsAndReloads() {
        HomeFragment home = home();
        assertEquals("我的客户", text(row(home.easyTopAction, 0), R.id.tvTitle));
        assertEquals("待审核", text(row(home.easyBottomAction, 2), R.id.tvTitle));
        assertEquals("2", text(row(home.easyBottomAction, 2), R.id.tvNum));
        // The count starts at 1. After one addOrder and a pull it should read 2.
        waitCount(home, "1");
        row(home.easyTopAction, 1).performClick();
        assertEquals(OrderListActivity.class.getName(), nextStarted().getComponent().getClassName());
        home.banner.findViewById(R.id.item_image).performClick();
        Intent web = nextStarted();
        assertEquals(WebviewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(server.baseUrl() + "page/notice", web.getStringExtra("url"));
        addOrder();
        pull(home.swipeRefreshLayout);
        waitCount(home, "2");
        Object[] events = {new AddOrderSuccessEvent(), new ExamineSuccessEvent(), new SettlementPaySuccessEvent(),
                new SettlementInvoiceSuccessEvent()};
        // Each event follows one new order, so the expected count runs 3, 4, 5, 6; for example i =
        // 0 expects 3.
        for (int i = 0; i < events.length; i++) {
            addOrder();
            EventBus.getDefault().post(events[i]);
            waitCount(home, String.valueOf(3 + i));
        }
    }

    @Test
    public void actionsRouteByMarkAndBannerWithoutUrlDoesNothing() {
        HomeFragment home = home();
        Class<?>[] top = {ClientListActivity.class, OrderListActivity.class, ExamineListActivity.class, SettlementActivity.class};
        Class<?>[] bottom = {OrderListActivity.class, OrderListActivity.class, ExamineListActivity.class,
                SettlementActivity.class, SettlementActivity.class};
        // These are the expected "index" extras of the bottom actions; -1 is getIntExtra's default
        // when none is sent. The fourth and fifth actions open settlement on pages 0 and 1.
        int[] index = {-1, -1, -1, 0, 1};
        for (int i = 0; i < top.length; i++) {
            row(home.easyTopAction, i).performClick();
            Intent started = nextStarted();
            assertEquals(top[i].getName(), started.getComponent().getClassName());
            // Among the top actions, only settlement (i == 3) sends index 0.
            assertEquals(i == 3 ? 0 : -1, started.getIntExtra("index", -1));
        }
        for (int i = 0; i < bottom.length; i++) {
            row(home.easyBottomAction, i).performClick();
            Intent started = nextStarted();
            assertEquals(bottom[i].getName(), started.getComponent().getClassName());
            assertEquals(index[i], started.getIntExtra("index", -1));
        }
        ((ViewGroup) home.banner.getChildAt(0)).getChildAt(1).performClick();
        assertNull(nextStarted());
    }
}
