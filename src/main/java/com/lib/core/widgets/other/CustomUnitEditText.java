/*
 * Builds a horizontal input row with a label, an edit field, a read-only text that mirrors the
 * input, a unit label and a delete icon, all styled from the CustomEditText attributes. The
 * constructor inflates the layout, binds the child views in initViews, and then applies attributes
 * in this order: label, edit field, delete icon, unit. The focus listener and the text watcher
 * installed in applyEditAttributes keep the mirror text and the visibility of the delete icon and
 * unit in step with what is typed. In money mode the watcher turns a lone "." into "0." and clamps
 * values above maxMoney, and losing focus reformats the text to two decimals.
 */
package com.lib.core.widgets.other;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lib.core.R;
import com.lib.core.utils.EditTextUtils;
import com.lib.core.utils.NumberFormatUtils;

public class CustomUnitEditText extends LinearLayout implements View.OnClickListener {
    /**
     * Log tag, used only when setText finds no edit field.
     */
    private final String tag = "CustomUnitEditText";
    protected EditText editText;
    private TextView labelText;
    private ImageView deleteIcon;
    private TextView unitText;
    /**
     * Read from Cet_Digists. While null, no characters are filtered. The filter is also skipped
     * entirely in money mode.
     */
    private String digits; // 允许输入的字符
    /**
     * Mirrors the filtered input on every text change, and shares the edit field's text color,
     * size, background, left drawable and drawable padding.
     */
    private TextView contentText; // 不可编辑的文字
    private boolean isMoney;
    /**
     * Double.MAX_VALUE means there is no limit until Cet_MaxMoney supplies one.
     */
    private double maxMoney = Double.MAX_VALUE;
    public CustomUnitEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        // 加载布局
        LayoutInflater.from(context).inflate(R.layout.widget_custom_unit_edit, this, true);
        // Must run before applyAttributes, because every apply method dereferences the views bound
        // here.
        initViews();

        // 获取自定义属性
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomEditText);
        // The TypedArray is recycled right after use, so no attribute may be read from it later.
        if (a != null) {
            applyAttributes(a);
            a.recycle();
        }
    }

    private void initViews() {
        this.setGravity(Gravity.CENTER_VERTICAL);
        this.setOrientation(HORIZONTAL);
        labelText = findViewById(R.id.tv_cet_label);
        labelText = findViewById(R.id.tv_cet_label);
        editText = findViewById(R.id.et_cet_edit);
        unitText = findViewById(R.id.tv_cet_unit);
        deleteIcon = findViewById(R.id.iv_cet_icon);
        contentText = findViewById(R.id.tv_cet_content);

        //添加事件
        deleteIcon.setOnClickListener(this); // 删除

        // 点击标签或单位时输入框获取焦点
        labelText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.requestFocus();
            }
        });
        unitText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.requestFocus();
            }
        });

    }

    /**
     * Only the delete icon is registered with this listener. setText("") runs the text watcher
     * synchronously first, so the two GONE calls after it decide the final state.
     */
    @Override
    public void onClick(View v) {
        editText.setText("");
        deleteIcon.setVisibility(GONE);
        unitText.setVisibility(GONE);
    }

    /**
     * The unit step goes last, so EditTextUtils.setup receives the edit field after its filters,
     * input type and listeners are already in place.
     */
    private void applyAttributes(TypedArray a) {
        applyLabelAttributes(a);
        applyEditAttributes(a);
        applyDeleteIcon(a);
        applyUnitAttributes(a);
    }

    private void applyDeleteIcon(TypedArray a) {
        Drawable deleteIconDrawable = a.getDrawable(R.styleable.CustomEditText_Cet_ImageDelete);
        deleteIcon.setImageDrawable(deleteIconDrawable);
    }

    private void applyUnitAttributes(TypedArray a) {
        // 设置单位
        unitText.setText(a.getText(R.styleable.CustomEditText_Cet_UnitText));
        // 设置单位大小
        float unitTextSize = a.getFloat(R.styleable.CustomEditText_Cet_UnitTextSize, -1);
        if (unitTextSize > 0) {
            unitText.setTextSize(TypedValue.COMPLEX_UNIT_SP, unitTextSize);
        }
        // 设置单位颜色
        int unitTextColor = a.getColor(R.styleable.CustomEditText_Cet_UnitTextColor, Color.CYAN);
        unitText.setTextColor(unitTextColor);
        EditTextUtils.setup(editText);
    }

    private void applyLabelAttributes(TypedArray a) {
        // 设置标签图标
        Drawable drawable = a.getDrawable(R.styleable.CustomEditText_Cet_ImageLeft);
        // Cet_DrawPadding is also read for the edit field's drawable padding. getDimension returns
        // pixels, so the 12.0f fallback is 12 raw pixels, not dp.
        float paint = a.getDimension(R.styleable.CustomEditText_Cet_DrawPadding, 12.0f);
        setLabelDrawable(drawable, paint);
        // 设置标签内边距
        applyLabelPadding(a);
        // 设置标签文字
        labelText.setText(a.getText(R.styleable.CustomEditText_Cet_Text));
        // 文字字体大小
        float labelTextSize = a.getFloat(R.styleable.CustomEditText_Cet_TextViewSize, -1);
        if (labelTextSize > 0) {
            labelText.setTextSize(TypedValue.COMPLEX_UNIT_SP, labelTextSize);
        }
        int textColor = a.getColor(R.styleable.CustomEditText_Cet_TextColor, Color.CYAN);
        labelText.setTextColor(textColor);
    }

    private void applyLabelPadding(TypedArray a) {
        // The int cast truncates, so 8.7px becomes 8. The fallbacks are 8 and 6 pixels, used on
        // left/right and top/bottom respectively.
        int horizontal = (int) a.getDimension(R.styleable.CustomEditText_Cet_LabelPadding, 8.0f);
        int vertical = (int) a.getDimension(R.styleable.CustomEditText_Cet_LabelVerticalPadding, 6.0f);
        labelText.setPadding(horizontal, vertical, horizontal, vertical);
    }

    private void applyEditAttributes(TypedArray a) {
        // 设置提示文字
        editText.setHint(a.getText(R.styleable.CustomEditText_Cet_TextHint));
        // 提示颜色文字
        int hintTextColor = a.getColor(R.styleable.CustomEditText_Cet_HintTextColor, Color.CYAN);
        editText.setHintTextColor(hintTextColor);
        // 输入文字颜色
        int backgroundColor = a.getColor(R.styleable.CustomEditText_Cet_EditTextColor, Color.WHITE);
        editText.setTextColor(backgroundColor);
        // 不可编辑的文字颜色
        contentText.setTextColor(backgroundColor);
        // 设置背景
        Drawable drawBack = a.getDrawable(R.styleable.CustomEditText_Cet_BackGround);
        // The drawable is null when the attribute is absent, which removes the edit field's
        // default background.
        editText.setBackgroundDrawable(drawBack);
        // 设置 ImageRight 图标（显示在文字左侧）
        Drawable drawRight = a.getDrawable(R.styleable.CustomEditText_Cet_ImageRight);
        // The ImageRight drawable is placed in the left compound slot of both the edit field and
        // the mirror text.
        editText.setCompoundDrawablesWithIntrinsicBounds(drawRight, null, null, null);
        // 不可编辑文字的背景和图标
        contentText.setBackgroundDrawable(drawBack);
        contentText.setCompoundDrawablesWithIntrinsicBounds(drawRight, null, null, null);
        // 设置最大输入长度
        int maxLength = a.getInt(R.styleable.CustomEditText_Cet_MaxLength, 500);
        // setFilters replaces any filters set in XML, leaving only this length limit, which
        // defaults to 500 characters.
        InputFilter fArray[] = new InputFilter[1];
        fArray[0] = new InputFilter.LengthFilter(maxLength);
        editText.setFilters(fArray);
        // 设置图标内边距
        int iconPadding = (int) a.getDimension(R.styleable.CustomEditText_Cet_DrawPadding, 12.0f);
        editText.setCompoundDrawablePadding(iconPadding);
        contentText.setCompoundDrawablePadding(iconPadding); // 不可编辑控件的图标内边距
        boolean isPassword = a.getBoolean(R.styleable.CustomEditText_Cet_Password, false);
        // False leaves whatever transformation the layout set, so this attribute can only turn
        // masking on.
        if (isPassword) {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        boolean isNumber = a.getBoolean(R.styleable.CustomEditText_Cet_Number, false);
        if (isNumber) {
            // TYPE_CLASS_NUMBER without the decimal flag accepts no decimal point, and it is
            // applied independently of the money setting.
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        isMoney = a.getBoolean(R.styleable.CustomEditText_Cet_IsMoney, false);
        // 最大价格
        String maxMoneyStr = a.getString(R.styleable.CustomEditText_Cet_MaxMoney);
        if (!TextUtils.isEmpty(maxMoneyStr)) {
            maxMoney = Double.parseDouble(maxMoneyStr);
        }
        float editTextSize = a.getFloat(R.styleable.CustomEditText_Cet_EditTextSize, -1);
        if (editTextSize > 0) {
            editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, editTextSize);
            contentText.setTextSize(TypedValue.COMPLEX_UNIT_SP, editTextSize); // 不可编辑的文字大小
        }

        digits = a.getString(R.styleable.CustomEditText_Cet_Digists);

        // 设置焦点变化监听器
        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // This check uses the trimmed length, while the watcher uses the raw length.
                    // So text of only spaces shows the icons while typing but hides them again on
                    // refocus.
                    updateVisibility(editText.getText().toString().trim().length());
                } else {
                    deleteIcon.setVisibility(GONE);
                    // Leaving the field always hides the delete icon. The unit stays visible as
                    // long as any raw text remains.
                    unitText.setVisibility(TextUtils.isEmpty(editText.getText().toString()) ?GONE : VISIBLE);
                    // 格式化钱
                    if (isMoney) {
                        String money = editText.getText().toString();
                        money = NumberFormatUtils.formatTwoDecimals(money);
                        // Only money fields are formatted. setText triggers afterTextChanged
                        // again with the formatted value.
                        editText.setText(money);
                    }
                }
            }
        });

        // 设置文本变化监听器
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Calling setText inside this method re-enters it synchronously. The recursion
                // stops because the second pass finds nothing left to strip or rewrite.
                String input = s.toString();
                // 如果不是价格
                if (!isMoney) {
                    // 如果定义了允许输入的字符
                    if (digits != null) {
                        // Keeps only characters that appear in digits. For example, with digits
                        // "0123456789" and input "12a3", the buffer is "123".
                        StringBuffer buffer = new StringBuffer();
                        for (int i = 0; i < input.length(); i++) {
                            // 只保留允许输入的字符
                            if (digits.indexOf(input.charAt(i)) >= 0) {
                                buffer.append(input.charAt(i));
                            }
                        }

                        if (buffer.length() < input.length()) {
                            editText.setText(buffer.toString()); // 更新输入框内容
                            contentText.setText(buffer.toString()); // 更新不可编辑文字
                            editText.setSelection(buffer.length()); // 光标定位到最后
                        }
                        contentText.setText(buffer.toString()); // 更新不可编辑文字
                        updateVisibility(buffer.length()); // 更新删除按钮及单位状态
                    } else {
                        contentText.setText(input); // 更新不可编辑文字
                        updateVisibility(input.length()); // 更新删除按钮及单位状态
                    }

                }
                // 如果是价格，不能超过最大价格
                else {
                    // A lone "." is replaced by "0.". The nested watcher call receives "0." and
                    // falls through to the later branches.
                    if (input.equals(".")) {
                        editText.setText("0.");
                        contentText.setText("0.");

                        editText.setSelection(editText.getText().toString().length());
                        updateVisibility("0.".length()); // 更新删除按钮及单位状态
                    } else if (NumberFormatUtils.parseDoubleSafe(input) > maxMoney) {
                        String maxMoneyStr = String.valueOf(maxMoney);
                        editText.setText(maxMoneyStr);
                        contentText.setText(maxMoneyStr);

                        editText.setSelection(editText.getText().toString().length());
                        updateVisibility(maxMoneyStr.length()); // 更新删除按钮及单位状态
                    } else {
                        contentText.setText(input); // 更新不可编辑文字
                        updateVisibility(input.length()); // 更新删除按钮及单位状态
                    }
                }
            }
        });


    }

    /**
     * 格式化金额
     * @param hasFocus 是否有焦点
     */
    public void formatMoney(boolean hasFocus) {
        // Unlike the internal listener, which formats when focus is lost, this method formats only
        // when isMoney is set and hasFocus is true. It then moves the cursor to the end.
        if (isMoney && hasFocus) {
            editText.setText(NumberFormatUtils.formatTwoDecimals(editText.getText().toString()));
            editText.setSelection(editText.getText().toString().length());
        }
    }

    private void setLabelDrawable(Drawable drawable, float padding) {
        labelText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        labelText.setCompoundDrawablePadding((int) padding);
    }

    /**
     * The delete icon and unit always share one state: both are visible exactly when len is
     * positive.
     */
    private void updateVisibility(int len) {
        deleteIcon.setVisibility(len > 0 ? VISIBLE : GONE);
        unitText.setVisibility(len > 0 ? VISIBLE : GONE);
    }

    /**
     * Unlike the internal blur handler, this method tests the trimmed text, so text of only spaces
     * hides the unit.
     */
    public void updateUnitVisibilityOnBlur() { // 失去焦点时，控制删除按钮和单位的显示隐藏
        deleteIcon.setVisibility(GONE);
        unitText.setVisibility(TextUtils.isEmpty(getContentText()) ?GONE : VISIBLE);
    }

    public void updateIconVisibility() {
        deleteIcon.setVisibility(TextUtils.isEmpty(getContentText()) ? GONE : VISIBLE);
        unitText.setVisibility(TextUtils.isEmpty(getContentText()) ?GONE : VISIBLE);
    }

    public EditText getEditText() {
        return editText;
    }

    /**
     * 获取单位TextView控件
     */
    public TextView getUnitText(){
        return unitText;
    }


    /**
     * 设置内容
     */
    public void setText(String content){
        // editText is bound in initViews during construction. The null branch is reached only if
        // the inflated layout lacks et_cet_edit.
        if (editText != null) {
            editText.setText(content);
        } else {
            Log.w(tag, "mEtContent is null");
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        // The icon is hidden whether enabling or disabling; the unit stays visible when enabling
        // with text present.
        super.setEnabled(enabled);
        // Setting focusable to false as well keeps a disabled field from taking focus.
        editText.setFocusable(enabled);
        editText.setEnabled(enabled);
        deleteIcon.setVisibility(GONE);
        unitText.setVisibility(enabled && !TextUtils.isEmpty(getContentText()) ? VISIBLE : GONE);
    }

    /**
     * Returns the trimmed text of the edit field, not of the contentText view.
     */
    public String getContentText() {
        return editText.getText().toString().trim();
    }

    public void setEditTextTag(int position) {
        if (editText == null) {
            Toast.makeText(getContext(), "mEditText is null", Toast.LENGTH_SHORT).show();
        } else {
            // position is stored as a boxed Integer, which callers read back with getTag().
            editText.setTag(position);
        }
    }

    public String getEditTextInput() {
        String result = "";
        if (editText == null) {
            Toast.makeText(getContext(), "mEditText is null", Toast.LENGTH_SHORT).show();
        } else {
            // Returns "" when the field is missing. Otherwise it returns the same trimmed text as
            // getContentText.
            result = editText.getText().toString().trim();
        }
        return result;
    }

    public void setEditTextFocusChangedListener(OnFocusChangeListener listener) {
        if (editText == null) {
            Toast.makeText(getContext(), "mEditText is null", Toast.LENGTH_SHORT).show();
        } else {
            // This replaces the listener from applyEditAttributes. Blur formatting and icon
            // toggling stop unless the new listener calls formatMoney or
            // updateUnitVisibilityOnBlur itself.
            editText.setOnFocusChangeListener(listener);
        }
    }

}
