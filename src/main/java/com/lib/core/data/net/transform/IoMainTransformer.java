/*
 * Stateless raw Transformer that applies RxTransformers.applyIoMain to any Observable.
 */
package com.lib.core.data.net.transform;

import rx.Observable;

/**
 * Description :  IO线程执行网络请求,主线程展示
 */
final class IoMainTransformer implements Observable.Transformer {
    /**
     * One shared instance serves every element type, since it holds no state.
     */
    private static final IoMainTransformer INSTANCE = new IoMainTransformer();

    private IoMainTransformer() {
    }

    @SuppressWarnings("unchecked")
    public static Observable.Transformer getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object observable) {
        return RxTransformers.applyIoMain((Observable) observable);
    }
}
