/*
 * Holds four figures of download progress, which the client side rebuilds from a Bundle the
 * service sends. fromBundle reads them under fixed keys, so a sender must write the same keys. A
 * key that is absent reads as zero, because Bundle's getters return 0 for missing numbers.
 */
package com.talvilin.googleattach.download;

import android.os.Bundle;

/**
 * Progress of the expansion file download. Sent to Unity as Gson JSON; newState is set when only
 * a state change is reported (AttachSDK).
 */
public class DownloadProgressInfo {
    public long mOverallTotal;
    public long mOverallProgress;
    public long mTimeRemaining; // ms
    public float mCurrentSpeed; // kB/s
    public int newState;

    public DownloadProgressInfo() {
    }

    public DownloadProgressInfo(long overallTotal, long overallProgress, long timeRemaining, float currentSpeed) {
        mOverallTotal = overallTotal;
        mOverallProgress = overallProgress;
        mTimeRemaining = timeRemaining;
        mCurrentSpeed = currentSpeed;
    }

    /**
     * Package-private, and called here by DownloaderClientMarshaller's stub with the
     * PARAM_PROGRESS bundle. A null b throws NullPointerException, and newState is left at 0.
     */
    static DownloadProgressInfo fromBundle(Bundle b) {
        return new DownloadProgressInfo(b.getLong("overallTotal"), b.getLong("overallProgress"),
                b.getLong("timeRemaining"), b.getFloat("currentSpeed"));
    }
}
