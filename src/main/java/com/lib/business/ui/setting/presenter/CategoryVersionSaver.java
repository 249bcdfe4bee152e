package com.lib.business.ui.setting.presenter;

final class CategoryVersionSaver implements f.c.b_2 {
    /**
     * Holds no state, so one shared instance serves every load.
     */
    private static final CategoryVersionSaver INSTANCE = new CategoryVersionSaver();

    public static f.c.b_2 getInstance() {
        return INSTANCE;
    }

    private CategoryVersionSaver() {
    }

    @Override public void call(Object responseBody) {
        CategoryPresenter.saveCategoryVersion((String) responseBody);
    }
}
