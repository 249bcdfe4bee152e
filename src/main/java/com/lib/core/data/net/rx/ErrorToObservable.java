/*
 * Rx error handler that replaces any upstream error with a new error stream carrying the
 * ApiException built by ErrorConverter.
 */
package com.lib.core.data.net.rx;

import com.lib.core.data.net.error.ErrorConverter;

import rx.Observable;
import rx.functions.Func1;

/**
 * Description : 将系统抛出的异常统一为ApiException返回
 */
public class ErrorToObservable<T> implements Func1<Throwable, Observable<T>> {

    @Override
    public Observable<T> call(Throwable throwable) {
        return Observable.error(ErrorConverter.toApiException(throwable));
    }
}
