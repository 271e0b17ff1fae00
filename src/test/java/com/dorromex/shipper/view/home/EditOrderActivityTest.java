/*
 * Opens the order edit screen for order 2 with the order list behind it and checks the loaded
 * fields. It then changes the goods type, unloading client and plate, and saves. Finally it
 * confirms that the list row and a freshly opened edit screen both show the changes.
 */
package com.dorromex.shipper.view.home;

import android.content.Intent;

import com.dorromex.shipper.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class EditOrderActivityTest extends OrdersTestBase {

    @Test
    public void editLoadsOrderSavesAndListShowsIt() {
        signIn();
        OrderListActivity list = launch(OrderListActivity.class);
        waitText(list, "车牌号:苏A11223");
        // The edit screen is launched directly with transport_id. waitText keeps the fields from
        // being read before the order has loaded.
        EditOrderActivity e = launch(EditOrderActivity.class, new Intent(list, EditOrderActivity.class).putExtra("transport_id", "2"));
        waitText(e, "晋A23456");
        assertEquals("示例能源华北分公司 煤炭 太原晋兴煤业有限公司 苏州同创钢铁有限公司 13900000002 110", e.tvCompanyName.getText() + " "
                + e.tvGoodsName.getText() + " " + e.tvLoadCompany.getText() + " " + e.tvUnLoadCompany.getText() + " "
                + e.etPhoneNumber.getText() + " " + e.etFright.getText());
        pick(e, R.id.llGoodsTypeClick, ChooseTypeActivity.class, "砂石");
        pick(e, R.id.llUnLoadCompanyClick, ChooseClientInfoActivity.class, "杭州恒达建材有限公司");
        e.etPlate.setText("晋A99999");
        tap(e.tvSave);
        closeTip("操作成功");
        waitFor("edit closed", e::isFinishing);
        // The row is found by id and fields with anyMatch rather than by position, so any
        // reordering of the list does not matter.
        waitFor("edited row", () -> list.mModelList.stream().anyMatch(o -> "2".equals(o.getTransport_id())
                && "晋A99999".equals(o.getPlate_number()) && "杭州恒达建材有限公司".equals(o.getDestination_company_name())));
        EditOrderActivity again = launch(EditOrderActivity.class, new Intent(list, EditOrderActivity.class).putExtra("transport_id", "2"));
        // A second screen that loads the order again shows the new goods type, so the change was
        // saved and not only displayed.
        waitText(again, "砂石");
    }
}
