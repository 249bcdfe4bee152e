/*
 * Renders BannerBean items in a multi-type RecyclerView list as one full-width image whose height
 * follows the bean's aspect ratio; tapping the image opens the bean's uri. onCreateViewHolder and
 * onBindViewHolder pass through to typed helpers that cast the holder and the item, so only
 * BannerBean items may be registered to this binder.
 */
package com.dallavia.love.ui.main.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dallavia.love.R;
import com.dallavia.love.data.entity.BannerBean;
import com.dallavia.love.util.ImageHelper;
import com.lib.business.common.utils.UriHandler;
import com.lib.core.app.AppManager;
import com.lib.core.utils.DisplayUtils;

import me.drakeet.multitype.ItemViewBinder;

public class LoveBannerProvider extends ItemViewBinder {
    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        bindBanner((ViewHolder) holder, (BannerBean) item);
    }

    @Override
    @NonNull
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    @NonNull
    protected ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_love_content_1, parent, false);
        return new ViewHolder(root);
    }

    protected void bindBanner(@NonNull ViewHolder holder, @NonNull BannerBean bannerBean) {
        // image_scale must hold two numbers separated by ";", such as "16;9", which become the
        // width and height parts of the ratio. A value with no ";" or with non-numeric parts
        // throws here.
        String imgScale[] = bannerBean.image_scale.split(";");
        ImageHelper.loadScaledImage(Float.parseFloat(imgScale[0]),
                Float.parseFloat(imgScale[1]), holder.mIvAd, DisplayUtils.getDisplayMetrics2().widthPixels, bannerBean.image_url);
        // The lambda captures this bean, so rebinding a recycled holder replaces the listener with
        // one for the new item.
        holder.mIvAd.setOnClickListener(v -> openBanner(bannerBean, v));
    }

    /**
     * 打开轮播页面
     */
    static void openBanner(@NonNull BannerBean bannerBean, View view) {
        // A uri that UriHandler accepts is handled with the current context. Any other value is
        // passed as the url extra to the /love/web route.
        if (UriHandler.isValidUrl(bannerBean.uri)) {
            UriHandler.handleUri(AppManager.getInstance().getCurrentContext(), UriHandler.parseUri(bannerBean.uri));
        } else {
            ARouter.getInstance().build("/love/web")
                    .withString("url", bannerBean.uri).navigation();
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_ad)
        ImageView mIvAd;

        ViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
