/*
 * Checks that push broadcasts reach the app's receivers. send delivers each broadcast through the
 * application and idles the main looper so the receivers run. The test then checks the "flag" log
 * lines and reads, by reflection, the type and model fields that MyReceiver parsed from the last
 * opened notification. The first test also checks that the manifest routes the message action and
 * the service action to their classes. The second shows that an extra that is not JSON is logged
 * and leaves the earlier values in place.
 */
package com.dorromex.shipper.receiver;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.dorromex.shipper.AppTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyReceiverTest extends AppTestBase {

    static final String OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";

    static void send(String action, String key, String value) {
        app().sendBroadcast(new Intent(action).putExtra(key, value));
        // Delivery is queued on the main looper, so onReceive only runs once the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static List<String> logs() {
        List<String> logs = new ArrayList<>();
        // Only messages logged under the tag "flag" are collected; other tags are ignored.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("flag")) {
            logs.add(item.msg);
        }
        return logs;
    }

    /** What the receiver read from the last opened notification's extras. */
    static String read(String field) throws ReflectiveOperationException {
        // Takes the first receiver the application holds for the opened action and reads the named
        // private String field from that same instance.
        BroadcastReceiver receiver = shadowOf(app()).getReceiversForIntent(new Intent(OPENED)).get(0);
        Field f = MyReceiver.class.getDeclaredField(field);
        f.setAccessible(true);
        return (String) f.get(receiver);
    }

    @Test
    public void pushBroadcastsReachMyReceiver() throws ReflectiveOperationException {
        send("cn.jpush.android.intent.REGISTRATION", "cn.jpush.android.REGISTRATION_ID", "reg-1");
        send("cn.jpush.android.intent.MESSAGE_RECEIVED", "cn.jpush.android.MESSAGE", "hello");
        send("cn.jpush.android.intent.NOTIFICATION_RECEIVED", "cn.jpush.android.ALERT", "new");
        // The extra's jpush_type and model_id values are expected to come back through the
        // receiver's type and model fields.
        send(OPENED, "cn.jpush.android.EXTRA", "{\"jpush_type\":\"2\",\"model_id\":\"7\"}");
        List<String> logs = logs();
        assertTrue(logs.contains("[MyReceiver] 接收Registration Id : reg-1"));
        assertTrue(logs.contains("收到了自定义消息。消息内容是：hello"));
        assertTrue(logs.contains("收到了通知"));
        assertTrue(logs.contains("用户点击打开了通知"));
        assertEquals("2", read("type"));
        assertEquals("7", read("model"));
        PackageManager pm = app().getPackageManager();
        Intent push = new Intent("cn.jpush.android.intent.RECEIVE_MESSAGE").setPackage(app().getPackageName());
        // Manifest resolution: the RECEIVE_MESSAGE action must reach MyPushMsgReceive first, and
        // the service action must resolve to MyCommonReceive.
        assertEquals(MyPushMsgReceive.class.getName(), pm.queryBroadcastReceivers(push, 0).get(0).activityInfo.name);
        Intent service = new Intent("cn.jiguang.user.service.action").setPackage(app().getPackageName());
        assertEquals(MyCommonReceive.class.getName(), pm.resolveService(service, 0).serviceInfo.name);
    }

    @Test
    public void extrasThatAreNotJsonAreReportedAndIgnored() throws ReflectiveOperationException {
        send(OPENED, "cn.jpush.android.EXTRA", "{\"jpush_type\":\"1\",\"model_id\":\"3\"}");
        // The bad payload comes second, so the assertions below show that the values from the
        // valid one survive.
        send(OPENED, "cn.jpush.android.EXTRA", "not json");
        assertTrue(logs().contains("Unexpected: extras is not a valid json"));
        assertEquals("1", read("type"));
        assertEquals("3", read("model"));
    }
}
