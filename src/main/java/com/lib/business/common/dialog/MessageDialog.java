/*
 * Full-width dialog that shows one string resource and a confirm button, which closes it. The int
 * passed as type goes to TextView.setText, so it must be a valid string resource id. The context
 * must be an Activity, because onCreate casts it to read the screen metrics.
 */
package com.lib.business.common.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.lib.business.R;

public class MessageDialog extends AlertDialog {
    private Context context;
    private int type;
    private TextView contentView;
    private Button confirmButton;

    public MessageDialog(Context context, int type) {
        super(context, R.style.customDialog);
        this.context = context;
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.dialog_common);

        // 设置window尺寸和位置
        DisplayMetrics dm = new DisplayMetrics();
        // 通过WindowManager获取
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        android.view.WindowManager.LayoutParams params = getWindow().getAttributes();
        // Width matches the display width in pixels, and gravity is CLIP_VERTICAL rather than a
        // centring gravity.
        params.width = dm.widthPixels;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setGravity(Gravity.CLIP_VERTICAL);
        getWindow().setAttributes(params);

        initViews();
    }

    private void initViews() {
        contentView = (TextView) this.findViewById(R.id.tv_content);
        // setText(int) looks type up as a resource, so a value that is not a resource id throws
        // when the dialog is created.
        contentView.setText(type);
        confirmButton = (Button) this.findViewById(R.id.btn_confirm);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MessageDialog.this.dismiss();
            }
        });
    }
}
