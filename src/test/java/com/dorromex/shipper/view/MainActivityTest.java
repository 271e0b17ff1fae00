/*
 * Follows a saved session from the launcher to the main screen. The test signs in, marks first run
 * done, grants the permissions and opens the splash, then advances the looper a second at a time
 * until some screen is started; that screen must be MainActivity. It then waits for the home
 * title, switches to the data tab, waits for its tile, and opens feedback.
 */
package com.dorromex.shipper.view;

import android.Manifest;
import android.widget.TextView;

import com.dorromex.shipper.AppTestBase;
import com.dorromex.shipper.R;
import com.dorromex.shipper.utils.SPUtils;
import com.dorromex.shipper.view.user.FeedBackActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTestBase {

    /**
     * Returns "" when the view is absent, so waitFor keeps polling instead of failing before a
     * fragment is inflated.
     */
    static String text(MainActivity main, int id) {
        TextView v = main.findViewById(id);
        return v == null ? "" : v.getText().toString();
    }

    @Test
    public void savedSessionOpensMainWithHomeDataAndFeedback() {
        signIn();
        SPUtils.put(app(), "isfirst", "1");
        shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        launch(WelcomeActivity.class, app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
        waitFor("splash timer", () -> {
            // waitFor's own idle does not move the clock. This one-second advance is what lets the
            // splash's delayed task fire.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            return shadowOf(app()).peekNextStartedActivity() != null;
        });
        MainActivity main = follow(MainActivity.class);
        waitFor("home actions", () -> "我的客户".equals(text(main, R.id.tvTitle)));
        main.findViewById(R.id.tvTabData).performClick();
        waitFor("data tiles", () -> "装货量".equals(text(main, R.id.tvLoadTextTip)));
        main.findViewById(R.id.tvFeedBack).performClick();
        follow(FeedBackActivity.class);
    }
}
