/*
 * Exercises the new-order form. One test reaches it from the home screen's order entry, fills it
 * through four picker screens and the custom plate keyboard, submits, and checks that the order
 * list and the home tile count update. A second test walks the validation messages in the order
 * the screen checks them. pick, tap, closeTip, waitText, waitForToast and row are inherited
 * helpers; keys here drives the plate keyboard dialog.
 */
package com.dorromex.shipper.view.home;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.dorromex.shipper.R;
import com.dorromex.shipper.view.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AddOrderActivityTest extends OrdersTestBase {

    /**
     * The plate keyboard is the latest dialog, with a GridView of key labels as the first child of
     * its content. Keys are found by label through ArrayAdapter.getPosition, which returns the
     * first matching position. Before typing, it checks that the delete key's label fits its
     * width, which needs real text measuring from NATIVE graphics mode.
     */
    @SuppressWarnings("unchecked")
    static void keys(String... keys) {
        ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        GridView grid = (GridView) content.getChildAt(0);
        // Idling the main looper lets the grid lay out its children, so the delete key has a real
        // width to measure.
        shadowOf(Looper.getMainLooper()).idle();
        TextView key = (TextView) grid.getChildAt(((ArrayAdapter<String>) grid.getAdapter()).getPosition("删除"));
        float room = key.getWidth() - key.getTotalPaddingLeft() - key.getTotalPaddingRight();
        assertTrue("key label fits", key.getPaint().measureText("删除") <= room);
        for (String k : keys) {
            // performItemClick with a null view still calls the grid's item click listener for
            // that position.
            grid.performItemClick(null, ((ArrayAdapter<String>) grid.getAdapter()).getPosition(k), 0);
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void addOrderThroughPickersAndPlateKeyboard() {
        signIn();
        MainActivity main = launch(MainActivity.class);
        click(main, "运单管理");
        OrderListActivity list = follow(OrderListActivity.class);
        waitText(list, "车牌号:苏A11223");
        tap(list.tvRightText);
        AddOrderActivity add = follow(AddOrderActivity.class);
        // Each row id opens a different picker screen, and the named entry is chosen there. Both
        // the loading and the unloading client come from the same client picker.
        pick(add, R.id.llMainClick, ChooseCompanyActivity.class, "示例能源华北分公司");
        pick(add, R.id.llGoodsNameClick, ChooseTypeActivity.class, "钢材");
        pick(add, R.id.llLoadCompanyClick, ChooseClientInfoActivity.class, "太原晋兴煤业有限公司");
        pick(add, R.id.llUnLoadCompanyClick, ChooseClientInfoActivity.class, "杭州恒达建材有限公司");
        waitText(add, "示例能源华北分公司");
        add.etPlate.requestFocus();
        // The assertion below shows that only the seven keys before the final one end up typed
        // into the plate field.
        keys("晋", "A", "1", "2", "3", "4", "5", "完成");
        assertEquals("晋A12345", add.etPlate.getText().toString());
        add.etDriverPhone.setText("13900000009");
        add.etFright.setText("130");
        add.etGoodsNum.setText("30");
        add.etGoodsPrice.setText("900");
        tap(add.tvSubmit);
        closeTip("操作成功");
        waitFor("add closed", add::isFinishing);
        waitFor("new row", () -> "晋A12345".equals(list.mModelList.get(0).getPlate_number()));
        // The home tile for this order state rises to 2 once the new order is added.
        waitFor("home count", () -> "2".equals(((TextView) row(main, "待装货").findViewById(R.id.tvNum)).getText().toString()));
    }

    @Test
    public void formRefusesMissingFieldsInScreenOrder() {
        signIn();
        AddOrderActivity add = launch(AddOrderActivity.class);
        waitText(add, "示例能源华东分公司");
        // A fresh form already has a default company, so the first refusal is for the goods name.
        tap(add.tvSubmit);
        waitForToast("请选择货物名称");
        pick(add, R.id.llGoodsNameClick, ChooseTypeActivity.class, "煤炭");
        tap(add.tvSubmit);
        waitForToast("请选择装货公司信息");
        pick(add, R.id.llLoadCompanyClick, ChooseClientInfoActivity.class, "太原晋兴煤业有限公司");
        tap(add.tvSubmit);
        waitForToast("请选择卸货公司信息");
        pick(add, R.id.llUnLoadCompanyClick, ChooseClientInfoActivity.class, "杭州恒达建材有限公司");
        // Each loop step submits, expects the message for the first empty field, then fills that
        // field. The last value is empty, so the price stays blank. The order still goes through
        // once the uninsured option is tapped, so the price is not required then.
        String[] msgs = {"请选择车牌号", "请输入司机电话", "请输入运费单价", "请输入发货数量", "请输入货物单价价"};
        EditText[] fields = {add.etPlate, add.etDriverPhone, add.etFright, add.etGoodsNum, add.etGoodsPrice};
        String[] values = {"浙A88888", "13900000008", "100", "30", ""};
        for (int i = 0; i < msgs.length; i++) {
            tap(add.tvSubmit);
            waitForToast(msgs[i]);
            fields[i].setText(values[i]);
        }
        tap(add.llUnInsureClick);
        tap(add.tvSubmit);
        closeTip("操作成功");
    }
}
