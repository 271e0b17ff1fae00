/*
 * Shows two kinds of AlertDialog on a given activity: a titled tip with one confirm button that
 * can also close the activity, and a confirm/cancel prompt that runs a caller's listener only on
 * confirm. One lazily created shared instance serves all callers and holds no state of its own.
 */
package com.dorromex.shipper.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

/**
 * 通用提示框与确认框。
 */
public class CustomDialogManager {

    private static CustomDialogManager instance;

    public static CustomDialogManager getInstance() {
        if (instance == null) {
            instance = new CustomDialogManager();
        }
        return instance;
    }

    /**
     * 提示"操作成功"；finish 为 true 时点确定后关闭界面
     */
    public void showTipDialog(Activity activity, boolean finish) {
        showTipDialog(activity, "操作成功", finish);
    }

    /**
     * Not cancelable, so back or outside taps cannot dismiss it; the confirm button is the only
     * way out, which makes sure finish runs whenever it was requested.
     */
    public void showTipDialog(final Activity activity, String msg, final boolean finish) {
        new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The dialog is dismissed before the activity that owns it is finished.
                        if (finish) {
                            activity.finish();
                        }
                    }
                }).show();
    }

    /**
     * 确认框：点确定后关闭并回调 onConfirm，点取消只关闭
     */
    public void showWormConformDialog(Activity activity, String msg, final View.OnClickListener onConfirm) {
        // Unlike the tip dialog this one stays cancelable, so a back press dismisses it without
        // calling onConfirm; the cancel button has a null listener and only dismisses.
        new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage(msg)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // onConfirm receives null as its view argument, so a listener passed here
                        // must not read that argument.
                        onConfirm.onClick(null);
                    }
                }).show();
    }
}
