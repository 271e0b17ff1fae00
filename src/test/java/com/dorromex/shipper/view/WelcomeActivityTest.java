package com.dorromex.shipper.view;

import android.app.AlertDialog;
import android.content.Intent;

import com.dorromex.shipper.AppTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertNotNull;

public class WelcomeActivityTest extends AppTestBase {

    @Test
    public void firstLaunchShowsPrivacyPrompt() {
        ShadowLog.stream = System.out;
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        launch(WelcomeActivity.class, intent);
        waitFor("privacy prompt", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
    }
}
