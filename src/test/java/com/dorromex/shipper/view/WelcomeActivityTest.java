/*
 * Tests how the launcher splash routes the user. Every launch uses the package's launch intent,
 * and the test follows whatever activity the splash starts. The value of "isfirst", a saved token
 * and the granted permissions decide the route. The first run shows a privacy prompt; agreeing
 * goes through the permission request and the guide to phone login. Later runs go to phone login
 * without a token and to MainActivity with one. Leaving the splash early starts nothing, and after
 * a server reset the main screen ends at phone login with the token cleared.
 */
package com.dorromex.shipper.view;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.TextView;

import com.dorromex.shipper.AppTestBase;
import com.dorromex.shipper.R;
import com.dorromex.shipper.utils.Constant;
import com.dorromex.shipper.utils.SPUtils;
import com.dorromex.shipper.view.user.AccountLoginActivity;
import com.orhanobut.hawk.Hawk;
import com.yanzhenjie.permission.PermissionActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WelcomeActivityTest extends AppTestBase {

    private static WelcomeActivity launchApp() {
        return launch(WelcomeActivity.class, app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
    }

    private static AlertDialog privacyPrompt() {
        // The prompt appears asynchronously, so the test polls until Robolectric has recorded an
        // alert dialog.
        waitFor("privacy prompt", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void passSplashTimer() {
        // Moves the main looper clock forward two seconds and runs any delayed splash task that
        // falls due in that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void firstLaunchAgreeAsksPermissionsThenGuideThenPhoneLogin() {
        launchApp();
        AlertDialog prompt = privacyPrompt();
        // Both stored links are the server's base URL plus a fixed path.
        assertEquals(server.baseUrl() + "page/privacy", Hawk.get("privacy_url"));
        assertEquals(server.baseUrl() + "page/agreement", Hawk.get("user_agreement_url"));

        prompt.findViewById(R.id.tv_dialog_submit).performClick();
        PermissionActivity ask;
        // PermissionActivity can be started more than once, so the test keeps following until it
        // gets one that has actually made a request.
        do {
            ask = follow(PermissionActivity.class);
        } while (shadowOf(ask).getLastRequestedPermission() == null);
        // The request code must be the one the permission library used. Both permissions denied
        // still leads on to the guide.
        ask.onRequestPermissionsResult(shadowOf(ask).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        passSplashTimer();
        NavActivity nav = follow(NavActivity.class);

        ViewPager pager = nav.findViewById(R.id.viewPager);
        // Index 2 is the last guide page, the only one expected to hold ivBtn; the button is
        // polled for because the page is created after the switch.
        pager.setCurrentItem(2);
        waitFor("last guide page", () -> nav.findViewById(R.id.ivBtn) != null);
        nav.findViewById(R.id.ivBtn).performClick();
        Intent login = nextStarted();
        assertEquals(AccountLoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(Constant.LOGIN_TYPE_PHONE, login.getIntExtra(Constant.LOGIN_TYPE, 0));
        // Finishing the guide stores "isfirst" as "1", so later launches skip it.
        assertEquals("1", SPUtils.get(app(), "isfirst", "0"));
        assertTrue(nav.isFinishing());
    }

    @Test
    public void privacyLinkOpensWebPageAndDeclineCloses() {
        WelcomeActivity welcome = launchApp();
        AlertDialog prompt = privacyPrompt();
        prompt.findViewById(R.id.llLimitCon).performClick();
        WebviewActivity web = follow(WebviewActivity.class);
        assertEquals("隐私政策", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(Hawk.get("privacy_url"), shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());

        // The prompt still responds after the web page has opened. Declining finishes the splash
        // and starts nothing.
        prompt.findViewById(R.id.tv_dialog_cancel).performClick();
        assertTrue(welcome.isFinishing());
        assertNull(nextStarted());
    }

    @Test
    public void laterLaunchOpensPhoneLoginWithoutTokenAndMainWithToken() {
        SPUtils.put(app(), "isfirst", "1");
        shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        launchApp();
        // The timer advance sits inside the poll so the clock keeps moving while the splash's
        // requests answer on other threads.
        waitFor("splash routing", () -> {
            passSplashTimer();
            return shadowOf(app()).peekNextStartedActivity() != null;
        });
        Intent login = nextStarted();
        assertEquals(AccountLoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(Constant.LOGIN_TYPE_PHONE, login.getIntExtra(Constant.LOGIN_TYPE, 0));

        signIn();
        // Relaunches in the same test with a token now saved; the login intent was taken from the
        // queue above, so the next start is the new one.
        Activity welcome = launchApp();
        waitFor("splash routing", () -> {
            passSplashTimer();
            return shadowOf(app()).peekNextStartedActivity() != null;
        });
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void rationaleAgreeAsksOnceAndOpensTheNextScreenOnce() {
        SPUtils.put(app(), "isfirst", "1");
        // With a rationale requested, the first PermissionActivity shows a dialog. Its positive
        // button leads to a second PermissionActivity that makes the real request.
        shadowOf(app().getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE, true);
        launchApp();
        follow(PermissionActivity.class);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        PermissionActivity ask = follow(PermissionActivity.class);
        ask.onRequestPermissionsResult(shadowOf(ask).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        passSplashTimer();
        int logins = 0;
        // Drains every started intent, so a duplicate login start would make the count 2.
        for (Intent i; (i = nextStarted()) != null; ) {
            logins += i.getComponent() != null && AccountLoginActivity.class.getName().equals(i.getComponent().getClassName()) ? 1 : 0;
        }
        assertEquals(1, logins);
    }

    @Test
    public void leavingTheSplashDuringItsCountdownOpensNothing() {
        SPUtils.put(app(), "isfirst", "1");
        shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<WelcomeActivity> splash = Robolectric.buildActivity(WelcomeActivity.class,
                app().getPackageManager().getLaunchIntentForPackage(app().getPackageName())).setup();
        // Waits until the splash has stored its config, so the teardown happens during the
        // countdown rather than before startup finishes.
        waitFor("config", () -> Hawk.get("privacy_url") != null);
        splash.pause().stop().destroy();
        passSplashTimer();
        assertNull(nextStarted());
    }

    @Test
    public void sessionOverClearsSessionKeepsLastAccountAndOpensPhoneLogin() {
        signIn();
        Hawk.put("lastAccount", "shipper");
        Hawk.put("lastPhone", PHONE);
        // Resetting to the seed after signing in leaves the app holding a token from before the
        // reset. The main screen then has to end at phone login.
        server.reset();
        launch(MainActivity.class);
        AccountLoginActivity login = follow(AccountLoginActivity.class);
        assertEquals("", ((com.dorromex.shipper.base.MyApplication) app()).getToken());
        assertEquals("shipper", Hawk.get("lastAccount"));
        assertEquals(PHONE, Hawk.get("lastPhone"));
        // The test never set "isfirst", so a value of "1" here shows that this flow marks first
        // run as done.
        assertEquals("1", SPUtils.get(app(), "isfirst", "0"));
        assertEquals(Constant.LOGIN_TYPE_PHONE, login.getIntent().getIntExtra(Constant.LOGIN_TYPE, 0));
    }
}
