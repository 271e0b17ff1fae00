// Stand-in for the JShare library (not the real one), written for this app: only the members the app calls.
package cn.jiguang.share.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import cn.jiguang.share.android.model.BaseResponseInfo;

/**
 * Sign-in through a social platform. No WeChat app or service is reachable here: authorization is
 * cancelled unless the JVM system property shipper.wechat.unionid holds the unionid the user would
 * authorize with; then it completes with {"unionid":...}. The answer comes
 * later, on the main thread.
 */
public class JShareInterface {

    private static final int ACTION_AUTHORIZING = 1;

    public static void init(Context context) {
    }

    public static void authorize(String platformName, final AuthListener listener) {
        final String unionid = System.getProperty("shipper.wechat.unionid");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (unionid == null) {
                    listener.onCancel(new Platform(), ACTION_AUTHORIZING);
                    return;
                }
                try {
                    String json = new JSONObject().put("unionid", unionid).toString();
                    listener.onComplete(new Platform(), ACTION_AUTHORIZING, new BaseResponseInfo(json));
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }
        });
    }
}
