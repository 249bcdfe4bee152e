package com.lib.core.data.net.rx;

import com.lib.core.data.net.error.ErrorConverter;

import f.b_2;
import f.c.e_2;

/**
 * Description : 将系统抛出的异常统一为ApiException返回
 */
public class ErrorToObservable<T> implements e_2<Throwable, b_2<T>> {

    @Override
    public b_2<T> a(Throwable throwable) {
        // Whatever the throwable, it leaves here converted by ErrorConverter into an ApiException.
        return b_2.b(ErrorConverter.toApiException(throwable));
    }
}
