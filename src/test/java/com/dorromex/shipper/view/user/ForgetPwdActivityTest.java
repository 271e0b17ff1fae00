/*
 * Runs the forgotten-password flow from the account login page. It requests a code, then checks
 * that pausing the screen resets the send button. A mismatched second password is refused. The
 * password is reset to "abcdef", and the login page that is still open must then accept it.
 */
package com.dorromex.shipper.view.user;

import android.widget.TextView;

import com.dorromex.shipper.AppTestBase;
import com.dorromex.shipper.R;
import com.dorromex.shipper.view.MainActivity;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static com.dorromex.shipper.view.user.AccountLoginActivityTest.click;
import static com.dorromex.shipper.view.user.AccountLoginActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ForgetPwdActivityTest extends AppTestBase {

    @Test
    public void resetPasswordThenLogIn() {
        // The account login page stays open underneath and is used again at the end.
        AccountLoginActivity login = AccountLoginActivityTest.openAccountLogin();
        click(login, R.id.tvForgetPwdClick);
        ForgetPwdActivity a = follow(ForgetPwdActivity.class);
        type(a, R.id.etPhoneNumber, PHONE);
        click(a, R.id.tvGetVerifyCode);
        waitForToast("验证码已发送");
        TextView getCode = a.findViewById(R.id.tvGetVerifyCode);
        assertFalse(getCode.isEnabled());
        // Leaving the screen stops the countdown and gives the button back.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(a);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(a);
        assertTrue(getCode.isEnabled());
        assertEquals("获取验证码", getCode.getText().toString());

        type(a, R.id.etVerifyCode, server.lastCode(PHONE));
        type(a, R.id.etPwd, "abcdef");
        type(a, R.id.etPwdAgain, "abcdeg");
        click(a, R.id.tvConfirm);
        // Reads the latest toast without waiting, since the mismatch is refused on the device
        // during the click.
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        type(a, R.id.etPwdAgain, "abcdef");
        click(a, R.id.tvConfirm);
        waitForToast("设置成功，请登录！");
        // A successful reset closes the page and returns to the login page.
        assertTrue(a.isFinishing());
        // The agreement box on the login page has to be ticked before the new password can be
        // tried.
        click(login, R.id.llCk);
        type(login, R.id.etAccount, "shipper");
        type(login, R.id.etPwd, "abcdef");
        click(login, R.id.ivGo);
        AccountLoginActivityTest.waitStarted(MainActivity.class);
    }
}
