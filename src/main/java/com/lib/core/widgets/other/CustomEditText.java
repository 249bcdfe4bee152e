/*
 * Builds a labelled text field from an inflated layout: a clickable label on the left, an EditText
 * and a clear icon. The constructor inflates the layout and looks up the three child views. It
 * then reads the CustomEditText styleable attributes to style the label and field and to install
 * focus and text listeners. Those listeners show the clear icon only while the field has text, and
 * can strip every character not listed in the digits attribute. Clicking the icon empties the
 * field; clicking the label focuses it.
 */
package com.lib.core.widgets.other;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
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

public class CustomEditText extends LinearLayout implements View.OnClickListener {

    private final String logTag = "CustomEditText";
    private TextView labelView;
    protected EditText editText;
    private ImageView iconView;
    /**
     * Characters allowed in the field, read from the digits attribute; null means no filtering.
     */
    private String digits;

    public CustomEditText(final Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflates with attachToRoot true, so the child views become children of this layout and
        // initViews can find them by id.
        LayoutInflater.from(context).inflate(R.layout.widget_custom_edit, this, true);
        initViews();
        // Attributes are applied after initViews because every apply method writes to the found
        // views. The TypedArray is recycled once read.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomEditText);
        if (a != null) {
            this.applyAttributes(a);
            a.recycle();
        }
    }

    private void initViews() {
        this.setGravity(Gravity.CENTER_VERTICAL);
        this.setOrientation(LinearLayout.HORIZONTAL);
        this.labelView = (TextView) this.findViewById(R.id.tv_cet_label);
        this.editText = (EditText) this.findViewById(R.id.et_cet_edit);
        this.iconView = (ImageView) this.findViewById(R.id.iv_cet_icon);
        iconView.setOnClickListener(this);
        this.labelView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                editText.requestFocus();
            }
        });
    }

    /**
     * Clear-icon handler: emptying the text also triggers afterTextChanged, which hides the icon
     * through setIconVisibility(0).
     */
    @Override
    public void onClick(View v) {
        editText.setText("");
        iconView.setVisibility(View.GONE);
    }

    private void applyAttributes(TypedArray a) {
        applyLabelAttributes(a);
        applyEditAttributes(a);
        applyDeleteIcon(a);
    }

    private void applyDeleteIcon(TypedArray a) {
        // delete drawable
        this.iconView.setImageDrawable(a.getDrawable(R.styleable.CustomEditText_Cet_ImageDelete));

    }

    /**
     * Defaults from getDimension are plain pixels, so the label drawable padding falls back to 12
     * px; the text color falls back to cyan.
     */
    private void applyLabelAttributes(TypedArray a) {
        // drawable
        applyLabelDrawable(a.getDrawable(R.styleable.CustomEditText_Cet_ImageLeft),
                a.getDimension(R.styleable.CustomEditText_Cet_DrawPadding, 12));

        // padding
        applyLabelPadding(a);

        // text
        this.labelView.setText(a.getText(R.styleable.CustomEditText_Cet_Text));

        // text size
        float textIndex = a.getFloat(R.styleable.CustomEditText_Cet_TextViewSize, -1);
        // The size attribute is read as a plain float in sp; the -1 default keeps the size set in
        // the layout.
        if (textIndex > 0) {
            this.labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textIndex);
        }

        // text color
        this.labelView.setTextColor(a.getColor(R.styleable.CustomEditText_Cet_TextColor,
                Color.CYAN));
    }

    /**
     * Horizontal padding defaults to 8 px and vertical padding to 6 px when the attributes are
     * absent.
     */
    private void applyLabelPadding(TypedArray a) {
        int left = (int) a.getDimension(R.styleable.CustomEditText_Cet_LabelPadding, 8);
        int top = (int) a.getDimension(R.styleable.CustomEditText_Cet_LabelVerticalPadding, 6);
        // the same padding is used on both horizontal and both vertical sides
        this.labelView.setPadding(left, top, left, top);
    }

    /**
     * Styles the field and installs its listeners. Defaults are a cyan hint, white text, a
     * 500-character limit and 12 px drawable padding.
     */
    private void applyEditAttributes(TypedArray a) {
        // hint
        this.editText.setHint(a.getText(R.styleable.CustomEditText_Cet_TextHint));

        // hint color
        this.editText.setHintTextColor(a.getColor(R.styleable.CustomEditText_Cet_HintTextColor,
                Color.CYAN));

        // text color
        this.editText.setTextColor(a.getColor(R.styleable.CustomEditText_Cet_EditTextColor,
                Color.WHITE));

        // text background
        this.editText.setBackgroundDrawable(a.getDrawable(R.styleable.CustomEditText_Cet_BackGround));

        // text drawable
        Drawable right = a.getDrawable(R.styleable.CustomEditText_Cet_ImageRight);
        // The drawable read from the ImageRight attribute is placed in the left compound slot.
        this.editText.setCompoundDrawablesWithIntrinsicBounds(right, null, null, null);

        // limit the length
        InputFilter[] inputFilters = new InputFilter[1];
        // setFilters replaces any filters already on the field, so this length cap is the only
        // filter.
        inputFilters[0] = new InputFilter.LengthFilter(a.getInt(
                R.styleable.CustomEditText_Cet_MaxLength, 500));
        editText.setFilters(inputFilters);

        // text padding
        this.editText.setCompoundDrawablePadding((int) a.getDimension(
                R.styleable.CustomEditText_Cet_DrawPadding, 12));

        // text password
        boolean isPassword = a.getBoolean(R.styleable.CustomEditText_Cet_Password, false);
        if (isPassword) {
            this.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // text number
        boolean isNumber = a.getBoolean(R.styleable.CustomEditText_Cet_Number, false);
        // TYPE_CLASS_NUMBER replaces the whole input type with the plain number class.
        if (isNumber) {
            this.editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        // text size
        float textViewSize = a.getFloat(R.styleable.CustomEditText_Cet_EditTextSize, -1);
        if (textViewSize > 0) {
            this.editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textViewSize);
        }

        // digits save
        digits = a.getString(R.styleable.CustomEditText_Cet_Digists);

        // This focus listener is replaced if setEditTextFocusChangedListener is called later,
        // which removes the icon toggling on focus.
        this.editText.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On focus the icon shows only when the trimmed text is non-empty, so
                // whitespace-only content keeps it hidden.
                if (hasFocus) {
                    setIconVisibility(editText.getText().toString().trim().length());
                } else {
                    iconView.setVisibility(GONE);
                }
            }

        });

        this.editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                // Rebuilds the text from allowed characters only. For example, with digits
                // "0123456789", typing "12a" leaves "12" with the cursor at 2.
                if (digits != null) {
                    StringBuffer sb = new StringBuffer();
                    for (int i = 0; i < content.length(); i++) {
                        if (digits.indexOf(content.charAt(i)) >= 0) {
                            sb.append(content.charAt(i));
                        }
                    }
                    if (sb.length() < content.length()) {
                        // setText fires this watcher again. On that pass nothing is removed, so
                        // the lengths match and the reset does not repeat.
                        editText.setText(sb.toString());
                        editText.setSelection(sb.length());
                    }
                    // Visibility here uses the untrimmed filtered length, unlike the focus
                    // listener.
                    setIconVisibility(sb.length());
                } else {
                    setIconVisibility(content.length());
                }

            }
        });
    }

    private void applyLabelDrawable(Drawable drawable, float padding) {
        // label drawable
        labelView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        // label drawable padding
        labelView.setCompoundDrawablePadding((int) padding);
    }

    /**
     * Any positive count shows the icon; zero or a negative count hides it.
     */
    public void setIconVisibility(int visi) {
        if (visi > 0) {
            iconView.setVisibility(View.VISIBLE);
        } else {
            iconView.setVisibility(View.GONE);
        }
    }

    public EditText getEditText() {
        return editText;
    }

    /**
     * editText is null only when the inflated layout lacks the edit id; in that case the text is
     * dropped with a log warning.
     */
    public void setText(String content) {
        if (editText != null)
            editText.setText(content);
        else
            Log.w(logTag, "mEtContent is null");
    }

    /**
     * Enabling always shows the clear icon, whatever the text; disabling blocks focus and hides
     * the icon.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        editText.setFocusable(enabled);
        editText.setEnabled(enabled);
        iconView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    /**
     * Trims surrounding whitespace, so "  ab " returns "ab".
     */
    public String getContentText() {
        return editText.getText().toString().trim();
    }

    /**
     * Stores the id, boxed as an Integer, in the field's view tag.
     */
    public void setEditTextTag(int id) {
        if (editText == null) {
            Toast.makeText(getContext(), "mEditText is null", Toast.LENGTH_SHORT).show();
            return;
        }
        editText.setTag(Integer.valueOf(id));
    }

    /**
     * Returns "" and shows a toast when there is no field; otherwise it returns the same trimmed
     * text as getContentText.
     */
    public String getEditTextInput() {
        String result = "";
        if (editText == null) {
            Toast.makeText(getContext(), "mEditText is null", Toast.LENGTH_SHORT).show();
            return result;
        }
        result = editText.getText().toString().trim();
        return result;
    }

    public void setEditTextFocusChangedListener(OnFocusChangeListener listener) {
        if (editText == null) {
            Toast.makeText(getContext(), "mEditText is null", Toast.LENGTH_SHORT).show();
            return;
        }
        editText.setOnFocusChangeListener(listener);
    }

}
