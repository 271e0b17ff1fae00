/*
 * Runs the shipper login screen in one of two modes, chosen by an intent extra: phone number plus
 * SMS code (with carrier one-key login and WeChat on offer), or account plus password. Each login
 * route builds a parameter map, adds device and app data through setMapSystemData, and subscribes
 * through HttpUtil. A user list from the server goes to loginSuccess, which stores the user, sets
 * the push alias, opens MainActivity and closes this page. WeChat login first asks the server by
 * unionid; an error code 410 opens a dialog that binds a phone number with its own SMS code. Two
 * 60-second countdowns lock the two get-code buttons and share secondsLeft and timeStr. The last
 * account and phone number are kept in Hawk and filled in again on the next visit.
 */
package com.dorromex.shipper.view.user;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jiguang.share.android.api.AuthListener;
import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.model.BaseResponseInfo;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.PreLoginListener;
import cn.jiguang.verifysdk.api.RequestCallback;
import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.dorromex.shipper.R;
import com.dorromex.shipper.base.BaseActivity;
import com.dorromex.shipper.base.MyApplication;
import com.dorromex.shipper.models.UserModel;
import com.dorromex.shipper.models.WxUserInfoModel;
import com.dorromex.shipper.retrofit.http.Api;
import com.dorromex.shipper.retrofit.http.ApiException;
import com.dorromex.shipper.retrofit.http.HttpUtil;
import com.dorromex.shipper.retrofit.http.ProgressSubscriber;
import com.dorromex.shipper.retrofit.model.HttpResult;
import com.dorromex.shipper.retrofit.util.ActivityLifeCycleEvent;
import com.dorromex.shipper.retrofit.util.MapUtils;
import com.dorromex.shipper.utils.CommonUtils;
import com.dorromex.shipper.utils.Constant;
import com.dorromex.shipper.utils.JVerifyUtils;
import com.dorromex.shipper.utils.SystemUtils;
import com.dorromex.shipper.utils.UserInfoUtils;
import com.dorromex.shipper.view.MainActivity;
import com.dorromex.shipper.view.WebviewActivity;
import com.orhanobut.hawk.Hawk;
import com.yanzhenjie.alertdialog.AlertDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * Describe: 新版账号登陆页
 */
public class AccountLoginActivity extends BaseActivity
{
    /**
     * Starts WeChat authorization in onViewClicked, but only after the protocol checkbox is
     * ticked.
     */
    @BindView(R.id.ivWxLogin)
    ImageView ivWxLogin;

    /**
     * 有读取手机状态权限时发起一键登录,否则在非静默模式下申请权限
     */
    private void requestPre(boolean hide)
    {
        // The runtime check runs only on API 23 and above; older devices go straight to
        // requestFastLoginInt. When the permission is missing and hide is true, as on page start,
        // nothing happens and no prompt is shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED)){
            if(!hide){
                // Request code 300 comes back to permissionListener, whose onSucceed reinitializes
                // the application and then calls requestFastLoginInt. mRationaleListener supplies
                // the explanation dialog when the library asks for one.
                AndPermission.with(this)
                .requestCode(300)
                .permission(Manifest.permission.READ_PHONE_STATE)
                .rationale(mRationaleListener)
                .callback(permissionListener)
                .start();}
        }else
        requestFastLoginInt();
    }

    /**
     * Runs carrier pre-login and, on success, the one-key login page from JVerifyUtils; the token
     * that page returns goes to requestJverify. The common dialog shown here stays up until
     * requestJverify finishes, the token request fails, or pre-login fails.
     */
    private void requestFastLoginInt()
    {
        // Stops with a toast, before any dialog is shown, when the SDK reports that the current
        // network cannot be used for verification.
        if(!JVerificationInterface.checkVerifyEnable(this)){
            showToast("[2016],msg = 当前网络环境不支持认证");
            return;
        }

        Log.d("flag", "preLogin");
        showCommonDialog();
        // 5000 is passed to the SDK as the pre-login timeout.
        JVerificationInterface.preLogin(this, 5000, new PreLoginListener() {
            @Override
            public void onResult(final int code, final String message)
            {
                Log.d("flag", "[" + code + "]message=" + message);
                // Only result code 7000 opens the one-key login page, sized by winWidth from
                // initData. Any other code shows a toast, falls back to phone login and closes the
                // dialog.
                if(code==7000){
                    JVerifyUtils.getInstance().requestLoginUIConfig(winWidth,AccountLoginActivity.this, new JVerifyUtils.IGetLoginTokenSuccess()
                    {
                        @Override
                        public void getCode(final String loginToken)
                        {

                            requestJverify( loginToken);
                        }

                        @Override
                        public void getLoginTokenFail() {
                            // Setting LOGIN_TYPE_PHONE keeps loginType matched to the SMS form
                            // that is still on screen.
                            loginType=Constant.LOGIN_TYPE_PHONE;
                            dismissCommonDialog();

                        }
                    }, new JVerifyUtils.IFastLoginCancel()
                    {
                        @Override
                        public void closeDialog()
                        {
                            // Closing the one-key page resets loginType to phone login, so the SMS
                            // form becomes the active route again.
                            loginType=Constant.LOGIN_TYPE_PHONE;
                        }
                    });


                }else{
                    showToast("认证失败,请使用其它方式登录");
                    loginType=Constant.LOGIN_TYPE_PHONE;
                    dismissCommonDialog();
                }

            }
        });
    }

    /**
     * Sends the one-key login token to the jverify endpoint together with the device data, and
     * passes the returned user list to loginSuccess.
     */
    private void requestJverify(String loginToken)
    {
        Map<String, String> map = MapUtils.createMap();
        map.put("login_token", loginToken);
        setMapSystemData(map);
        Observable<HttpResult<List<UserModel>>> observable = Api.getDefault().jverify( map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<UserModel>>(this)
        {
            @Override
            protected void _onNext(List<UserModel> o)
            {
                // The dialog opened in requestFastLoginInt is closed on both success and error. On
                // error, the default handling in super.onError runs first.
                dismissCommonDialog();
                loginSuccess(o);
            }

            @Override
            public void onError(Throwable e)
            {
                super.onError(e);
                dismissCommonDialog();
            }
        }, "config", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, false);
    }

    /**
     * <br> 方法描述:
     * 倒计时工具
     */
    private CountDownTimer timer;
    /**
     * <br> 方法描述:
     * 手机验证码校验输入框
     */
    @BindView(R.id.etVerifyCode)
    EditText etVerifyCode;
    /**
     * <br> 方法描述:
     * 获取验证码按钮
     */
    @BindView(R.id.tvSendMsg)
    TextView tvSendMsg;
    /**
     * <br> 方法描述:
     * 底部文字随标题变化
     */
    @BindView(R.id.tvSubTitle)
    TextView tvSubTitle;
    /**
     * <br> 方法描述:
     * 随登录方式改变
     */
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    /**
     * <br> 方法描述:
     * 跳转忘记密码按钮
     */
    @BindView(R.id.tvForgetPwdClick)
    TextView tvForgetPwdClick;
    /**
     * <br> 方法描述:
     * 密码输入框
     */
    @BindView(R.id.etPwd)
    EditText etPwd;
    /**
     * <br> 方法描述:
     * 账号输入框
     */
    @BindView(R.id.etAccount)
    EditText etAccount;
    /**
     * <br> 方法描述:
     * 密码明文密文切换
     */
    @BindView(R.id.ivEye)
    ImageView ivEye;
    /**
     * <br> 方法描述:
     * 点击开关密码
     */
    @BindView(R.id.llEyeClick)
    LinearLayout llEyeClick;
    /**
     * <br> 方法描述:
     * 切换为账号登陆
     */
    @BindView(R.id.ivAccountLogin)
    ImageView ivAccountLogin;
    /**
     * <br> 方法描述:
     * 其他登录方式,手机登录时显示
     */
    @BindView(R.id.llOtherLoginType)
    LinearLayout llOtherLoginType;
    /**
     * <br> 方法描述:
     * 手机登陆容器
     */
    @BindView(R.id.llPhoneLoginCon)
    LinearLayout llPhoneLoginCon;
    /**
     * <br> 方法描述:
     * 登录的提交按钮,更改监听要一同考虑
     */
    @BindView(R.id.ivGo)
    ImageView ivGo;
    /**
     * <br> 方法描述:
     * 账号登陆容器
     */
    @BindView(R.id.llAccountLoginCon)
    LinearLayout llAccountLoginCon;
    /**
     * <br> 方法描述:
     * 底部文字
     */
    @BindView(R.id.tvPrivacyProtocol)
    TextView tvPrivacyProtocol;
    /**
     * <br> 方法描述:
     * 底部文字
     */
    @BindView(R.id.tvServiceProtocol)
    TextView tvServiceProtocol;
    /**
     * <br> 方法描述:
     * 完全返回按钮
     */
    @BindView(R.id.rlBack)
    RelativeLayout rlBack;
    /**
     * <br> 方法描述:
     * 手机号码输入框
     */
    @BindView(R.id.etPhoneNumber)
    EditText etPhoneNumber;
    /**
     * <br> 方法描述:
     * 底部checkbox
     */
    @BindView(R.id.ckProtocol)
    CheckBox ckProtocol;
    /**
     * <br> 方法描述:
     * 底部checkbox点击区域
     */
    @BindView(R.id.llCk)
    LinearLayout llCk;
    /**
     * 登录类型
     */
    int loginType;
    /**
     * 是否可见
     */
    boolean isPwdVisible;

    /**
     * Account mode shows the back button and the account form, and hides the phone form, the other
     * login options and the one-key button. rlBack being VISIBLE is what the ivGo click reads to
     * choose account login.
     */
    private void setAccountLoginUI()
    {
        rlBack.setVisibility(View.VISIBLE);
        llOtherLoginType.setVisibility(View.GONE);
        llAccountLoginCon.setVisibility(View.VISIBLE);
        llPhoneLoginCon.setVisibility(View.GONE);
        tvTitle.setText(getResources().getString(R.string.textAccountLogin));
        tvSubTitle.setText(getResources().getString(R.string.textInputAccount));
        tvOneKeyLogin.setVisibility(View.GONE);
        // 判断有没有帮用户记录上次登录账号
        String account = Hawk.get("lastAccount");
        // requestAccountLogin saves the account as soon as the account field is non-empty. An
        // empty stored value leaves the field as the layout sets it.
        if (!isEmpty(account))
        {
            etAccount.setText(account);
        }
    }

    /**
     * <br> 方法描述:
     * 手机账号登陆ui
     */
    private void setPhoneLoginUI()
    {
        // INVISIBLE here, against VISIBLE in account mode, is the marker the ivGo click checks to
        // choose phone login.
        rlBack.setVisibility(View.INVISIBLE);
        llPhoneLoginCon.setVisibility(View.VISIBLE);
        llOtherLoginType.setVisibility(View.VISIBLE);
        llAccountLoginCon.setVisibility(View.GONE);
        tvTitle.setText(getResources().getString(R.string.textPhoneLogin));
        tvSubTitle.setText(getResources().getString(R.string.textInputPhone));
        // 判断有没有帮用户记录上次登录手机号码
        String phone = Hawk.get("lastPhone");
        // Fills in the number that requestPhoneLogin stored after it passed the format and code
        // checks.
        if (!isEmpty(phone))
        {
            etPhoneNumber.setText(phone);
        }
    }

    /**
     * <br> 方法描述:
     * 发送验证码倒计时,1min,每秒刷新一次
     */
    private void initTimer()
    {
        // Counts 60 seconds in 1-second ticks, and each tick keeps the button disabled. Integer
        // division truncates the seconds left: with 59400 ms remaining, secondsLeft is 59 and the
        // label reads 59s后重试. onFinish restores the label and enables the button. The timer is
        // started only after the server confirms a code was sent.
        timer = new CountDownTimer(60 * 1000, 1000)
        {
            @Override
            public void onTick(long millisUntilFinished)
            {
                secondsLeft = millisUntilFinished / 1000;
                timeStr = secondsLeft + "s后重试";
                tvSendMsg.setText(timeStr);
                tvSendMsg.setEnabled(false);
            }

            @Override
            public void onFinish()
            {
                // Restores the original get-code label from resources, replacing the countdown
                // text.
                tvSendMsg.setText(getResources().getString(R.string.get_verify_tip));
                tvSendMsg.setEnabled(true);
            }
        };
    }

    /**
     * 一秒刷新一次时间
     */
    private CountDownTimer dialogTimer;
    /**
     * 用于倒计时
     */
    private long secondsLeft;
    /**
     * 倒计时刷新用
     */
    String timeStr;
    // 弹窗提示用户绑定
    private AlertDialog bindPhoneDialog;
    /**
     * The builder, inflated view and dialog widgets are created again on each showAllowDialog
     * call, so these fields always point at the most recent bind dialog.
     */
    private AlertDialog.Builder bindPhoneTip;
    private View view;
    /**
     * 输入
     */
    EditText etDialogBindPhone, etDialogBindVerify;
    /**
     * 取消
     */
    private TextView tvCancel;

    /**
     * Same 60-second countdown as initTimer, but for the get-code button inside the bind dialog,
     * and it shares secondsLeft and timeStr with the main timer. It is started only from
     * requestGetBindVerifyCode, which only the dialog calls, so tvDialogBindGetCode is already
     * assigned by the first tick.
     */
    private void initDialogTimer()
    {
        dialogTimer = new CountDownTimer(60 * 1000, 1000)
        {
            @Override
            public void onTick(long millisUntilFinished)
            {
                secondsLeft = millisUntilFinished / 1000;
                timeStr = secondsLeft + "s后重试";
                tvDialogBindGetCode.setText(timeStr);
                tvDialogBindGetCode.setEnabled(false);
            }

            @Override
            public void onFinish()
            {
                tvDialogBindGetCode.setText(getResources().getString(R.string.get_verify_tip));
                tvDialogBindGetCode.setEnabled(true);
            }
        };
    }

    /**
     * Assigned in showAllowDialog from the bind dialog layout; null until that dialog has been
     * shown once.
     */
    private TextView tvDialogBindGetCode;
    private TextView tvBind;

    /**
     * 被观测的登录事件
     */
    private Observable<HttpResult<List<UserModel>>> loginObservable;
    /**
     * One-key login entry. It is hidden in account mode and calls requestPre(false), which may
     * prompt for the phone-state permission.
     */
    @BindView(R.id.tvOneKeyLogin)
    TextView tvOneKeyLogin;
    //屏幕宽度，用于适配dialog宽度
    private int winWidth;

    /**
     * Views are bound before initData because initData sets texts and visibilities on them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_login_layout);
        ButterKnife.bind(this);
        // 沉浸式
        setStatusBarTrans();
        initData();
    }
    /**
     * 初始化
     */
    @Override
    protected void initData()
    {
        // 取到传进来的登录类型值
        loginType = getIntent().getIntExtra(Constant.LOGIN_TYPE, Constant.LOGIN_TYPE_PHONE);
        // Phone mode is the default when the extra is absent. Only this mode measures the screen
        // and silently tries one-key login on start.
        if(loginType==Constant.LOGIN_TYPE_PHONE)
        {
            //获取屏幕宽度
            WindowManager wm = getWindowManager();
            Display display = wm.getDefaultDisplay();
            Point outSize = new Point();
            display.getSize(outSize);
            // winWidth is the shorter screen side, so it equals the portrait width in either
            // orientation: 2340x1080 gives 1080, and so does 1080x2340.
            if (outSize.x > outSize.y)
            {
                winWidth = outSize.y;
            } else
            {
                winWidth = outSize.x;
            }
            setPhoneLoginUI();
            requestPre(true);
        }else
        {
            setAccountLoginUI();
        }
        // Both timers are built here in either mode, so both exist when onDestroy cancels them.
        initTimer();
        initDialogTimer();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Both countdowns update this page's views, so they stop with it.
        timer.cancel();
        dialogTimer.cancel();
    }

    /**
     * <br> 方法描述:
     * 页面点击事件
     * @param view
     */
    @OnClick({R.id.tvSendMsg, R.id.ivGo, R.id.ivWxLogin, R.id.ivAccountLogin, R.id.rlBack, R.id.tvForgetPwdClick, R.id.llEyeClick, R.id.tvOneKeyLogin, R.id.tvServiceProtocol, R.id.tvPrivacyProtocol, R.id.llCk})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.tvOneKeyLogin:
                //快捷登录
                requestPre(false);
                break;
            case R.id.tvServiceProtocol:
                // 打开用户协议浏览界面
                String url= Hawk.get("user_agreement_url");
                // When the stored agreement address is empty, the click does nothing.
                if(url.isEmpty()){
                    return;
                }
                Intent intent=new Intent(this, WebviewActivity.class);
                intent.putExtra("title","用户协议");
                intent.putExtra("url",url);
                startActivity(intent);



                break;
            case R.id.tvPrivacyProtocol:
                // 打开隐私政策浏览界面
                String privacy_url= Hawk.get("privacy_url");
                // When the stored privacy address is empty, the click does nothing.
                if(privacy_url.isEmpty()){
                    return;
                }
                Intent privacyIntent=new Intent(this, WebviewActivity.class);
                privacyIntent.putExtra("title","隐私政策");
                privacyIntent.putExtra("url",privacy_url);
                startActivity(privacyIntent);
                break;

            case R.id.llEyeClick:
                // isPwdVisible still holds the state from before this click: true switches back to
                // masked input, and false shows plain text.
                if (isPwdVisible)
                {
                    etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else
                {
                    etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    //输入框切换明文密文之后，光标位置会回到输入框的头部
                }
                // Moves the cursor to the trimmed text length, because changing the transformation
                // sends it to the start. For input without leading or trailing spaces, that is the
                // end.
                etPwd.setSelection(etPwd.getText().toString().trim().length());
                // The flag flips after the transformation change because the branch above reads
                // the old state.
                isPwdVisible = !isPwdVisible;
                break;
            case R.id.tvForgetPwdClick:
                // 跳转忘记密码
                openActivity(ForgetPwdActivity.class);
                break;
            // rlBack is shown only in account mode, so this closes the account page.
            case R.id.rlBack:
                // 关闭当前页面
                finish();
                break;
            case R.id.ivAccountLogin:
                // Opens a second instance of this page in account mode and leaves this one
                // running.
                Intent intentAccount = new Intent(this, AccountLoginActivity.class);
                intentAccount.putExtra(Constant.LOGIN_TYPE, Constant.LOGIN_TYPE_ACCOUNT);
                startActivity(intentAccount);
                break;

            case R.id.ivWxLogin:
                // 微信登陆,先检查协议
                if(!ckProtocol.isChecked())
                {
                    // WeChat authorization runs only with the protocol box ticked; ivGo uses the
                    // same check.
                    showToast("请同意服务协议与隐私政策");
                    return;
                }
                // 请求微信授权
                JShareInterface.authorize(Wechat.Name, new AuthListener()
                {
                    // Parses the raw WeChat response with Gson. Only a non-empty unionid goes on
                    // to requestWxLogin; otherwise the flow ends with no message.
                    @Override
                    public void onComplete(Platform platform, int i, BaseResponseInfo baseResponseInfo)
                    {
                        Log.d("flag", "onComplete: [code]" + i);
                        // 获取用户的授权uid
                        WxUserInfoModel model = new Gson().fromJson(baseResponseInfo.getOriginData(), WxUserInfoModel.class);
                        if (!isEmpty(model.getUnionid()))
                        {
                            // 有unionid,请求服务器判断此用户是否已经绑定手机号,如果绑定,返回用户信息,走登陆成功流程,反之服务器给出一个未绑定的返回,app手动弹框绑定手机号
                            requestWxLogin(model.getUnionid());
                        }
                    }

                    @Override
                    public void onError(Platform platform, int i, int i1, Throwable throwable)
                    {

                    }

                    @Override
                    public void onCancel(Platform platform, int i)
                    {

                    }
                });
                break;
            case R.id.llCk:
                // 更改协议勾选状态
                ckProtocol.setChecked(!ckProtocol.isChecked());
                break;
            case R.id.ivGo:
                // 判断那个类型的登录
                if(!ckProtocol.isChecked())
                {
                    showToast("请同意服务协议与隐私政策");
                    return;
                }
                // The mode is read from the back button's visibility: setAccountLoginUI makes it
                // VISIBLE and setPhoneLoginUI makes it INVISIBLE. loginType is not consulted here.
                if (rlBack.getVisibility() == View.VISIBLE)
                {
                    // 此刻是账号登陆
                    requestAccountLogin();
                } else
                {
                    // 此刻是电话登陆
                    requestPhoneLogin();
                }
                break;
            // The number must pass CommonUtils.isPhoneNumber before a code is requested. The
            // countdown starts only after the server answers.
            case R.id.tvSendMsg:
                // 判断手机号,获取验证码
                if (!CommonUtils.isPhoneNumber(etPhoneNumber.getText().toString()))
                {
                    showToast("请输入正确的手机号码");
                    return;
                }
                requestGetVerifyCode();
                break;

        }
    }

    /**
     * <br> 方法描述:
     * 手机号登陆
     * 1,先判断是否输入正确的手机号
     * 2,验证码是否为空
     * 3,记住手机号
     */
    private void requestPhoneLogin()
    {
        // The checks run in order, number format and then a non-empty code. Only when both pass is
        // the number remembered and the sms_login request sent.
        if (!CommonUtils.isPhoneNumber(etPhoneNumber.getText().toString()))
        {
            showToast("请输入正确的手机号码");
            return;
        }
        if (isEmpty(etVerifyCode.getText().toString()))
        {
            showToast("请输入验证码");
            return;
        }
        // 记住手机号
        Hawk.put("lastPhone", etPhoneNumber.getText().toString());

        Map<String, String> map = MapUtils.createMap();
        map.put("phone", etPhoneNumber.getText().toString());
        map.put("verify_code", etVerifyCode.getText().toString());
        setMapSystemData(map);
        // loginObservable holds the latest login request; each login route reassigns it.
        loginObservable = Api.getDefault().sms_login(map);
        HttpUtil.getInstance().toSubscribe(loginObservable, new ProgressSubscriber<List<UserModel>>(this)
        {
            @Override
            protected void _onNext(List<UserModel> listHttpResult)
            {
                // A successful response goes to loginSuccess; errors get ProgressSubscriber's
                // default handling.
                loginSuccess(listHttpResult);
            }
        }, "login", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
    }

    /**
     * <br> 方法描述:
     * 账号登陆
     * 1,先判断账号是否有填写
     * 2,判断密码是否有填写
     */
    private void requestAccountLogin()
    {
        // The account is stored before the password check, so it is remembered even when the
        // password is empty and the click stops there.
        if (isEmpty(etAccount.getText().toString()))
        {
            showToast("请输入账号");
            return;
        }
        // 记住账号
        Hawk.put("lastAccount", etAccount.getText().toString());
        if (isEmpty(etPwd.getText().toString()))
        {
            showToast("请输入密码");
            return;
        }
        Map<String, String> map = MapUtils.createMap();
        map.put("username", etAccount.getText().toString());
        map.put("pwd", etPwd.getText().toString());
        setMapSystemData(map);
        // Account and password go to the login endpoint under the keys username and pwd.
        loginObservable = Api.getDefault().login(map);
        HttpUtil.getInstance().toSubscribe(loginObservable, new ProgressSubscriber<List<UserModel>>(this)
        {
            @Override
            protected void _onNext(List<UserModel> listHttpResult)
            {
                loginSuccess(listHttpResult);
            }
        }, "login", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
    }

    /**
     * <br> 方法描述:
     * 请求微信登录,判断是否绑定手机号
     *
     * @param unionid 微信的unionid
     */
    private void requestWxLogin(final String unionid)
    {
        // login_type 3 marks WeChat, per the comment beside it; requestBindPhone sends the same
        // value with the same unionid.
        Map<String, String> map = MapUtils.createMap();
        map.put("unionid", unionid);
        map.put("login_type", "3");// 3=微信登陆
        setMapSystemData(map);
        loginObservable = Api.getDefault().third_login(map);
        HttpUtil.getInstance().toSubscribe(loginObservable, new ProgressSubscriber<List<UserModel>>(this)
        {
            @Override
            protected void _onNext(List<UserModel> o)
            {
                loginSuccess(o);
            }

            @Override
            public void onError(Throwable e)
            {
                // An ApiException with code 410 closes the progress dialog and opens the bind
                // dialog with this unionid. Every other error, including failures that are not
                // ApiException, goes to the default handling in super.onError.
                if (e instanceof ApiException)
                {
                    ApiException exception = (ApiException) e;
                    if (exception.getCode() == 410)
                    {
                        dismissProgressDialog();
                        showAllowDialog(unionid);
                    } else
                    {
                        super.onError(e);
                    }
                } else
                {
                    super.onError(e);
                }

            }
        }, "login", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
    }

    /**
     * <br> 方法描述:
     * 请求登陆
     */
    private void requestLogin()
    {
        // Builds one request from loginType: phone always, then pwd for account login or
        // verify_code for phone login. The observable starts as sms_login and is replaced by login
        // only for account type, so any other loginType value still goes to sms_login.
        Map<String, String> map = MapUtils.createMap();
        map.put("phone", etPhoneNumber.getText().toString());
        if (loginType == Constant.LOGIN_TYPE_ACCOUNT)
        {
            map.put("pwd", etPwd.getText().toString());
        } else if (loginType == Constant.LOGIN_TYPE_PHONE)
        {
            map.put("verify_code", etVerifyCode.getText().toString());
        }
        setMapSystemData(map);

        loginObservable = Api.getDefault().sms_login(map);
        if (loginType == Constant.LOGIN_TYPE_ACCOUNT)
        {
            loginObservable = Api.getDefault().login(map);
        } else if (loginType == Constant.LOGIN_TYPE_PHONE)
        {
            loginObservable = Api.getDefault().sms_login(map);
        }
        HttpUtil.getInstance().toSubscribe(loginObservable, new ProgressSubscriber<List<UserModel>>(this)
        {
            @Override
            protected void _onNext(List<UserModel> listHttpResult)
            {
                loginSuccess(listHttpResult);
            }
        }, "login", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
    }

    /**
     * <br> 方法描述:
     * 弹窗让用户输入验证码绑定手机号
     *
     * @param unionid
     */
    private void showAllowDialog(final String unionid)
    {
        // Builds the bind dialog again on each call. Because it is not cancelable, the back key
        // and taps outside leave it open, and only tvCancel or a bind attempt with a code closes
        // it.
        bindPhoneTip = AlertDialog.newBuilder(this);
        view = LayoutInflater.from(this).inflate(R.layout.dialog_bind_phone_layout, null, false);
        etDialogBindPhone = view.findViewById(R.id.etDialogBindPhone);
        etDialogBindVerify = view.findViewById(R.id.etDialogBindVerify);
        tvCancel = view.findViewById(R.id.tvCancel);
        tvBind = view.findViewById(R.id.tvBind);
        tvDialogBindGetCode = view.findViewById(R.id.tvDialogBindGetCode);
        bindPhoneTip.setView(view);
        bindPhoneTip.setCancelable(false);
        bindPhoneDialog = bindPhoneTip.create();
        // Makes the window full size with no decor padding and a transparent background, so only
        // the inflated layout's own content shows.
        Window window = bindPhoneDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.getDecorView().setPadding(0, 0, 0, 0);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setAttributes(lp);
        bindPhoneDialog.show();
        tvCancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                bindPhoneDialog.dismiss();
            }
        });

        tvBind.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                requestBindPhone( unionid);
            }
        });

        tvDialogBindGetCode.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Only an empty number is rejected here; the isPhoneNumber check used on the main
                // page is not applied.
                if(isEmpty(etDialogBindPhone.getText().toString()))
                {
                    showToast("请输入绑定的手机号码");
                    return;
                }
                requestGetBindVerifyCode();
            }
        });
    }

    /**
     * <br> 方法描述:
     * 发送验证码
     */
    private void requestGetVerifyCode()
    {
        // code_type 403 asks for a code for SMS login, while the bind dialog sends 404, per the
        // comments beside them. Unlike the login requests, no device data is added.
        Map<String, String> map = MapUtils.createMap();
        map.put("phone", etPhoneNumber.getText().toString());
        map.put("code_type", "403");// 403验证码切换登陆,404第三方登陆绑定手机号
        Observable<HttpResult<List<Object>>> observable = Api.getDefault().send_code(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<Object>>(this)
        {
            @Override
            protected void _onNext(List<Object> list)
            {
                // The countdown starts only after a successful send, so a failed request leaves
                // the button usable.
                timer.start();
                showToast("验证码已发送");
            }
        }, "send_code", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
    }

    /**
     * <br> 方法描述:
     * 发送绑定手机号验证码
     */
    private void requestGetBindVerifyCode()
    {
        // Works like requestGetVerifyCode, but reads the dialog's number, sends code_type 404 and
        // drives dialogTimer.
        Map<String, String> map = MapUtils.createMap();
        map.put("phone", etDialogBindPhone.getText().toString());
        map.put("code_type", "404");// 403验证码切换登陆,404第三方登陆绑定手机号
        Observable<HttpResult<List<Object>>> observable = Api.getDefault().send_code(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<Object>>(this)
        {
            @Override
            protected void _onNext(List<Object> list)
            {
                dialogTimer.start();
                showToast("验证码已发送");
            }
        }, "send_code", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
    }

    /**
     * <br> 方法描述:
     * 绑定手机号
     * 1,先判断是否有输入验证码
     * 2,收起弹框,提交 unionid +手机号+ loginType = 3
     *
     * @param unionid
     */
    private void requestBindPhone(final String unionid)
    {
        // An empty code shows a toast and keeps the dialog open. Otherwise the dialog closes
        // before the request is sent, and a successful response goes through loginSuccess.
        if(isEmpty(etDialogBindVerify.getText().toString()))
        {
            showToast("请输入验证码");
            return;
        }

        bindPhoneDialog.dismiss();
        Map<String, String> map = MapUtils.createMap();
        map.put("phone", etDialogBindPhone.getText().toString());
        map.put("unionid", unionid);
        map.put("login_type", "3");// 3=微信登陆
        map.put("verify_code", etDialogBindVerify.getText().toString());
        setMapSystemData(map);
        Observable<HttpResult<List<UserModel>>> observable = Api.getDefault().bind_phone(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<UserModel>>(this)
        {
            @Override
            protected void _onNext(List<UserModel> list)
            {
                loginSuccess(list);
            }
        }, "bind_phone", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
    }

    /**
     * <br> 方法描述:
     * 登录请求成功之后
     *
     * @param list 登录之后后台的数据
     */
    private void loginSuccess(List<UserModel> list)
    {
        //关闭一键登录授权页
        JVerificationInterface.dismissLoginAuthActivity(true,new RequestCallback<String>() {
            @Override
            public void onResult(int code, String content) {
                Log.i(TAG, "[dismissLoginAuthActivity] code = " + code + " desc = " + content);
            }
        });


        // Before this, the SDK is asked to close the one-key auth page on every login route,
        // whether it was shown or not. The user list is then saved locally.
        UserInfoUtils.saveInfo(this, list);
        // The push alias uses sequence 0 and the first user's phone, so the list must hold at
        // least one element. MainActivity is opened before this page finishes.
        JPushInterface.setAlias(this, 0, list.get(0).getPhone());
        openActivity(MainActivity.class);
        finish();
    }

    /**
     * <br> 方法描述:  权限申请说明弹窗
     */
    protected RationaleListener mRationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
            // Explains the phone-state request. 同意 resumes it; 拒绝, the back key or a tap outside
            // cancels it.
            AlertDialog.newBuilder(AccountLoginActivity.this).setTitle("温馨提示").setMessage("请授予应用访问权限,便于快速登录").setPositiveButton("同意", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // 如果用户继续：
                    rationale.resume();
                }
            }).setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // 如果用户中断：
                    rationale.cancel();
                }
            }).setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    // 用户按返回键或点框外取消了对话框，视同中断：
                    rationale.cancel();
                }
            }).show();

        }
    };
    /**
     * Receives the result of request 300 from requestPre. On grant, it calls MyApplication.initAll
     * before requestFastLoginInt.
     */
    protected PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
            // 权限申请成功回调。
            MyApplication.getInstances().initAll();


            requestFastLoginInt();
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {

        }
    };

    /**
     * <br> 方法描述:
     * 添加系统与应用版本信息
     *
     * @param map
     */
    private void setMapSystemData(Map<String, String> map)
    {
        // Each device or app value is added only when it is non-empty, so the server gets a
        // missing key rather than an empty one, under system_version, system_model, device_brand,
        // version_name and version_code.
        if (!TextUtils.isEmpty(SystemUtils.getSystemVersion()))
        {
            map.put("system_version", SystemUtils.getSystemVersion());
        }//当前手机系统版本号
        if (!TextUtils.isEmpty(SystemUtils.getSystemModel()))
        {
            map.put("system_model", SystemUtils.getSystemModel());
        }//系统型号
        if (!TextUtils.isEmpty(SystemUtils.getDeviceBrand()))
        {
            map.put("device_brand", SystemUtils.getDeviceBrand());
        }//手机品牌
        if (!TextUtils.isEmpty(SystemUtils.getVersionName(this)))
        {

            map.put("version_name", SystemUtils.getVersionName(this));
        }//当前应用版本名
        // The version code is made a string by appending an empty string, both for the check and
        // for the stored value.
        if (!TextUtils.isEmpty(SystemUtils.getVersionCode(this) + ""))
        {

            map.put("version_code", SystemUtils.getVersionCode(this) + "");
        }//当前应用版本号

    }
}
