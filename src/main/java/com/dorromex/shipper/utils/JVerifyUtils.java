/*
 * Configures the one-tap login authorization page and launches it, then passes the result code to
 * the caller's callbacks on the UI thread: token success goes to getCode, user cancel to
 * closeDialog, and every other code to getLoginTokenFail. The page style is applied through
 * setCustomUIWithConfig before loginAuth launches the page.
 */
package com.dorromex.shipper.utils;

import android.app.Activity;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.VerifyListener;

/**
 * 一键登录：设置授权页样式后拉起授权页，把拿到的 loginToken 或失败/取消交给调用方。
 */
public class JVerifyUtils {

    private static final int CODE_TOKEN_SUCCESS = 6000;
    private static final int CODE_USER_CANCEL = 6002;

    private static JVerifyUtils instance;

    public static JVerifyUtils getInstance() {
        if (instance == null) {
            instance = new JVerifyUtils();
        }
        return instance;
    }

    /**
     * For each result exactly one callback runs: getCode, getLoginTokenFail, or
     * IFastLoginCancel.closeDialog.
     */
    public interface IGetLoginTokenSuccess {
        void getCode(String loginToken);

        void getLoginTokenFail();
    }

    public interface IFastLoginCancel {
        void closeDialog();
    }

    /**
     * @param winWidth 屏幕较短边（px），登录按钮按它定宽，左右各留 30dp
     */
    public void requestLoginUIConfig(int winWidth, final Activity activity, final IGetLoginTokenSuccess success, final IFastLoginCancel cancel) {
        // Pixels are turned into dp; e.g. 1080 px at density 3.0 gives 360 dp, so the button is
        // 300 dp wide and leaves 30 dp on each side.
        int winWidthDp = (int) (winWidth / activity.getResources().getDisplayMetrics().density);
        JVerifyUIConfig.Builder builder = new JVerifyUIConfig.Builder();
        builder.setNavTransparent(true);
        builder.setLogoImgPath("icon_login_title");
        builder.setLogoOffsetY(80);
        builder.setNumFieldOffsetY(190);
        builder.setNumberColor(0xff222328);
        builder.setLogBtnText("本机号码一键登录");
        builder.setLogBtnTextColor(0xffffffff);
        builder.setLogBtnOffsetY(260);
        builder.setLogBtnWidth(winWidthDp - 60);
        builder.setLogBtnHeight(45);
        builder.setPrivacyState(true);
        JVerificationInterface.setCustomUIWithConfig(builder.build());

        JVerificationInterface.loginAuth(activity, true, new VerifyListener() {
            @Override
            public void onResult(final int code, final String content, String operator) {
                // Results are posted to the activity's UI thread, so the callbacks can touch views
                // directly.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (code == CODE_TOKEN_SUCCESS) {
                            success.getCode(content);
                        } else if (code == CODE_USER_CANCEL) {
                            cancel.closeDialog();
                        } else {
                            success.getLoginTokenFail();
                        }
                    }
                });
            }
        });
    }
}
