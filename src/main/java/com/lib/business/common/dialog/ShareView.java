/*
 * Shares a ShareBean to WeChat or WeChat circle through Umeng's ShareAction, either at once or
 * from a bottom action sheet. The shared ShareViewBuilder supplies the context and the bean. The
 * constructor reads the bean's share type: 1 and 2 share immediately, while 0 or any other value
 * builds the sheet dialog. In the sheet, the cancel, circle and wechat icons route through small
 * listener classes back to this instance. The instance is its own share callback, so a result, an
 * error or a cancel each dismisses the sheet.
 */
package com.lib.business.common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.lib.business.R;
import com.lib.business.data.entity.ShareBean;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareView implements UMShareListener {
    /**
     * Holds the image of the latest share and is replaced on each share2 call.
     */
    private UMImage image;
    private Context context;
    private ShareBean shareBean;
    private Dialog dialog;
    private TextView txtCancel;
    private ImageView circleView;
    private ImageView wechatView;
    private Display display;

    /**
     * The builder is a process-wide singleton, so the bean keeps the last caller's value and the
     * context is cleared after each build.
     * Set both before every build.
     */
    public static class ShareViewBuilder {
        private Context context;
        private ShareBean shareBean;

        /**
         * volatile together with the double check in getInstance, so that concurrent first calls
         * still create a single builder.
         */
        private static volatile ShareViewBuilder instance = null;

        private ShareViewBuilder() { }

        public static ShareViewBuilder getInstance() {
            if (instance == null) {
                synchronized (ShareViewBuilder.class) {
                    if (instance == null) {
                        instance = new ShareViewBuilder();
                    }
                }
            }
            return instance;
        }

        public ShareViewBuilder setContext(Context context) {
            this.context = context;
            return this;
        }

        public ShareViewBuilder setShareBean(ShareBean bean) {
            this.shareBean = bean;
            return this;
        }

        public ShareView build() {
            ShareView shareView = new ShareView(this);
            // Only the context is cleared; shareBean stays for the next build.
            this.context = null;
            return shareView;
        }

        public ShareView buildAndShow() {
            ShareView shareView = this.build();
            // For share types 1 and 2 no dialog is built, so show does nothing and only the direct
            // share takes place.
            shareView.show();
            return shareView;
        }

    }

    private ShareView(ShareViewBuilder builder) {
        this.context = builder.context;
        this.shareBean = builder.shareBean;
        // The bean must be set on the builder, or this call throws. For example, type 2 shares to
        // WEIXIN_CIRCLE during construction and builds no dialog.
        switch (builder.shareBean.getShareType()) {
            case 0:
                init(builder);
                break;
            case 1:
                // Direct shares use builder.context, which still equals this.context here, because
                // build clears it only after the constructor returns.
                share2(builder.context, this.shareBean, SHARE_MEDIA.WEIXIN);
                break;
            case 2:
                share2(builder.context, this.shareBean, SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            default:
                init(builder);
        }
    }

    public void show() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public ShareView init(ShareViewBuilder builder) {
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_fragment_item, null);
        // The minimum width is the full display width, so the sheet spans the screen.
        view.setMinimumWidth(display.getWidth());

        txtCancel = (TextView) view.findViewById(R.id.txt_cancel);
        circleView = (ImageView) view.findViewById(R.id.iv_wechat_circle);
        wechatView = (ImageView) view.findViewById(R.id.iv_wechat);

        // 事件
        txtCancel.setOnClickListener(DismissClickListener.create(ShareView.this));
        // The click listeners keep the shared builder, but the share uses this instance's own
        // context.
        circleView.setOnClickListener(CircleShareClickListener.create(ShareView.this, builder));
        wechatView.setOnClickListener(WechatShareClickListener.create(ShareView.this, builder));

        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        // Left and bottom gravity with zero offsets pins the sheet to the lower-left corner.
        dialogWindow.setGravity(Gravity.LEFT | Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        dialogWindow.setAttributes(lp);
        return this;
    }

    void dismissDialog(View v) {
        // Reached only through DismissClickListener, which init attaches after it creates the
        // dialog, so dialog is non-null here.
        dialog.dismiss();
    }

    /**
     * The context is this instance's own context, captured from the builder at construction.
     */
    final void onCircleClick(ShareViewBuilder builder, View v) {
        share2(context, shareBean, SHARE_MEDIA.WEIXIN_CIRCLE);
    }

    final void onWechatClick(ShareViewBuilder builder, View v) {
        share2(context, shareBean, SHARE_MEDIA.WEIXIN);
    }

    /**
     * context must be an Activity because ShareAction is built from the cast; the bean's icon
     * becomes the share image.
     */
    private void share2(Context context, ShareBean bean, SHARE_MEDIA media) {
        image = new UMImage(context, bean.getIcon());
        new ShareAction((Activity) context)
                .setPlatform(media)
                .setCallback(this)
                .withTitle(bean.getTitle())
                .withText(bean.getDesc())
                .withMedia(image)
                .withTargetUrl(bean.getLink())
                .share();
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        // dismiss checks for a null dialog, so direct shares that have no sheet finish without
        // error.
        this.dismiss();
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        this.dismiss();
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        this.dismiss();
    }
}
