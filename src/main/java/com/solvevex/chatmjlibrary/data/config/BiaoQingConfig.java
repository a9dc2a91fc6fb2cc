/*
 * Read-only holder for one emoji setting: an id, a type, a url and an md5 string, each exposed
 * through a getter, with toString printing all four for logging.
 */
package com.solvevex.chatmjlibrary.data.config;

/**
 * Description：表情设置
 */
public class BiaoQingConfig {

    private int id;
    private int type;
    private String url;
    private String md5;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getMd5() {
        return md5;
    }

    @Override
    public String toString() {
        // Both strings are wrapped in single quotes, so a null url prints as 'null' and an empty
        // one as ''.
        return "BiaoQingConfig{" +
                "id=" + id +
                ", type=" + type +
                ", url='" + url + '\'' +
                ", md5='" + md5 + '\'' +
                '}';
    }
}
