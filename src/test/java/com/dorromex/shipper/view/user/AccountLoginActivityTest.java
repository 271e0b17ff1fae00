/*
 * Drives the login screens end to end against the test server from AppTestBase. It covers
 * phone-code login, account and password, one-key carrier login, and WeChat login with binding,
 * plus the input checks and the send-code countdown. The static helpers walk the splash to the
 * login page and click, type and wait for started activities, and ForgetPwdActivityTest reuses
 * them. Several tests set JVM system properties around a tap and clear them in finally blocks, so
 * later tests in the same JVM run without them.
 */
package com.dorromex.shipper.view.user;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.TextView;

import com.dorromex.shipper.AppTestBase;
import com.dorromex.shipper.R;
import com.dorromex.shipper.utils.Constant;
import com.dorromex.shipper.utils.SPUtils;
import com.dorromex.shipper.utils.SystemUtils;
import com.dorromex.shipper.view.MainActivity;
import com.dorromex.shipper.view.WelcomeActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountLoginActivityTest extends AppTestBase {

    /** Splash with the guide seen and no session: it opens phone login. */
    static AccountLoginActivity openPhoneLogin() {
        SPUtils.put(app(), "isfirst", "1");
        // Both permissions are granted before the splash launches, so they already hold when
        // WelcomeActivity starts.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        splash();
        return follow(AccountLoginActivity.class);
    }

    static void splash() {
        // Clearing the key first makes the wait below succeed only on a value stored by this
        // launch, not one left by an earlier splash.
        Hawk.delete("privacy_url");
        launch(WelcomeActivity.class, app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
        waitFor("config", () -> Hawk.get("privacy_url") != null);
        // Runs main-looper tasks posted within the next second, so whatever the splash schedules
        // next has happened before the caller follows it.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** The login page opened with the intent its callers build (splash, session over, the account icon). */
    static AccountLoginActivity loginPage(int type) {
        return launch(AccountLoginActivity.class, new Intent(app(), AccountLoginActivity.class).putExtra(Constant.LOGIN_TYPE, type));
    }

    static AccountLoginActivity openAccountLogin() {
        // On the phone page this icon starts a second AccountLoginActivity, the account form,
        // which follow returns.
        click(openPhoneLogin(), R.id.ivAccountLogin);
        return follow(AccountLoginActivity.class);
    }

    static void waitStarted(Class<?> cls) {
        // The check passes once an intent turns up whose component class name equals the full name
        // of cls. A null intent, or one for another class, keeps the wait going.
        waitFor("start of " + cls.getSimpleName(), () -> {
            Intent i = nextStarted();
            return i != null && i.getComponent().getClassName().equals(cls.getName());
        });
    }

    /**
     * Sets the text directly, with no key events.
     */
    static void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** ButterKnife drops a click until the main looper has run after the previous one. */
    static void click(android.app.Activity a, int id) {
        ShadowLooper.idleMainLooper();
        a.findViewById(id).performClick();
    }

    @Test
    public void phoneLoginSavesSession() {
        // Cleared first, so the assertion below proves that this login set the push alias.
        JPushInterface.alias = null;
        AccountLoginActivity a = openPhoneLogin();
        // Ticks the agreement box, which every path past the checks needs (see
        // agreementMustBeTicked).
        click(a, R.id.llCk);
        type(a, R.id.etPhoneNumber, PHONE);
        // With a phone number but no code, the tap stops at the missing-code toast and sends
        // nothing.
        click(a, R.id.ivGo);
        waitForToast("请输入验证码");
        click(a, R.id.tvSendMsg);
        waitForToast("验证码已发送");
        // Reads back the code the test server issued for PHONE, as if the user had received it.
        type(a, R.id.etVerifyCode, server.lastCode(PHONE));
        click(a, R.id.ivGo);
        waitStarted(MainActivity.class);
        assertEquals(PHONE, JPushInterface.alias);
        // A second splash now goes straight to MainActivity, which shows the session was kept.
        splash();
        waitStarted(MainActivity.class);
        // The login page fills in the last phone number used.
        assertEquals(PHONE, ((TextView) loginPage(Constant.LOGIN_TYPE_PHONE).findViewById(R.id.etPhoneNumber)).getText().toString());
    }

    @Test
    public void accountLoginWithPassword() {
        AccountLoginActivity a = openAccountLogin();
        click(a, R.id.llCk);
        // The account field is empty here, then the password field, and each tap stops at the
        // first empty field.
        click(a, R.id.ivGo);
        waitForToast("请输入账号");
        type(a, R.id.etAccount, "shipper");
        click(a, R.id.ivGo);
        waitForToast("请输入密码");
        type(a, R.id.etPwd, "654321");
        click(a, R.id.ivGo);
        // A wrong password gives the server's error and leaves the page open.
        waitForToast("账号或密码错误");
        EditText pwd = a.findViewById(R.id.etPwd);
        // Each tap on the eye flips the field between plain text and masked.
        click(a, R.id.llEyeClick);
        assertTrue(pwd.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        click(a, R.id.llEyeClick);
        assertTrue(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);
        type(a, R.id.etPwd, "123456");
        click(a, R.id.ivGo);
        waitStarted(MainActivity.class);
        assertEquals("the version the request carries", "1.0 1", SystemUtils.getVersionName(a) + " " + SystemUtils.getVersionCode(a));
        // The account name is kept after a successful login and fills the field on the next visit.
        assertEquals("shipper", ((TextView) loginPage(Constant.LOGIN_TYPE_ACCOUNT).findViewById(R.id.etAccount)).getText().toString());
    }

    @Test
    public void oneKeyLoginThroughCarrier() {
        AccountLoginActivity a = openPhoneLogin();
        // Clears earlier toasts, so the wait sees one raised by this tap.
        ShadowToast.reset();
        click(a, R.id.tvOneKeyLogin);
        // Without the property, one-key login fails with error 2016, a network that does not
        // support verification.
        waitForToast("[2016],msg = 当前网络环境不支持认证");
        // With this property set, the same tap reaches MainActivity. It is cleared in finally so
        // later tests see the failing path again.
        System.setProperty("shipper.jverify.phone", PHONE);
        try {
            click(a, R.id.tvOneKeyLogin);
            waitStarted(MainActivity.class);
        } finally {
            System.clearProperty("shipper.jverify.phone");
        }
    }

    @Test
    public void weChatLoginOfBoundAccount() {
        AccountLoginActivity a = openPhoneLogin();
        click(a, R.id.llCk);
        // A union id for an account that is already bound logs straight in.
        System.setProperty("shipper.wechat.unionid", "union-shipper-001");
        try {
            click(a, R.id.ivWxLogin);
            waitStarted(MainActivity.class);
        } finally {
            System.clearProperty("shipper.wechat.unionid");
        }
    }

    @Test
    public void unknownWeChatAccountBindsPhone() {
        AccountLoginActivity a = openPhoneLogin();
        click(a, R.id.llCk);
        // An unknown union id leads to a dialog that binds a phone number instead of logging in.
        System.setProperty("shipper.wechat.unionid", "union-new");
        try {
            click(a, R.id.ivWxLogin);
            // Waits for a dialog that is both showing and holds the bind button, so any other
            // dialog shown earlier does not satisfy the wait.
            waitFor("bind dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && ShadowDialog.getLatestDialog().findViewById(R.id.tvBind) != null);
        } finally {
            System.clearProperty("shipper.wechat.unionid");
        }
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.etDialogBindPhone)).setText(PHONE);
        d.findViewById(R.id.tvDialogBindGetCode).performClick();
        waitForToast("验证码已发送");
        ((EditText) d.findViewById(R.id.etDialogBindVerify)).setText(server.lastCode(PHONE));
        // A correct code from the test server completes the binding and logs in.
        d.findViewById(R.id.tvBind).performClick();
        waitStarted(MainActivity.class);
    }

    @Test
    public void phoneNumberIsChecked() {
        AccountLoginActivity a = openPhoneLogin();
        click(a, R.id.llCk);
        // Eleven digits but starting 128, which the app rejects before any request.
        type(a, R.id.etPhoneNumber, "12800138000");
        click(a, R.id.tvSendMsg);
        waitForToast("请输入正确的手机号码");
        ShadowToast.reset();
        click(a, R.id.ivGo);
        waitForToast("请输入正确的手机号码");
        // The server never issued a code for this number, so both the send-code check and the go
        // check run on the device.
        assertNull(server.lastCode("12800138000"));
    }

    @Test
    public void agreementMustBeTicked() {
        AccountLoginActivity a = openPhoneLogin();
        type(a, R.id.etPhoneNumber, PHONE);
        type(a, R.id.etVerifyCode, "000000");
        click(a, R.id.ivGo);
        waitForToast("请同意服务协议与隐私政策");
        ShadowToast.reset();
        // WeChat login is blocked by the same agreement check as the go button.
        click(a, R.id.ivWxLogin);
        waitForToast("请同意服务协议与隐私政策");
        click(a, R.id.llCk);
        // Two taps return the box to unticked, so the next try is still refused.
        click(a, R.id.llCk);
        ShadowToast.reset();
        click(a, R.id.ivGo);
        waitForToast("请同意服务协议与隐私政策");
        click(a, R.id.llCk);
        // With the box ticked the agreement check passes, and the made-up code "000000" fails
        // instead.
        click(a, R.id.ivGo);
        waitForToast("验证码错误");
    }

    @Test
    public void sendCodeCountsDownSixtySeconds() {
        AccountLoginActivity a = openPhoneLogin();
        TextView send = a.findViewById(R.id.tvSendMsg);
        type(a, R.id.etPhoneNumber, PHONE);
        send.performClick();
        waitForToast("验证码已发送");
        // One second after sending, the button is disabled and shows the remaining seconds.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(send.isEnabled());
        assertTrue(send.getText().toString().endsWith("s后重试"));
        // Fifty-nine seconds have passed in all, and the button is still disabled.
        ShadowLooper.idleMainLooper(58, TimeUnit.SECONDS);
        assertFalse(send.isEnabled());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // At sixty-one seconds the countdown has ended, so it ends between 59 s and 61 s, and the
        // button shows its original text.
        assertTrue(send.isEnabled());
        assertEquals(a.getString(R.string.get_verify_tip), send.getText().toString());
    }
}
