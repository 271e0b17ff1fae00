/*
 * Drives the audit list screen end to end under Robolectric: it reaches the screen from the home
 * grid or launches it directly, then checks the totals bar after each filter change. The helpers
 * read rows out of EasyRecyclerView lists by forcing a layout, click and then idle the main
 * looper, and confirm date pickers. reload empties tvBill before it runs an action, so a wait for
 * a non-empty bar passes only once the reloaded totals have been written. The company pop-up's
 * list is a private field of the CommonFilterPopManager singleton, and the test reads it by
 * reflection.
 */
package com.dorromex.shipper.view.home;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import com.dorromex.shipper.AppTestBase;
import com.dorromex.shipper.R;
import com.dorromex.shipper.utils.CommonFilterPopManager;
import com.dorromex.shipper.view.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ExamineListActivityTest extends AppTestBase {

    /** Row i of an EasyRecyclerView, laid out first (pop-up lists have no laid-out window). */
    static View row(View easy, int i) {
        // The EasyRecyclerView's first child is its swipe layout, and the RecyclerView is either
        // that layout's first child or its second.
        ViewGroup swipe = (ViewGroup) ((ViewGroup) easy).getChildAt(0);
        View child = swipe.getChildAt(0);
        RecyclerView rv = (RecyclerView) (child instanceof RecyclerView ? child : swipe.getChildAt(1));
        // Measuring at a fixed 1080-pixel width with at most 4000 pixels of height, then laying
        // out, creates view holders for the visible positions. findViewHolderForAdapterPosition
        // returns null for a position that is not laid out, and reading itemView would then throw
        // a NullPointerException.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    static ExamineItemFragment page(ExamineListActivity a) {
        // Takes the first fragment in the manager as the list page.
        return (ExamineItemFragment) a.getSupportFragmentManager().getFragments().get(0);
    }

    static int rows(ExamineListActivity a) {
        // Returns -1 while the adapter is unset, so a wait on a row count cannot pass on a page
        // that has not loaded.
        return page(a).adapter == null ? -1 : page(a).adapter.getItemCount();
    }

    /** Clicks like a user: ButterKnife ignores a second click until the main looper has run. */
    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void ok(Dialog d) {
        click(((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Runs a filter action and returns the totals bar once the list has reloaded. */
    static String reload(ExamineListActivity a, Runnable action) {
        // Emptying the bar first means the wait below only sees totals written after the action.
        // Otherwise the old totals already satisfy length() > 0, and the stale text would be
        // returned.
        a.tvBill.setText("");
        action.run();
        waitFor("reload", () -> a.tvBill.length() > 0);
        return a.tvBill.getText().toString();
    }

    static void pickDate(View field, LocalDate d) {
        click(field);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, so 15 March becomes updateDate(year, 2, 15).
        dialog.updateDate(d.getYear(), d.getMonthValue() - 1, d.getDayOfMonth());
        ok(dialog);
    }

    @Test
    public void auditListFromHome() {
        signIn();
        MainActivity main = launch(MainActivity.class);
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().getFragments().get(0);
        // The top grid must hold all four actions before index 2 exists to be clicked.
        waitFor("home actions", () -> home.topAdapter != null && home.topAdapter.getItemCount() == 4);
        row(home.easyTopAction, 2).performClick();
        ExamineListActivity list = follow(ExamineListActivity.class);
        waitFor("audit rows", () -> rows(list) == 2 && list.tvBill.length() > 0);
        assertEquals("共2单 提货58吨 运费6710元", list.tvBill.getText().toString());
        row(page(list).easyRecycleView, 0).performClick();
        OrderDetailActivity detail = follow(OrderDetailActivity.class);
        assertEquals(View.VISIBLE, detail.llBottom.getVisibility());
        // The edit area of the second row opens the audit screen for transport id "3".
        row(page(list).easyRecycleView, 1).findViewById(R.id.rlEdit).performClick();
        Intent audit = nextStarted();
        assertEquals(ExamineActivity.class.getName(), audit.getComponent().getClassName());
        assertEquals("3", audit.getStringExtra("transport_id"));
    }

    @Test
    public void filtersNarrowTheList() throws Exception {
        signIn();
        ExamineListActivity a = launch(ExamineListActivity.class);
        Field companies = CommonFilterPopManager.class.getDeclaredField("easyRecycleViewCompany");
        companies.setAccessible(true);
        // Also waits until the singleton's company list has this activity as its context, so the
        // reflected list is the one this screen's pop-up shows.
        waitFor("list and companies", () -> rows(a) == 2 && a.tvBill.length() > 0 && uncheckedGet(companies).getContext() == a);
        assertEquals("共1单 提货30吨 运费4470元", reload(a, () -> {
            a.etSearchContent.setText("苏E");
            a.etSearchContent.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        }));
        // Clearing the text on its own reloads the full list, with no search action.
        assertEquals("共2单 提货58吨 运费6710元", reload(a, () -> a.etSearchContent.setText("")));
        assertEquals("共1单 提货28吨 运费2240元", reload(a, () -> {
            click(a.llCompanyClick);
            // Row 3 of the company list picks one company. Row 0, used below, resets the filter
            // and restores the placeholder label.
            row(uncheckedGet(companies), 3).performClick();
        }));
        assertEquals("示例能源西南分公司", a.tvCompany.getText().toString());
        assertEquals("共2单 提货58吨 运费6710元", reload(a, () -> {
            click(a.llCompanyClick);
            row(uncheckedGet(companies), 0).performClick();
        }));
        assertEquals("所属公司", a.tvCompany.getText().toString());
        click(a.llFilterClick);
        // A start date two days back keeps both orders. Adding today as the end date narrows the
        // list to one.
        pickDate(a.tvDateLeft, LocalDate.now().minusDays(2));
        assertEquals("共2单 提货58吨 运费6710元", reload(a, () -> click(a.tvConfirm)));
        pickDate(a.tvDateRight, LocalDate.now());
        assertEquals("共1单 提货30吨 运费4470元", reload(a, () -> click(a.tvConfirm)));
    }

    static View uncheckedGet(Field f) {
        try {
            // The field is read from the instance returned by getInstance. The checked
            // IllegalAccessException is wrapped so that lambdas can call this method.
            return (View) f.get(CommonFilterPopManager.getInstance());
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
