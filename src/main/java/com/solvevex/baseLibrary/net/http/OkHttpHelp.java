/*
 * Base helper that builds form-encoded POST requests and sends asynchronous GETs through the
 * OkHttpClient given to setOkHttpClient, which must be set before requestSyn.
 */
package com.solvevex.baseLibrary.net.http;

import java.util.Map;

import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * OkHttp 请求基类: 表单 POST 与异步 GET
 */
public class OkHttpHelp {

    protected OkHttpClient okHttpClient;

    public void setOkHttpClient(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
    }

    /**
     * 参数以表单 (application/x-www-form-urlencoded) POST
     */
    public Request buildReques(String url, Map<String, String> params) {
        // Entries with a null key or value are skipped, and null params give an empty form body;
        // the request is only built, not sent.
        FormBody.Builder body = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    body.add(entry.getKey(), entry.getValue());
                }
            }
        }
        return new Request.Builder().url(url).post(body.build()).build();
    }

    /**
     * 异步 GET, 回调在 OkHttp 的线程上
     */
    public void requestSyn(String url, Callback callback) {
        // An invalid url makes Request.Builder throw IllegalArgumentException here, before any
        // call is made.
        Request request = new Request.Builder().url(url).get().build();
        okHttpClient.newCall(request).enqueue(callback);
    }
}
