/*
 * FrameLayout subclass with no added behaviour; its three constructors pass their arguments to
 * FrameLayout, so it can be built in code or declared in XML layouts.
 */
package com.garvonex.lib.im.wight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class IMChatInputContainer extends FrameLayout {
    public IMChatInputContainer(Context context) {
        super(context);
    }

    public IMChatInputContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IMChatInputContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
