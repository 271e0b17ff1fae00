package com.dorromex.shipper;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.dorromex.shipper.models.UserModel;
import com.dorromex.shipper.retrofit.http.Api;
import com.dorromex.shipper.retrofit.model.HttpResult;
import com.dorromex.shipper.retrofit.util.MapUtils;
import com.dorromex.shipper.server.ReplacementServer;
import com.dorromex.shipper.utils.UserInfoUtils;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: one replacement server per Robolectric sandbox, reset to its seed before each test; the app reaches it
 * through the shipper.baseUrl setting. Helpers wait for the app's asynchronous requests and follow the screens it starts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    public static final String PHONE = "13800138000";
    protected static ReplacementServer server;
    private static final rx.Scheduler IO = rx.schedulers.Schedulers.from(java.util.concurrent.Executors.newSingleThreadExecutor());

    @Before
    public void startServer() {
        // One io thread: the app's requests then go out and answer in the order the screens make them, as tests expect.
        rx.plugins.RxJavaHooks.setOnIOScheduler(s -> IO);
        if (server == null) {
            server = ReplacementServer.start();
            System.setProperty("shipper.baseUrl", server.baseUrl());
        }
        server.reset();
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until the condition holds (requests answer on other threads). */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    protected static <T extends Activity> T launch(Class<T> cls) {
        return launch(cls, new Intent(app(), cls));
    }

    /** The next screen the app started, or null. */
    protected static Intent nextStarted() {
        return shadowOf(app()).getNextStartedActivity();
    }

    /** Waits for the app to start the given screen and opens it with the intent the app used. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Class<T> cls) {
        Intent[] found = new Intent[1];
        waitFor("start of " + cls.getSimpleName(), () -> {
            Intent i;
            while ((i = nextStarted()) != null) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return launch(cls, found[0]);
    }

    protected static void waitForToast(String text) {
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Signs in through the app's own request and session store, as the login screens do. */
    protected static void signIn() {
        Map<String, String> map = MapUtils.createMap();
        map.put("username", "shipper");
        map.put("pwd", "123456");
        HttpResult<List<UserModel>> result = Api.getDefault().login(map).toBlocking().first();
        UserInfoUtils.saveInfo(app(), result.getData());
    }

    /**
     * Statics that outlive a test: the app's event bus (screens of earlier tests are never destroyed and would get its
     * events), ButterKnife's click gate (reopened by a message that the looper reset between tests may drop) and the FileProvider's
     * roots (each test has its own storage folders).
     */
    @Before
    public void resetStatics() throws ReflectiveOperationException {
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        java.lang.reflect.Field gate = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        gate.setAccessible(true);
        gate.set(null, true);
        java.lang.reflect.Field roots = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }
}
