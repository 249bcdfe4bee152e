/*
 * Wraps a BannerBean in a View.OnClickListener whose click hands the bean and the tapped view to
 * LoveBannerProvider.openBanner; the private constructor means instances come only from create.
 */
package com.dallavia.love.ui.main.adapter;

import android.view.View;

import com.dallavia.love.data.entity.BannerBean;

/**
 * Banner 点击监听
 */
final class BannerClickListener implements View.OnClickListener {

    private final BannerBean bannerBean;

    private BannerClickListener(BannerBean bannerBean) {
        this.bannerBean = bannerBean;
    }

    public static View.OnClickListener create(BannerBean bannerBean) {
        return new BannerClickListener(bannerBean);
    }

    @Override
    public void onClick(View v) {
        LoveBannerProvider.openBanner(bannerBean, v);
    }
}
