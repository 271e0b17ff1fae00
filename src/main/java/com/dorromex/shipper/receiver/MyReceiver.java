/*
 * Receives JPush broadcasts and branches on the intent action string. Registration,
 * custom-message, notification-received and notification-opened actions are logged, and any other
 * action is logged as unhandled. Only the notification-opened branch does more: it parses the
 * extras JSON into two fields.
 */
package com.dorromex.shipper.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dorromex.shipper.retrofit.util.LogUtils;

import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {
    String TAG = "flag";
    private String type;
    private String model;

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        LogUtils.d(TAG, "onReceive - " + intent.getAction());

        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            // The registration id is logged and not stored.
            String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            LogUtils.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            LogUtils.d(TAG, "收到了自定义消息。消息内容是：" + bundle.getString("cn.jpush.android.MESSAGE"));
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            LogUtils.d(TAG, "收到了通知");
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            LogUtils.d(TAG, "用户点击打开了通知");
            String extras = bundle.getString("cn.jpush.android.EXTRA");
            try {
                // If the extras text is not valid JSON, the warning below is logged and the method
                // returns with type and model unchanged.
                JSONObject json = new JSONObject(extras);

                // optString yields an empty string, not null, when a key is absent.
                type = json.optString("jpush_type");
                model = json.optString("model_id");

            } catch (Exception e) {
                LogUtils.w(TAG, "Unexpected: extras is not a valid json");
                return;
            }
        } else {
            LogUtils.d(TAG, "Unhandled intent - " + intent.getAction());
        }
    }

}
