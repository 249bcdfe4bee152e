package com.lib.core.data.net.transform;

import com.lib.core.data.net.rx.ErrorToObservable;

import f.b_2;
import f.g.d_2;

/**
 * Description : 执行变换的类
 */
public class RxTransformers {
    // IO线程执行网络请求,主线程展示
    public static <T> b_2.e_2<T, T> identityTransformer() {
        // The same shared instance is returned for every T, since it holds no state.
        return IoMainTransformer.getInstance();
    }

    /**
     * IO线程执行网络请求,主线程展示,发生错误时统一转换异常
     *
     * @param observable 被变换的Observable
     */
    static b_2 applyIoMain(b_2 observable) {
        // The error mapping is added last so that errors from every earlier step are converted.
        return observable.b(d_2.b())
                .c(d_2.b())
                .a(f.a.b.a_2.a())
                //当发生错误时，统一捕获异常
                .d(new ErrorToObservable());
    }

}
