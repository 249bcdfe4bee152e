/*
 * Base dialog whose width is a fraction of the screen width. The constructors only store the
 * layout id, width fraction, theme and optional adapter; a subclass must call init to inflate the
 * layout and apply the width. The window manager comes from the application, not from the passed
 * context, and ConfirmListener is stored for subclasses to call on positive or negative actions.
 */
package com.lib.business.base;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.BaseAdapter;

import com.lib.business.R;
import com.lib.business.app.BusinessApplication;

public class BaseDialog extends Dialog {
    protected BaseAdapter mAdapter;
    /**
     * -1 means no layout id, and init then leaves the content view to the subclass.
     */
    protected int resId = -1;
    protected View convertView;
    protected WindowManager windowManager;
    /**
     * Fraction of the default display's width that init applies, for example 0.8.
     */
    protected double percent;
    protected Context mContext;
    protected ConfirmListener mListener;

    public BaseDialog(Context context, double percent) {
        super(context, R.style.style_dialog_default);
        this.mContext = context;
        this.percent = percent;
        windowManager = BusinessApplication.getInstance().getWindowManager();
    }

    public BaseDialog(Context context, int resId, double percent) {
        super(context, R.style.style_dialog_default);
        this.mContext = context;
        this.resId = resId;
        this.percent = percent;
        windowManager = BusinessApplication.getInstance().getWindowManager();
    }

    public BaseDialog(Context context, int resId, double percent, int themeId) {
        super(context, themeId);
        this.mContext = context;
        this.resId = resId;
        this.percent = percent;
        windowManager = BusinessApplication.getInstance().getWindowManager();
    }

    public BaseDialog(Context context, int resId, double percent, BaseAdapter baseAdapter) {
        super(context, R.style.style_dialog_default);
        this.mContext = context;
        this.mAdapter = baseAdapter;
        this.resId = resId;
        this.percent = percent;
        windowManager = BusinessApplication.getInstance().getWindowManager();

    }

    /**
     * Nothing in this class calls init, so a subclass must.
     */
    protected void init() {
        if (resId != -1) {
            convertView = LayoutInflater.from(mContext).inflate(resId, null);
            this.setContentView(convertView);
        }

        Display d = this.windowManager.getDefaultDisplay();
        // 获取对话框当前的参数值
        WindowManager.LayoutParams p = this.getWindow().getAttributes();
        // Example: a 1080-pixel-wide display with percent 0.33 gives 356.4, which is truncated to
        // 356 pixels; the window height is left unchanged.
        p.width = (int) (d.getWidth() * percent); // 宽度设置为屏幕宽度的percent倍
        this.getWindow().setAttributes(p);
    }

    public void setConfirmListener(ConfirmListener listener) {
        this.mListener = listener;
    }

    public interface ConfirmListener {
        void onPositive();

        void onNegative();
    }
}
