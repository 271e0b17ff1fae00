// Stand-in for the JVerification library (not the real one), written for this app: only the members the app calls.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * One-key login through the carrier. No carrier service is reachable here: verification is not
 * available (code 2016) unless the JVM system property shipper.jverify.phone holds the phone number
 * the carrier would confirm; then pre-login answers 7000 and login answers 6000 with the token
 * "jv-" + that phone. The authorization page is not shown. Answers come later, on the main thread.
 */
public class JVerificationInterface {

    private static final int CODE_UNSUPPORTED = 2016;
    private static final String MSG_UNSUPPORTED = "当前网络环境不支持认证";

    public static void init(Context context) {
    }

    public static boolean checkVerifyEnable(Context context) {
        return phone() != null;
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
    }

    public static void clearPreLoginCache() {
    }

    public static void preLogin(Context context, int timeout, final PreLoginListener listener) {
        final String phone = phone();
        post(new Runnable() {
            @Override
            public void run() {
                if (phone == null) {
                    listener.onResult(CODE_UNSUPPORTED, MSG_UNSUPPORTED);
                } else {
                    listener.onResult(7000, "preLogin success");
                }
            }
        });
    }

    public static void loginAuth(Context context, boolean autoFinish, final VerifyListener listener) {
        final String phone = phone();
        post(new Runnable() {
            @Override
            public void run() {
                if (phone == null) {
                    listener.onResult(CODE_UNSUPPORTED, MSG_UNSUPPORTED, "");
                } else {
                    listener.onResult(6000, "jv-" + phone, "CM");
                }
            }
        });
    }

    public static void dismissLoginAuthActivity(boolean needCloseAnim, final RequestCallback<String> callback) {
        post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(0, "dismiss success");
            }
        });
    }

    private static String phone() {
        return System.getProperty("shipper.jverify.phone");
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
