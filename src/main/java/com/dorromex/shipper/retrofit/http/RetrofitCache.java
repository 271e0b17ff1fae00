/*
 * Combines a value stored in Hawk with a network request under one cache key. With cache set, each
 * network result is written to Hawk before being passed on; with force set, only the network is
 * used. Otherwise the stored value is read first on an IO thread and delivered on the main thread,
 * and the network runs only when nothing is stored.
 */
package com.dorromex.shipper.retrofit.http;

import com.orhanobut.hawk.Hawk;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class RetrofitCache {
    public static <T> Observable<T> load(final String cacheKey, Observable<T> network,
                                         boolean cache, boolean force) {
        Observable<T> cacheObservable = Observable.create(new Observable.OnSubscribe<T>() {
            @Override
            public void call(Subscriber<? super T> subscriber) {
                T obj = Hawk.get(cacheKey);
                if (null != obj) {
                    subscriber.onNext(obj);
                } else {
                    subscriber.onCompleted();
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        if (cache) {
            network = network.map(new Func1<T, T>() {
                @Override
                public T call(T t) {
                    Hawk.put(cacheKey, t);
                    return t;
                }
            });
        }
        if (force) {
            return network;
        }
        // concat subscribes to the network only after the cache observable completes, and
        // takeFirst stops at the first non-null value: with a stored value the request never runs,
        // while on a miss the cache completes empty and the network result is taken.
        return Observable.concat(cacheObservable, network).takeFirst(new Func1<T, Boolean>() {
            @Override
            public Boolean call(T t) {
                return t != null;
            }
        });
    }
}
