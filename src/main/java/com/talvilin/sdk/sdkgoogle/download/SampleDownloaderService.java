package com.talvilin.sdk.sdkgoogle.download;

/**
 * The v1 name of the expansion file downloader service, which is the googleattach one: the
 * licensing key set here (SDKApplication) is the key that service reads.
 */
public class SampleDownloaderService extends com.talvilin.googleattach.download.SampleDownloaderService {
}
