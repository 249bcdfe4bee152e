/*
 * Full-width loading dialog. onCreate inflates the layout, stretches the window to the screen
 * width, finds the image and text views, and then starts the image's frame animation; dismiss
 * stops that animation. The context must be an Activity, because onCreate casts it to read the
 * screen metrics.
 */
package com.lib.business.common.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.lib.business.R;

public class LoadingDialog extends AlertDialog {
    private TextView loadingText;
    private ImageView loadingImage;
    private Context context;
    private AnimationDrawable animation;

    public LoadingDialog(Context context) {
        super(context, R.style.customDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common_loading);

        // 设置window尺寸和位置
        DisplayMetrics dm = new DisplayMetrics();
        // 通过WindowManager获取
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        android.view.WindowManager.LayoutParams params = getWindow().getAttributes();
        // Width is the full display width in pixels, and height wraps the content.
        params.width = dm.widthPixels;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setGravity(Gravity.CENTER_VERTICAL);
        getWindow().setAttributes(params);

        initViews();
        startAnimation();
    }

    private void initViews() {
        loadingImage = (ImageView) this.findViewById(R.id.ivLoading);
        loadingText = (TextView) this.findViewById(R.id.tvLoading);
    }

    public void startAnimation() {
        // The ImageView's drawable must be an AnimationDrawable, or this cast throws; before
        // onCreate, loadingImage is still null.
        animation = (AnimationDrawable) loadingImage.getDrawable();
        animation.start();
    }

    /**
     * Works only after onCreate has assigned loadingText; null is shown as an empty string.
     */
    public void setMessage(String msg) {
        if (msg == null) {
            msg = "";
        }
        loadingText.setText(msg);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // animation stays null if the dialog was never created, so this check keeps dismiss from
        // throwing.
        if (animation != null) {
            animation.stop();
        }
    }
}
