/*
 * Builds the operator one-click login screen through the JVerification SDK and opens
 * AccountLoginActivity for the other sign-in paths. onCreate binds the views, then runs initData.
 * initData passes the finished UI config to the SDK before calling loginAuth, so the SDK already
 * has the custom layout when it shows its page. The custom views on that page share two navigation
 * helpers. These start the same AccountLoginActivity and differ only in the Constant.LOGIN_TYPE
 * extra they put on the intent.
 */
package com.dorromex.shipper.view.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.PrivacyBean;
import cn.jiguang.verifysdk.api.VerifyListener;

import com.dorromex.shipper.R;
import com.dorromex.shipper.base.BaseActivity;
import com.dorromex.shipper.utils.Constant;
import com.dorromex.shipper.utils.PxDp;

import java.util.ArrayList;
import java.util.List;

public class LoginActivity extends BaseActivity {


    @BindView(R.id.btnLgin)
    Button btnLgin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_layout);
        // Binding has to come after setContentView, because the binding looks up btnLgin in the
        // layout that call inflates.
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();

    }

    @Override
    protected void initData() {
        // The SDK gets the custom UI here, before requestJpushLogin triggers loginAuth.
        JVerificationInterface.setCustomUIWithConfig(setUIConfig());
        requestJpushLogin();
    }

    /**
     * Fills one builder with every visual setting, including the custom views, and returns its
     * built config. Each added view captures this activity as its Context.
     */
    private JVerifyUIConfig setUIConfig() {
        JVerifyUIConfig.Builder configBuilder = new JVerifyUIConfig.Builder();
        int width = 219;
        int height = 23;
        int logBtnWidth = 93;
        int logBtnHeight = 93;


        configBuilder.setStatusBarHidden(true);//隐藏状态栏  true
        configBuilder.setAuthBGImgPath("icon_login_bg");//设置授权登录界面的背景图片
        // Set again to 80 further down; that later call is the last value given to the builder.
        configBuilder.setLogoOffsetY(103);// 设置logo的相对于屏幕y轴的偏移位置

        configBuilder.setNumFieldOffsetY(190);// 手机号相对于屏幕y轴的偏移位置

        // Every conversion method returns 24, so the number size is 24 whichever primitive form
        // the SDK reads.
        configBuilder.setNumberSize(new Number() {
            @Override
            public int intValue() {
                return 24;
            }

            @Override
            public long longValue() {
                return 24;
            }

            @Override
            public float floatValue() {
                return 24;
            }

            @Override
            public double doubleValue() {
                return 24;
            }
        });

        //是否默认勾选协议
        configBuilder.setPrivacyState(true);

        // Follows the earlier 103 for the same logo offset, so 80 is the value applied last.
        configBuilder.setLogoOffsetY(80);

        // width (219) and height (23) are used only for the logo image, while the login button
        // takes its own 93 by 93 below.
        configBuilder.setLogoWidth(width);
        configBuilder.setLogoHeight(height);
        configBuilder.setLogoImgPath("icon_login_title");

        //设置沉浸式
        configBuilder.setNavTransparent(true);
        configBuilder.setNavHidden(true);
        configBuilder.setNavReturnImgPath("");//设置返回按钮的图片
        configBuilder.setNavReturnBtnHidden(true);//隐藏返回按钮

        //设置为null从jar包中使用默认图片,若jar中不存在此项会使用androidsdk包中的图片
        configBuilder.setCheckedImgPath(null);

        configBuilder.setNumberColor(0xff222328);//设置号码为黑色


        configBuilder.setLogBtnImgPath("icon_login_btn");
        configBuilder.setLogBtnTextColor(0xffffffff);//设置按钮上的字体颜色
        // The button shows no text, so its look comes from the icon_login_btn image set just
        // above.
        configBuilder.setLogBtnText("");
        configBuilder.setLogBtnOffsetY(325);

        configBuilder.setLogBtnWidth(logBtnWidth);
        configBuilder.setLogBtnHeight(logBtnHeight);

        configBuilder.setAppPrivacyColor(0xffBBBCC5, 0xff8998ff); //设置隐私条款名称颜色，包括运营商协议的颜色
        configBuilder.setPrivacyText("已阅读并同意《", "》"); //设置隐私条款前缀
        //设置隐私条款名称和url
        List<PrivacyBean> privacyBeanList = new ArrayList<PrivacyBean>();
        // A single agreement entry; the prefix and suffix come from setPrivacyText above.
        privacyBeanList.add(new PrivacyBean("隐私协议", "", "》和《"));

        configBuilder.setPrivacyNameAndUrlBeanList(privacyBeanList);
        //协议未勾选时显示提示的Toast
        configBuilder.enableHintToast(true, Toast.makeText(this, "请阅读并勾选协议", Toast.LENGTH_SHORT));
        //是否显示隐私协议的CheckBox，默认显示(YES)
        configBuilder.setPrivacyCheckboxHidden(false);
        //隐私条款是否居中，默认为true
        configBuilder.setPrivacyTextCenterGravity(false);
        // Replaces the null checked image given earlier, so the icon_privacy_checked resource is
        // what the builder ends up with.
        configBuilder.setCheckedImgPath("icon_privacy_checked");
        configBuilder.setUncheckedImgPath("icon_privacy_unchecked");
        configBuilder.setPrivacyTextSize(12);
        configBuilder.setPrivacyCheckboxSize(15);
        configBuilder.setSloganHidden(true);
        configBuilder.setPrivacyOffsetX(20);

        //自定义视图：验证码登录入口
        RelativeLayout.LayoutParams titleLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The top margin combines with ALIGN_PARENT_TOP and CENTER_HORIZONTAL to place the link
        // centred, a fixed distance down from the top.
        titleLp.setMargins(0, PxDp.dip2px(this, 250), 0, 0);
        titleLp.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        titleLp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        TextView mTitle = new TextView(this);
        mTitle.setText("验证码登录");
        mTitle.setLayoutParams(titleLp);
        mTitle.setTextColor(getResources().getColor(R.color.green_24a191));
        // Tapping this text opens the SMS code login path through toPhoneLoginActivity.
        configBuilder.addCustomView(mTitle, false, new JVerifyUIClickCallback() {
            @Override
            public void onClicked(Context context, View view) {
                toPhoneLoginActivity();
            }
        });

        //自定义视图：提示图片
        RelativeLayout.LayoutParams tipLp = new RelativeLayout.LayoutParams(PxDp.dip2px(this, 100), PxDp.dip2px(this, 15));
        // Sits above the code-login text (margin from 170 vs 250) and below the number field
        // offset.
        tipLp.setMargins(0, PxDp.dip2px(this, 170), 0, 0);
        tipLp.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        tipLp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        ImageView tipView = new ImageView(this);
        tipView.setImageResource(R.drawable.icon_login_tip);
        tipView.setLayoutParams(tipLp);
        configBuilder.addCustomView(tipView, false, new JVerifyUIClickCallback() {
            @Override
            public void onClicked(Context context, View view) {
            }
        });
        // A LinearLayout defaults to horizontal orientation, so the two icons added below sit side
        // by side in one row.
        LinearLayout layout = new LinearLayout(this);


        //布局自适应
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Its margin of 550 puts this row below both other custom views and the login button.
        lp.setMargins(0, PxDp.dip2px(this, 550), 0, 0);
        lp.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        // Left to right, so the account icon always comes before the WeChat icon.
        lp.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        layout.setLayoutParams(lp);
        ImageView accountLogin = new ImageView(this);
        ImageView wxLogin = new ImageView(this);
        // This row's callback passed to the SDK is empty, so each icon needs its own click
        // listener to react.
        accountLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toAccountLoginActivity();
            }
        });
        wxLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Log.e(TAG, "click QQ");

            }
        });
        accountLogin.setImageResource(R.mipmap.icon_account_login);
        wxLogin.setImageResource(R.mipmap.icon_wx_login);

        LinearLayout.LayoutParams itemLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The margins here are raw pixels and do not go through PxDp.dip2px like the offsets
        // above. The same params object is shared by both icons, so each icon gets 35 on both
        // sides.
        itemLp.setMargins(35, 0, 35, 0);
        layout.addView(accountLogin, itemLp);
        layout.addView(wxLogin, itemLp);

        configBuilder.addCustomView(layout, false, new JVerifyUIClickCallback() {
            @Override
            public void onClicked(Context context, View o) {

            }
        });
        return configBuilder.build();
    }

    /**
     * Opens account and password login by setting LOGIN_TYPE to LOGIN_TYPE_ACCOUNT.
     */
    private void toAccountLoginActivity() {


        Intent intent = new Intent(LoginActivity.this, AccountLoginActivity.class);
        intent.putExtra(Constant.LOGIN_TYPE, Constant.LOGIN_TYPE_ACCOUNT);
        startActivity(intent);

    }

    /**
     * Same target as toAccountLoginActivity; only LOGIN_TYPE_PHONE differs, so the receiving
     * screen must branch on that extra.
     */
    private void toPhoneLoginActivity() {

        Intent intent = new Intent(LoginActivity.this, AccountLoginActivity.class);
        intent.putExtra(Constant.LOGIN_TYPE, Constant.LOGIN_TYPE_PHONE);
        startActivity(intent);


    }

    private void requestJpushLogin() {
        // If the SDK reports that verification is unavailable, a toast is shown and no login
        // request is made.
        if (!JVerificationInterface.checkVerifyEnable(this)) {
            Log.d("flag", "当前网络环境不支持认证 ");
            Toast.makeText(this, "[2016],msg = " + "当前网络环境不支持认证", Toast.LENGTH_SHORT).show();
            return;
        }

        // The pre-login cache is cleared first, so each loginAuth call starts without cached
        // pre-login data.
        JVerificationInterface.clearPreLoginCache();

        Log.d("flag", "requestJpushLogin: ");
        JVerificationInterface.loginAuth(this, true, new VerifyListener() {
            @Override
            public void onResult(final int code, final String content, final String operator) {
                // The result code, message and operator are only logged here; the runnable posted
                // to the UI thread below does nothing with them.
                Log.d("flag", "[" + code + "]message=" + content + ", operator=" + operator);

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
        });
    }

    /**
     * Called through the debounced listener that LoginActivity_ViewBinding attaches to btnLgin.
     */
    @OnClick(R.id.btnLgin)
    public void onViewClicked() {

    }
}
