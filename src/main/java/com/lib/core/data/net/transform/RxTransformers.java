/*
 * Entry point for the shared transformer that switches between the IO and main threads and
 * converts errors.
 */
package com.lib.core.data.net.transform;

import com.lib.core.data.net.rx.ErrorToObservable;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Description : 执行变换的类
 */
public class RxTransformers {
    // IO线程执行网络请求,主线程展示
    public static <T> Observable.Transformer<T, T> identityTransformer() {
        // Returns the shared IoMainTransformer, so composing with it adds scheduling and error
        // conversion, not an identity step.
        return IoMainTransformer.getInstance();
    }

    /**
     * IO线程执行网络请求,主线程展示,发生错误时统一转换异常
     *
     * @param observable 被变换的Observable
     */
    static Observable applyIoMain(Observable observable) {
        // Subscribing and unsubscribing run on the IO scheduler, and items are observed on the
        // main thread. onErrorResumeNext comes last, so errors raised upstream reach the
        // subscriber as ApiException on the main thread.
        return observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                //当发生错误时，统一捕获异常
                .onErrorResumeNext(new ErrorToObservable());
    }

}
