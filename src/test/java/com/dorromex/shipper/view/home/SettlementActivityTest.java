/*
 * Tests the settlement screen's two pages. The unpaid page is NoSettlementFragment; the paid page
 * is HasSettlementFragment, whose own pager holds four invoice-state tabs. The tests cover entry
 * from home, keyword and drawer filters, paging, and bulk pay and bulk invoice requests. The row
 * helpers read the RecyclerView's attached children and flatten their TextView texts into one
 * "|"-separated string, so rows are matched by substring. open stores the main screen in main so
 * payInBulk can check the home count afterwards. The h1600dp qualifier gives a tall screen for
 * rows(), which only sees attached children.
 */
package com.dorromex.shipper.view.home;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.dorromex.shipper.AppTestBase;
import com.dorromex.shipper.R;
import com.dorromex.shipper.retrofit.http.Api;
import com.dorromex.shipper.retrofit.util.MapUtils;
import com.dorromex.shipper.view.MainActivity;
import com.jude.easyrecyclerview.EasyRecyclerView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@Config(qualifiers = "h1600dp")
public class SettlementActivityTest extends AppTestBase {

    /**
     * Set by open and left unset by tests that use launchAt.
     */
    private MainActivity main;

    /** Signs in, opens the main screen and follows the home action with this title (top or bottom grid) to settlement. */
    private SettlementActivity open(int grid, String title) {
        signIn();
        main = launch(MainActivity.class);
        EasyRecyclerView list = main.findViewById(grid);
        // row returns null until the action is attached, so the wait polls until it appears.
        waitFor("home actions", () -> row(list, title) != null);
        row(list, title).performClick();
        return follow(SettlementActivity.class);
    }

    static List<View> rows(EasyRecyclerView list) {
        // The RecyclerView is taken at child index 1 of the swipe layout.
        RecyclerView rv = (RecyclerView) list.getSwipeToRefresh().getChildAt(1);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            // Only attached children, in layout order; rows scrolled out of view are missing.
            rows.add(rv.getChildAt(i));
        }
        return rows;
    }

    private static View row(EasyRecyclerView list, String text) {
        for (View r : rows(list)) {
            if (text(r).contains(text)) {
                return r;
            }
        }
        return null;
    }

    static String text(View v) {
        if (v instanceof TextView) {
            // The "|" separator keeps neighbouring texts apart: "a" then "b" gives "a|b|", so a
            // search string cannot match across two views.
            return ((TextView) v).getText() + "|";
        }
        StringBuilder b = new StringBuilder();
        // A view that is neither a TextView nor a group adds "".
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            b.append(text(((ViewGroup) v).getChildAt(i)));
        }
        return b.toString();
    }

    /** Waits until the list shows exactly rows containing these texts, in this order. */
    static void waitRows(EasyRecyclerView list, String... texts) {
        waitFor("rows " + String.join(",", texts), () -> {
            List<View> rows = rows(list);
            for (int i = 0; i < texts.length; i++) {
                // The size is checked inside the loop. With no texts the loop does not run, and
                // the final return requires an empty list, so waitRows(list) waits for no rows.
                if (rows.size() != texts.length || !text(rows.get(i)).contains(texts[i])) {
                    return false;
                }
            }
            return rows.size() == texts.length;
        });
    }

    private static void tick(EasyRecyclerView list, String plate) {
        row(list, plate).findViewById(R.id.cbSelect).performClick();
    }

    /** Clicks like a user: the next click comes after the main looper ran (ButterKnife ignores clicks until then). */
    private static void click(SettlementActivity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View page(SettlementActivity a, Class<?> cls) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f.getView();
            }
        }
        return null;
    }

    private static EasyRecyclerView unpaid(SettlementActivity a) {
        // Throws NullPointerException if no fragment of that class is attached.
        return page(a, NoSettlementFragment.class).findViewById(R.id.easyRecycleView);
    }

    private static ViewPager tabs(SettlementActivity a) {
        return page(a, HasSettlementFragment.class).findViewById(R.id.viewPager);
    }

    /** The list of the paid tab shown now. */
    private static EasyRecyclerView paid(SettlementActivity a) {
        ViewPager p = tabs(a);
        // Asks the pager's adapter for the item at the current position, to reach the fragment
        // that position shows.
        Fragment f = (Fragment) p.getAdapter().instantiateItem(p, p.getCurrentItem());
        return f.getView().findViewById(R.id.easyRecycleView);
    }

    private static String confirm() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // Reads the message before confirming. The idle afterwards lets the submission start.
        String msg = shadowOf(d).getMessage().toString();
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return msg;
    }

    private static void pickDate(SettlementActivity a, int view, LocalDate day) {
        click(a, view);
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are zero-based here, hence the - 1.
        d.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static LocalDate shownDate(EasyRecyclerView list, String plate, String label) {
        String t = text(row(list, plate));
        // Parses the ten characters after the label as an ISO yyyy-MM-dd date.
        int i = t.indexOf(label) + label.length();
        return LocalDate.parse(t.substring(i, i + 10));
    }

    private static String bar(SettlementActivity a, int bar, int text) {
        // A hidden bar counts as "", so the tests can also assert that it is gone.
        return a.findViewById(bar).getVisibility() == View.VISIBLE ? ((TextView) a.findViewById(text)).getText().toString() : "";
    }

    private static SettlementActivity launchAt(int index) {
        signIn();
        return launch(SettlementActivity.class, new Intent(app(), SettlementActivity.class).putExtra("index", index));
    }

    @Test
    public void opensOnAskedPageTitleTabsSwitchAndKeywordNarrowsBothPages() {
        SettlementActivity a = open(R.id.easyTopAction, "结算管理");
        ViewPager pages = a.findViewById(R.id.viewPager);
        assertEquals(0, pages.getCurrentItem());
        waitRows(unpaid(a), "晋A67890", "浙A56789");
        // The right title switches to page 1 and shows the state tab row.
        click(a, R.id.llTitleRight);
        assertEquals(1, pages.getCurrentItem());
        assertEquals(View.VISIBLE, a.findViewById(R.id.llStateCon).getVisibility());
        waitRows(paid(a), "苏E78901");

        EditText search = a.findViewById(R.id.etSearchContent);
        search.setText("浙A56789");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // One keyword narrows both pages; the paid page ends with no rows.
        waitRows(unpaid(a), "浙A56789");
        waitRows(paid(a));
        // Clearing the text reloads both pages without a search action.
        search.setText("");
        waitRows(unpaid(a), "晋A67890", "浙A56789");
        waitRows(paid(a), "苏E78901");
        click(a, R.id.llTitleLeft);
        assertEquals(0, pages.getCurrentItem());
        assertEquals(View.GONE, a.findViewById(R.id.llStateCon).getVisibility());
    }

    @Test
    public void drawerFiltersByDatesAuditDatesAndCompany() {
        SettlementActivity a = launchAt(0);
        EasyRecyclerView list = unpaid(a);
        waitRows(list, "晋A67890", "浙A56789");
        // The filter dates come from the rows themselves, whatever dates the server gave them.
        LocalDate created = shownDate(list, "浙A56789", "创建时间:");
        LocalDate audited = shownDate(list, "晋A67890", "审核时间:");
        click(a, R.id.llFilterClick);
        // Using the same day at both ends keeps only orders created that day.
        pickDate(a, R.id.tvDateLeft, created);
        pickDate(a, R.id.tvDateRight, created);
        click(a, R.id.tvConfirm);
        waitRows(list, "浙A56789");
        // Reset clears the creation range before the audit range is set.
        click(a, R.id.tvReset);
        pickDate(a, R.id.tvAuditDateLeft, audited);
        pickDate(a, R.id.tvAuditDateRight, audited);
        click(a, R.id.tvConfirm);
        waitRows(list, "晋A67890");
        click(a, R.id.tvReset);
        click(a, R.id.tvConfirm);
        waitRows(list, "晋A67890", "浙A56789");
        click(a, R.id.llTitleRight);
        click(a, R.id.tvConfirm); // the paid tabs' answers to the earlier filters may still arrive in any order
        waitRows(paid(a), "苏E78901");

        // Keeps opening the company pop-up, dismissing any whose content view belongs to another
        // activity, until it shows this activity's list.
        waitFor("this screen's company pop-up", () -> {
            click(a, R.id.llCompanyClick);
            android.widget.PopupWindow pop = shadowOf(app()).getLatestPopupWindow();
            if (pop.getContentView().getContext() != a) {
                pop.dismiss();
            }
            return pop.getContentView().getContext() == a;
        });
        EasyRecyclerView companies = shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.easyRecycleViewCompany);
        waitFor("companies", () -> row(companies, "示例能源华北分公司") != null);
        row(companies, "示例能源华北分公司").performClick();
        // With that company picked, paid tab 0 is empty, tab 2 shows one order, tab 3 is empty,
        // and the unpaid page keeps one.
        waitRows(paid(a));
        click(a, R.id.llTab2);
        waitRows(paid(a), "晋A90123");
        click(a, R.id.llTab3);
        waitRows(paid(a));
        click(a, R.id.llTitleLeft);
        waitRows(list, "晋A67890");
    }

    @Test
    public void unpaidPageLoadsTheNextPage() {
        signIn();
        // The replacement server keeps every field it is sent, so these orders start audited and unpaid.
        for (int i = 0; i < 9; i++) {
            Map<String, String> m = MapUtils.createMap();
            m.put("company_id", "1");
            m.put("goods_category_id", "1");
            m.put("source_merge_id", "2");
            m.put("destination_merge_id", "1");
            m.put("plate_number", "晋B1000" + i);
            m.put("driver_phone", "13900000001");
            m.put("unit_freight", "100");
            m.put("transport_status", "4");
            Api.getDefault().transport_edit(m).toBlocking().first();
        }
        RecyclerView rv = (RecyclerView) unpaid(launchAt(0)).getSwipeToRefresh().getChildAt(1);
        // 10 orders and the load-more footer, then the 11th order and no footer once the short page stopped paging.
        waitFor("second page", () -> {
            // Scrolls again on each poll so the footer binds and asks for the next page.
            OrdersTestBase.scrollToEnd(rv);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            int n = rv.getAdapter().getItemCount();
            return n == 11 && rv.getAdapter().getItemViewType(n - 1) == 0;
        });
    }

    @Test
    public void payInBulk() {
        SettlementActivity a = open(R.id.easyBottomAction, "待结算");
        EasyRecyclerView list = unpaid(a);
        waitRows(list, "晋A67890", "浙A56789");
        tick(list, "晋A67890");
        tick(list, "浙A56789");
        // Both ticked total 6920; unticking 晋A67890 leaves 3660, so that order is worth 3260.
        // Ticking it again restores 6920.
        assertEquals("6920.0元", bar(a, R.id.llBottomTotalCon, R.id.tvBottomTotalText));
        tick(list, "晋A67890");
        assertEquals("3660.0元", bar(a, R.id.llBottomTotalCon, R.id.tvBottomTotalText));
        tick(list, "晋A67890");
        click(a, R.id.tvAllPay);
        assertEquals("运费总价合计：6920.0元", confirm());
        SubmitResultActivity r = follow(SubmitResultActivity.class);
        EasyRecyclerView results = r.findViewById(R.id.easyRecycleView);
        // The result screen lists the orders in a different order from the ticks.
        waitRows(results, "浙A56789", "晋A67890");
        for (View row : rows(results)) {
            assertTrue(text(row).contains("操作成功"));
        }
        // Paid orders leave the unpaid list, and the total bar is then hidden.
        waitRows(list);
        assertEquals("", bar(a, R.id.llBottomTotalCon, R.id.tvBottomTotalText));
        click(a, R.id.llTitleRight);
        waitRows(paid(a), "苏E78901", "晋A67890", "浙A56789");
        EasyRecyclerView home = main.findViewById(R.id.easyBottomAction);
        // Once no unpaid order remains, the home pending count for this action is hidden.
        waitFor("home reload", () -> row(home, "待结算").findViewById(R.id.tvNum).getVisibility() == View.GONE);
    }

    @Test
    public void requestInvoicesInBulk() {
        SettlementActivity a = open(R.id.easyBottomAction, "已结算");
        // The bottom action opens directly on page 1.
        assertEquals(1, ((ViewPager) a.findViewById(R.id.viewPager)).getCurrentItem());
        EasyRecyclerView list = paid(a);
        waitRows(list, "苏E78901");
        tick(list, "苏E78901");
        assertEquals("4060.0元", bar(a, R.id.llBottomInvoiceTotalCon, R.id.tvBottomInvoiceTotalText));
        click(a, R.id.tvAllInvoice);
        assertEquals("开票总额合计：4060.0元", confirm());
        SubmitResultActivity r = follow(SubmitResultActivity.class);
        EasyRecyclerView results = r.findViewById(R.id.easyRecycleView);
        waitRows(results, "操作成功");
        waitRows(list);
        click(a, R.id.llTab1);
        // The requested order moves from tab 0 to tab 1, so tab 1 now lists it beside the order
        // already there.
        waitRows(paid(a), "苏A89012", "苏E78901");
    }

    @Test
    public void tabsShowTheirInvoiceStatesAndFollowThePager() {
        SettlementActivity a = launchAt(1);
        int[] tabs = {R.id.llTab0, R.id.llTab1, R.id.llTab2, R.id.llTab3};
        int[] names = {R.id.tvTab0, R.id.tvTab1, R.id.tvTab2, R.id.tvTab3};
        String[][] shown = {{"苏E78901", "待申请开票"}, {"苏A89012", "开票中"}, {"晋A90123", "已开票"}, {"浙A01234", "无需开票"}};
        // Steps from the last tab down, so every click changes the current tab.
        for (int i = 3; i >= 0; i--) {
            click(a, tabs[i]);
            assertEquals(i, tabs(a).getCurrentItem());
            assertEquals(0xFF24A191, ((TextView) a.findViewById(names[i])).getCurrentTextColor());
            waitRows(paid(a), shown[i][0]);
            assertTrue(text(paid(a)).contains(shown[i][1]));
        }
        assertEquals("无需开票", ((TextView) a.findViewById(R.id.tvTab3)).getText().toString());
        // Changing the page through the pager marks its tab label as selected and returns tab 0's
        // label to the default colour 0xFF222222.
        tabs(a).setCurrentItem(2);
        assertTrue(a.findViewById(names[2]).isSelected());
        assertEquals(0xFF222222, ((TextView) a.findViewById(names[0])).getCurrentTextColor());
    }
}
