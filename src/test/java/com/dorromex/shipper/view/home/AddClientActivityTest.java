/*
 * Drives the add-client and edit-client form from start to finish under Robolectric. Tests open
 * the form from the client list and feed it answers from the company, type, region and location
 * pickers. They save, then check both the refreshed list and the record read back from the API.
 * The static helpers are shared steps: pick plays a child screen and relays its result to the
 * caller, region walks the cascading area dialogs, and fill types the six text fields. The tests
 * expect the backend to start with five clients, three companies and two client types.
 */
package com.dorromex.shipper.view.home;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.widget.EditText;

import com.dorromex.shipper.AppTestBase;
import com.dorromex.shipper.R;
import com.dorromex.shipper.models.ClientDetailModel;
import com.dorromex.shipper.retrofit.http.Api;
import com.dorromex.shipper.retrofit.util.MapUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.function.Consumer;

import static com.dorromex.shipper.view.home.ClientListActivityTest.click;
import static com.dorromex.shipper.view.home.ClientListActivityTest.openList;
import static com.dorromex.shipper.view.home.ClientListActivityTest.row;
import static com.dorromex.shipper.view.home.ClientListActivityTest.rv;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class AddClientActivityTest extends AppTestBase {

    /** Opens the picker the screen started, lets the user pick, and hands the picker's answer back. */
    static <T extends Activity> void pick(Activity caller, Class<T> cls, Consumer<T> user) {
        // The picker comes from follow. The user callback must end with an action that makes the
        // picker finish, or the wait below never succeeds. Waiting on isFinishing ensures the
        // picker has set its result before it is read.
        T picker = follow(cls);
        user.accept(picker);
        waitFor("answer of " + cls.getSimpleName(), picker::isFinishing);
        // Robolectric does not pass a finished child's result back by itself. receiveResult
        // matches the picker's launching intent to the recorded start-for-result call to recover
        // the request code, then hands the result code and data to the caller's onActivityResult.
        shadowOf(caller).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /**
     * items holds one index per cascade level, so region(add, 0, 0, 0) picks the first entry at
     * each of three levels. The click is repeated until a dialog appears, since the area data may
     * still be loading.
     */
    static void region(AddClientActivity add, int... items) {
        waitFor("regions", () -> {
            click(add.llAreaClick);
            return ShadowAlertDialog.getLatestAlertDialog() != null;
        });
        for (int i : items) {
            // Each index goes to whichever dialog is latest. This relies on a choice opening the
            // next level's dialog before the next loop step.
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(i);
        }
    }

    /**
     * Sets the six text fields only, leaving company, type, region and location to the pickers.
     * formRefusesMissingFields relies on region and location still being empty after this.
     */
    static void fill(AddClientActivity add) {
        add.etClientName.setText("金华新材有限公司");
        add.etConnectName.setText("张三");
        add.etConnectPhone.setText("13700000009");
        add.etGoodsType.setText("石灰");
        add.etChargeName.setText("李四");
        add.etChargePhone.setText("13600000009");
    }

    @Test
    public void addClientWithPickers() {
        ClientListActivity list = openList();
        click(list.tvRightText);
        AddClientActivity add = follow(AddClientActivity.class);
        // The default company arrives after the form opens, so the test waits for it before
        // replacing it with a picked one.
        waitFor("default company", () -> add.tvCompanyName.length() > 0);
        click(add.llCompanyClick);
        pick(add, ChooseCompanyActivity.class, c -> {
            waitFor("companies", () -> c.mModelList.size() == 3);
            // Row 1 is the second of the three companies; the assertion below checks that its name
            // replaced the default.
            row(c.easyRecycleView, 1).performClick();
        });
        assertEquals("示例能源华北分公司", add.tvCompanyName.getText().toString());
        click(add.llClientType);
        pick(add, ChooseTypeActivity.class, t -> {
            waitFor("types", () -> t.mDataList.size() == 2);
            row(t.easyRecycleView, 1).performClick();
        });
        assertEquals("下游", add.tvClientType.getText().toString());
        // Indices 0, 0, 0 choose the first entry at each level, which the form shows as three
        // names joined by spaces.
        region(add, 0, 0, 0);
        assertEquals("浙江省 杭州市 西湖区", add.tvArea.getText().toString());
        fill(add);
        click(add.findViewById(R.id.rlChooseLocation));
        // The property gives the map search canned suggestions, separated by semicolons, each as
        // name|number|number. Only the first name contains the typed text, so one row is expected.
        // The saved location below lists that entry's two numbers in reverse order, 120.17,30.27.
        // The property is cleared afterwards so later code sees no canned results.
        System.setProperty("shipper.map.suggestions", "西湖文化广场|30.27|120.17;断桥|30.26|120.15");
        pick(add, GpsLocationActivity.class, g -> {
            click(g.rlLocationSearch);
            pick(g, GpsSearchActivity.class, s -> {
                ((EditText) s.findViewById(R.id.etSearch)).setText("文化");
                waitFor("suggestions", () -> rv(s.findViewById(R.id.easyRecycleView)).getAdapter().getItemCount() == 1);
                row(s.findViewById(R.id.easyRecycleView), 0).performClick();
            });
            // The touch-up on the map is the last user action here, so it must be what finishes
            // the location screen for pick to return.
            g.mapview.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        });
        System.clearProperty("shipper.map.suggestions");
        click(add.tvSave);
        // Success is reported as an alert whose message is checked, not a toast. The form closes
        // only after its positive button is pressed.
        waitFor("saved", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "提交成功".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor("form closed", add::isFinishing);
        // Five seeded clients plus the new one make six. The new client is first in the reloaded
        // list, and the total label reads 6 with its unit suffix.
        waitFor("new row", () -> list.mModelList.size() == 6);
        assertEquals("金华新材有限公司", list.mModelList.get(0).getCustomer_name());
        assertEquals("6家", list.tvTotalNum.getText().toString());
        // The saved record is read straight from the API by its cc_id to check fields the list row
        // does not show. These are the location, the district code from the region picker, and the
        // picked company, type, district and business phone.
        Map<String, String> m = MapUtils.createMap();
        m.put("cc_id", list.mModelList.get(0).getCc_id());
        ClientDetailModel saved = Api.getDefault().customer_detail(m).toBlocking().first().getData().get(0);
        assertEquals("120.17,30.27", saved.getLocation());
        assertEquals("330106", saved.getCountry_subdivision_code());
        assertEquals("示例能源华北分公司 下游 西湖区 13600000009", saved.getCompany_name() + " " + saved.getCustomer_type_text()
                + " " + saved.getDistrict() + " " + saved.getSale_phone());
    }

    @Test
    public void editFromRow() {
        ClientListActivity list = openList();
        // The edit link inside row 0 opens the form for that client. The form loads the record
        // asynchronously, so the name is awaited before fields are read.
        row(list.easyRecycleView, 0).findViewById(R.id.llEditClick).performClick();
        AddClientActivity edit = follow(AddClientActivity.class);
        waitFor("client", () -> edit.etClientName.length() > 0);
        assertEquals("南京联合砂石有限公司", edit.etClientName.getText().toString());
        assertEquals("江苏省 南京市 玄武区", edit.tvArea.getText().toString());
        edit.etClientName.setText("南京联合建材有限公司");
        click(edit.tvSave);
        // Editing replaces the first row's name in place, so the total stays at five.
        waitFor("changed row", () -> "南京联合建材有限公司".equals(list.mModelList.get(0).getCustomer_name()));
        assertEquals("5家", list.tvTotalNum.getText().toString());
    }

    @Test
    public void formRefusesMissingFields() {
        signIn();
        // Launching with cc_id set opens an existing client, so every field starts filled and can
        // be cleared in turn.
        AddClientActivity edit = launch(AddClientActivity.class, new Intent(app(), AddClientActivity.class).putExtra("cc_id", "1"));
        waitFor("client", () -> edit.etChargePhone.length() > 0);
        // Fields are cleared cumulatively in reverse screen order and never refilled. Validation
        // checks top-down and stops at the first empty field, so each save reports the field just
        // emptied. For example, after emptying the business phone and then the charge name, the
        // charge name message wins.
        EditText[] fields = {edit.etChargePhone, edit.etChargeName, edit.etGoodsType, edit.etConnectPhone, edit.etConnectName,
                edit.etClientName};
        String[] refusals = {"请输入业务电话", "请输入负责人名称", "请输入商品名称", "请输入联系电话", "请输入联系人名称", "请输入客户名称"};
        for (int i = 0; i < fields.length; i++) {
            fields[i].setText("");
            click(edit.tvSave);
            assertEquals(refusals[i], ShadowToast.getTextOfLatestToast());
        }
        // A fresh form has no region, so the location picker refuses to open and save reports the
        // missing area. Once a region is chosen, save moves on to the missing coordinates.
        AddClientActivity add = launch(AddClientActivity.class);
        waitFor("default company", () -> add.tvCompanyName.length() > 0);
        fill(add);
        click(add.findViewById(R.id.rlChooseLocation));
        assertEquals("请先选择区域", ShadowToast.getTextOfLatestToast());
        click(add.tvSave);
        assertEquals("请选择地区", ShadowToast.getTextOfLatestToast());
        // Indices 1, 0, 0 pick the second top-level entry and the first city and district under
        // it.
        region(add, 1, 0, 0);
        click(add.tvSave);
        assertEquals("请选择详细地址经纬度", ShadowToast.getTextOfLatestToast());
    }
}
