/*
 * Recording contract: prepare, start, poll amplitude, stop, then keep the file path or delete the
 * file.
 */
package com.lib.core.widgets.audio;

public interface AudioRecorder {
    public boolean isRecording();
    public void prepareRecording();
    public void startRecording();
    public void stopRecording();
    public void deleteRecordFile();
    public double getAmplitude();
    public String getFilePath();
}
