/*
 * A title bar built entirely in code. Three single-line TextViews sit in a RelativeLayout: the
 * left and right ones are pinned to the edges and centred vertically, and the title is centred.
 * Button icons are set as left compound drawables. The left view starts GONE with a default icon
 * and is shown by setLeftButton or its wrappers. The right view starts visible but with no text or
 * icon.
 */
package com.lib.core.widgets.other;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lib.core.R;

/**
 * 功能描述: 标题栏，左边返回按钮（图标+文字），中间标题，右边按钮（图标+文字）
 * 左边按钮在调用 setLeftButton/setLeftIcon/setLeftView 之前不显示。
 */
public class SimpleHeader extends RelativeLayout {
    private TextView mLeftView;
    private TextView mCenterView;
    private TextView mRightView;

    public SimpleHeader(Context context) {
        this(context, null);
    }

    public SimpleHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinimumHeight(dp(44));

        // The left and right views get resource ids so other code can find them by id; the title
        // has none.
        mLeftView = createTextView(R.id.tv_header_left, 15);
        // 默认灰色返回箭头，setLeftIcon(0, ...) 时保留
        mLeftView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_love_arrow_left_gray, 0, 0, 0);
        mLeftView.setVisibility(GONE);
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        leftParams.addRule(CENTER_VERTICAL);
        addView(mLeftView, leftParams);

        // The title is capped at 10 ems and cut with an ellipsis at the end, so a long title
        // cannot run into the side buttons.
        mCenterView = createTextView(NO_ID, 18);
        mCenterView.setMaxEms(10);
        mCenterView.setEllipsize(TextUtils.TruncateAt.END);
        LayoutParams centerParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        centerParams.addRule(CENTER_IN_PARENT);
        addView(mCenterView, centerParams);

        mRightView = createTextView(R.id.tv_header_right, 15);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        rightParams.addRule(CENTER_VERTICAL);
        addView(mRightView, rightParams);
    }

    private TextView createTextView(int id, int textSizeSp) {
        TextView view = new TextView(getContext());
        view.setId(id);
        view.setSingleLine(true);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.parseColor("#333333"));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        view.setCompoundDrawablePadding(dp(4));
        // The padding makes each button's touch area larger than its text and icon.
        view.setPadding(dp(12), dp(10), dp(12), dp(10));
        return view;
    }

    private int dp(float value) {
        // applyDimension returns a float that the cast truncates; for example, 4 dp at density 1.5
        // gives 6 and 4.5 dp gives 6.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    public void setCenterText(CharSequence text) {
        mCenterView.setText(text);
    }

    public void setCenterText(int resId) {
        mCenterView.setText(resId);
    }

    public TextView getCenterView() {
        return mCenterView;
    }

    public TextView getRightView() {
        return mRightView;
    }

    /**
     * 显示左边按钮
     *
     * @param iconRes  图标，0 保留当前图标
     * @param text     文字，null 不显示文字
     * @param listener 点击事件，null 保留当前点击事件
     */
    public void setLeftButton(int iconRes, String text, OnClickListener listener) {
        if (iconRes != 0) {
            mLeftView.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
        }
        // The text is always replaced, even when only the icon is meant to change; null shows no
        // text.
        mLeftView.setText(text);
        if (listener != null) {
            mLeftView.setOnClickListener(listener);
        }
        mLeftView.setVisibility(VISIBLE);
    }

    public void setLeftIcon(int iconRes, String text, OnClickListener listener) {
        setLeftButton(iconRes, text, listener);
    }

    /**
     * 只换左边按钮的图标，点击事件不变
     */
    public void setLeftView(int iconRes) {
        // Passing the current text and a null listener means only the icon changes; iconRes 0
        // changes nothing except making the button visible.
        setLeftButton(iconRes, mLeftView.getText().toString(), null);
    }

    public void hideLeftView() {
        mLeftView.setVisibility(GONE);
    }

    /**
     * 显示右边按钮
     *
     * @param iconRes  图标，0 不显示图标
     * @param text     文字
     * @param listener 点击事件
     */
    public void setRightText(int iconRes, String text, OnClickListener listener) {
        // Unlike setLeftButton, iconRes 0 here removes the icon and a null listener clears the
        // click handler.
        mRightView.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
        mRightView.setText(text);
        mRightView.setOnClickListener(listener);
        mRightView.setVisibility(VISIBLE);
    }

    public void setRightImage(int iconRes, String text, OnClickListener listener) {
        setRightText(iconRes, text, listener);
    }

    /**
     * 纯色背景
     *
     * @param colorRes 颜色资源
     */
    public void setBackground(int colorRes) {
        // This takes a colour resource id that is looked up in resources, not a colour value; it
        // overloads View.setBackground(Drawable) by parameter type only.
        setBackgroundColor(getResources().getColor(colorRes));
    }

    /**
     * 渐变背景
     *
     * @param drawableRes drawable 资源
     */
    public void setBackgroundGradient(int drawableRes) {
        setBackgroundResource(drawableRes);
    }

    /**
     * 设置完成后刷新标题栏
     */
    public void apply() {
        // Asks for a new layout and redraw of the whole bar.
        requestLayout();
        invalidate();
    }
}
