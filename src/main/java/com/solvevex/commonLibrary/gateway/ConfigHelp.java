/*
 * Fetches the gateway's route and config documents over HTTP and keeps the latest of each for
 * other code to read. initService, and setIsHttps if needed, must run before any request, because
 * every URL is built from those statics when the call is made. Each public request goes through
 * request, which enqueues an OkHttp call and reports either the raw body or a failure to a private
 * GetCallback. The route and OSS results then go to a listener, while the bq and fun bodies are
 * only stored.
 */
package com.solvevex.commonLibrary.gateway;

import com.google.gson.Gson;
import com.solvevex.baseLibrary.log.AppLog;
import com.solvevex.commonLibrary.config.AppSwitch;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * HTTP client of the gateway ("middle platform"). Plain GETs whose reply body is the JSON itself:
 * /gateway/route?userId= (RouteResult), /gateway/bq, /gateway/fun and /gateway/oss (JSON lists
 * kept as strings). One shared instance: the listener and the results are read by InitSdk,
 * AppSwitch and ExpressionManager.
 */
public class ConfigHelp {

    private static final String TAG = "ConfigHelp";

    private static String s_ip;

    private static int s_port;

    private static boolean s_isHttps = false;

    private final OkHttpClient okHttpClient = new OkHttpClient();

    /**
     * Shared listener for the route request only; getOssConfig takes its own listener instead.
     */
    private GetGatewayListener listener;

    private RouteResult routeResult;

    /**
     * The config bodies start empty and keep their last good value when a later request fails.
     */
    private String biaoqingConfigStr = "";

    private String funConfigStr = "";

    private String ossConfigStr = "";

    public static ConfigHelp newInstance() {
        return ConfigHelpHolder.CONFIG_HELP;
    }

    public static void initService(String ip, int port) {
        s_ip = ip;
        s_port = port;
    }

    public static void setIsHttps(boolean isHttps) {
        s_isHttps = isHttps;
    }

    public void setListener(GetGatewayListener listener) {
        this.listener = listener;
    }

    public RouteResult getRouteResult() {
        return routeResult;
    }

    public String getBiaoqingConfigStr() {
        return biaoqingConfigStr;
    }

    public String getFunConfigStr() {
        return funConfigStr;
    }

    public String getOssConfigStr() {
        return ossConfigStr;
    }

    public void requestGateway(Long userId) {
        request("/gateway/route?userId=" + userId, new GetCallback() {
            @Override
            public void onBody(String body) {
                RouteResult result = null;
                try {
                    // A malformed body makes Gson throw. The exception is logged and result stays
                    // null, which the next check turns into a failure.
                    result = new Gson().fromJson(body, RouteResult.class);
                } catch (Throwable e) {
                    AppLog.e(TAG, "requestGateway", e.getMessage());
                }
                // A reply without svrHost counts as a failure and leaves routeResult at its
                // previous value, so getRouteResult never returns a route that lacks one.
                if (result == null || result.getSvrHost() == null) {
                    onFail();
                    return;
                }
                routeResult = result;
                AppLog.e(TAG, "requestGateway", result);
                if (listener != null) {
                    listener.onComplete();
                }
            }

            @Override
            public void onFail() {
                if (listener != null) {
                    listener.onError();
                }
            }
        });
    }

    public void requestBQ() {
        request("/gateway/bq", new GetCallback() {
            @Override
            public void onBody(String body) {
                biaoqingConfigStr = body;
            }

            @Override
            public void onFail() {
            }
        });
    }

    public void requestFun() {
        request("/gateway/fun", new GetCallback() {
            @Override
            public void onBody(String body) {
                funConfigStr = body;
                // initSwitch runs after the body is stored, so it reads the new funConfigStr
                // through this shared instance.
                AppSwitch.getInstance().initSwitch();
            }

            @Override
            public void onFail() {
            }
        });
    }

    public void getOssConfig(final GetGatewayListener ossListener) {
        request("/gateway/oss", new GetCallback() {
            @Override
            public void onBody(String body) {
                ossConfigStr = body;
                if (ossListener != null) {
                    ossListener.onComplete();
                }
            }

            @Override
            public void onFail() {
                if (ossListener != null) {
                    ossListener.onError();
                }
            }
        });
    }

    private void request(String path, final GetCallback callback) {
        String url = (s_isHttps ? "https://" : "http://") + s_ip + ":" + s_port + path;
        Request request;
        try {
            request = new Request.Builder().url(url).get().build();
        } catch (IllegalArgumentException e) {
            AppLog.e(TAG, "bad gateway url", url);
            callback.onFail();
            return;
        }
        // enqueue runs the call on OkHttp's own threads, so every GetCallback runs off the main
        // thread, and so do the listeners and AppSwitch.initSwitch called from it.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                AppLog.e(TAG, "request failed", url, e.getMessage());
                callback.onFail();
            }

            @Override
            public void onResponse(Call call, Response response) {
                String body = null;
                try {
                    // Only a 2xx reply with a body counts; any other status, or a read error,
                    // leaves body null.
                    if (response.isSuccessful() && response.body() != null) {
                        body = response.body().string();
                    }
                } catch (IOException e) {
                    AppLog.e(TAG, "request failed", url, e.getMessage());
                } finally {
                    // Closing in finally releases the connection whether or not the body was read.
                    response.close();
                }
                if (body == null) {
                    AppLog.e(TAG, "request failed", url, response.code());
                    callback.onFail();
                    return;
                }
                callback.onBody(body);
            }
        });
    }

    private interface GetCallback {
        void onBody(String body);

        void onFail();
    }

    public interface GetGatewayListener {
        void onComplete();

        void onError();
    }

    private static final class ConfigHelpHolder {
        private static final ConfigHelp CONFIG_HELP = new ConfigHelp();
    }
}
