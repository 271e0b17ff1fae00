/*
 * Helpers for screens: static methods for phone checks, hiding the keyboard, date and time
 * pickers, option lists and color alpha. The instance methods call and copy are reached through a
 * singleton created on first use. Pickers and option lists report through the callback interfaces
 * declared here, and pickers also write their text into the TextView passed in.
 */
package com.dorromex.shipper.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 常用小工具：手机号校验、收起键盘、日期/时间选择、选项列表、颜色透明度、拨号与复制。
 */
public class CommonUtils {

    private static CommonUtils instance;

    public static CommonUtils getInstance() {
        if (instance == null) {
            instance = new CommonUtils();
        }
        return instance;
    }

    /**
     * 选好日期后回调 "yyyy-MM-dd"
     */
    public interface IPickTimeResult {
        void dateResult(String date);
    }

    /**
     * 选中列表第 position 项
     */
    public interface OnOptionSelect {
        void selectData(int position, String item);
    }

    /**
     * 大陆手机号：11 位，以 13–19 开头
     */
    public static boolean isPhoneNumber(String phone) {
        // matches tests the whole string: "13812345678" passes, "12812345678" fails on the second
        // digit, and spaces, dashes or a +86 prefix fail; null returns false.
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    public static void hideSoft(Activity activity, EditText editText) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the EditText's window token, so the keyboard is hidden for the window that field is
        // attached to.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * 提示成功并关闭当前界面
     */
    public static void showSuccess(Activity activity, String msg) {
        ToastUtils.getInstance().toastShow(msg);
        // The toast is shown first, then the screen closes.
        activity.finish();
    }

    public static void getPickTimeCallBack(Activity activity, final TextView textView, final IPickTimeResult result) {
        // The picker opens on today's date.
        Calendar c = Calendar.getInstance();
        new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                // The same string goes to the TextView first and then to the callback.
                String date = formatDate(year, month, day);
                textView.setText(date);
                result.dateResult(date);
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * 先选日期再选时间，写入 "yyyy-MM-dd HH:mm"
     */
    public static void getPickTimeWithMin(final Activity activity, final TextView textView) {
        // c is captured once, so the time picker starts at the hour and minute when this method
        // was called, not when the date was picked.
        final Calendar c = Calendar.getInstance();
        new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                final String date = formatDate(year, month, day);
                new TimePickerDialog(activity, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hour, int minute) {
                        // Example: hour 9 and minute 5 append " 09:05"; the hour is on a 24-hour
                        // clock because the picker is built with is24HourView set to true.
                        textView.setText(date + String.format(Locale.CHINA, " %02d:%02d", hour, minute));
                    }
                }, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true).show();
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    private static String formatDate(int year, int month, int day) {
        // DatePicker months are zero-based, hence month + 1; month 0 with day 5 gives "-01-05"
        // after the year.
        return String.format(Locale.CHINA, "%d-%02d-%02d", year, month + 1, day);
    }

    public static void showSelectOptions(Context context, final List<String> items, final OnOptionSelect select) {
        new AlertDialog.Builder(context)
                .setItems(items.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which indexes the array built from items in the same order, so it
                        // indexes items directly.
                        select.selectData(which, items.get(which));
                    }
                }).show();
    }

    /**
     * 按 fraction（0–1）缩放颜色的透明度
     */
    public static int changeAlpha(int color, float fraction) {
        // Only alpha changes, and the cast truncates: alpha 255 with fraction 0.5 gives 127.
        int alpha = (int) (Color.alpha(color) * fraction);
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
    }

    public void call(Activity activity, String phone) {
        // ACTION_DIAL opens the dialer with the number filled in; the user still places the call.
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    public void copy(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces the current primary clip, then confirms with a toast.
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
        ToastUtils.getInstance().toastShow("复制成功");
    }
}
