/*
 * Records microphone audio through MediaRecorder into a timestamp-named .amr file in a Test folder
 * on external storage. prepareRecording must run first: it picks the file name and builds the
 * configured recorder. startRecording prepares and starts that recorder, and stopRecording stops
 * and releases it. isRecording gates start, stop and amplitude reads, and the file methods rebuild
 * the path from the last name chosen.
 */
package com.lib.core.widgets.audio;

import android.media.MediaRecorder;
import android.os.Environment;
import android.util.Log;

import com.lib.core.R;
import com.lib.core.utils.ToastUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MediaAudioRecorder implements AudioRecorder {
    private MediaRecorder recorder;
    private String directory =
            Environment.getExternalStorageDirectory().getPath() + "/Test";
    private boolean isRecording = false;
    private String fileName;

    @Override
    public boolean isRecording() {
        return isRecording;
    }

    @Override
    public void prepareRecording() {
        File dir = new File(directory);
        if (!dir.exists()) {
            dir.mkdir();
        }
        // Names change only once per second, so two preparations within the same second target the
        // same file.
        fileName = createFileName();
        recorder = new MediaRecorder();
        recorder.setOutputFile(directory + "/" + fileName + ".amr");
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.DEFAULT);
    }

    private String createFileName() {
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy_MM_dd_HHmmss");
        return sdf.format(new Date(System.currentTimeMillis()));
    }

    @Override
    public void startRecording() {
        if (!isRecording) {
            try {
                // Any failure here releases the recorder, shows the microphone-permission toast
                // and leaves isRecording false. RecordButton reads that flag to tell whether
                // recording began.
                recorder.prepare();
                recorder.start();
            } catch (Exception e) {
                recorder.release();
                ToastUtils.show(R.string.permission_audio);
                return;
            }
            isRecording = true;
        }
    }

    @Override
    public void stopRecording() {
        if (isRecording && recorder != null) {
            try {
                // stop can throw when almost no audio was captured. The exception is only logged,
                // and finally releases the recorder either way.
                recorder.stop();
            } catch (IllegalStateException ise) {
                Log.i("Exception", Log.getStackTraceString(ise));
            } catch (RuntimeException rte) {
                Log.i("Exception", Log.getStackTraceString(rte));
            } catch (Exception e) {
                Log.i("Exception", Log.getStackTraceString(e));
            } finally {
                recorder.release();
            }

            isRecording = false;
        }
    }

    @Override
    public void deleteRecordFile() {
        final File file = new File(directory + "/" + fileName + ".amr");
        file.delete();

    }

    @Override
    public double getAmplitude() {
        // Returns 0 when not recording, so a released recorder is not queried; otherwise returns
        // the peak amplitude since the previous call.
        return !isRecording ? 0 : recorder.getMaxAmplitude();
    }

    @Override
    public String getFilePath() {
        return directory + "/" + fileName + ".amr";
    }
}
