/*
 * Shows a full-screen text input with a send button and an optional paged emoji panel, and hands
 * the result to a ResultCallback: false with the typed text, or true with an emoji path. onCreate
 * picks the layout and sizes the window, then finds views, binds listeners and sets up the emoji
 * panel, in that order. The emojiShown flag and switchPanel keep the keyboard and the emoji panel
 * from showing at the same time. dismiss always runs resetState, so a reused dialog reopens in
 * text mode with an empty field.
 */
package com.dallavia.love.common.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputFilter;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dallavia.love.R;
import com.dallavia.love.callback.EmojiHolder;
import com.dallavia.love.common.callback.EditTextWatcher;
import com.dallavia.love.common.callback.ResultCallback;
import com.dallavia.love.data.entity.EmojiInfo;
import com.lib.core.utils.LogUtils;
import com.lib.core.widgets.other.CustomEditText;

import java.util.List;

/**
 * Description :message enter dialog
 */

public class SoftInputDialog extends AlertDialog implements View.OnClickListener {

    private CustomEditText editText;
    private TextView sendButton;
    private View outsideView;
    private ImageView emojiIcon;
    private ConvenientBanner emojiBanner;
    /**
     * Besides setting the maximum text length, the value 50 selects the contact layout in
     * onCreate.
     */
    private int mode;
    private Context context;

    private ResultCallback sendCallback;
    /**
     * True while the emoji panel is shown in place of the keyboard; the emoji icon toggles it and
     * resetState clears it.
     */
    private boolean emojiShown;
    private List<EmojiInfo> emojis;

    /**
     * @param emojiList  emoji pages, null hides the emoji panel
     * @param mode       enter mode, also the maximum input length
     * @param sendCallback send callback
     */
    public SoftInputDialog(Context context, int mode, List<EmojiInfo> emojiList, ResultCallback sendCallback) {
        super(context, R.style.customDialog);
        this.mode = mode;
        this.emojis = emojiList;
        this.context = context;
        this.sendCallback = sendCallback;
    }

    public SoftInputDialog(Context context, int mode, ResultCallback sendCallback) {
        this(context, mode, null, sendCallback);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mode == 50) {
            setContentView(R.layout.dialog_custom_soft_input_contact);
        } else {
            setContentView(R.layout.dialog_custom_soft_input);
        }

        // The context is cast to Activity, so this dialog must be created with an Activity
        // context.
        DisplayMetrics outMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
        // -1 is MATCH_PARENT, so the window fills the screen in both directions.
        localLayoutParams.width = -1;
        localLayoutParams.height = -1;
        localLayoutParams.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE;
        // Assigning flags replaces any existing window flags, leaving only dim-behind.
        localLayoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getWindow().setAttributes(localLayoutParams);

        findViews();
        bindListeners();
        setupEmojiPanel();
    }

    private void setupEmojiPanel() {
        // This filter replaces the 15-character filter set in bindListeners, because onCreate
        // calls setupEmojiPanel after it; with mode 50 the limit is 50 characters.
        editText.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(mode)});
        // When no emoji list is given, the icon keeps whatever visibility the layout sets until
        // resetState hides it.
        if (emojis != null) {
            emojiIcon.setVisibility(View.VISIBLE);
            setupBanner(emojis);
        }
    }

    /**
     * Undoes every change switchPanel can make and also clears the text, so the next show starts
     * from text input.
     */
    private void resetState() {
        editText.setText("");
        emojiShown = false;

        if (emojis != null) {
            emojiIcon.setVisibility(View.VISIBLE);
            emojiIcon.setImageResource(R.mipmap.chat_icon_look);
        } else {
            emojiIcon.setVisibility(View.GONE);
        }

        editText.getEditText().setFocusable(true);
        editText.getEditText().setFocusableInTouchMode(true);
        editText.getEditText().requestFocus();
        editText.getEditText().setEnabled(true);
        sendButton.setVisibility(View.VISIBLE);
        emojiBanner.setVisibility(View.GONE);
    }

    @Override
    public void dismiss() {
        // The reset runs before the base dismiss, so every dismissal path, including emoji
        // selection and the outside tap, leaves the views in text mode.
        resetState();
        super.dismiss();
    }

    private void bindListeners() {
        sendButton.setOnClickListener(this);
        emojiIcon.setOnClickListener(this);
        outsideView.setOnClickListener(this);
        editText.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
        editText.getEditText().addTextChangedListener(new EditTextWatcher(editText.getEditText(), new EditTextWatcher.TextChangeListener() {
            @Override
            public void onSendText(String content) {
                updateSendButton(content);
            }
        }));
    }

    private void updateSendButton(String content) {
        // Send is enabled only for non-empty text, using the content that EditTextWatcher reports
        // on each change.
        if ("".equals(content)) {
            sendButton.setEnabled(false);
        } else {
            sendButton.setEnabled(true);
        }
    }

    private void findViews() {
        outsideView = (View) findViewById(R.id.view_outside);
        sendButton = (TextView) findViewById(R.id.tv_send);
        emojiIcon = (ImageView) findViewById(R.id.iv_emoji_icon);
        editText = (CustomEditText) findViewById(R.id.et_content);
        emojiBanner = (ConvenientBanner) findViewById(R.id.convenient_banner_emoji);
    }

    private void setupBanner(List<EmojiInfo> emojiList) {
        // Each banner page gets its own EmojiHolder, and all of them share one selection listener
        // that sends the emoji path; looping is turned off, so paging stops at the first and last
        // page.
        emojiBanner.setPages(new CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                return createEmojiHolder();
            }

            public EmojiHolder createEmojiHolder() {
                return new EmojiHolder(context, new EmojiHolder.EmojiSelectListener() {
                    @Override
                    public void onEmojiSelected(String key) {
                        // Without a send callback, a tapped emoji does nothing and the dialog
                        // stays open.
                        if (sendCallback != null) {
                            sendCallback.onResult(true, key);
                            dismiss();
                        }
                    }
                });
            }

        }, emojiList)
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setOnItemClickListener(new OnItemClickListener() {

                    @Override
                    public void onItemClick(int index) {

                    }
                }).setCanLoop(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_send:
                // The keyboard is hidden before sending; as with emojis, a missing callback leaves
                // the dialog open.
                hideKeyboard();
                if (sendCallback != null) {
                    LogUtils.debug(editText.getContentText());
                    LogUtils.debug(editText.getContentText().toString());
                    sendCallback.onResult(false, editText.getContentText());
                    dismiss();
                }
                break;
            case R.id.view_outside:
                dismiss();
                break;
            case R.id.iv_emoji_icon:
                emojiShown = !emojiShown;

                // Opening the panel hides the keyboard first and switches the views 100 ms later
                // on the main thread, so the panel does not appear while the keyboard is still up;
                // closing the panel switches at once and then raises the keyboard.
                if (emojiShown) {
                    hideKeyboard();
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // emojiShown is read when the delay ends, so a second tap within 100
                            // ms makes this run apply the newer state.
                            switchPanel(emojiShown);
                        }
                    }, 100);
                } else {
                    switchPanel(emojiShown);
                    showKeyboard();
                }

                break;
        }
    }

    private void switchPanel(boolean emotionPanelShown) {
        // The field is made unfocusable and disabled while the panel is shown, and enabled again
        // when the panel is hidden; focusable-in-touch-mode is restored separately by showKeyboard
        // and resetState.
        editText.getEditText().setFocusable(!emotionPanelShown);
        editText.getEditText().setEnabled(!emotionPanelShown);
        int sendButtonState = emotionPanelShown ? View.GONE : View.VISIBLE;
        int emotionPanelState = !emotionPanelShown ? View.GONE : View.VISIBLE;
        int emotionIcon = emotionPanelShown ? R.mipmap.love_send_btn_sel : R.mipmap.chat_icon_look;
        sendButton.setVisibility(sendButtonState);
        emojiIcon.setImageResource(emotionIcon);
        emojiBanner.setVisibility(emotionPanelState);
    }

    private void showKeyboard() {
        editText.getEditText().setFocusable(true);
        editText.getEditText().setFocusableInTouchMode(true);
        editText.getEditText().requestFocus();

        InputMethodManager imm = (InputMethodManager) editText.getEditText().getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Focus is requested first because the input method is shown for the focused field.
        imm.showSoftInput(editText.getEditText(), 0);
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) editText.getEditText().getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding uses the field's window token and leaves its focus and enabled state unchanged.
        imm.hideSoftInputFromWindow(editText.getEditText().getWindowToken(), 0);
    }
}
