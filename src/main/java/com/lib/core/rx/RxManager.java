/*
 * Collects subscriptions in one CompositeSubscription so they can be cancelled together.
 */
package com.lib.core.rx;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Description : 管理Presenter的订阅,clear时全部取消
 */
public class RxManager {
    private final CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    /**
     * 添加订阅
     */
    public void add(Subscription subscription) {
        mCompositeSubscription.add(subscription);
    }

    /**
     * 取消所有订阅
     */
    public void clear() {
        // clear unsubscribes everything added so far but, unlike unsubscribe, leaves the composite
        // usable for later add calls.
        mCompositeSubscription.clear();
    }
}
