/*
 * A compound view that lays a two-thumb RangeSeekBar with an integer range of 0 to 100 under a row
 * of five labels, with floating text views that show each thumb's value. The seek bar's scroll
 * callbacks record each thumb's progress and pixel offset, turn the progress into label text, move
 * that thumb's text view and hide a fixed label when the moving text matches it. In step mode,
 * progress 0, 30, 50, 70 and 100 map to the five labels, with interpolation between them;
 * setRangeLabels switches to linear interpolation between the first and last label only. The
 * scroll, coincidence and reset paths all share the stored texts, values and offsets, which the
 * getters return.
 */
package com.lib.core.widgets.seekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lib.core.R;
import com.lib.core.utils.StringUtils;

/**
 * @ClassName: PressureSeekBar
 * @Description: 动力条
 */
public class PressureSeekBar extends RelativeLayout {

    /**
     * maxThumbView floats over the max thumb while it is inside the range; lastThumbView takes its
     * place when the max thumb sits at the last label.
     */
    private TextView minThumbView;
    private TextView maxThumbView;
    private TextView lastThumbView;
    private LinearLayout seekBarParent;
    private RangeSeekBar<Integer> rangeSeekBar;
    private TextView firstLabel;
    private TextView lastLabel;
    private TextView secondLabel;
    private TextView middleLabel;
    private TextView fourthLabel;

    /**
     * Last text computed for each thumb, returned by getMinThumb and getMaxThumb; empty until a
     * scroll, setRangeLabels or reset sets it.
     */
    private String minThumbText = "";
    private String maxThumbText = "";
    private float minSubOffset;
    private float maxSubOffset;
    /**
     * Last progress of each thumb on the seek bar's 0 to 100 scale, as reported by scroll
     * callbacks; the defaults match the positions that reset restores.
     */
    private int minValue = 0;
    private int maxValue = 100;

    // 是否等比计算（如：0-100，0-5000）
    private boolean useLinearLabels = false;

    public PressureSeekBar(Context context) {
        this(context, null);
    }

    public PressureSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PressureSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * initViews must run first because bindListeners attaches to the RangeSeekBar that initViews
     * creates.
     */
    private void init(final Context context) {
        // 初始化 View
        initViews(context);
        // 设置监听事件
        bindListeners();
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.widget_love_seek_bar, this, true);
        minThumbView = (TextView) findViewById(R.id.tv_min_thumb);
        maxThumbView = (TextView) findViewById(R.id.tv_max_thumb);
        lastThumbView = (TextView) findViewById(R.id.tv_last_thumb);
        seekBarParent = (LinearLayout) findViewById(R.id.ll_seek_bar_parent);
        firstLabel = (TextView) findViewById(R.id.tv_first);
        secondLabel = (TextView) findViewById(R.id.tv_second);
        middleLabel = (TextView) findViewById(R.id.tv_middle);
        fourthLabel = (TextView) findViewById(R.id.tv_fourth);
        lastLabel = (TextView) findViewById(R.id.tv_last);

        // The parent is emptied so the seek bar built here is its only child; its 0 to 100 range
        // is the scale that the breakpoints in calcStepLabel and calcLinearLabel assume.
        seekBarParent.removeAllViews();
        rangeSeekBar = new RangeSeekBar<Integer>(0, 100, context);
        seekBarParent.addView(rangeSeekBar);
    }

    /**
     * The range-change listener does nothing; all updates come from the scroll and coincidence
     * listeners.
     */
    private void bindListeners() {
        // 选择区间监听
        rangeSeekBar.setOnRangeSeekBarChangeListener(new RangeSeekBar.OnRangeSeekBarChangeListener<Integer>() {
            @Override
            public void onRangeChanged(RangeSeekBar<?> bar, Integer minValue, Integer minValue1) {
            }
        });

        // 滑动监听
        rangeSeekBar.setOnRangeSeekBarScrollListener(new RangeSeekBar.OnRangeSeekBarScrollListener<Integer>() {
            @Override
            public void onScroll(RangeSeekBar<?> bar, boolean isMinThumb, Integer progress, float subOffset) {
                // While the min thumb moves, the max bubble stays hidden and lastThumbView stays
                // shown as long as the max text still equals the last label, meaning the max thumb
                // is parked at the end.
                if (isMinThumb) {
                    minValue = progress;
                    minSubOffset = subOffset;

                    minThumbView.setVisibility(View.VISIBLE);
                    maxThumbView.setVisibility(maxThumbText.equals(lastLabel.getText().toString()) ? INVISIBLE : View.VISIBLE);
                    lastThumbView.setVisibility(maxThumbText.equals(lastLabel.getText().toString()) ? View.VISIBLE : INVISIBLE);

                    // 动态计算文本
                    minThumbView.setText(useLinearLabels ?
                            calcLinearLabel(isMinThumb, progress) : calcStepLabel(isMinThumb, progress));

                    // 同步 - 消失
                    firstLabel.setVisibility(firstLabel.getText().toString().equals(minThumbView.getText().toString()) ? View.INVISIBLE : View.VISIBLE);
                } else {
                    maxSubOffset = subOffset;
                    maxValue = progress;

                    // At the end stop the max text is copied straight from the last label instead
                    // of computed, and the fixed lastThumbView shows it; the check below then
                    // hides lastLabel because the texts match.
                    if (progress != null && progress == 100) {
                        maxThumbText = lastLabel.getText().toString();
                        maxThumbView.setText(maxThumbText);
                        maxThumbView.setVisibility(INVISIBLE);
                        maxThumbView.setText(lastLabel.getText().toString());
                        lastThumbView.setVisibility(View.VISIBLE);
                    } else {
                        // The min bubble is made visible again here because a coincidence may have
                        // hidden it.
                        maxThumbView.setVisibility(View.VISIBLE);
                        minThumbView.setVisibility(View.VISIBLE);
                        lastThumbView.setVisibility(INVISIBLE);

                        // 动态计算文本
                        maxThumbView.setText(useLinearLabels ?
                                calcLinearLabel(isMinThumb, progress) : calcStepLabel(isMinThumb, progress));
                    }

                    // 同步 - 消失
                    lastLabel.setVisibility(lastLabel.getText().toString().equals(maxThumbView.getText().toString()) ? View.INVISIBLE : View.VISIBLE);
                }

                // Only the thumb that scrolled gets its bubble moved.
                updateThumbMargin(isMinThumb, subOffset);
            }
        });

        // 结点重合监听
        rangeSeekBar.setOnCoincidenceListener(new RangeSeekBar.OnCoincidenceListener() {
            @Override
            public void onCoincidence(RangeSeekBar<?> bottomSeekBar, boolean isMinThumb) {
                // When the min thumb lands on the max thumb, it takes over the max thumb's stored
                // state. Only one of the two overlapping bubbles stays visible, and the min bubble
                // is also hidden at the last label, where lastThumbView already shows that text.
                if (isMinThumb) {
                    minThumbText = maxThumbText;
                    minValue = maxValue;
                    minSubOffset = maxSubOffset;

                    minThumbView.setVisibility(maxThumbView.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
                    if (minThumbText.equals(lastLabel.getText().toString())) {
                        minThumbView.setVisibility(View.INVISIBLE);
                    }
                } else {
                    // Mirror case: the max thumb copies the min thumb's state and hides its bubble
                    // if the min bubble is showing.
                    maxValue = minValue;
                    maxSubOffset = minSubOffset;
                    maxThumbText = minThumbText;

                    maxThumbView.setVisibility(minThumbView.getVisibility() == VISIBLE ? INVISIBLE : VISIBLE);
                }
            }
        });
    }

    /**
     * 设置范围标签
     */
    public void setRangeLabels(String start, String end) {
        // Linear mode is never switched off once set. Both labels are parsed as integers for
        // progress 1 to 99, so start and end must be integer strings or Integer.parseInt throws
        // NumberFormatException on the next scroll. The three inner labels are set to GONE because
        // linear mode does not use them.
        useLinearLabels = true;
        minThumbText = start;
        maxThumbText = end;
        minThumbView.setText(StringUtils.nullToEmpty(start));
        firstLabel.setText(StringUtils.nullToEmpty(start));
        lastLabel.setText(end);

        secondLabel.setVisibility(View.GONE);
        middleLabel.setVisibility(View.GONE);
        fourthLabel.setVisibility(View.GONE);

        lastThumbView.setText(end);
    }

    /**
     * 重置
     */
    public void reset() {
        // The thumbs go back to 0 and 100 and the texts back to the end labels. The fixed end
        // labels are hidden because the min bubble and lastThumbView now show the same text. Only
        // the min bubble's margin is reset: an offset of 0 minus the seekBar_left dimension is
        // clamped to a left margin of 0.
        minThumbText = firstLabel.getText().toString();
        maxThumbText = lastLabel.getText().toString();
        minThumbView.setText(firstLabel.getText().toString());
        maxThumbView.setVisibility(View.INVISIBLE);
        lastThumbView.setVisibility(View.VISIBLE);
        firstLabel.setVisibility(View.INVISIBLE);
        lastLabel.setVisibility(View.INVISIBLE);
        rangeSeekBar.setSelectedMinValue(0);
        minValue = 0;
        maxValue = 100;
        rangeSeekBar.setSelectedMaxValue(100);
        updateThumbMargin(true, 0f);
    }

    /**
     * 获取选中的 MinThumb
     */
    public String getMinThumb() {
        return minThumbText;
    }

    public String getMaxThumb() {
        return maxThumbText;
    }

    /**
     * The value comes from the last callback or reset, not from the seek bar itself.
     */
    public int getMinValue() {
        return minValue;
    }

    /**
     * 移动最小值
     */
    public void moveMinThumb(int value, float subOffset) {
        // Hands the position to the seek bar; this view's state changes only through the listeners
        // bound above.
        rangeSeekBar.notifyMinScroll(value, subOffset);
    }

    public int getMaxValue() {
        return maxValue;
    }

    /**
     * 移动最大值
     */
    public void moveMaxThumb(int value, float subOffset) {
        rangeSeekBar.notifyMaxScroll(value, subOffset);
    }

    public float getMinSubOffset() {
        return minSubOffset;
    }

    /**
     * Only the stored number changes; no thumb or bubble moves.
     */
    public void setMinSubOffset(float minSubOffset) {
        this.minSubOffset = minSubOffset;
    }

    public float getMaxSubOffset() {
        return maxSubOffset;
    }

    public void setMaxSubOffset(float maxSubOffset) {
        this.maxSubOffset = maxSubOffset;
    }

    /**
     * 更新滑动因子
     */
    private void updateThumbMargin(boolean isMinThumb, float subOffset) {
        // The bubble's left margin is the thumb's pixel offset minus the seekBar_left dimension,
        // clamped at 0. The same dimension is used as the top margin. Example: offset 20,
        // subOffset 150.7 gives (int)150.7 - 20 = 130; subOffset 10 gives -10, so the margin is 0.
        RelativeLayout.LayoutParams params = null;
        if (isMinThumb) {
            params = (LayoutParams) minThumbView.getLayoutParams();
        } else {
            params = (LayoutParams) maxThumbView.getLayoutParams();
        }

        int offset = getResources().getDimensionPixelOffset(R.dimen.seekBar_left);
        int marginLeft = (int) subOffset - offset;
        params.setMargins(marginLeft <= 0 ? 0 : marginLeft, offset, 0, 0);

        if (isMinThumb) {
            minThumbView.setLayoutParams(params);
        } else {
            maxThumbView.setLayoutParams(params);
        }
    }

    /**
     * Progress 0 maps to the first label and 100 or more maps to the last. For 1 to 99 the value
     * is interpolated as first + (progress - 1) / 99 * (last - first), rounded, so 1 gives exactly
     * the first label. Example: labels 0 and 5000 at progress 50 give 49/99 * 5000 = 2474.7, which
     * rounds to 2475.
     */
    private String calcLinearLabel(boolean isMinThumb, int progress) {
        int max = -1;
        int value = -1;
        int sub = -1;
        String defStart = "";
        String start = "";
        if (progress == 0) {
            start = firstLabel.getText().toString();
            storeThumbText(isMinThumb, start);
        } else if (progress < 100) {
            max = 99;
            value = progress - 1;
            defStart = firstLabel.getText().toString();
            sub = Integer.parseInt(lastLabel.getText().toString()) - Integer.parseInt(defStart);
        } else {
            start = lastLabel.getText().toString();
            storeThumbText(isMinThumb, start);
        }

        if (max != -1 && sub != -1) {
            start = String.valueOf(Math.round(Integer.parseInt(defStart) + ((float) value / (float) max) * sub));
            storeThumbText(isMinThumb, start);
        }
        return start;
    }

    /**
     * The five labels sit at progress 0, 30, 50, 70 and 100, and each gap is interpolated over its
     * own width of 30, 20, 20 or 30 steps. Example: second label 100, middle label 500 at progress
     * 40 gives value 10 over 20, so 100 + 0.5 * 400 = 300. Progress outside 0 to 100 returns an
     * empty string and stores nothing.
     */
    private String calcStepLabel(boolean isMinThumb, int progress) {
        int max = -1;
        int value = -1;
        int sub = -1;
        String defStart = "";
        String start = "";
        if (progress == 0) {
            start = firstLabel.getText().toString();
            storeThumbText(isMinThumb, start);
        } else if (progress > 0 && progress < 30) {// A-B range
            max = 30;
            value = progress;
            defStart = firstLabel.getText().toString();
            sub = Integer.parseInt(secondLabel.getText().toString()) - Integer.parseInt(defStart);
        } else if (progress == 30) {
            start = secondLabel.getText().toString();
            storeThumbText(isMinThumb, start);
        } else if (progress > 30 && progress < 50) {// B-C range
            max = 20;
            value = progress - 30;
            defStart = secondLabel.getText().toString();
            sub = Integer.parseInt(middleLabel.getText().toString()) - Integer.parseInt(defStart);
        } else if (progress == 50) {
            start = middleLabel.getText().toString();
            storeThumbText(isMinThumb, start);
        } else if (progress > 50 && progress < 70) {// C-D range
            max = 20;
            value = progress - 50;
            defStart = middleLabel.getText().toString();
            sub = Integer.parseInt(fourthLabel.getText().toString()) - Integer.parseInt(defStart);
        } else if (progress == 70) {
            start = fourthLabel.getText().toString();
            storeThumbText(isMinThumb, start);
        } else if (progress > 70 && progress < 100) {// D-E range
            max = 30;
            value = progress - 70;
            defStart = fourthLabel.getText().toString();
            sub = Integer.parseInt(lastLabel.getText().toString()) - Integer.parseInt(defStart);
        } else if (progress == 100) {
            start = lastLabel.getText().toString();
            storeThumbText(isMinThumb, start);
        }

        if (max != -1 && sub != -1) {
            // Step mode casts instead of rounding, so results are truncated toward zero. With
            // first label 0 and second label 100, progress 15 gives 0 + 15/30 * 100 = 50.
            start = String.valueOf((int) (Integer.parseInt(defStart) + ((float) value / (float) max) * sub));
            storeThumbText(isMinThumb, start);
        }

        return start;
    }

    /**
     * Every computed text goes through here, so getMinThumb and getMaxThumb match what the bubbles
     * display.
     */
    private void storeThumbText(boolean isMinThumb, String text) {
        if (isMinThumb) {
            minThumbText = text;
        } else {
            maxThumbText = text;
        }
    }

    public void setThumbBg(int id) {
        minThumbView.setBackgroundResource(id);
        maxThumbView.setBackgroundResource(id);
        lastThumbView.setBackgroundResource(id);
    }

    /**
     * As with the background, all three bubbles get the same text color.
     */
    public void setThumbColor(int color) {
        minThumbView.setTextColor(color);
        maxThumbView.setTextColor(color);
        lastThumbView.setTextColor(color);
    }
}
