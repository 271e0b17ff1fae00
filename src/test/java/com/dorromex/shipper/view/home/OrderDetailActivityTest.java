/*
 * Checks the order detail screen for each transport id. It covers the policy, contract and
 * authorization web pages, dialing, copying the order number, the bill image viewer, which
 * sections are shown per order, and the refusals when the order is missing or its addresses are
 * empty. open launches with a "transport_id" extra and waits for the plate text as the sign that
 * loading is done. opensPage taps a button and checks the started WebviewActivity's title and url
 * against the test server's base url.
 */
package com.dorromex.shipper.view.home;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dorromex.shipper.view.WebviewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class OrderDetailActivityTest extends OrdersTestBase {

    static OrderDetailActivity open(String id) {
        OrderDetailActivity d = launch(OrderDetailActivity.class, new Intent(app(), OrderDetailActivity.class).putExtra("transport_id", id));
        // A non-empty plate text means the order has loaded.
        waitFor("detail " + id, () -> d.tvPlate.length() > 0);
        return d;
    }

    static void opensPage(View button, String title, String url) {
        tap(button);
        Intent i = nextStarted();
        assertEquals(WebviewActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(title, i.getStringExtra("title"));
        assertEquals(server.baseUrl() + url, i.getStringExtra("url"));
    }

    @Test
    public void detailCallsCopiesAndOpensPagesAndBills() {
        signIn();
        OrderDetailActivity d = open("3");
        assertEquals("苏E34567", d.tvPlate.getText().toString());
        opensPage(d.tvToInsure, "保单", "page/insure/3");
        opensPage(d.tvToContract, "合同", "page/contract/3");
        tap(d.tvPhone);
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000003", dial.getDataString());
        tap(d.findViewById(com.dorromex.shipper.R.id.rlCopy));
        waitForToast("复制成功");
        ClipboardManager cm = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip holds the bare order number, while tvOrderNo shows it after a label, so the
        // label is put back in front before comparing.
        assertEquals(d.tvOrderNo.getText().toString(), "运单编号:" + cm.getPrimaryClip().getItemAt(0).getText());
        tap(d.ivUnLoadBill);
        // The bill image opens in a dialog whose content view has an ImageView as its first child.
        ViewGroup viewer = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        assertTrue(viewer.isShown() && viewer.getChildAt(0) instanceof ImageView);
        // Order 4's authorization page uses path id 2, which is not its transport id.
        opensPage(open("4").tvLicense, "授权书", "page/authorization/2");
    }

    @Test
    public void callAndCopyWaitForTheOrder() {
        signIn();
        // Id 99 yields no order, so phone and copy have no data to work with.
        OrderDetailActivity d = launch(OrderDetailActivity.class, new Intent(app(), OrderDetailActivity.class).putExtra("transport_id", "99"));
        waitForToast("运单不存在");
        tap(d.tvPhone);
        assertEquals("号码不可用", ShadowToast.getTextOfLatestToast());
        tap(d.findViewById(com.dorromex.shipper.R.id.rlCopy));
        // Copying with no loaded order starts nothing.
        assertEquals(null, nextStarted());
    }

    @Test
    public void sectionsFollowPageStatus() {
        signIn();
        // transport_id, then visibility of load, unload and bank sections (0 shown, 8 gone)
        String[][] cases = {{"1", "8", "8", "8"}, {"2", "0", "8", "8"}, {"5", "0", "0", "0"}, {"11", "8", "8", "8"}};
        for (String[] c : cases) {
            OrderDetailActivity d = open(c[0]);
            // The visibility ints are concatenated, with View.VISIBLE as 0 and View.GONE as 8;
            // order "2", for example, expects "088". The first argument names the id in the
            // failure message.
            assertEquals(c[0], c[1] + c[2] + c[3], "" + d.llLoadContainer.getVisibility() + d.llUnLoadContainer.getVisibility()
                    + d.llBankContainer.getVisibility());
        }
    }

    @Test
    public void emptyAddressesAreRefused() {
        signIn();
        OrderDetailActivity d = open("9");
        View[] buttons = {d.tvToInsure, d.tvToContract, d.tvLicense};
        String[] msgs = {"保单地址无效", "合同地址无效", "授权书地址无效"};
        for (int i = 0; i < buttons.length; i++) {
            tap(buttons[i]);
            waitForToast(msgs[i]);
        }
        // None of the three taps started an activity.
        assertEquals(null, nextStarted());
    }
}
