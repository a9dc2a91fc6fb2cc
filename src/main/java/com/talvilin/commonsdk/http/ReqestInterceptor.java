/*
 * Logs each outgoing OkHttp request's body text and URL at error level through AppLog, then passes
 * the original request on unchanged and returns whatever the rest of the chain responds with.
 */
package com.talvilin.commonsdk.http;

import com.solvevex.baseLibrary.log.AppLog;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

public class ReqestInterceptor implements Interceptor {
    private static final String TAG = "ReqestInterceptor";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        /**
         * 打印请求体和url，原请求不做修改继续发送
         */
        Request newReq = request.newBuilder()
                .build();
        RequestBody requestBody = newReq.body();
        // contentLength() is -1 when the length is unknown, so such bodies are skipped along with
        // empty ones.
        if (requestBody != null && requestBody.contentLength() > 0) {
            Buffer buffer  = new Buffer();
            requestBody.writeTo(buffer);
            byte[] bData = buffer.readByteArray();
            AppLog.e(TAG,"bodyData:",new String(bData));
        }
        AppLog.e(TAG, "url:", newReq.url().toString());
        // Only the copy is used for logging.
        return chain.proceed(chain.request());
    }
}
