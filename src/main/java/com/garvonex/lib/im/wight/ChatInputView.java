/*
 * Chat input bar with a text field, a hold-to-record voice button, an emoji pager and a send
 * button, reporting sent text and finished recordings through InputListener. initView inflates
 * chat_input into this layout, looks up the children and wires clicks, focus and text changes.
 * onClick then switches among keyboard, voice and emoji modes, tracked by the voiceMode and
 * emojiMode flags, which the show and hide helpers keep in step with icons and visibility. The
 * listener has to be set before the user sends or records, because both callbacks call it
 * directly.
 */
package com.garvonex.lib.im.wight;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lib.business.common.navigation.SimpleTextWatcher;
import com.lib.core.permission.DefaultPermissionCallback;
import com.lib.core.permission.PermissionRequester;
import com.lib.core.widgets.audio.MediaAudioRecorder;
import com.lib.core.widgets.audio.RecordButton;
import com.garvonex.lib.im.R;

public class ChatInputView extends LinearLayout implements View.OnClickListener {

    private final FrameLayout.LayoutParams bottomLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
    private ImageView voiceIcon;
    private RecordButton recordButton;
    private EditText inputEdit;
    private ImageView emojiIcon;
    private TextView plusView;
    private Button sendButton;
    private InputMethodManager inputMethodManager;
    private boolean hasText = false;
    /**
     * True while the record button replaces the text field; the voice icon flips it and
     * hideVoiceInput clears it.
     */
    private boolean voiceMode = false;
    private ViewPager emojiPager;
    /**
     * True while the emoji pager was opened by the emoji icon; it decides whether that icon opens
     * or closes the pager.
     */
    private boolean emojiMode = false;
    private InputListener inputListener;

    public void setOnChatInputClickListener(InputListener inputListener) {
        this.inputListener = inputListener;
    }

    public ChatInputView(Context context) {
        super(context);
        initView(context);
    }

    public ChatInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ChatInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Every constructor calls this after super, so each lookup below needs a view with that id in
     * chat_input.
     */
    public void initView(Context context) {

        LayoutInflater.from(context).inflate(R.layout.chat_input, this);

        voiceIcon = (ImageView) findViewById(R.id.voice);
        emojiIcon = (ImageView) findViewById(R.id.emoji);
        plusView = (TextView) findViewById(R.id.plus);
        recordButton = (RecordButton) findViewById(R.id.voice_click);
        sendButton = (Button) findViewById(R.id.send);
        emojiPager = (ViewPager) findViewById(R.id.view_pager);
        inputEdit = (EditText) findViewById(R.id.input);
        inputMethodManager = (InputMethodManager) inputEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        voiceIcon.setOnClickListener(this);
        emojiIcon.setOnClickListener(this);
        plusView.setOnClickListener(this);
        // Lets the plus view take focus from touch, so requestFocusFromTouch in onClick can pull
        // focus off the text field.
        plusView.setFocusableInTouchMode(true);
        sendButton.setOnClickListener(this);
        inputEdit.setOnClickListener(this);
        // On any focus change, send is shown only if the field has text, the same rule setPlus
        // applies after each edit.
        inputEdit.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (inputEdit.getText().length() > 0) {
                    sendButton.setVisibility(View.VISIBLE);
                } else {
                    sendButton.setVisibility(View.GONE);
                }
            }
        });
        inputEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                setPlus(editable);
            }
        });

        // Requests permission with code 3. On audio success it installs a MediaAudioRecorder and
        // forwards each finished recording to the listener. On failure it marks the record button
        // as lacking permission before the default handling runs.
        PermissionRequester.INSTANCE.request(3, new DefaultPermissionCallback() {
            @Override
            public void requestAudioSuccess() {
                recordButton.setAudioRecord(new MediaAudioRecorder());
                recordButton.setRecordListener(new RecordButton.OnRecordListener() {
                    @Override
                    public void onRecordFinished(String filePath, float duration) {
                        inputListener.onVoiceRecorded(filePath, duration);
                    }
                });
            }

            @Override
            public void requestAudioFailed() {
                recordButton.setHasPermission(false);
                super.requestAudioFailed();
            }
        });
    }

    private void showKeyboard() {
        // Focus comes first so the toggled keyboard types into the text field.
        inputEdit.requestFocus();
        inputMethodManager.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
    }

    private void hideKeyboard() {
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(getWindowToken(), 0);
        }
    }

    /**
     * Runs after every edit: one or more characters show send, and an empty field hides it, for
     * example right after a send clears the text.
     */
    private void setPlus(Editable editable) {
        if (editable.length() > 0) {
            hasText = true;
            sendButton.setVisibility(View.VISIBLE);
        } else {
            hasText = false;
            sendButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {


        int viewId = v.getId();

        // The voice icon flips between voice and keyboard modes.
        if (viewId == R.id.voice) {

            voiceMode = !voiceMode;
            switchVoiceMode(voiceMode);

        } else if (viewId == R.id.emoji) {

            // Opening the emoji panel also leaves voice mode, brings back and focuses the text
            // field, and hides the keyboard so only the pager shows.
            if (emojiMode) {
                hideEmojiPanel();
            } else {
                showEmojiPanel();

                hideVoiceInput();
                inputEdit.setVisibility(View.VISIBLE);
                inputEdit.requestFocus();
                hideKeyboard();
            }

        } else if (viewId == R.id.plus) {
            // Plus toggles the same pager by its visibility alone, leaving emojiMode and the emoji
            // icon as they are; opening it moves focus to the plus view and hides the keyboard.
            if (emojiPager.getVisibility() == View.VISIBLE) {
                emojiPager.setVisibility(View.GONE);
            } else {
                emojiPager.setVisibility(View.VISIBLE);
                plusView.requestFocusFromTouch();
                hideVoiceInput();
                inputEdit.setVisibility(View.VISIBLE);
                hideKeyboard();
            }

        } else if (viewId == R.id.input) {
            // Tapping the text field closes the emoji pager and resets the emoji icon.
            hideEmojiPanel();

        } else if (viewId != R.id.voice_click && viewId == R.id.send) {
            Log.e("ChatInputView", "onClick: plus");

            // Sends the untrimmed text, then clears the field, which makes setPlus hide the send
            // button.
            inputListener.onSend(inputEdit.getText().toString());
            inputEdit.setText("");
        }
    }

    /**
     * Leaves voice mode without touching the text field or keyboard, so each caller makes the
     * field visible itself.
     */
    private void hideVoiceInput() {
        voiceMode = false;
        recordButton.setVisibility(View.GONE);
        voiceIcon.setImageResource(R.drawable.ic_voice);
    }

    private void showEmojiPanel() {
        emojiMode = true;
        emojiPager.setVisibility(View.VISIBLE);
        emojiIcon.setImageResource(R.drawable.ic_keyboard);
    }

    private void hideEmojiPanel() {
        emojiPager.setVisibility(View.GONE);
        emojiIcon.setImageResource(R.drawable.ic_emoji);
        emojiMode = false;
    }

    /**
     * Entering voice mode hides the text field and keyboard and also closes emoji mode and the
     * send button, so only the record button remains; leaving it restores the field and opens the
     * keyboard.
     */
    private void switchVoiceMode(boolean voiceMode) {
        if (voiceMode) {
            recordButton.setVisibility(View.VISIBLE);
            inputEdit.setVisibility(View.GONE);
            voiceIcon.setImageResource(R.drawable.ic_keyboard);
            hideKeyboard();

            emojiMode = false;
            emojiPager.setVisibility(View.GONE);
            emojiIcon.setImageResource(R.drawable.ic_emoji);
            sendButton.setVisibility(View.GONE);
        } else {
            voiceIcon.setImageResource(R.drawable.ic_voice);
            recordButton.setVisibility(View.GONE);
            inputEdit.setVisibility(View.VISIBLE);
            showKeyboard();
        }
    }

    /**
     * onSend gets the field's text when send is tapped; onVoiceRecorded gets the file path and
     * duration reported by RecordButton.
     */
    public interface InputListener {
        void onSend(String content);

        void onVoiceRecorded(String filePath, float duration);
    }

}
