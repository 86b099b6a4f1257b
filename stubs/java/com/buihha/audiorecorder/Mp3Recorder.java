/*
 * Stand-in for com.buihha.audiorecorder.Mp3Recorder (an MP3 voice recorder module built on a
 * native LAME encoder, not served by any registry), written for this app with only the members it
 * calls.
 * It records the microphone with the platform MediaRecorder (AAC audio) into the file given by
 * setMp3File (no native MP3 encoder in this build; Android's players read the file by its content,
 * not its name), and every 100 ms reports the level in dB and the elapsed milliseconds. When the
 * device cannot record, it still reports time (level 0) so the recording screens keep working, and
 * the file stays empty.
 */
package com.buihha.audiorecorder;

import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.IOException;

public class Mp3Recorder {

    /**
     * Told the sound level (dB) and the time since recording began (ms); onStop is told the file
     * and the recorded length (ms) when a recording ends and is kept.
     */
    public interface OnAudioStatusUpdateListener {
        void onUpdate(double db, long time);

        void onStop(String filePath, long time);
    }

    private static final long TICK_MS = 100;

    private final Handler main = new Handler(Looper.getMainLooper());
    private String filePath;
    private OnAudioStatusUpdateListener listener;
    private MediaRecorder recorder;
    private boolean recording;
    private long startedAt;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!recording) {
                return;
            }
            double db = 0;
            if (recorder != null) {
                try {
                    int amplitude = recorder.getMaxAmplitude();
                    if (amplitude > 1) {
                        db = 20 * Math.log10(amplitude);
                    }
                } catch (RuntimeException ignored) {
                    // level unavailable
                }
            }
            if (listener != null) {
                listener.onUpdate(db, SystemClock.elapsedRealtime() - startedAt);
            }
            if (recording) {
                main.postDelayed(this, TICK_MS);
            }
        }
    };

    public Mp3Recorder() {
    }

    public void setMp3File(String path) {
        filePath = path;
    }

    public void setOnAudioStatusUpdateListener(OnAudioStatusUpdateListener listener) {
        this.listener = listener;
    }

    public void startRecording() {
        if (recording) {
            return;
        }
        recorder = openRecorder();
        recording = true;
        startedAt = SystemClock.elapsedRealtime();
        main.postDelayed(tick, TICK_MS);
    }

    private MediaRecorder openRecorder() {
        if (filePath == null) {
            return null;
        }
        File file = new File(filePath);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        try {
            file.createNewFile(); // the file is there, empty, even when the device cannot record
        } catch (IOException ignored) {
            // no file: the recorder below fails too
        }
        MediaRecorder r = new MediaRecorder();
        try {
            r.setAudioSource(MediaRecorder.AudioSource.MIC);
            r.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            r.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            r.setOutputFile(filePath);
            r.prepare();
            r.start();
            return r;
        } catch (Exception e) {
            r.release();
            return null;
        }
    }

    /** Ends the recording, keeps the file and reports it to the listener. */
    public void stopRecording() {
        long time = SystemClock.elapsedRealtime() - startedAt;
        if (endRecording() && listener != null) {
            listener.onStop(filePath, time);
        }
    }

    /** Stops the recorder; false when nothing was recording. */
    private boolean endRecording() {
        if (!recording) {
            return false;
        }
        recording = false;
        main.removeCallbacks(tick);
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException ignored) {
                // nothing was recorded
            }
            recorder.release();
            recorder = null;
        }
        return true;
    }

    /** Ends the recording and deletes the file. */
    public void cancelRecord() {
        endRecording();
        if (filePath != null) {
            new File(filePath).delete();
        }
    }
}
