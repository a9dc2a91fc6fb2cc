/*
 * Singleton that tries a list of URLs in turn with asynchronous GETs on the OkHttpClient given to
 * init, and hands the first successful response to the caller's callback. A malformed URL, an I/O
 * error or a non-2xx status each move on to the next index, started from inside the previous
 * attempt's callback, so attempts never overlap. init must come before any request, since newCall
 * is made on the stored client.
 */
package com.solvevex.baseLibrary.net.http;

import com.solvevex.baseLibrary.log.AppLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 轮询地址: 依次请求, 第一个成功的应答交给回调; 全部失败时回调 onFailure
 */
public class HttpPollingHelp {

    private static final String TAG = "HttpPollingHelp";

    private OkHttpClient okHttpClient;

    private HttpPollingHelp() {
    }

    /**
     * Class initialization creates the instance lazily and only once, on the first getInstance.
     */
    private static final class Holder {
        private static final HttpPollingHelp INSTANCE = new HttpPollingHelp();
    }

    public static HttpPollingHelp getInstance() {
        return Holder.INSTANCE;
    }

    public void init(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
    }

    /**
     * 异步 GET, 从第一个地址开始
     */
    public void requestSynPollingUrl(List<String> urls, Callback callback) {
        // Copies the list so later changes by the caller cannot shift the indexes used by the
        // chain.
        request(new ArrayList<>(urls), 0, callback, null, null);
    }

    private void request(final List<String> urls, final int index, final Callback callback, Call lastCall, IOException lastError) {
        // Example: with two URLs that both fail, index reaches 2 and onFailure gets the second
        // call and its error; an empty list fails at once with a null call.
        if (index >= urls.size()) {
            callback.onFailure(lastCall, lastError != null ? lastError : new IOException("no url answered"));
            return;
        }
        final Request request;
        try {
            request = new Request.Builder().url(urls.get(index)).get().build();
        } catch (IllegalArgumentException e) {
            AppLog.e(TAG, "bad url", urls.get(index));
            // Skipped without a network call, so the previous call is passed on as lastCall.
            request(urls, index + 1, callback, lastCall, new IOException(e));
            return;
        }
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                AppLog.e(TAG, "failed", urls.get(index), e.getMessage());
                request(urls, index + 1, callback, call, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Success means status 200 to 299; the response goes on unclosed, so the caller
                // must close it.
                if (response.isSuccessful()) {
                    callback.onResponse(call, response);
                    return;
                }
                AppLog.e(TAG, "http", urls.get(index), response.code());
                // Closed before moving on so the unused body releases its connection.
                response.close();
                request(urls, index + 1, callback, call, new IOException("http " + response.code()));
            }
        });
    }
}
