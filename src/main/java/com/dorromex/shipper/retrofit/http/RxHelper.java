/*
 * A single generic Transformer, applied through compose, ties each request to its screen.
 * lifecycleSubject supplies the stop signal, and HttpResult.SUCCESS decides between emitting data
 * and failing with ApiException. The schedulers fix where the call runs and where its results
 * arrive.
 */
package com.dorromex.shipper.retrofit.http;

import com.dorromex.shipper.retrofit.model.HttpResult;
import com.dorromex.shipper.retrofit.util.ActivityLifeCycleEvent;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

/**
 * 解包 HttpResult：code 为 200 时发出 data，否则抛出 ApiException(code, msg)；
 * 请求在 io 线程执行、在主线程回调，并在界面发出 event 时停止。
 */
public class RxHelper {

    public static <T> Observable.Transformer<HttpResult<T>, T> handleResult(final ActivityLifeCycleEvent event,
                                                                             final PublishSubject<ActivityLifeCycleEvent> lifecycleSubject) {
        return new Observable.Transformer<HttpResult<T>, T>() {
            @Override
            public Observable<T> call(Observable<HttpResult<T>> tObservable) {
                // takeFirst passes only the first emission equal to event and ignores all others,
                // so an earlier PAUSE or STOP does not stop a request bound to DESTROY.
                Observable<ActivityLifeCycleEvent> lifecycleObservable = lifecycleSubject.takeFirst(new Func1<ActivityLifeCycleEvent, Boolean>() {
                    @Override
                    public Boolean call(ActivityLifeCycleEvent activityLifeCycleEvent) {
                        return activityLifeCycleEvent.equals(event);
                    }
                });
                // takeUntil unsubscribes from the request when the lifecycle signal fires, so no
                // callback reaches a finished screen; subscribeOn runs the call on the io pool and
                // observeOn moves results to the main thread.
                return tObservable.flatMap(new Func1<HttpResult<T>, Observable<T>>() {
                    @Override
                    public Observable<T> call(HttpResult<T> result) {
                        // Example: code 500 with msg "x" reaches onError as ApiException(500,
                        // "x"); code 200 emits data even when it is null.
                        if (result.getCode() == HttpResult.SUCCESS) {
                            return Observable.just(result.getData());
                        }
                        return Observable.error(new ApiException(result.getCode(), result.getMsg()));
                    }
                }).takeUntil(lifecycleObservable)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
