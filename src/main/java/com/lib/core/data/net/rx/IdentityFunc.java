/*
 * Rx function that returns its input unchanged, for use as a no-op map step.
 */
package com.lib.core.data.net.rx;

import rx.functions.Func1;

/**
 * Description : 将数据原样返回
 */
public class IdentityFunc<T> implements Func1<T, T> {

    @Override
    public T call(T t) {
        return t;
    }
}
