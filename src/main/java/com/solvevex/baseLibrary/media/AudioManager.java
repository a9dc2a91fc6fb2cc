/*
 * Records one AMR_NB voice file at a time with MediaRecorder and plays one file at a time with
 * MediaPlayer, with all state kept in this instance's fields. While recording, updateStatus polls
 * the recorder on a main-thread handler every UPDATE_INTERVAL and reports level and elapsed time,
 * and releaseRecorder removes that poll. Playback reports its start to a per-call callback. Every
 * stop, whether requested, completed, failed or replaced, goes to the single stop callback with
 * the id of the message that was playing.
 */
package com.solvevex.baseLibrary.media;

import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import com.solvevex.baseLibrary.log.AppLog;

import java.io.File;
import java.io.IOException;

/**
 * 语音消息的录音 (amr 文件) 和播放
 */
public class AudioManager {

    private static final String TAG = "AudioManager";

    private static final String AUDIO_SUFFIX = ".amr";

    /**
     * 录音时音量和时长的刷新间隔
     */
    private static final long UPDATE_INTERVAL = 100L;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private MediaRecorder mediaRecorder;

    private String filepath;

    private long startTime;

    private OnAudioStatusUpdateListener audioStatusUpdateListener;

    private MediaPlayer mediaPlayer;

    private String playFilepath;

    private long playMsgId;

    private AudioManagerStopCallBack stopCallBack;

    private final Runnable updateStatus = new Runnable() {
        @Override
        public void run() {
            if (mediaRecorder == null) {
                return;
            }
            int amplitude = mediaRecorder.getMaxAmplitude();
            // getMaxAmplitude returns the peak since the previous call; example: 1000 gives 20 ×
            // log10(1000) = 60 dB, while 0 or 1 report 0.
            double db = amplitude > 1 ? 20 * Math.log10(amplitude) : 0;
            if (audioStatusUpdateListener != null) {
                audioStatusUpdateListener.onUpdate(db, System.currentTimeMillis() - startTime);
            }
            // Checked again because the listener may have stopped the recording; reposting only
            // while a recorder exists ends the loop.
            if (mediaRecorder != null) {
                handler.postDelayed(this, UPDATE_INTERVAL);
            }
        }
    };

    /**
     * 开始录音, 文件为 path + ".amr"
     */
    public void startRecord(String path, AudioManagerErrorCallBack errorCallBack) {
        // Any recorder still held is released first, so only one recording exists at a time.
        releaseRecorder();
        filepath = path + AUDIO_SUFFIX;
        File parent = new File(filepath).getParentFile();
        // Creates missing parent directories so the recorder can open the output file.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        mediaRecorder = new MediaRecorder();
        try {
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mediaRecorder.setOutputFile(filepath);
            mediaRecorder.prepare();
            mediaRecorder.start();
            startTime = System.currentTimeMillis();
            // Timing starts only after start succeeds, so the elapsed time leaves out preparation.
            handler.postDelayed(updateStatus, UPDATE_INTERVAL);
        } catch (IOException | RuntimeException e) {
            // On failure the recorder is released and the error callback gets the message text,
            // which is "null" when the exception has no message.
            AppLog.e(TAG, "startRecord failed", filepath, e);
            releaseRecorder();
            if (errorCallBack != null) {
                errorCallBack.onError(String.valueOf(e.getMessage()));
            }
        }
    }

    /**
     * 结束录音, 保留文件
     */
    public void stopRecord() {
        if (mediaRecorder == null) {
            return;
        }
        try {
            // stop throws when no valid audio has been captured yet; the exception is logged and
            // the recorder is still released.
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            AppLog.e(TAG, "stopRecord failed", filepath, e);
        }
        releaseRecorder();
    }

    /**
     * 取消录音, 删除文件
     */
    public void cancel() {
        // filepath survives stopRecord, which lets cancel find and delete the file afterwards.
        stopRecord();
        if (filepath != null) {
            new File(filepath).delete();
            filepath = null;
        }
    }

    public String getFilepath() {
        return filepath;
    }

    private void releaseRecorder() {
        handler.removeCallbacks(updateStatus);
        if (mediaRecorder != null) {
            mediaRecorder.release();
            mediaRecorder = null;
        }
    }

    /**
     * 播放一条语音; 正在播放的先停止
     */
    public void play(long msgId, String path, final AudioManagerErrorCallBack errorCallBack, AudioManagerPlayCallBack playCallBack) {
        // stopPlay runs before playMsgId is overwritten, so the stop callback gets the id of the
        // message being replaced.
        stopPlay();
        mediaPlayer = new MediaPlayer();
        playFilepath = path;
        playMsgId = msgId;
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                stopPlay();
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                stopPlay();
                if (errorCallBack != null) {
                    errorCallBack.onError(what + ":" + extra);
                }
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener.
                return true;
            }
        });
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepare();
            mediaPlayer.start();
            // playing is reported only after start returns without throwing.
            if (playCallBack != null) {
                playCallBack.playing();
            }
        } catch (IOException | RuntimeException e) {
            AppLog.e(TAG, "play failed", path, e);
            // On failure stopPlay still notifies the stop callback for this msgId before the error
            // callback runs.
            stopPlay();
            if (errorCallBack != null) {
                errorCallBack.onError(String.valueOf(e.getMessage()));
            }
        }
    }

    /**
     * 停止播放, 通知停止回调
     */
    public void stopPlay() {
        if (mediaPlayer == null) {
            return;
        }
        try {
            // stop can throw when the player never reached a prepared or started state, as after a
            // failed prepare; release runs either way.
            mediaPlayer.stop();
        } catch (RuntimeException e) {
            AppLog.e(TAG, "stopPlay", e);
        }
        mediaPlayer.release();
        mediaPlayer = null;
        playFilepath = null;
        if (stopCallBack != null) {
            stopCallBack.stopPlay(playMsgId);
        }
    }

    /**
     * 正在播放的文件, 没有播放时为 null
     */
    public String getPlayFilepath() {
        return playFilepath;
    }

    /**
     * 设置停止播放的回调
     */
    public void setAudioManagerPlayCallBack(AudioManagerStopCallBack stopCallBack) {
        this.stopCallBack = stopCallBack;
    }

    public void setAudioStatusUpdateListener(OnAudioStatusUpdateListener listener) {
        this.audioStatusUpdateListener = listener;
    }

    public interface AudioManagerErrorCallBack {
        void onError(String msg);
    }

    public interface AudioManagerPlayCallBack {
        void playing();
    }

    public interface AudioManagerStopCallBack {
        void stopPlay(long msgId);
    }

    public interface OnAudioStatusUpdateListener {
        /**
         * @param db 音量 (分贝)
         * @param time 已录时长 (毫秒)
         */
        void onUpdate(double db, long time);
    }
}
