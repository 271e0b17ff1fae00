/*
 * Runs an API Observable through result unwrapping, an optional progress dialog and RetrofitCache,
 * then subscribes the given ProgressSubscriber. getInstance hands out one shared instance, created
 * the first time the holder class is loaded.
 */
package com.dorromex.shipper.retrofit.http;

import com.dorromex.shipper.retrofit.model.HttpResult;
import com.dorromex.shipper.retrofit.util.ActivityLifeCycleEvent;

import java.util.List;

import rx.Observable;
import rx.functions.Action0;
import rx.subjects.PublishSubject;

public class HttpUtil {
    private HttpUtil() {
    }

    public static HttpUtil getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final HttpUtil INSTANCE = new HttpUtil();
    }

    public void toSubscribe(Observable observable, final ProgressSubscriber subscriber
            , String cacheKey, ActivityLifeCycleEvent event, PublishSubject<ActivityLifeCycleEvent> lifecycle
            , boolean cache, boolean update, final boolean isshowProgressDialog) {

        // The transformer is typed for HttpResult of List of Object; because the observable
        // parameter is raw, any ApiService reply type passes through an unchecked conversion.
        Observable.Transformer<HttpResult<List<Object>>, List<Object>> transformer = RxHelper.handleResult(event, lifecycle);
        Observable<List<Object>> observableCache = RetrofitCache.load(cacheKey,
                observable
                        .compose(transformer)
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {
                                // Runs when the composed chain is subscribed, before any reply
                                // arrives, because doOnSubscribe is chained after compose. With
                                // the flag false, no dialog opens.
                                if (isshowProgressDialog) {
                                    subscriber.showProgressDialog();
                                }
                            }
                        }), cache, update);
        // Nothing runs until this subscribe, and the returned Subscription is not kept here.
        observableCache.subscribe(subscriber);

    }

}
