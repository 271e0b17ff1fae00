/*
 * Drives ProgressSubscriber.onError directly through an empty subclass bound to a launched
 * MainActivity and checks the resulting toast. With no active network, even an ApiException with
 * code 399 only shows the network hint: the saved token stays and no screen is started. With the
 * network back, a plain exception shows the generic failure text and an ApiException shows its own
 * message.
 */
package com.dorromex.shipper.retrofit.http;

import android.content.Context;
import android.net.ConnectivityManager;

import com.dorromex.shipper.AppTestBase;
import com.dorromex.shipper.base.MyApplication;
import com.dorromex.shipper.view.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NetworkRulesTest extends AppTestBase {

    @Test
    public void progressSubscriberOfflineOnlyToastsAndOtherErrorsSayRequestFailed() {
        // Signing in first gives a token, so the offline case can prove the token is not cleared.
        signIn();
        MainActivity activity = launch(MainActivity.class);
        ProgressSubscriber<Object> subscriber = new ProgressSubscriber<Object>(activity) {
            @Override
            protected void _onNext(Object o) {
            }
        };
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The original network info is kept so it can be restored for the online cases.
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        // A null active network is how this test makes the device appear offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        subscriber.onError(new ApiException(399, "请先登录哦~"));
        assertEquals("请检查网络", ShadowToast.getTextOfLatestToast());
        assertTrue(((MyApplication) app()).getToken().length() > 0);
        assertNull(nextStarted());

        shadowOf(cm).setActiveNetworkInfo(online);
        subscriber.onError(new RuntimeException("timeout"));
        assertEquals("请求失败，请稍后再试...", ShadowToast.getTextOfLatestToast());

        // Two requests fail before the first error is handled: each keeps its own text.
        ApiException first = new ApiException(500, "验证码错误");
        new ApiException(500, "手机号已绑定");
        // Only the first exception is handed over, and its toast must still read its own text
        // after the second was constructed.
        subscriber.onError(first);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
    }
}
