/*
 * Resets a password by phone number in two steps: request an SMS verification code, then submit
 * the phone, the code and a new password. A 60-second CountDownTimer is created in initData and
 * started only when send_code succeeds. While it runs, it keeps the get-code button disabled and
 * shows the seconds left, and onFinish re-enables the button. Confirmation checks the required
 * fields and the repeated password, calls forget_password, and closes the screen on success. The
 * timer is cancelled in onPause and released in onDestroy.
 */
package com.dorromex.shipper.view.user;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorromex.shipper.R;
import com.dorromex.shipper.base.BaseActivity;
import com.dorromex.shipper.retrofit.http.Api;
import com.dorromex.shipper.retrofit.http.HttpUtil;
import com.dorromex.shipper.retrofit.http.ProgressSubscriber;
import com.dorromex.shipper.retrofit.model.HttpResult;
import com.dorromex.shipper.retrofit.util.ActivityLifeCycleEvent;
import com.dorromex.shipper.retrofit.util.MapUtils;
import com.dorromex.shipper.utils.CommonUtils;

import java.util.List;
import java.util.Map;

import rx.Observable;

public class ForgetPwdActivity extends BaseActivity {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.etPhoneNumber)
    EditText etPhoneNumber;
    @BindView(R.id.etVerifyCode)
    EditText etVerifyCode;
    @BindView(R.id.tvGetVerifyCode)
    TextView tvGetVerifyCode;
    @BindView(R.id.etPwd)
    EditText etPwd;
    @BindView(R.id.etPwdAgain)
    EditText etPwdAgain;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    /**
     * Created in initTimer, started by a successful code request, and set to null in onDestroy.
     */
    private CountDownTimer timer;
    /**
     * Seconds remaining at the last tick.
     */
    private long aLong;
    String timeStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd_layout);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        tvTitle.setText("找回密码");
        // The timer is only built here; it is not started until a code has been sent.
        initTimer();
    }

    private void initTimer() {
        // Runs 60000 ms in total with 1000 ms ticks. Seconds are found by integer division, so
        // 59400 ms left shows 59, and anything under 1000 ms shows 0.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                aLong = millisUntilFinished / 1000;
                timeStr = aLong + "s后重试";
                tvGetVerifyCode.setText(timeStr);
                // The button is disabled on every tick, so it stays off for the whole countdown.
                tvGetVerifyCode.setEnabled(false);
            }

            @Override
            public void onFinish() {
                tvGetVerifyCode.setText(getResources().getString(R.string.get_verify_tip));
                tvGetVerifyCode.setEnabled(true);
            }
        };
    }

    @OnClick({R.id.rl_back, R.id.tvConfirm, R.id.tvGetVerifyCode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;

            case R.id.tvConfirm:
                // These checks test for emptiness and a matching repeat; phone format is checked
                // only when requesting a code.
                if (isEmpty(etPhoneNumber.getText().toString())) {
                    showToast("请输入手机号");
                    return;
                }

                if (isEmpty(etVerifyCode.getText().toString())) {
                    showToast("请输入验证码");
                    return;
                }

                if (isEmpty(etPwd.getText().toString())) {
                    showToast("请输入密码");
                    return;
                }

                // The comparison is exact and case-sensitive. An empty repeat field fails it
                // whenever etPwd is non-empty.
                if (!etPwd.getText().toString().equals(etPwdAgain.getText().toString())) {
                    showToast("两次输入的密码不一致");
                    return;
                }

                requestConfirm();
                break;

            case R.id.tvGetVerifyCode:
                // CommonUtils.isPhoneNumber decides the format. A rejected number never reaches
                // the network and does not start the timer.
                if (!CommonUtils.isPhoneNumber(etPhoneNumber.getText().toString())) {
                    showToast("请输入正确的手机号码");
                    return;
                }

                requestGetVerifyCode();
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The countdown stops whenever the screen is paused. cancel skips onFinish, so the button
        // is given back here.
        if (timer != null) {
            timer.cancel();
            timer.onFinish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            // Setting the field to null after cancelling lets the null checks in onPause skip the
            // timer from then on.
            timer = null;
        }
    }

    private void requestGetVerifyCode() {
        Map<String, String> param = MapUtils.createMap();
        param.put("phone", etPhoneNumber.getText().toString());
        param.put("code_type", "401");
        Observable<HttpResult<List<Object>>> send_code = Api.getDefault().send_code(param);
        HttpUtil.getInstance().toSubscribe(send_code, new ProgressSubscriber<List<Object>>(this) {
            @Override
            protected void _onNext(List<Object> objects) {
                // The countdown starts only in the success callback, so a failed send leaves the
                // button enabled for a retry.
                timer.start();
                showToast("验证码已发送");
            }
        }, "send_code", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
    }

    private void requestConfirm() {
        Map<String, String> param = MapUtils.createMap();
        // All three values are read from the fields at submit time, untrimmed.
        param.put("phone", etPhoneNumber.getText().toString());
        param.put("verify_code", etVerifyCode.getText().toString());
        param.put("password", etPwd.getText().toString());
        Observable<HttpResult<List<Object>>> forget_password = Api.getDefault().forget_password(param);
        HttpUtil.getInstance().toSubscribe(forget_password, new ProgressSubscriber<List<Object>>(this) {
            @Override
            protected void _onNext(List<Object> objects) {
                showToast("设置成功，请登录！");
                // The screen closes only after the server reports success; on failure the entered
                // values stay for correction.
                finish();
            }
        }, "send_code", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
    }
}
