/*
 * Holds the key that names one downloadable image and turns it into a Uri built from the fixed
 * scheme, host text and query parameter name declared here; setKeyName must come before toUri.
 */
package com.solvevex.chatmjlibrary.data.entity;

import android.net.Uri;

public class DownloadUfileImageEntity {

    /**
     * Scheme
     */
    public static final String UFILE_SCHEME = "https";
    /**
     * Host
     */
    public static final String UFILE_HOST = "ufile.app";
    /**
     * Address
     */
    public static final String UFILE_HOST_ADD = "/" + UFILE_HOST;
    /**
     * 查询参数名
     */
    public static final String KEY_NAME = "keyName";

    /**
     * 下载标识
     */
    private String keyName;

    public DownloadUfileImageEntity() {
    }

    /**
     * 获取下载标识
     *
     * @return keyName
     */
    public String getKeyName() {
        return keyName;
    }

    /**
     * 设置下载标识
     *
     * @param keyName 下载标识
     */
    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }

    @Override
    public String toString() {
        return "DownloadUfileImageEntity{" +
                "keyName='" + keyName + '\'' +
                '}';
    }

    /**
     * 根据下载标识构建下载 Uri
     *
     * @return uri
     */
    public Uri toUri() {
        // No authority is set. The host text goes in as an already-encoded path piece, leading
        // slash included, while keyName is percent-encoded as the keyName query value, so a key of
        // a b appears as keyName=a%20b.
        return new Uri.Builder()
                .scheme(UFILE_SCHEME)
                .appendEncodedPath(UFILE_HOST_ADD)
                .appendQueryParameter(KEY_NAME, keyName).build();
    }

}
