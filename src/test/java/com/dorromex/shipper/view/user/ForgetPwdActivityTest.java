package com.dorromex.shipper.view.user;

import com.dorromex.shipper.AppTestBase;
import com.dorromex.shipper.R;
import com.dorromex.shipper.view.MainActivity;

import org.junit.Test;

import static com.dorromex.shipper.view.user.AccountLoginActivityTest.click;
import static com.dorromex.shipper.view.user.AccountLoginActivityTest.type;
import static org.junit.Assert.assertTrue;

public class ForgetPwdActivityTest extends AppTestBase {

    @Test
    public void resetPasswordThenLogIn() {
        AccountLoginActivity login = AccountLoginActivityTest.openAccountLogin();
        click(login, R.id.tvForgetPwdClick);
        ForgetPwdActivity a = follow(ForgetPwdActivity.class);
        type(a, R.id.etPhoneNumber, PHONE);
        click(a, R.id.tvGetVerifyCode);
        waitForToast("验证码已发送");
        type(a, R.id.etVerifyCode, server.lastCode(PHONE));
        type(a, R.id.etPwd, "abcdef");
        click(a, R.id.tvConfirm);
        waitForToast("设置成功，请登录！");
        assertTrue(a.isFinishing());
        click(login, R.id.llCk);
        type(login, R.id.etAccount, "shipper");
        type(login, R.id.etPwd, "abcdef");
        click(login, R.id.ivGo);
        AccountLoginActivityTest.waitStarted(MainActivity.class);
    }
}
