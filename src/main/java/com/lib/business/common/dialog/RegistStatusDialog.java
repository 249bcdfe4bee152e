/*
 * Full-width dialog showing an icon resource and a text, with a listener told whenever the dialog
 * is dismissed. onCreate sizes the window, inflates the layout, and then fills the two views from
 * the constructor values. The context must be an Activity because of the metrics cast.
 */
package com.lib.business.common.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.lib.business.R;

public class RegistStatusDialog extends AlertDialog {
    private ImageView iconView;
    private int iconRes;
    private String content;
    private TextView contentView;
    private Context context;
    private DismissListener listener;

    public RegistStatusDialog(Context context, int iconRes, String content, DismissListener listener) {
        super(context, R.style.customDialog);
        this.context = context;
        this.iconRes = iconRes;
        this.content = content;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 设置window尺寸和位置
        DisplayMetrics dm = new DisplayMetrics();
        // 通过WindowManager获取
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        android.view.WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = dm.widthPixels;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setGravity(Gravity.CENTER_VERTICAL);
        getWindow().setAttributes(params);

        this.setContentView(R.layout.dialog_regist_status);

        initViews();
        fillContent();
    }

    private void initViews() {
        iconView = (ImageView) this.findViewById(R.id.iv_icon);
        contentView = (TextView) this.findViewById(R.id.tv_content);
    }

    private void fillContent() {
        // The icon is set as the background, not the image source, so it is stretched to the
        // view's bounds.
        iconView.setBackgroundResource(this.iconRes);
        contentView.setText(this.content);
    }

    @Override
    public void dismiss() {
        // The listener may be null; when set, it is called before the dialog closes, on every
        // dismiss call.
        if (listener != null) {
            listener.onDismiss();
        }
        super.dismiss();
    }

    public interface DismissListener {
        void onDismiss();
    }
}
