/*
 * Tests the audit screen for an order. It covers the freight total computed from unit price and
 * unloaded weight, the form's field checks, and uploading load and unload bill photos from camera
 * or album. It also covers choosing a bank card and approving, then checks the backend record. The
 * photo helpers come from FeedBackActivityTest; sheet, shoot and uploaded here drive the bill
 * action sheet, the camera intent and the upload's loading dialog. device runs before every test,
 * granting camera and storage permissions and signing in.
 */
package com.dorromex.shipper.view.home;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.TransitionDrawable;
import android.net.ConnectivityManager;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dorromex.shipper.AppTestBase;
import com.dorromex.shipper.models.OrderDetailModel;
import com.dorromex.shipper.retrofit.http.Api;
import com.dorromex.shipper.retrofit.util.MapUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Map;

import cn.pedant.SweetAlert.SweetAlertDialog;

import static com.dorromex.shipper.view.home.ExamineListActivityTest.click;
import static com.dorromex.shipper.view.home.ExamineListActivityTest.ok;
import static com.dorromex.shipper.view.home.ExamineListActivityTest.page;
import static com.dorromex.shipper.view.home.ExamineListActivityTest.row;
import static com.dorromex.shipper.view.home.ExamineListActivityTest.rows;
import static com.dorromex.shipper.view.user.FeedBackActivityTest.albumPhoto;
import static com.dorromex.shipper.view.user.FeedBackActivityTest.served;
import static com.dorromex.shipper.view.user.FeedBackActivityTest.takePhoto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExamineActivityTest extends AppTestBase {

    @Before
    public void device() {
        // Granting both permissions up front lets the camera and album paths run without a
        // permission prompt.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        signIn();
    }

    /** All texts under v, and its first ListView in found[0]. */
    static String texts(View v, View[] found) {
        // Depth-first walk. found is a one-slot array so the first ListView met can be returned
        // alongside the joined texts. Each text is followed by a bar, so a title then a message
        // reads as title|message|.
        if (v instanceof ListView && found[0] == null) {
            found[0] = v;
        }
        StringBuilder s = new StringBuilder(v instanceof TextView ? ((TextView) v).getText() + "|" : "");
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            s.append(texts(((ViewGroup) v).getChildAt(i), found));
        }
        return s.toString();
    }

    /** Taps a bill image, then item i of the action sheet (camera 0, album 1). */
    static void sheet(View bill, int i) {
        click(bill);
        View[] list = new View[1];
        // The sheet is the latest dialog; its views are walked only to locate its ListView.
        texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), list);
        ((ListView) list[0]).performItemClick(null, i, i);
    }

    /** Opens the camera for the load bill; returns its intent. */
    static Intent shoot(ExamineActivity a) {
        sheet(a.ivLoadBill, 0);
        ShadowActivity.IntentForResult started;
        // Other screens may have been started for result first, so started intents are taken in
        // turn until the image-capture one appears.
        do {
            started = shadowOf(a).getNextStartedActivityForResult();
        } while (!MediaStore.ACTION_IMAGE_CAPTURE.equals(started.intent.getAction()));
        // Also checks the request code the screen uses for the camera.
        assertEquals(19001, started.requestCode);
        return started.intent;
    }

    /** Waits for the upload's loading dialog to come and go (it shows once the request starts). */
    static void uploaded() {
        // Remembers the current dialog, so the wait needs a newer one that has since been
        // dismissed.
        Dialog before = ShadowDialog.getLatestDialog();
        waitFor("upload", () -> ShadowDialog.getLatestDialog() != before && !ShadowDialog.getLatestDialog().isShowing());
    }

    static ExamineActivity open(String id) {
        ExamineActivity a = launch(ExamineActivity.class, new Intent(app(), ExamineActivity.class).putExtra("transport_id", id));
        // The freight field is filled only once the order has loaded.
        waitFor("order", () -> a.etFright.length() > 0);
        return a;
    }

    @Test
    public void auditOrder() throws Exception {
        ExamineListActivity list = launch(ExamineListActivity.class);
        // Two orders await audit at the start; after approval, one remains.
        waitFor("audit rows", () -> rows(list) == 2);
        row(page(list).easyRecycleView, 1).performClick();
        OrderDetailActivity detail = follow(OrderDetailActivity.class);
        click(detail.tvCheck);
        ExamineActivity a = follow(ExamineActivity.class);
        waitFor("order", () -> a.etFright.length() > 0);
        assertEquals("30", a.etLoadWeight.getText().toString());
        // The total is recomputed from unit price and unloaded weight, as formChecksAndFreight
        // shows. After the weight is set to 29, it is read back below as 4350.
        assertEquals("4470", a.etTotalFright.getText().toString());
        a.etUnLoadWeight.setText("29");
        click(a.llLoadTimeClick);
        // Two dialogs are confirmed in turn. The saved pickup time is later checked to hold a date
        // plus hours and minutes.
        ok(ShadowDialog.getLatestDialog());
        ok(ShadowDialog.getLatestDialog());
        // The upload starts from the camera result. The preview counts as shown once the image
        // view's drawable is a TransitionDrawable.
        File loadPhoto = takePhoto(a, shoot(a));
        uploaded();
        waitFor("load bill preview", () -> a.ivLoadBill.getDrawable() instanceof TransitionDrawable);
        File unloadPhoto = albumPhoto("unload.jpg");
        // Item 1 of the sheet opens an album picker whose items are file names, and the file just
        // placed there is chosen by name.
        sheet(a.ivUnLoadBill, 1);
        ShadowAlertDialog picker = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        picker.clickOnItem(Arrays.asList(picker.getItems()).indexOf("unload.jpg"));
        uploaded();
        waitFor("unload bill preview", () -> a.ivUnLoadBill.getDrawable() instanceof TransitionDrawable);
        click(a.llBankCardClick);
        ChooseBankCardActivity cards = follow(ChooseBankCardActivity.class);
        waitFor("cards", () -> cards.mModelList.size() == 2);
        row(cards.easyRecycleView, 1).performClick();
        // The bank card picker's result is passed back by hand, matched through the picker's
        // launching intent.
        shadowOf(a).receiveResult(cards.getIntent(), shadowOf(cards).getResultCode(), shadowOf(cards).getResultIntent());
        a.etMark.setText("核对无误");
        click(a.tvAdopt);
        ok(ShadowAlertDialog.getLatestAlertDialog());
        // String.valueOf keeps a null message from failing the wait while it polls.
        waitFor("success", () -> "操作成功".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        waitFor("list reload", () -> rows(list) == 1);
        assertTrue(detail.isFinishing());
        Map<String, String> map = MapUtils.createMap();
        map.put("transport_id", "3");
        OrderDetailModel o = Api.getDefault().transport_detail(map).toBlocking().first().getData().get(0);
        assertEquals("4", o.getTransport_status());
        assertEquals("2", o.getBankcard_id());
        assertEquals("4350", o.getTotal_freight_value());
        assertEquals(a.tvLoadTime.getText().toString(), o.getPickup_time());
        assertTrue(o.getPickup_time().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        assertEquals("核对无误", o.getRemarks());
        // Each uploaded bill is stored under an upload path as a word, an underscore, digits and
        // .jpg.
        assertTrue(o.getPickup_pound_list(), o.getPickup_pound_list().matches(".*/upload/\\w+_\\d+\\.jpg"));
        assertTrue(o.getUnload_pound_list(), o.getUnload_pound_list().matches(".*/upload/\\w+_\\d+\\.jpg"));
        // Each served upload must be under half the original file's size, so the photos are
        // compressed before upload.
        assertTrue("compressed", served(o.getPickup_pound_list()) < loadPhoto.length() / 2);
        assertTrue("compressed", served(o.getUnload_pound_list()) < unloadPhoto.length() / 2);
    }

    @Test
    public void formChecksAndFreight() {
        ExamineActivity a = open("4");
        // Order 4 starts with a total of 2240. After the unit price and weight are changed, the
        // total is price times unloaded weight: 1.1 × 3 = 3.3. An empty weight or a lone dot gives
        // 0.
        assertEquals("2240", a.etTotalFright.getText().toString());
        a.etFright.setText("1.1");
        a.etUnLoadWeight.setText("3");
        assertEquals("3.3", a.etTotalFright.getText().toString());
        a.etUnLoadWeight.setText("");
        assertEquals("0", a.etTotalFright.getText().toString());
        a.etUnLoadWeight.setText(".");
        assertEquals("0", a.etTotalFright.getText().toString());
        a.etUnLoadWeight.setText("28");
        TextView[] fields = {a.etLoadWeight, a.tvLoadTime, a.etUnLoadWeight, a.tvUnLoadTime, a.etFright, a.etTotalFright};
        String[] messages = {"请输入装货重量", "请选择装货时间", "请输入卸货重量", "请选择卸货时间", "请输入运费单价", "请输入合计运费金额"};
        for (int i = 0; i < fields.length; i++) {
            // Unlike the client form test, each field is restored after its check, so each save
            // reports only the field just emptied.
            String value = fields[i].getText().toString();
            fields[i].setText("");
            click(a.tvAdopt);
            assertEquals(messages[i], ShadowToast.getTextOfLatestToast());
            fields[i].setText(value);
        }
        click(a.tvAdopt);
        // With every field valid, approval first asks for confirmation.
        assertEquals("是否确定通过审核？", String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
    }

    /** The camera app opens the output it is handed but saves nothing. */
    static void emptyPhoto(ExamineActivity a) throws IOException {
        Intent capture = shoot(a);
        // Opening and closing the output URI leaves an empty file there. The result is then sent
        // with a null data intent, so the photo must be read from that URI.
        app().getContentResolver().openOutputStream(capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).close();
        shadowOf(a).receiveResult(capture, Activity.RESULT_OK, null);
    }

    @Test
    public void uploadFailureMessages() throws IOException {
        ExamineActivity a = open("4");
        emptyPhoto(a);
        // The empty photo leads to an error dialog whose texts include a failure title and a
        // choose-image message.
        waitFor("error dialog", () -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new View[1]).contains("操作失败|请选择图片|"));
        // With no active network, the next attempt ends with the check-network toast instead.
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        emptyPhoto(a);
        waitForToast("请检查网络");
    }
}
