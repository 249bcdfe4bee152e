/*
 * LinearLayout subclass with no added behaviour; each constructor forwards to the matching
 * LinearLayout constructor, so it works from code and XML layouts.
 */
package com.garvonex.lib.im.wight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class IMChatInputView extends LinearLayout {
    public IMChatInputView(Context context) {
        super(context);
    }

    public IMChatInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IMChatInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
