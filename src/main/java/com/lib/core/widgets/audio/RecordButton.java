/*
 * Press-and-hold button that records a voice clip through an AudioRecorder. On press it starts the
 * recorder and, once recording is confirmed, sets state 1, starts a timer thread and shows a
 * dialog. The thread ticks every 100 ms, samples amplitude and posts to a Handler that updates the
 * volume icon and stops at 60 seconds. Sliding up marks the clip cancelled. Lifting the finger, a
 * cancelled gesture or lost focus runs stopRecording, which deletes cancelled or sub-second clips
 * and otherwise reports path and length to OnRecordListener.
 */
package com.lib.core.widgets.audio;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lib.core.R;
import com.lib.core.utils.ToastUtils;

public class RecordButton extends Button {
    private Context context;
    /**
     * state is shared with the timer thread, whose loop runs only while it equals 1.
     */
    private int state = 0;// 0.Start, 1.Recording, -1.Can't record.
    private boolean hasPermission;
    private float startY;
    private AudioRecorder audioRecorder;
    private Thread recordThread;
    private float recordSeconds = 0;
    private double amplitude = 0;
    /**
     * Set while the finger is more than 50 px above its press point; a cancelled clip is deleted
     * on release.
     */
    private boolean cancelled = false;
    private OnRecordListener recordListener;

    public RecordButton(Context context) {
        super(context);
        initContext(context);
    }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initContext(context);
    }

    public RecordButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initContext(context);
    }

    public void setHasPermission(boolean hasPermission) {
        this.hasPermission = hasPermission;
    }

    public void setCanRecord(boolean canRecord) {
        state = canRecord ? 0 : -1;
    }

    private void initContext(Context context) {
        this.context = context;
    }

    /**
     * Attaching a recorder also grants permission and resets state to 0, so a button set to -1
     * becomes usable again.
     */
    public void setAudioRecord(AudioRecorder audioRecorder) {
        this.audioRecorder = audioRecorder;
        hasPermission = true;
        state = 0;
    }


    public void setRecordListener(OnRecordListener recordListener) {
        this.recordListener = recordListener;
    }

    /**
     * On the first call this builds the dialog and caches its views. indicate 1 shows the cancel
     * icon and the release-to-cancel text. Any other value shows the volume icon at its lowest
     * level and the slide-up hint.
     */
    private void showRecordDialog(int indicate) {
        if (dialog == null) {
            dialog = new Dialog(context, R.style.Dialogstyle);
            dialog.setContentView(R.layout.dialog_common_record);
            volumeImage = (ImageView) dialog.findViewById(R.id.record_dialog_img);
            cancelImage = (ImageView) dialog.findViewById(R.id.record_dialog_cancel);
            tipText = (TextView) dialog.findViewById(R.id.record_dialog_txt);
            timeText = (TextView) dialog.findViewById(R.id.record_dialog_time);
        }

        switch (indicate) {
            case 1:
                volumeImage.setVisibility(View.GONE);
                timeText.setVisibility(View.GONE);
                tipText.setText("松指取消发送");
                cancelImage.setVisibility(View.VISIBLE);
                break;
            default:
                volumeImage.setVisibility(View.VISIBLE);
                timeText.setVisibility(View.GONE);
                cancelImage.setVisibility(View.GONE);
                volumeImage.setImageResource(R.mipmap.tape_icon_01);
                tipText.setText("上滑取消发送");
                break;
        }
        tipText.setTextSize(14);

        if (dialog != null) {
            dialog.show();
        }
    }

    private void showToast(String text) {
        Toast toast = new Toast(context);
        LayoutInflater inflate = LayoutInflater.from(context);
        View v = inflate.inflate(R.layout.view_common_toast_warn, null);
        toast.setView(v);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    private void startRecordThread() {
        recordThread = new Thread(timerRunnable);
        recordThread.start();
    }

    private Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            recordSeconds = 0;
            // Each pass sleeps 100 ms and adds 0.1 s, so about 600 passes reach the 60-second
            // limit. An interrupt cuts the sleep short, and the loop ends once state is no longer
            // 1.
            while (state == 1) {
                try {
                    Thread.sleep(100);
                    recordSeconds += 0.1;
                    // While cancelled, time still adds up but no message is posted. The icon and
                    // the 60-second check pause until the finger slides back down.
                    if (!cancelled) {
                        amplitude = audioRecorder.getAmplitude();
                        handler.sendEmptyMessage(1);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * The Handler is bound to the thread that builds the view, so timer messages run the view
     * updates on that thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            updateVolumeIcon();
            checkMaxDuration();
        }
    };

    /**
     * Maps peak amplitude to one of 14 icons by fixed thresholds. For example, 4200 is not below
     * 3000 but is below 5000, so tape_icon_03 shows; 26000 and above shows tape_icon_14.
     */
    private void updateVolumeIcon() {
        if (amplitude < 1000) {
            volumeImage.setImageResource(R.mipmap.tape_icon_01);
        } else if (amplitude < 3000) {
            volumeImage.setImageResource(R.mipmap.tape_icon_02);
        } else if (amplitude < 5000) {
            volumeImage.setImageResource(R.mipmap.tape_icon_03);
        } else if (amplitude < 7000) {
            volumeImage.setImageResource(R.mipmap.tape_icon_04);
        } else if (amplitude < 9000) {
            volumeImage.setImageResource(R.mipmap.tape_icon_05);
        } else if (amplitude < 13000) {
            volumeImage.setImageResource(R.mipmap.tape_icon_06);
        } else if (amplitude < 15000) {
            volumeImage.setImageResource(R.mipmap.tape_icon_07);
        } else if (amplitude < 17000) {
            volumeImage.setImageResource(R.mipmap.tape_icon_08);
        } else if (amplitude < 19000) {
            volumeImage.setImageResource(R.mipmap.tape_icon_09);
        } else if (amplitude < 20000) {
            volumeImage.setImageResource(R.mipmap.tape_icon_10);
        } else if (amplitude < 22000) {
            volumeImage.setImageResource(R.mipmap.tape_icon_11);
        } else if (amplitude < 24000) {
            volumeImage.setImageResource(R.mipmap.tape_icon_12);
        } else if (amplitude < 26000) {
            volumeImage.setImageResource(R.mipmap.tape_icon_13);
        } else {
            volumeImage.setImageResource(R.mipmap.tape_icon_14);
        }
    }

    private void checkMaxDuration() {
        // Ends the recording at 60 seconds even while the finger is still down.
        if (recordSeconds >= 60) {
            stopRecording();
        }
    }

    private Dialog dialog;
    private ImageView volumeImage, cancelImage;
    private TextView tipText, timeText;

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        Log.e("RecordButton", "onFocusChanged:" + gainFocus);
        if (!gainFocus) {
            Log.e("RecordButton", "onFocusChanged:" + gainFocus);
            stopRecording();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (hasPermission) {
            Log.e("RecordButton", "event.getAction():" + event.getAction());
            ViewParent parent = getParent();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // State -1 blocks a new recording with a toast, and state 1 ignores another
                    // press while one is running.
                    if (state == -1) {
                        ToastUtils.show("当前只支持录制一段语音，请删除后再录制");
                        break;
                    } else if (state == 1) {
                        break;
                    }
                    // Keeps parents such as scrolling lists from taking the gesture, so move and
                    // up events keep arriving here.
                    parent.requestDisallowInterceptTouchEvent(true);
                    startY = event.getY();
                    if (audioRecorder != null) {
                        audioRecorder.prepareRecording();
                        audioRecorder.startRecording();


                        // state becomes 1 only if the recorder really started. A start failure
                        // leaves state 0 and shows no dialog.
                        if (audioRecorder.isRecording()) {
                            state = 1;
                            startRecordThread();
                            showRecordDialog(0);
                        }
                    }

                    break;
                case MotionEvent.ACTION_MOVE:
                    if (state == -1) {
                        break;
                    }
                    if (state == 1) {
                        parent.requestDisallowInterceptTouchEvent(true);
                        float y = event.getY();
                        // More than 50 px up marks the clip cancelled and less than 20 px clears
                        // that. Between 20 and 50 px the previous choice stays, so small jitter
                        // does not flip the dialog.
                        if (startY - y > 50) {
                            cancelled = true;
                            showRecordDialog(1);
                        }
                        if (startY - y < 20) {
                            cancelled = false;
                            showRecordDialog(0);
                        }
                        if (recordSeconds >= 60 && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    parent.requestDisallowInterceptTouchEvent(true);
                    stopRecording();
                    break;
                case MotionEvent.ACTION_CANCEL:
                    parent.requestDisallowInterceptTouchEvent(true);
                    stopRecording();
                    break;
            }

        }

        // Every event is consumed, even without permission, so the button receives the rest of
        // each gesture.
        return true;
    }

    private void stopRecording() {
        // The state guard means repeated triggers (lifting, cancelling, focus loss, the time
        // limit) stop the recorder only once.
        if (state == 1) {
            // Setting state to 0 before the interrupt lets the timer loop exit once its sleep is
            // cut short.
            state = 0;
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            audioRecorder.stopRecording();
            recordThread.interrupt();
            amplitude = 0;

            // Cancelled clips and clips under 1 second are deleted. For example, a 0.8 s clip
            // shows the too-short toast and never reaches the listener.
            if (cancelled) {
                audioRecorder.deleteRecordFile();
            } else if (recordSeconds < 1) {
                showToast("时间太短  录音失败");
                audioRecorder.deleteRecordFile();
            } else {
                if (recordListener != null) {
                    recordListener.onRecordFinished(audioRecorder.getFilePath(), recordSeconds);
                }
            }


            cancelled = false;
        }
    }

    public interface OnRecordListener {
        void onRecordFinished(String filePath, float audioLength);
    }

}
