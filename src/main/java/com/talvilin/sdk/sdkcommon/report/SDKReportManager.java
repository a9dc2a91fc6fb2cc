/*
 * Builds signed trace reports and posts them asynchronously to the trace server: a device
 * activation report, game step reports parsed from JSON, SDK step reports with a step code and
 * extra text, and a repeating heartbeat. Each report fills an info object from CommonStaticValue
 * and SDKDeviceInfo and signs it with CommonStaticValue.reportKey. It then turns the object into a
 * parameter map with a sign entry and posts it to traceurl plus a per-report path, only logging
 * the reply. Two static flags gate the reports, and StartTraceHeart and StopTraceHeart share the
 * static handler and runnable that drive the heartbeat.
 */
package com.talvilin.sdk.sdkcommon.report;

import android.content.Context;
import android.os.Handler;

import com.talvilin.sdk.sdkcommon.http.HttpBaseHandle;
import com.talvilin.sdk.sdkcommon.http.SDKHttpUtil;
import com.talvilin.sdk.sdkcommon.info.SDKActivateReportInfo;
import com.talvilin.sdk.sdkcommon.info.SDKBaseInfo;
import com.talvilin.sdk.sdkcommon.info.SDKStepReportInfo;
import com.talvilin.sdk.sdkcommon.info.SDKStepTraceHeartReportInfo;
import com.talvilin.sdk.sdkcommon.info.SDK_SDKStepReportInfo;
import com.talvilin.sdk.sdkcommon.util.CommonStaticValue;
import com.talvilin.sdk.sdkcommon.util.SDKDeviceInfo;
import com.talvilin.sdk.sdkcommon.util.SDKLog;
import com.talvilin.sdk.sdkcommon.util.SDKSystemTimeAction;

import java.util.Map;

public class SDKReportManager {
    /**
     * Runnable scheduled for the heartbeat; null before StartTraceHeart and after StopTraceHeart.
     */
    protected static Runnable myTimerRun;
    /**
     * Created with the no-argument constructor during class initialization, so heartbeat runs are
     * posted to the Looper of the thread that first loads this class.
     */
    protected static Handler TimerHandler = new Handler();
    /**
     * Gates Activate_Report, both StartSDKStepReport overloads, StartTraceHeart and
     * StopTraceHeart; on by default.
     */
    public static boolean isSDKReport = true;
    /**
     * Gates only StepReport, which stays off until this is set true.
     */
    public static boolean isClientReport = false;

    //移动端激活上报
    public static void Activate_Report(Context context) {
        if (!isSDKReport)
            return;

        final SDKActivateReportInfo activateReportInfo = new SDKActivateReportInfo();
        activateReportInfo.timestamp = String.valueOf(SDKSystemTimeAction.GetInstance().GetTimeStamp());
        activateReportInfo.op_time = String.valueOf(SDKSystemTimeAction.GetInstance().GetTimeStamp());
        activateReportInfo.system = SDKDeviceInfo.getInstance().getSystem();
        activateReportInfo.nation = CommonStaticValue.country;

        activateReportInfo.cpuminf = "" + SDKDeviceInfo.getInstance().getMinCpuFreq();
        activateReportInfo.cpumaxf = "" + SDKDeviceInfo.getInstance().getMaxCpuFreq();
        activateReportInfo.cpunum = "" + SDKDeviceInfo.getInstance().getNumberOfCPUCores();

        // Without a context the udid, resolution and MAC fields are left unset, but the report is
        // still sent.
        if (context != null) {
            activateReportInfo.udid = CommonStaticValue.sdkUdid;
            activateReportInfo.devres = SDKDeviceInfo.getInstance().getResolution(context).toString();
            activateReportInfo.mac = SDKDeviceInfo.getInstance().getMacFromHardware(context);
        }
        activateReportInfo.os = SDKDeviceInfo.getInstance().getOS();
        activateReportInfo.device = SDKDeviceInfo.getInstance().getPhoneModel();
        activateReportInfo.ip = CommonStaticValue.ip;
        activateReportInfo.game_id = CommonStaticValue.initInfo.game_id;
        // The sign is computed from the report key and the fully filled info object, then added to
        // the map under sign, so every field must be set before this line.
        String sign = SDKActivateReportInfo.GetAppSignForTrace(CommonStaticValue.reportKey, activateReportInfo);
        Map<String, String> httpPrams = SDKActivateReportInfo.GetHttpPrams(activateReportInfo);
        httpPrams.put("sign", sign);

        // The post is asynchronous and the handler only logs the reply, so a failed report is
        // neither retried nor reported to the caller.
        SDKHttpUtil.DoHttpPostAsyncTask(CommonStaticValue.traceurl + CommonStaticValue.activateReportUrl, httpPrams, new HttpBaseHandle() {
            @Override
            protected void _doHandleMessage(String str) {
                SDKLog.i("异步激活上报返回信息:" + str);
            }
        });
    }

    //游戏调用上报
    public static void StepReport(String _content, Context context) {
        if (!isClientReport)
            return;

        // The game supplies the event fields as JSON in _content; the fields set below replace any
        // values the JSON gave for them.
        SDKStepReportInfo StepReportInfo = SDKBaseInfo.JsonString2Object(SDKStepReportInfo.class, _content);
        StepReportInfo.timestamp = String.valueOf(SDKSystemTimeAction.GetInstance().GetTimeStamp());
        StepReportInfo.system = SDKDeviceInfo.getInstance().getSystem();
        StepReportInfo.cpuminf = "" + SDKDeviceInfo.getInstance().getMinCpuFreq();
        StepReportInfo.cpumaxf = "" + SDKDeviceInfo.getInstance().getMaxCpuFreq();
        StepReportInfo.cpunum = "" + SDKDeviceInfo.getInstance().getNumberOfCPUCores();
        StepReportInfo.os = SDKDeviceInfo.getInstance().getOS();
        StepReportInfo.device = SDKDeviceInfo.getInstance().getPhoneModel();
        if (context != null) {
            StepReportInfo.udid = CommonStaticValue.sdkUdid;
            StepReportInfo.devres = SDKDeviceInfo.getInstance().getResolution(context).toString();
            StepReportInfo.mac = SDKDeviceInfo.getInstance().getMacFromHardware(context);
        }
        // sdkId is filled from CommonStaticValue.appsFlyerId, a field only this report sets.
        StepReportInfo.sdkId = CommonStaticValue.appsFlyerId;
        StepReportInfo.ip = CommonStaticValue.ip;
        StepReportInfo.game_id = CommonStaticValue.initInfo.game_id;
        String sign = SDKStepReportInfo.GetAppSignForTrace(CommonStaticValue.reportKey, StepReportInfo);
        Map<String, String> httpPrams = SDKStepReportInfo.GetHttpPrams(StepReportInfo);
        httpPrams.put("sign", sign);

        SDKHttpUtil.DoHttpPostAsyncTask(CommonStaticValue.traceurl + CommonStaticValue.stepReportUrl, httpPrams, new HttpBaseHandle() {
            @Override
            protected void _doHandleMessage(String str) {
                SDKLog.i("异步游戏埋点上报返回信息:" + str);
            }
        });
    }

    //SDK埋点上报
    public static void StartSDKStepReport(Context context, String step, String extend) {
        if (!isSDKReport)
            return;
        SDKLog.i("SDK埋点上报客户端信息:" + step + "-" + extend);
        final SDK_SDKStepReportInfo info = new SDK_SDKStepReportInfo();
        // A missing initInfo only logs an error; the report is still sent without a game_id.
        if (CommonStaticValue.initInfo != null) {
            info.game_id = CommonStaticValue.initInfo.game_id;
        } else {
            SDKLog.e("SDKInitInfo is null");
        }

        info.step = step;
        info.extend = extend;
        info.timestamp = String.valueOf(SDKSystemTimeAction.GetInstance().GetTimeStamp());
        info.system = SDKDeviceInfo.getInstance().getSystem();
        info.os = SDKDeviceInfo.getInstance().getOS();
        info.device = SDKDeviceInfo.getInstance().getPhoneModel();
        info.ip = CommonStaticValue.ip;
        if (context != null) {
            info.mac = SDKDeviceInfo.getInstance().getMacFromHardware(context);
        }

        String sign = SDK_SDKStepReportInfo.GetAppSignForTrace(CommonStaticValue.reportKey, info);
        Map<String, String> httpPrams = SDK_SDKStepReportInfo.GetHttpPrams(info);
        httpPrams.put("sign", sign);
        SDKHttpUtil.DoHttpPostAsyncTask(CommonStaticValue.traceurl + CommonStaticValue.sdkStepRepostUrl,
                httpPrams, new HttpBaseHandle() {

                    @Override
                    protected void _doHandleMessage(String str) {
                        SDKLog.i("SDK埋点上报返回信息:" + info.step + ":" + str);
                    }
                });
    }

    /**
     * Sends an SDK step report with an empty extend, e.g. StartSDKStepReport(ctx,
     * SDKReportCode.SDKInitStart) posts step 10001 with extend "".
     */
    public static void StartSDKStepReport(Context context, String step) {
        StartSDKStepReport(context, step, "");
    }

    //埋点上报服务器心跳
    public static void StartTraceHeart() {
        if (!isSDKReport)
            return;

        SDKLog.i("开始埋点上报服务器心跳检测");
        // Each call builds a new runnable and replaces myTimerRun, so StopTraceHeart can cancel
        // only the loop started last.
        myTimerRun = new Runnable() {
            @Override
            public void run() {
                // If initInfo is still null the beat is skipped with a log, but the runnable
                // reschedules itself anyway, so beats start going out once initInfo is filled.
                if (CommonStaticValue.initInfo != null) {
                    SDKStepTraceHeartReportInfo StepTraceHeartReportInfo = new SDKStepTraceHeartReportInfo();
                    StepTraceHeartReportInfo.game_id = CommonStaticValue.initInfo.game_id;
                    StepTraceHeartReportInfo.platform_id = CommonStaticValue.initInfo.platform_id;
                    StepTraceHeartReportInfo.timestamp = String.valueOf(SDKSystemTimeAction.GetInstance().GetTimeStamp());

                    String sign = SDKStepTraceHeartReportInfo.GetAppSignForTrace(CommonStaticValue.reportKey, StepTraceHeartReportInfo);
                    Map<String, String> httpPrams = SDKStepTraceHeartReportInfo.GetHttpPrams(StepTraceHeartReportInfo);
                    httpPrams.put("sign", sign);
                    SDKHttpUtil.DoHttpPostAsyncTask(CommonStaticValue.traceurl + CommonStaticValue.traceHeartUrl, httpPrams, new HttpBaseHandle() {

                        @Override
                        protected void _doHandleMessage(String str) {
                            SDKLog.i("埋点上报服务器心跳返回信息:" + str);
                        }
                    });
                } else {
                    SDKLog.e("SDKInitInfo is null");
                }
                //循环延迟执行下一次心跳
                TimerHandler.postDelayed(this, CommonStaticValue.Trace_Heart_Time);
            }
        };

        //延迟执行第一次心跳
        TimerHandler.postDelayed(myTimerRun, CommonStaticValue.Trace_Heart_Time);
    }

    /**
     * Removes the pending beat so the self-rescheduling loop ends, and clears myTimerRun so a
     * second call does nothing.
     */
    public static void StopTraceHeart() {
        if (!isSDKReport)
            return;

        if (TimerHandler != null && myTimerRun != null) {
            //remove the pending heartbeat from TimerHandler
            TimerHandler.removeCallbacks(myTimerRun);
            myTimerRun = null;
        }
    }
}
