/*
 * Shows a small popup with a report button below an anchor view, centred horizontally on the
 * screen. Clicking the report button notifies the listener and closes the popup. Clicking the
 * parent container only closes it, and clicks caught by the fast-click check are ignored.
 */
package com.dallavia.love.common.category;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dallavia.love.R;
import com.lib.core.utils.NetworkUtil;

public class ReportPopupWindow implements View.OnClickListener {

    private Context context;
    private PopupWindow popupWindow;
    private TextView reportButton;
    private OnReportListener listener;

    public ReportPopupWindow(Context context, OnReportListener listener) {
        this.context = context;
        this.listener = listener;

        initView();
    }

    private void initView() {
        popupWindow = new PopupWindow(context);
        View view = LayoutInflater.from(context).inflate(R.layout.pop_window_love_report, null);
        popupWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // A background drawable together with outside-touchable lets a touch outside the popup
        // dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setContentView(view);

        LinearLayout parent = (LinearLayout) view.findViewById(R.id.parent);
        reportButton = (TextView) view.findViewById(R.id.tv_report);

        parent.setOnClickListener(this);
        reportButton.setOnClickListener(this);
    }

    public void show(View anchor) {
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int screenWidth = manager.getDefaultDisplay().getWidth();
        // getWidth() returns the WRAP_CONTENT value set above (-2), so the content is measured
        // instead, and the offset is taken relative to the anchor's position on screen.
        View content = popupWindow.getContentView();
        content.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // Example: a screen width of 1080, a content width of 300 and an anchor left edge at 100
        // give xoff 540 - 150 - 100 = 290, because showAsDropDown offsets from the anchor's left
        // edge.
        int xoff = screenWidth / 2 - content.getMeasuredWidth() / 2 - location[0];
        popupWindow.showAsDropDown(anchor, xoff, 0);
    }

    @Override
    public void onClick(View view) {
        // A click caught by the fast-click check is dropped entirely, so the popup also stays
        // open.
        if (NetworkUtil.getInstance().isFastClick()) {
            return;
        }
        if (view.getId() == R.id.tv_report && listener != null) {
            listener.onReport();
        }
        // Both the report button and the parent container reach this line, so either click closes
        // the popup.
        popupWindow.dismiss();
    }

    public interface OnReportListener {
        void onReport();
    }
}
