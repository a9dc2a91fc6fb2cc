/*
 * Wraps one OkHttp client, with ReqestInterceptor added, in a lazily created singleton for calls
 * to the SDK's own server. postReqSyn stamps app_id, ip and timestamp on the request object, turns
 * it into a parameter map and adds a sign. postReqSynSign then enqueues the call and delivers a
 * Gson-parsed result or an error to the callback. A non-200 reply to any URL that is neither
 * heartbeat nor trace triggers MGP.DoPing.
 */
package com.talvilin.commonsdk.http;

import com.google.gson.Gson;
import com.talvilin.commonsdk.MGP;
import com.talvilin.commonsdk.config.ParameterConfig;
import com.talvilin.commonsdk.config.URLConfig;
import com.talvilin.commonsdk.data.ServiceRequestBase;
import com.talvilin.commonsdk.data.ServiceResultBase;
import com.talvilin.commonsdk.util.AppTimeUtil;
import com.talvilin.commonsdk.util.CommonEncryptionUitls;
import com.solvevex.baseLibrary.log.AppLog;
import com.solvevex.baseLibrary.net.http.NetworkData;
import com.solvevex.baseLibrary.net.http.OkHttpHelp;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 内容：自己服务器交互
 */

public class TalvilinHttp extends OkHttpHelp
{

    private TalvilinHttp()
    {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(new ReqestInterceptor());
        setOkHttpClient(builder.build());
    }

    public static TalvilinHttp getInstance()
    {
        return TalvilinHttpHolder.TALVILIN_HTTP;
    }

    /**
     * Class initialization creates the instance once, on the first getInstance call, not when
     * TalvilinHttp itself loads.
     */
    private static final class TalvilinHttpHolder
    {
        private static final TalvilinHttp TALVILIN_HTTP = new TalvilinHttp();
    }


    /**
     * Results arrive on OkHttp's callback thread, not on the caller's, so handlers must switch
     * threads themselves for UI work.
     */
    public abstract static class TalvilinHttpJsonCallback<D extends ServiceResultBase>
    {

        public abstract void onError(Throwable e);

        public abstract void onSuccess(D result);

    }


    /**
     * ParameterConfig.g_initInfo must be set. The three fields are written onto the caller's
     * object before the map and the sign are built, so both include them. The call itself goes
     * through enqueue, and this method returns at once.
     */
    public <D extends ServiceResultBase> void postReqSyn(String _url, final Class<D> _clazz, ServiceRequestBase _requestBase, final TalvilinHttpJsonCallback<D> _callback)
    {
        _requestBase.app_id = ParameterConfig.g_initInfo.app_id;
        _requestBase.ip = ParameterConfig.g_ip;
        _requestBase.timestamp = AppTimeUtil.getTime();
        Map<String, String> reqMap = CommonEncryptionUitls.GetHttpPrams(_requestBase);
        String sign = CommonEncryptionUitls.GetAppSignForLogin(ParameterConfig.g_loginKey, ParameterConfig.g_secret, _requestBase);
        reqMap.put("sign", sign);
        postReqSynSign(_url, _clazz, _requestBase, reqMap, _callback);
    }

    public <D extends ServiceResultBase> void postReqSynSign(final String _url, final Class<D> _clazz, ServiceRequestBase _requestBase, Map<String, String> _requestMap, final TalvilinHttpJsonCallback<D> _callback)
    {
        Request request = buildReques(_url, _requestMap);
        okHttpClient.newCall(request).enqueue(new Callback()
        {
            @Override
            public void onFailure(Call _call, IOException _e)
            {
                AppLog.e("--------TalvilinHttp-----" + _url + "请求失败：" + _e.getMessage());
                _callback.onError(_e);
            }

            @Override
            public void onResponse(Call _call, Response _response) throws IOException
            {
                // Only status 200 counts as success. Every other code, including other 2xx codes,
                // takes the error branch below.
                if (_response.code() == 200)
                {
                    try
                    {
                        // Any throw from here on reaches the catch below and is passed to onError.
                        // This includes a null body, malformed JSON, or a throw from onSuccess
                        // itself, so a throwing onSuccess is followed by onError.
                        String resJson = _response.body().string();
                        D resObj = new Gson().fromJson(resJson, _clazz);
                        _callback.onSuccess(resObj);
                    } catch (Throwable _e)
                    {
                        _e.printStackTrace();
                        AppLog.e("--------TalvilinHttp-----" + _url + "消息返回解析失败：" + _response.code());
                        _callback.onError(_e);
                    }
                } else
                {
                    AppLog.e("--------TalvilinHttp-----" + _url + "消息返回失败：" + _response.code());
                    // NetworkData carries the HTTP message and status code and is passed to
                    // onError as the Throwable.
                    NetworkData data = new NetworkData.Builder().mesage(_response.message()).code(_response.code()).build();
                    _callback.onError(data);
                    // 非心跳与埋点地址请求失败时重新测速选择地址
                    if (_url.indexOf(URLConfig.g_checkUrlHeart) == -1 && _url.indexOf(URLConfig.g_traceurl) == -1)
                    {
                        AppLog.e("--------TalvilinHttp-----重新ping最快地址" + _url + "消息返回失败：" + _response.code());
                        MGP.DoPing();
                    }

                }
            }
        });
    }
}
