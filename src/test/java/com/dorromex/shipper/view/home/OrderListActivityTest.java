/*
 * Tests the order list screen: paging, opening the detail, edit and add screens, and narrowing by
 * keyword, company, date range, load or unload place, and state tag. plates joins the plate
 * numbers of mModelList in list order, and waitPlates waits until that string matches exactly, so
 * each check covers both which orders are present and their order. The inherited helpers find
 * shown text and click its nearest clickable ancestor.
 */
package com.dorromex.shipper.view.home;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.dorromex.shipper.R;
import com.dorromex.shipper.models.OrderListModel;
import com.dorromex.shipper.view.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class OrderListActivityTest extends OrdersTestBase {

    static String plates(OrderListActivity list) {
        // Joins with single spaces in list order; an empty list gives "".
        return list.mModelList.stream().map(OrderListModel::getPlate_number).collect(Collectors.joining(" "));
    }

    static void waitPlates(OrderListActivity list, String plates) {
        waitFor(plates, () -> plates.equals(plates(list)));
    }

    @Test
    public void listPagesAndOpensDetailEditAndAdd() {
        signIn();
        // Finds the home action by its title and clicks it.
        click(launch(MainActivity.class), "运单管理");
        OrderListActivity list = follow(OrderListActivity.class);
        waitText(list, "车牌号:苏A11223");
        // The first page holds ten orders.
        assertEquals(10, list.mModelList.size());
        click(list, "车牌号:苏A11223");
        assertEquals("11", follow(OrderDetailActivity.class).getIntent().getStringExtra("transport_id"));
        // Reaching the end binds the footer, which loads the next page where order 1's plate
        // appears.
        scrollToEnd(list.easyRecycleView);
        waitText(list, "车牌号:浙A12345");
        row(list, "车牌号:浙A12345").findViewById(R.id.rlEdit).performClick();
        assertEquals("1", follow(EditOrderActivity.class).getIntent().getStringExtra("transport_id"));
        tap(list.findViewById(R.id.tvRightText));
        follow(AddOrderActivity.class);
    }

    /** Opens the filter drawer (Robolectric does not draw, so its slide is settled here). */
    static void openDrawer(OrderListActivity list) {
        tap(list.llFilterClick);
        // later idles the looper for 1100 ms so the drawer's posted work runs. computeScroll then
        // settles its slide.
        later();
        list.drawerLayout.computeScroll();
    }

    static void pickDate(OrderListActivity list, int id, int daysAgo) {
        tap(list.findViewById(id));
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        LocalDate day = LocalDate.now().minusDays(daysAgo);
        // Months are zero-based in DatePickerDialog, hence the - 1.
        d.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        // Clicks without idling; the next tap idles first.
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void keywordCompanyAndDateNarrowTheList() {
        signIn();
        OrderListActivity list = launch(OrderListActivity.class);
        waitText(list, "车牌号:苏A11223");
        list.etSearchContent.setText("苏");
        list.etSearchContent.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitPlates(list, "苏A11223 浙A01234 苏A89012 苏E78901 晋A67890 苏A45678 苏E34567 晋A23456");
        tap(list.llCompanyClick);
        // The company picker is a pop-up window, found as the latest one recorded by the shadow
        // application.
        click(shadowOf(app()).getLatestPopupWindow().getContentView(), "示例能源华东分公司");
        waitPlates(list, "浙A01234 苏E78901 苏E34567");
        openDrawer(list);
        pickDate(list, R.id.tvDateLeft, 3);
        // The range runs from three days ago to two days ago, applied together with the keyword
        // and company above.
        pickDate(list, R.id.tvDateRight, 2);
        tap(list.tvConfirm);
        waitPlates(list, "苏E34567");
    }

    @Test
    public void loadAndUnloadPlacesNarrowTheList() {
        signIn();
        OrderListActivity list = launch(OrderListActivity.class);
        waitText(list, "车牌号:苏A11223");
        tap(list.llLoadClick);
        click(shadowOf(app()).getLatestPopupWindow().getContentView(), "太原晋兴煤业有限公司");
        waitPlates(list, "晋A90123 晋A67890 浙A56789 晋A23456 浙A12345");
        tap(list.llUnLoadClick);
        // The unload place narrows the result that the load place already filtered.
        click(shadowOf(app()).getLatestPopupWindow().getContentView(), "苏州同创钢铁有限公司");
        waitPlates(list, "晋A67890 晋A23456");
    }

    @Test
    public void stateTagsSendTheirCodes() {
        signIn();
        OrderListActivity list = launch(OrderListActivity.class);
        String[][] tags = {{"进行中", "晋A23456 浙A12345"}, {"待卸货", "晋A23456"}, {"待审核", "苏A45678 苏E34567"},
                {"待申请", "苏E78901"}, {"待支付", "晋A67890 浙A56789"}, {"已完成", "浙A01234 晋A90123 苏A89012 苏E78901"},
                {"已作废", "苏A11223"}};
        for (String[] tag : tags) {
            // The drawer is reopened on each pass before a tag is picked.
            openDrawer(list);
            click(list.tagCondition, tag[0]);
            // The picked tag must show the selected colour 0xFF24A191.
            assertEquals(0xFF24A191, ((TextView) find(list.tagCondition, tag[0])).getCurrentTextColor());
            tap(list.tvConfirm);
            waitPlates(list, tag[1]);
        }
    }
}
