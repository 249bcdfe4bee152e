package com.lib.core.data.net.transform;

import f.b_2;

/**
 * Description :  IO线程执行网络请求,主线程展示
 */
final class IoMainTransformer implements b_2.e_2 {
    /**
     * It is stateless, so one instance is shared by all callers and element types.
     */
    private static final IoMainTransformer INSTANCE = new IoMainTransformer();

    private IoMainTransformer() {
    }

    @SuppressWarnings("unchecked")
    public static b_2.e_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object observable) {
        return RxTransformers.applyIoMain((b_2) observable);
    }
}
