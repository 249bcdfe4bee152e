/*
 * Bottom-anchored full-width dialog with a service phone entry and a cancel entry. A click on
 * either entry closes the dialog, and a click on the phone entry first calls onPhoneClick on the
 * listener given at construction. Clicks are dropped while NetworkUtil reports a fast click, so a
 * quick double tap acts only once.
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
import android.widget.TextView;

import com.lib.business.R;
import com.lib.core.utils.NetworkUtil;

public class ServiceDialog extends AlertDialog implements View.OnClickListener {
    private Context context;
    private ServiceDialogListener listener;
    private TextView phoneView;
    private TextView cancelView;

    public ServiceDialog(Context context, ServiceDialogListener listener) {
        super(context, R.style.customDialog);
        this.context = context;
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
        // Bottom gravity with full width places the dialog as a sheet along the screen's lower
        // edge.
        getWindow().setGravity(Gravity.BOTTOM);

        getWindow().setAttributes(params);
        getWindow().setAttributes(params);

        this.setContentView(R.layout.dialog_customer_service);

        initViews();
        bindListeners();
    }

    private void initViews() {
        phoneView = (TextView) this.findViewById(R.id.tv_service_phone);
        cancelView = (TextView) this.findViewById(R.id.tv_cancel);
    }

    private void bindListeners() {
        phoneView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // listener is not checked for null, so a phone click needs a non-null listener; the cancel
        // entry only dismisses.
        if (!NetworkUtil.getInstance().isFastClick()) {
            if(view.getId() == R.id.tv_service_phone){
                listener.onPhoneClick();
            }
            this.dismiss();
        }
    }
    public interface ServiceDialogListener {
        void onPhoneClick();
    }
}
