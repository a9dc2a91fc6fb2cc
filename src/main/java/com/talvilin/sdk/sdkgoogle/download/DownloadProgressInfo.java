/*
 * Holds four fields of download progress. Unlike the googleattach class, it has no newState and no
 * Bundle reader.
 */
package com.talvilin.sdk.sdkgoogle.download;

/**
 * Progress of the expansion file download.
 */
public class DownloadProgressInfo {
    public long mOverallTotal;
    public long mOverallProgress;
    public long mTimeRemaining; // ms
    public float mCurrentSpeed; // kB/s
}
