/*
 * Covers the client list screen and holds view helpers that other home-screen tests import. The
 * helpers find the RecyclerView inside an EasyRecyclerView, lay it out so any row can be fetched,
 * click after the looper drains, and read rows of pop-up windows. Most tests start from openList,
 * which signs in and waits for the five seeded clients. They then check paging, search, opening
 * detail, freezing and unfreezing, and the type, state, company and date filters.
 */
package com.dorromex.shipper.view.home;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.dorromex.shipper.AppTestBase;
import com.dorromex.shipper.R;
import com.dorromex.shipper.retrofit.http.Api;
import com.dorromex.shipper.retrofit.util.MapUtils;
import com.dorromex.shipper.view.MainActivity;
import com.jude.easyrecyclerview.EasyRecyclerView;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ClientListActivityTest extends AppTestBase {

    /**
     * Returns the first child of the EasyRecyclerView's swipe-refresh layout that is a
     * RecyclerView.
     */
    static RecyclerView rv(View list) {
        ViewGroup swipe = ((EasyRecyclerView) list).getSwipeToRefresh();
        for (int i = 0; ; i++) {
            if (swipe.getChildAt(i) instanceof RecyclerView) {
                return (RecyclerView) swipe.getChildAt(i);
            }
        }
    }

    /** Row i of a list, laid out tall enough to show every row. */
    static View row(View list, int i) {
        // Measuring and laying out at 1080 by 20000 pixels makes the RecyclerView bind enough rows
        // for findViewHolderForAdapterPosition to find row i. Without this, off-screen rows have
        // no view holder. For example, row 10 of an 11-row list is bound only because the tall
        // layout fits it.
        RecyclerView rv = rv(list);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Clicks once the screen takes clicks again (its click handlers ignore a second click until the looper runs). */
    static void click(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
    }

    static ClientListActivity openList() {
        signIn();
        ClientListActivity a = launch(ClientListActivity.class);
        // Five is the seeded client count that several tests build their expected numbers on.
        waitFor("rows", () -> a.mModelList.size() == 5);
        return a;
    }

    @Test
    public void listFromHomePagesAndSearches() {
        signIn();
        // Six extra clients make eleven in total, one more than the first page of ten, so a second
        // page must be fetched.
        for (int i = 0; i < 6; i++) {
            Map<String, String> m = MapUtils.createMap();
            m.put("company_id", "1");
            m.put("customer_name", "新客户" + i);
            m.put("customer_type", "1");
            Api.getDefault().customer_edit(m).toBlocking().first();
        }
        MainActivity main = launch(MainActivity.class);
        View top = main.findViewById(R.id.easyTopAction);
        waitFor("home actions", () -> rv(top).getAdapter().getItemCount() > 0);
        // Row 0 of the home screen's top actions is the entry that opens the client list.
        row(top, 0).performClick();
        ClientListActivity a = follow(ClientListActivity.class);
        waitFor("first page", () -> a.mModelList.size() == 10);
        assertEquals("11家", a.tvTotalNum.getText().toString());
        // Laying out row 10 reaches the end of the first page and triggers the next page load.
        // Idling for a second lets any delayed work on the main looper run.
        row(a.easyRecycleView, 10);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor("second page", () -> a.mModelList.size() == 11);
        assertEquals("杭州恒达建材有限公司", text(row(a.easyRecycleView, 10), R.id.tvCustomerName));
        a.etSearchContent.setText("晋兴");
        // Search runs on the keyboard's search action rather than on typing. Clearing the text
        // alone brings back the first page of ten.
        a.etSearchContent.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("search", () -> a.mModelList.size() == 1);
        assertEquals("太原晋兴煤业有限公司", text(row(a.easyRecycleView, 0), R.id.tvCustomerName));
        a.etSearchContent.setText("");
        waitFor("cleared search", () -> a.mModelList.size() == 10);
    }

    @Test
    public void rowOpensDetail() {
        ClientListActivity a = openList();
        row(a.easyRecycleView, 0).performClick();
        ClientDetailActivity d = follow(ClientDetailActivity.class);
        waitFor("detail", () -> d.tvClientName.length() > 0);
        assertEquals("南京联合砂石有限公司", d.tvClientName.getText().toString());
        // The detail screen joins the area names without spaces, unlike the form's area field.
        assertEquals("江苏省南京市玄武区", d.tvArea.getText().toString());
        assertEquals("示例能源西南分公司", d.tvCompanyName.getText().toString());
        assertEquals("上游", d.tvClientType.getText().toString());
    }

    @Test
    public void freezeFromRow() {
        ClientListActivity a = openList();
        row(a.easyRecycleView, 0).findViewById(R.id.llFrozen).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否确定冻结该客户？", shadowOf(confirm).getMessage().toString());
        // Confirming freezes row 0. Its toggle label flips to the unfreeze text, and a success
        // alert follows.
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor("frozen row", () -> "解冻".equals(text(row(a.easyRecycleView, 0), R.id.tvFrozen)));
        assertEquals("操作成功", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void frozenRowUnfreezesAndCannotBeEdited() {
        ClientListActivity a = openList();
        // Seeded row 1 starts frozen. Its edit link is refused with a toast, and unfreezing sets
        // its status to 1.
        View frozen = row(a.easyRecycleView, 1);
        assertEquals("解冻", text(frozen, R.id.tvFrozen));
        frozen.findViewById(R.id.llEditClick).performClick();
        assertEquals("不可编辑", ShadowToast.getTextOfLatestToast());
        frozen.findViewById(R.id.llFrozen).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否确定解冻该客户？", shadowOf(confirm).getMessage().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor("unfrozen row", () -> "冻结".equals(text(row(a.easyRecycleView, 1), R.id.tvFrozen)));
        assertEquals("1", a.mModelList.get(1).getStatus());
    }

    /** Row i of the pop-up the screen shows, or null when none is shown. */
    static View popRow(Activity a, int i) {
        // The shadow window manager lists every window view the activity added. When more than one
        // exists, the last is taken as the pop-up.
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(a.getWindowManager())).getViews();
        View top = views.get(views.size() - 1);
        // The company pop-up uses a different list id from the other pop-ups, so both ids are
        // tried.
        View list = top.findViewById(R.id.easyRecycleViewCompany);
        list = list != null ? list : top.findViewById(R.id.easyRecycleView);
        return views.size() > 1 ? row(list, i) : null;
    }

    /**
     * Opens the pop-up behind tab, picks entry i, and waits until the list holds exactly that many
     * rows. Entry 0 removes that filter, as the calls with index 0 show.
     */
    static void filter(ClientListActivity a, View tab, int i, int rows) {
        click(tab);
        popRow(a, i).performClick();
        waitFor(rows + " rows", () -> a.mModelList.size() == rows);
    }

    /**
     * DatePicker months count from 0, so the LocalDate month is lowered by one; for example, March
     * (3) is passed as 2.
     */
    static void date(View field, LocalDate day) {
        click(field);
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        d.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        d.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void filtersNarrowTheList() {
        ClientListActivity a = openList();
        // Filters combine. Type entry 2 leaves two clients, adding state entry 1 leaves one, and
        // setting type back to entry 0 with that state still set leaves four.
        filter(a, a.llClientType, 2, 2);
        assertEquals("下游", a.tvClientType.getText().toString());
        filter(a, a.llStateClick, 1, 1);
        filter(a, a.llClientType, 0, 4);
        filter(a, a.llStateClick, 2, 1);
        assertEquals("宁波港顺贸易有限公司", a.mModelList.get(0).getCustomer_name());
        filter(a, a.llStateClick, 0, 5);
        // the company pop-up exists once the companies have loaded
        waitFor("company pop-up", () -> {
            try {
                // Before the companies load, this click can throw NullPointerException, which is
                // counted as not ready yet.
                click(a.llCompanyClick);
            } catch (NullPointerException e) {
                return false;
            }
            return popRow(a, 0) != null;
        });
        popRow(a, 1).performClick();
        waitFor("company rows", () -> a.mModelList.size() == 2);
        assertEquals("示例能源华东分公司", a.tvCompany.getText().toString());
        filter(a, a.llCompanyClick, 0, 5);
        click(a.llFilterClick);
        // A range from 15 to 8 days ago matches one seeded client. After reset, setting only the
        // start date leaves all five, so a single date applies no range.
        date(a.tvDateLeft, LocalDate.now().minusDays(15));
        date(a.tvDateRight, LocalDate.now().minusDays(8));
        click(a.tvConfirm);
        waitFor("date range", () -> a.mModelList.size() == 1);
        click(a.tvReset);
        date(a.tvDateLeft, LocalDate.now().minusDays(15));
        click(a.tvConfirm);
        waitFor("one date is no range", () -> a.mModelList.size() == 5);
    }
}
