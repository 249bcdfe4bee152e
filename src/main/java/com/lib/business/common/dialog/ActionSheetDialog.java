/*
 * Bottom action sheet built in steps. The constructor only stores the Context, and builder()
 * inflates the layout and creates the Dialog. The setters, addSheetItem and show all use that
 * dialog and item container, so builder() must be called first or they throw NullPointerException.
 * Items are added in call order, and each one dismisses the sheet before calling its listener with
 * its position. Every setter returns this so calls can be chained.
 */
package com.lib.business.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lib.business.R;

/**
 * 底部弹出的选项列表, 最下方为取消; 先 builder() 再添加选项
 */
public class ActionSheetDialog {
    private Context context;
    private Dialog dialog;
    private LinearLayout itemsLayout;

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    /**
     * Calling this again creates a fresh dialog and container and drops any items added before.
     */
    public ActionSheetDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.biz_action_sheet, null);
        // Minimum width of the full display width makes the sheet span the screen.
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        view.setMinimumWidth(windowManager.getDefaultDisplay().getWidth());
        itemsLayout = (LinearLayout) view.findViewById(R.id.biz_sheet_items);
        // The lambda reads the dialog field at click time, and that field is assigned just below.
        view.findViewById(R.id.biz_sheet_cancel).setOnClickListener(v -> dialog.dismiss());

        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        // Left-bottom gravity with x and y set to 0 pins the window to the lower-left corner.
        // Together with the full-width minimum, the sheet fills the bottom edge.
        dialogWindow.setGravity(Gravity.LEFT | Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        dialogWindow.setAttributes(lp);
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * @param listener 点击后先关闭弹框再回调, which 为选项的序号(从 0 起)
     */
    public ActionSheetDialog addSheetItem(String text, SheetItemColor color, final OnSheetItemClickListener listener) {
        // The position is the child count before adding, so items get 0, 1, 2 in call order,
        // provided only items go into this container.
        final int which = itemsLayout.getChildCount();
        TextView item = (TextView) LayoutInflater.from(context).inflate(R.layout.biz_action_sheet_item, itemsLayout, false);
        item.setText(text);
        // color supplies a resource id, which is resolved to an actual color here.
        item.setTextColor(context.getResources().getColor(color.colorRes));
        item.setOnClickListener(v -> {
            // The sheet is dismissed before the callback, so it is already closing when the
            // listener runs.
            dialog.dismiss();
            listener.onClick(which);
        });
        itemsLayout.addView(item);
        return this;
    }

    public void show() {
        dialog.show();
    }

    /**
     * Each constant carries a color resource id, and Blue is the only choice.
     */
    public enum SheetItemColor {
        Blue(R.color.BLUE_1E94FF);

        private final int colorRes;

        SheetItemColor(int colorRes) {
            this.colorRes = colorRes;
        }
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }
}
