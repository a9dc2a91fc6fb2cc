/*
 * Sends v1 form POST requests through OkHttp and hands the outcome to an HttpBaseHandle.
 * DoHttpPostAsyncTask builds the request with the inherited buildReques and enqueues it on the
 * singleton's client, which has the request interceptor. Every path (a bad request, a network
 * failure, or a response) ends in exactly one sendMsg. Callers therefore always get one message,
 * with "Msg" present only for a status-200 body.
 */
package com.talvilin.sdk.sdkcommon.http;

import android.os.Bundle;
import android.os.Message;

import com.solvevex.baseLibrary.log.AppLog;
import com.solvevex.baseLibrary.net.http.OkHttpHelp;
import com.talvilin.commonsdk.http.ReqestInterceptor;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * v1 form POST. Built and logged as TalvilinHttp does (its base OkHttpHelp and its
 * ReqestInterceptor), but the v1 callers read the raw body: it reaches the HttpBaseHandle's thread
 * under the key "Msg"; a failed request or a status other than 200 sends no "Msg" (null).
 */
public class SDKHttpUtil extends OkHttpHelp {
    private static final String TAG = "SDKHttpUtil";

    private static final SDKHttpUtil INSTANCE = new SDKHttpUtil();

    private SDKHttpUtil() {
        // Replaces the inherited client with one that carries the ReqestInterceptor. All requests
        // made through INSTANCE go through it.
        setOkHttpClient(new OkHttpClient.Builder().addInterceptor(new ReqestInterceptor()).build());
    }

    public static void DoHttpPostAsyncTask(final String url, Map<String, String> params, final HttpBaseHandle handle) {
        Request request;
        try {
            // Only IllegalArgumentException is caught, for example for a malformed URL. The handle
            // is still answered, with no "Msg".
            request = INSTANCE.buildReques(url, params);
        } catch (IllegalArgumentException e) {
            AppLog.e(TAG, url, e.getMessage());
            sendMsg(handle, null);
            return;
        }
        // The callbacks run on OkHttp's worker thread. sendMsg moves the result to the thread of
        // the handle's looper.
        INSTANCE.okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                AppLog.e(TAG, url, "请求失败：", e.getMessage());
                sendMsg(handle, null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Only status 200 counts, so any other 2xx status is treated as a failure. The
                // body is read in full as a string.
                String body = response.code() == 200 ? response.body().string() : null;
                if (body == null) {
                    AppLog.e(TAG, url, "消息返回失败：", response.code());
                }
                // Closing releases the connection, including when the body was not read.
                response.close();
                sendMsg(handle, body);
            }
        });
    }

    private static void sendMsg(HttpBaseHandle handle, String body) {
        // The message comes from the handle's pool, and its data is always set. When there is no
        // body the bundle is empty, so getString("Msg") gives null.
        Message msg = handle.obtainMessage();
        Bundle data = new Bundle();
        if (body != null) {
            data.putString("Msg", body);
        }
        msg.setData(data);
        handle.sendMessage(msg);
    }
}
