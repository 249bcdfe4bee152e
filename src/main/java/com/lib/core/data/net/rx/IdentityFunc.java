package com.lib.core.data.net.rx;

import f.c.e_2;

/**
 * Description : 将数据原样返回
 */
public class IdentityFunc<T> implements e_2<T, T> {

    @Override
    public T a(T t) {
        // Returns its argument unchanged, for places that need a function but no mapping.
        return t;
    }
}
