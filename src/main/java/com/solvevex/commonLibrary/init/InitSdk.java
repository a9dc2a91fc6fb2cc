/*
 * Starts the shared SDK from the Unity host activity and keeps its server session alive. The first
 * initSdk call sets up the app-wide services, then sends the gateway and config requests to the
 * first middle platform address; later calls point back at that first address and reconnect.
 * Control then moves through callbacks and RxBus events: gateway success leads to initSocket, the
 * socket-ready event leads to sendLogin, and the login reply starts the heartbeat, stores player
 * data and posts a login-success event. Bus reconnection requests are counted, and on the fifth
 * the socket is closed instead. All state is static; userId and mpNetworkInfos are read inside
 * initSdk, so they must be set before it.
 */
package com.solvevex.commonLibrary.init;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Process;
import android.os.StrictMode;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evvevia.entity.AccountLoginProto;
import com.evvevia.entity.PlayerInfoProto;
import com.codemonkeylabs.fpslibrary.FrameDataCallback;
import com.codemonkeylabs.fpslibrary.TinyDancer;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvevex.baseLibrary.app.BaseApp;
import com.solvevex.baseLibrary.event.DefEvent;
import com.solvevex.baseLibrary.event.EventData;
import com.solvevex.baseLibrary.event.RxBus;
import com.solvevex.baseLibrary.language.LanguageManager;
import com.solvevex.baseLibrary.log.AppLog;
import com.solvevex.baseLibrary.net.http.HttpPollingHelp;
import com.solvevex.baseLibrary.net.http.OkNetManager;
import com.solvevex.baseLibrary.utils.AppMenIfoUtil;
import com.solvevex.baseLibrary.utils.FileUtil;
import com.solvevex.baseLibrary.utils.RxUtils;
import com.solvevex.baseLibrary.utils.SharedPreferencesUtil;
import com.solvevex.baseLibrary.utils.ToastUtils;
import com.solvevex.baseLibrary.view.text.TextFontManager;
import com.solvevex.commonLibrary.R;
import com.solvevex.commonLibrary.data.CommonDataBase;
import com.solvevex.commonLibrary.data.CommonDataManager;
import com.solvevex.commonLibrary.data.PlayerInfoEntity;
import com.solvevex.commonLibrary.event.CommonEventData;
import com.solvevex.commonLibrary.event.PbEventData;
import com.solvevex.commonLibrary.file.AliyunOssHelp;
import com.solvevex.commonLibrary.file.FileFactory;
import com.solvevex.commonLibrary.gateway.ConfigHelp;
import com.solvevex.commonLibrary.gateway.OssResult;
import com.solvevex.commonLibrary.gateway.RouteResult;
import com.solvevex.commonLibrary.gateway.ServerHost;
import com.solvevex.commonLibrary.net.DataPkgProcess;
import com.solvevex.commonLibrary.net.HeartbeatHelp;
import com.solvevex.commonLibrary.unity.CommonUnityData;
import com.solvevex.commonLibrary.util.FileDownloadUploadHelp;
import com.solvevex.commonLibrary.util.FileManager;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.functions.Consumer;

import java.util.List;

import okhttp3.OkHttpClient;

public class InitSdk {


    private static final String TAG = "InitSdk";

    /**
     * Chooses between full setup and the reconnect-only path in initSdk; it is set to true before
     * the remaining setup steps run.
     */
    private static boolean hasInit = false;

    /**
     * Read at initSdk time, where it must be false for the COE module to switch to HTTPS. It is
     * also read on each successful login, where true shows a toast.
     */
    public static boolean isDebug = false;

    private static long s_playerPower = 0;

    /**
     * Index into mpNetworkInfos of the address in use. initSdk resets it to 0, and each gateway
     * error moves it one step further.
     */
    private static int ipSize = 0;

    private static final int reconnectionMaxSize = 5;

    /**
     * Counts reconnection events against reconnectionMaxSize. A clearing event restarts the count,
     * and nothing else lowers it.
     */
    private static int reconnectionSize = 0;

    /**
     * Lets only one reconnection run at a time. It is cleared on gateway failure, when no socket
     * connect is started, once the socket reports it is ready, and when the socket disconnects.
     */
    private static boolean isReconnection = false;

    private static boolean isLogin = false;

    /**
     * Middle platform address and port list. It is kept by reference, so later changes to the
     * caller's list are seen here; null means ConfigHelp keeps whatever service address it already
     * had.
     */
    private static List<CommonUnityData.MiddlePlatformNetworkInfo> mpNetworkInfos;

    /**
     * Boxed id passed to the gateway request and written as text into the login request.
     */
    private static Long userId;

    private static int s_gameServiceId = 0;

    /**
     * Replaced on every initSdk call. It is sent in the login request, and its player id is given
     * to the heartbeat.
     */
    private static PlayerInfoProto.PlayerInfo s_playerInfo;

    private static void debugView() {

        TinyDancer.create()
                .redFlagPercentage(0.1f)
                .startingXPosition(200)
                .startingYPosition(600)
                .addFrameDataCallback(new FrameDataCallback() {
                    @Override
                    public void doFrame(long previousFrameNS, long currentFrameNS, int droppedFrames) {
                    }
                })
                .show(UnityActivityManager.getApplication());

        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                .detectAll()
                .detectNetwork()
                .detectDiskReads()
                .detectDiskWrites()
                .detectCustomSlowCalls()
                .penaltyLog()
                .build());



    }

    public static int getGameServiceId() {
        return s_gameServiceId;
    }

    public static PlayerInfoProto.PlayerInfo getPlayerInfo() {
        return s_playerInfo;
    }

    public static long getPlayerPower() {
        return s_playerPower;
    }

    public static Long getUserId() {
        return userId;
    }

    /**
     * Called only from the first initSdk call, so each subscription and listener is registered
     * once and lasts for the process. It runs before requestAll, so the gateway listener is in
     * place before any reply can arrive.
     */
    private static void initListener() {

        // Gateway success connects the socket using the returned route. Failure moves on to the
        // next middle platform address and sends all the config requests there.
        ConfigHelp.newInstance().setListener(new ConfigHelp.GetGatewayListener() {
            @Override
            public void onComplete() {

                AppLog.e(TAG, "------\u7f51\u5173\u8bf7\u6c42\u6210\u529f-----");
                initSocket();
            }

            @Override
            public void onError() {
                AppLog.e(TAG, "------\u7f51\u5173\u8bf7\u6c42\u5931\u8d25-----");
                isReconnection = false;
                if (null != mpNetworkInfos) {

                    // try the next middle platform address
                    ipSize++;

                    // Example: with three addresses, the first failure sets ipSize to 1 and
                    // retries at the second address. After the third failure ipSize is 3, which is
                    // not below the size, so retrying stops.
                    if (mpNetworkInfos.size() > ipSize) {

                        CommonUnityData.MiddlePlatformNetworkInfo info = mpNetworkInfos.get(ipSize);

                        ConfigHelp.initService(info.getMiddlePlatformIP(), info.getMiddlePlatformPort());
                        requestAll();

                    }
                }


            }
        });

        // Delivered on the UI thread. Only code 0 sends the login and clears the guard; other
        // codes leave the guard as it is.
        RxBus.getInstance().toObservableUiThread("INIT_SCOKET_FINISHED_EVENT_TYPE", "INIT_SCOKET_FINISHED_EVENT_TAG")
                .subscribe(new Consumer<DefEvent>() {
                    @Override
                    public void accept(DefEvent defEvent) throws Exception {

                        CommonEventData commonEventData = (CommonEventData) defEvent.getEventData();

                        if (commonEventData.getCode() == 0) {
                            AppLog.e(TAG, "-----------INIT_SCOKET_FINISHED_EVENT_TAG-----------------");
                            sendLogin();
                            isReconnection = false;

                        }

                    }
                });

        // A connect that fails, or a link that drops, ends the reconnection. This subscription is
        // made before HeartbeatHelp's, so the guard is clear when HeartbeatHelp asks to reconnect.
        RxBus.getInstance().toObservable("SCOKET_DISCONNECTED_EVENT_TYPE", "SCOKET_DISCONNECTED_EVENT_TAG")
                .subscribe(new Consumer<DefEvent>() {
                    @Override
                    public void accept(DefEvent defEvent) throws Exception {
                        isReconnection = false;
                    }
                });


        RxBus.getInstance().toObservable("SCOKET_RECONNECTION_EVENT_TYPE", "SCOKET_RECONNECTION_EVENT_TAG")
                .subscribe(new Consumer<DefEvent>() {
                    @Override
                    public void accept(DefEvent defEvent) throws Exception {

                        CommonEventData commonEventData = (CommonEventData) defEvent.getEventData();
                        // The payload is read as the clear flag before the code is checked; the
                        // screen-on sender below posts false.
                        Boolean isClear = (Boolean) commonEventData.toData();

                        if (commonEventData.getCode() == 0) {

                            // A clearing event sets the count to 0 before the increment, so that
                            // event counts as the first attempt.
                            if (isClear) {

                                reconnectionSize = 0;
                            }

                            reconnectionSize++;

                            // Example without clearing: events one to four raise the count to 4
                            // and each calls reconnection(). The fifth raises it to 5, which
                            // reaches the limit, so any open socket is closed and no reconnect
                            // follows.
                            if (reconnectionSize >= reconnectionMaxSize) {

                                AppLog.e(TAG, "\u8d85\u8fc7\u6700\u5927\u91cd\u8bd5\u6b21\u6570");

                                if (DataPkgProcess.getInstance().isConnected()) {
                                    DataPkgProcess.getInstance().close();
                                }
                                return;
                            }


                            // Returns at once if a reconnection is already in progress, but the
                            // event has still raised the count.
                            reconnection();
                        }

                    }
                });

        // The login request carries this type and tag pair, so the server reply is routed here.
        // A refused login is only logged. Otherwise the heartbeat starts with the player id passed
        // to initSdk, before the reply is parsed.
        RxBus.getInstance().toObservable("EVENT_TYPE_8", "EVENT_TAG_1")
                .subscribe(new Consumer<DefEvent>() {
                    @Override
                    public void accept(DefEvent defEvent) throws Exception {

                        EventData eventData = defEvent.getEventData();

                        if (eventData instanceof PbEventData) {

                            PbEventData pbEventData = (PbEventData) eventData;


                            AppLog.e(TAG, "----------ACCOUNT_LOGIN-----------------", DataPkgProcess.getInstance().isConnected());


                            AppLog.e(TAG, "----------ACCOUNT_LOGIN-----------------", pbEventData.getResultCode());
                            if (pbEventData.getResultCode() != 0) {
                                return;
                            }

                            // The heartbeat uses the player id of the object passed to initSdk,
                            // not the player in the server reply parsed below.
                            HeartbeatHelp.getInstance().setUserId(s_playerInfo.getPlayerId());
                            HeartbeatHelp.getInstance().start();

                            AccountLoginProto.AccountLoginRes res = AccountLoginProto.AccountLoginRes
                                    .parseFrom(pbEventData.getPbData());

                            PlayerInfoProto.PlayerInfo playerInfo = res.getPlayer();

                            // The reply's player is converted to an entity, stored as the local
                            // user data, then passed on as an update.
                            PlayerInfoEntity playerInfoEntity = new PlayerInfoEntity.Builder().build().pbToEntity(playerInfo);

                            CommonDataManager.getInstance().setLocalUserData(playerInfoEntity);
                            CommonDataManager.getInstance().updatePlayerData(playerInfoEntity);

                            AppLog.e(TAG, "----------ACCOUNT_LOGIN-----------------", playerInfoEntity.toString());

                            CommonEventData commonEventData = new CommonEventData.Builder().code(0).build();
                            RxBus.getInstance().post("ACCOUNT_LOGIN_SUCCESS_TYPE", "ACCOUNT_LOGIN_SUCCESS_TAG", commonEventData);

                            if (isDebug) {
                                ToastUtils.showShortSafe("\u767b\u9646\u6210\u529f");
                            }
                        }

                    }
                });

        // When the screen turns on and the socket is down, a reconnection event is posted with the
        // clear flag false, so it counts toward the limit of five.
        AndroidScreenObserved.getInstance().addListener(new AndroidScreenObserved.OnActionScreenListener() {
            @Override
            public void onActionOff() {

                AppLog.e(TAG, "-----------onActionOff-------");
            }

            @Override
            public void onActionOn() {

                AppLog.e(TAG, "-----------onActionOn-------", DataPkgProcess.getInstance().isConnected());

                if (!DataPkgProcess.getInstance().isConnected()) {

                    AppLog.e(TAG, "-----------\u5c1d\u8bd5\u91cd\u8fde-------");

                    CommonEventData commonEventData = new CommonEventData.Builder().data(false).code(0).build();
                    RxBus.getInstance().post("SCOKET_RECONNECTION_EVENT_TYPE", "SCOKET_RECONNECTION_EVENT_TAG", commonEventData);


                }
            }
        });

    }

    /**
     * Each activity lifecycle callback is forwarded as a bus event carrying the activity's
     * canonical and simple class names. Only the create and save-state events carry a bundle, and
     * the create bundle may be null.
     */
    private static void initListenerActivity(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {


            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                sendLifecycleEvent("ON_CREATE_ACTIVITY_EVENT_TYPE", "ON_CREATE_ACTIVITY_EVENT_TAG", savedInstanceState, activity);
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                sendLifecycleEvent("ON_DESTROY_ACTIVITY_EVENT_TYPE", "ON_DESTROY_ACTIVITY_EVENT_TAG", null, activity);
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
                sendLifecycleEvent("ON_PAUSE_ACTIVITY_EVENT_TYPE", "ON_PAUSE_ACTIVITY_EVENT_TAG", null, activity);
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                sendLifecycleEvent("ON_RESUME_ACTIVITY_EVENT_TYPE", "ON_RESUME_ACTIVITY_EVENT_TAG", null, activity);
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
                sendLifecycleEvent("ON_SAVE_INSTANCE_STATE_ACTIVITY_EVENT_TYPE", "ON_SAVE_INSTANCE_STATE_ACTIVITY_EVENT_TAG", outState, activity);
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                sendLifecycleEvent("ON_START_ACTIVITY_EVENT_TYPE", "ON_START_ACTIVITY_EVENT_TAG", null, activity);
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                sendLifecycleEvent("ON_STOP_ACTIVITY_EVENT_TYPE", "ON_STOP_ACTIVITY_EVENT_TAG", null, activity);
            }
        });
    }

    /**
     * One OkHttpClient with default settings is shared by the polling helper and the network
     * manager.
     */
    private static void initOk() {

        OkHttpClient okHttpClient = new OkHttpClient.Builder().build();

        HttpPollingHelp.getInstance().init(okHttpClient);

        OkNetManager.get().initOkClient(okHttpClient, true);

    }

    /**
     * Debug and log modes are switched on before init so they apply to this initialization.
     */
    private static void initRouter() {

        ARouter.openDebug();
        ARouter.openLog();
        ARouter.init(UnityActivityManager.getApplication());

    }

    public static void initSdk(PlayerInfoProto.PlayerInfo playerInfo) {
        s_playerInfo = playerInfo;

        if (!hasInit) {

            // Changes the priority of the thread that called initSdk, and the change stays after
            // this method returns.
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            if (ProjectModuleConfig.COE.equals(ProjectModuleConfig.getInstance().getModule()) && !isDebug) {
                ConfigHelp.setIsHttps(true);
            }

            UnityActivityManager.getActivity();

            // Set before the setup steps below, so any call after this point takes the reconnect
            // branch.
            hasInit = true;

            Application application = UnityActivityManager.getActivity().getApplication();

            BaseApp.setApplication(application);

            CommonDataBase.getDataBase().localDao();

            FileUtil.init(application);

            initListenerActivity(application);

            AppLog.init("TalvilinBackboneSDK");

            FileManager.getInstance();

            FileFactory.setFactoryType("Aliyun");


            initOk();

            SharedPreferencesUtil.initSP(application);

            initListener();

            ModuleDataManager.getInstance().registeredEvent();

            LanguageManager.getInstance().setLocalLanguage();

            ModuleDataManager.getInstance().updateLanguage();


            initRouter();

            initToast();

            initTextFont();

            // Only the first address is applied, and only when its IP is non-empty and its port is
            // above 0. Example: an empty IP or port 0 leaves ConfigHelp on its previous service
            // address, but the requests below still run.
            if (null != mpNetworkInfos && mpNetworkInfos.size() > 0) {

                ipSize = 0;

                CommonUnityData.MiddlePlatformNetworkInfo info = mpNetworkInfos.get(ipSize);

                if (!TextUtils.isEmpty(info.getMiddlePlatformIP()) && info.getMiddlePlatformPort() > 0) {

                    ConfigHelp.initService(info.getMiddlePlatformIP(), info.getMiddlePlatformPort());
                }

            }

            // The gateway reply reaches the listener registered in initListener, and that listener
            // starts the socket.
            requestAll();



        } else {
            // Resetting ipSize makes the gateway error handler walk the address list from the
            // start again.
            if (null != mpNetworkInfos && mpNetworkInfos.size() > 0) {

                ipSize = 0;

                CommonUnityData.MiddlePlatformNetworkInfo info = mpNetworkInfos.get(ipSize);

                if (!TextUtils.isEmpty(info.getMiddlePlatformIP()) && info.getMiddlePlatformPort() > 0) {

                    ConfigHelp.initService(info.getMiddlePlatformIP(), info.getMiddlePlatformPort());
                }

            }

            // Reconnects with the new player info: any open socket is closed and all requests are
            // sent again, unless a reconnection is already running.
            reconnection();

        }

        // Storage and memory figures are logged after every call.
        AppLog.e(TAG, "===>", AppMenIfoUtil.getTotalSpace(UnityActivityManager.getApplication()));
        List<String> list = AppMenIfoUtil.getMemInfo();
        AppLog.e(TAG, "===>", new Gson().toJson(list));

    }

    /**
     * Runs after a successful gateway reply and connects the socket to the server host given in
     * the route result.
     */
    private static void initSocket() {

        RouteResult routeResult = ConfigHelp.newInstance().getRouteResult();

        if (null == routeResult) {
            return;
        }

        ServerHost svrHost = routeResult.getSvrHost();

        if (null == svrHost) {
            return;
        }

        // A connect starts only when the host data is valid, the IP is non-empty and the port is
        // above 0. Otherwise the guard is cleared so a later reconnection can start.
        if (svrHost.isDataOk() && !TextUtils.isEmpty(svrHost.getServerIp()) && svrHost.getServerPort() > 0) {

            DataPkgProcess.getInstance().init(ConfigHelp.newInstance().getRouteResult().getSvrHost().getServerIp(),
                    ConfigHelp.newInstance().getRouteResult().getSvrHost().getServerPort());
            // The socket reports that it is ready through the socket-finished event, which sends
            // the login.
            DataPkgProcess.getInstance().startConnected();
        } else {
            isReconnection = false;
        }

    }

    private static void initTextFont() {
        TextFontManager.getInstance().setFontPath("font/font_content.ttf");
    }

    private static void initToast() {

        int layoutId = R.layout.toast_layout;

        ToastUtils.setView(layoutId);

        ToastUtils.setGravity(Gravity.CENTER, 0, 0);

        ToastUtils.getView();
    }

    public static boolean isLogin() {
        return isLogin;
    }

    /**
     * The synchronized check stops a second caller early. The flag is set only inside the
     * observable body, which runs through RxUtils.schedulersTransformer, so it is checked again
     * there before being set.
     */
    private synchronized static void reconnection() {

        if (isReconnection) {
            return;
        }

        new Observable<Boolean>() {
            @Override
            protected void subscribeActual(Observer<? super Boolean> observer) {

                if (isReconnection) {
                    return;
                }

                isReconnection = true;

                // The open link is closed so that the next gateway success opens a fresh
                // connection.
                if (DataPkgProcess.getInstance().isConnected()) {
                    DataPkgProcess.getInstance().close();
                }

                requestAll();

                // The body only completes and never emits, so the consumer receives nothing;
                // subscribing is what runs the body.
                observer.onComplete();
            }
        }.compose(RxUtils.schedulersTransformer()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {

            }
        });


    }

    /**
     * Sends the gateway request, whose result goes to the listener from initListener, plus two
     * other config requests, then fetches the object storage config and applies it to the file
     * helper.
     */
    private static void requestAll() {
        requestGateway();
        ConfigHelp.newInstance().requestBQ();
        ConfigHelp.newInstance().requestFun();
        ConfigHelp.newInstance().getOssConfig(new ConfigHelp.GetGatewayListener() {
            @Override
            public void onComplete() {

                String ossConfigStr = ConfigHelp.newInstance().getOssConfigStr();

                // An empty config leaves the file helper unconfigured.
                if (TextUtils.isEmpty(ossConfigStr)) {
                    return;
                }
                try {

                    // The config is a JSON array of OssResult, and only the first element is used.
                    // Example: "[]" gives size 0, so nothing is configured; any parse or init
                    // error is caught and printed.
                    List<OssResult> ossResults = new Gson().fromJson(ossConfigStr, new TypeToken<List<OssResult>>() {
                    }.getType());

                    if (ossResults.size() > 0) {
                        OssResult ossResult = ossResults.get(0);

                        FileDownloadUploadHelp fileHelp = FileFactory.getFileHelp();

                        // Applies only when FileFactory returns an AliyunOssHelp, which depends on
                        // the factory type set in initSdk.
                        if (fileHelp instanceof AliyunOssHelp) {
                            AliyunOssHelp ossHelp = (AliyunOssHelp) fileHelp;
                            ossHelp.init(ossResult.getEndpointTransport(), ossResult.getEnvironmentName());

                            AppLog.e(TAG, "-------getOssConfig-----------\u300b", ossResult);

                        }


                    }

                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError() {

            }
        });
    }

    private static void requestGateway() {
        ConfigHelp.newInstance().requestGateway(userId);
    }

    private static void sendLifecycleEvent(String event, String eventTag, Bundle savedInstanceState, Activity activity) {
        RxBus.getInstance().post(event, eventTag, new ActivityEventData()
                .setCanonicalName(activity.getClass().getCanonicalName())
                .setClassName(activity.getClass().getSimpleName())
                .setBundle(savedInstanceState));
    }


    /**
     * Builds the login from the route's token and timestamp, the user id, player info, game
     * service id and player power. The request is not sent directly: it is posted as PbEventData
     * on the send-service pair.
     */
    private static void sendLogin() {

        RouteResult routeResult = ConfigHelp.newInstance().getRouteResult();

        AccountLoginProto.AccountLoginReq loginReq = AccountLoginProto.AccountLoginReq.newBuilder()
                .setUserId(String.valueOf(userId))
                .setToken(routeResult.getToken())
                .setTimestamp(routeResult.getTimestamp())
                .setPlayer(s_playerInfo)
                .setGameSvrId(s_gameServiceId)
                .setPlayerPower(s_playerPower)
                .build();

        // the token is left out of the log
        AppLog.e(TAG, "---------sendLogin------>", loginReq.toBuilder().clearToken().build().toString());

        PbEventData pbEventData = new PbEventData.Builder()
                .eventTag("EVENT_TAG_1")
                .eventType("EVENT_TYPE_8")
                .instruction(1)
                .module(8)
                .pbData(loginReq.toByteArray())
                .build();

        RxBus.getInstance().post("SEND_SERVICE_EVENT_TYPE", "SEND_SERVICE_EVENT_TAG", pbEventData);
    }

    public static void setGameServiceId(int gameServiceId) {
        s_gameServiceId = gameServiceId;
    }

    public static void setMpNetworkInfos(List<CommonUnityData.MiddlePlatformNetworkInfo> middlePlatformNetworkInfo) {
        mpNetworkInfos = middlePlatformNetworkInfo;
    }

    public static void setPlayerPower(long power) {
        s_playerPower = power;
    }

    public static void setUserId(Long id) {
        userId = id;
    }


}
