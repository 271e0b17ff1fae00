package com.dorromex.shipper.view.home;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorromex.shipper.AppTestBase;

import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of the order screens' tests: find shown text, click it (or the row holding it), drive a picker. */
public abstract class OrdersTestBase extends AppTestBase {

    static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown()) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static View waitText(View root, String text) {
        View[] v = new View[1];
        waitFor(text, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return (v[0] = find(root, text)) != null;
        });
        return v[0];
    }

    static View waitText(Activity a, String text) {
        return waitText(a.getWindow().getDecorView(), text);
    }

    /** The shown text's nearest clickable view (a row, a button). */
    static View row(View root, String text) {
        View v = waitText(root, text);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        return v;
    }

    static View row(Activity a, String text) {
        return row(a.getWindow().getDecorView(), text);
    }

    static void click(View root, String text) {
        row(root, text).performClick();
    }

    static void click(Activity a, String text) {
        click(a.getWindow().getDecorView(), text);
    }

    /** Clicks the opener, picks the row in the picker screen and hands its result back to the caller. */
    static void pick(Activity caller, int opener, Class<? extends Activity> picker, String row) {
        tap(caller.findViewById(opener));
        Activity p = follow(picker);
        click(p, row);
        waitFor("result", p::isFinishing);
        shadowOf(caller).receiveResult(p.getIntent(), shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());
    }

    /** Clicks a bound view and lets ButterKnife's static debounce re-arm (a test ending before that would block the next ones). */
    static void tap(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the tip dialog with this message and confirms it. */
    static void closeTip(String msg) {
        AlertDialog[] tip = new AlertDialog[1];
        waitFor("tip " + msg, () -> (tip[0] = ShadowAlertDialog.getLatestAlertDialog()) != null && tip[0].isShowing()
                && msg.equals(String.valueOf(shadowOf(tip[0]).getMessage())));
        tip[0].getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    static void later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    /** Scrolls the screen's list to its end (binding the footer loads the next page). */
    static void scrollToEnd(View v) {
        if (v instanceof RecyclerView) {
            ((RecyclerView) v).scrollToPosition(((RecyclerView) v).getAdapter().getItemCount() - 1);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            scrollToEnd(((ViewGroup) v).getChildAt(i));
        }
    }
}
