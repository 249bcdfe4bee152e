/*
 * Defers category parsing until subscription. create captures the presenter, the raw JSON and the
 * remote flag, and each subscription passes them and the subscriber on, so dispatchCategories can
 * emit the parsed version.
 */
package com.lib.business.ui.setting.presenter;

import rx.Subscriber;

// Hands the subscriber to CategoryPresenter.dispatchCategories with the captured arguments.
final class CategoryDispatcher implements rx.Observable.OnSubscribe{

    private final CategoryPresenter presenter;
    private final String json;
    /**
     * True selects the incremental parser in dispatchCategories; false selects the full parser.
     */
    private final boolean remote;

    private CategoryDispatcher(CategoryPresenter presenter,String json,boolean remote) {
        this.presenter = presenter;
        this.json = json;
        this.remote = remote;
    }

    public static rx.Observable.OnSubscribe create(CategoryPresenter presenter,String json,boolean remote) {
        return new CategoryDispatcher(presenter,json,remote);
    }

    /**
     * The argument is cast to Subscriber unchecked.
     */
    @Override public void call(Object __) {
        presenter.dispatchCategories(json, remote, (Subscriber) __);
    }
}
