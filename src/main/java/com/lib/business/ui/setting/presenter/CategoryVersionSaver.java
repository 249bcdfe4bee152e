/*
 * A single shared Rx action that takes the version string emitted by dispatchCategories and stores
 * it through CategoryPresenter.saveCategoryVersion; the value must be a String or null for the
 * cast.
 */
package com.lib.business.ui.setting.presenter;

final class CategoryVersionSaver implements rx.functions.Action1 {
    private static final CategoryVersionSaver INSTANCE = new CategoryVersionSaver();

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    private CategoryVersionSaver() {
    }

    @Override public void call(Object responseBody) {
        CategoryPresenter.saveCategoryVersion((String) responseBody);
    }
}
