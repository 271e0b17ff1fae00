package com.dorromex.shipper.retrofit.http;

import android.content.Context;
import android.net.ConnectivityManager;

import com.dorromex.shipper.AppTestBase;
import com.dorromex.shipper.base.MyApplication;
import com.dorromex.shipper.retrofit.model.HttpResult;
import com.dorromex.shipper.retrofit.util.ActivityLifeCycleEvent;
import com.dorromex.shipper.view.MainActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import rx.Observable;
import rx.observers.TestSubscriber;
import rx.subjects.PublishSubject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NetworkRulesTest extends AppTestBase {

    private static HttpResult<List<String>> result(String json) {
        return new Gson().fromJson(json, new TypeToken<HttpResult<List<String>>>() {
        }.getType());
    }

    @Test
    public void rxHelperEmitsDataOnSuccessAndThrowsTheServerCodeOtherwise() {
        PublishSubject<ActivityLifeCycleEvent> lifecycle = PublishSubject.create();
        TestSubscriber<List<String>> ok = new TestSubscriber<>();
        Observable.just(result("{\"code\":200,\"msg\":\"\",\"data\":[\"a\"]}"))
                .compose(RxHelper.<List<String>>handleResult(ActivityLifeCycleEvent.DESTROY, lifecycle)).subscribe(ok);
        waitFor("success", () -> ok.getCompletions() == 1);
        ok.assertValue(Arrays.asList("a"));

        TestSubscriber<List<String>> failed = new TestSubscriber<>();
        Observable.just(result("{\"code\":410,\"msg\":\"请绑定手机号\",\"data\":[]}"))
                .compose(RxHelper.<List<String>>handleResult(ActivityLifeCycleEvent.DESTROY, lifecycle)).subscribe(failed);
        waitFor("failure", () -> !failed.getOnErrorEvents().isEmpty());
        failed.assertNoValues();
        assertEquals("请绑定手机号", failed.getOnErrorEvents().get(0).getMessage());
        assertEquals(410, ApiException.getCode());
    }

    @Test
    public void rxHelperStopsOnTheBoundLifecycleEventOnly() {
        PublishSubject<ActivityLifeCycleEvent> lifecycle = PublishSubject.create();
        TestSubscriber<List<String>> subscriber = new TestSubscriber<>();
        Observable.<HttpResult<List<String>>>never()
                .compose(RxHelper.<List<String>>handleResult(ActivityLifeCycleEvent.DESTROY, lifecycle)).subscribe(subscriber);
        waitFor("subscribed", lifecycle::hasObservers);
        lifecycle.onNext(ActivityLifeCycleEvent.PAUSE);
        waitFor("pause passed", () -> true);
        subscriber.assertNotCompleted();
        lifecycle.onNext(ActivityLifeCycleEvent.DESTROY);
        waitFor("stop", () -> subscriber.getCompletions() == 1);
        subscriber.assertNoValues();
    }

    @Test
    public void retrofitCacheServesTheCacheUnlessForcedAndStoresWhenAsked() {
        Hawk.put("key", "cached");
        TestSubscriber<String> hit = new TestSubscriber<>();
        RetrofitCache.load("key", Observable.<String>error(new AssertionError("network used")), true, false).subscribe(hit);
        waitFor("cache hit", () -> hit.getCompletions() == 1);
        hit.assertValue("cached");

        TestSubscriber<String> forced = new TestSubscriber<>();
        RetrofitCache.load("key", Observable.just("fresh"), true, true).subscribe(forced);
        forced.assertValue("fresh");
        assertEquals("fresh", Hawk.get("key"));

        TestSubscriber<String> notStored = new TestSubscriber<>();
        RetrofitCache.load("other", Observable.just("fresh"), false, false).subscribe(notStored);
        waitFor("cache miss", () -> notStored.getCompletions() == 1);
        notStored.assertValue("fresh");
        assertNull(Hawk.get("other"));
    }

    @Test
    public void progressSubscriberOfflineOnlyToastsAndOtherErrorsSayRequestFailed() {
        signIn();
        MainActivity activity = launch(MainActivity.class);
        ProgressSubscriber<Object> subscriber = new ProgressSubscriber<Object>(activity) {
            @Override
            protected void _onNext(Object o) {
            }
        };
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        subscriber.onError(new ApiException(399, "请先登录哦~"));
        assertEquals("请检查网络", ShadowToast.getTextOfLatestToast());
        assertTrue(((MyApplication) app()).getToken().length() > 0);
        assertNull(nextStarted());

        shadowOf(cm).setActiveNetworkInfo(online);
        subscriber.onError(new RuntimeException("timeout"));
        assertEquals("请求失败，请稍后再试...", ShadowToast.getTextOfLatestToast());
    }
}
