/*
 * Bridges Unity and the native SDK through static entry points. initSdk parses the start-up JSON
 * and configures InitSdk before starting it. messageFromSdk sends a string to the Unity object
 * "mpObj", or onto RxBus when isWindowDebug is set. sendMessageToNative parses incoming JSON, acts
 * on Toast, UpdatePlayerInfo and SendImage itself, and returns early for those and for Response
 * and Jump. Every other message goes to the shared static listener list. setLanguage maps a Unity
 * language code onto LanguageManager and refreshes module data.
 */
package com.solvevex.commonLibrary.unity;

import com.evvevia.entity.PlayerInfoProto;
import com.google.gson.Gson;
import com.solvevex.baseLibrary.event.RxBus;
import com.solvevex.baseLibrary.language.LanguageManager;
import com.solvevex.baseLibrary.log.AppLog;
import com.solvevex.baseLibrary.utils.RxUtils;
import com.solvevex.baseLibrary.utils.SharedPreferencesUtil;
import com.solvevex.baseLibrary.utils.ToastUtils;
import com.solvevex.commonLibrary.data.CommonDataManager;
import com.solvevex.commonLibrary.data.PlayerInfoEntity;
import com.solvevex.commonLibrary.event.CommonEventData;
import com.solvevex.commonLibrary.event.DebugUnityEvenData;
import com.solvevex.commonLibrary.init.InitSdk;
import com.solvevex.commonLibrary.init.ModuleDataManager;
import com.solvevex.commonLibrary.init.UnityActivityManager;
import com.solvevex.commonLibrary.util.TextViewHelp;
import com.solvevex.commonLibrary.util.image.UnityImageHelp;
import com.unity3d.player.UnityPlayer;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class CommonUnityHelp {
    private static final String TAG = "CommonUnityHelp";
    /**
     * This is the GameObject name passed to UnityPlayer.UnitySendMessage in messageFromSdk.
     */
    public static final String UnityObjName = "mpObj";
    private static boolean s_isInit = false;

    /**
     * A static list shared by all callers. Listeners are called in the order they were added.
     */
    private static List<OnUnitDataListener> listeners = new ArrayList<>();

    /**
     * A null listener is ignored. Adding the same listener twice means it is called twice for each
     * message.
     */
    public static void addListener(OnUnitDataListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }


    /**
     * The InitSdk setters run before InitSdk.initSdk is given the built proto. If playerInfo is
     * missing from the JSON, the NullPointerException is caught below. By then the network info
     * and server id have already been applied.
     */
    public static void initSdk(String str) {

        AppLog.e(TAG, "__________initChatSdk_______>" + str);
        try {
            CommonUnityData.CommonInit commonInit = new Gson().fromJson(str, CommonUnityData.CommonInit.class);
            CommonUnityData.UnityPlayerInfo playerInfo = commonInit.getPlayerInfo();
            AppLog.e(TAG, "===========>", playerInfo);

            InitSdk.setMpNetworkInfos(commonInit.getMpNetworkInfos());
            InitSdk.setGameServiceId(commonInit.getServerId());
            // setUserId receives the player id, not the userId field.
            InitSdk.setUserId(playerInfo.getPlayerId());
            InitSdk.setPlayerPower(playerInfo.getPower());


            AppLog.init(commonInit.isShowLog());

            // Only player id, level, name, head id and head frame id are copied into the proto.
            PlayerInfoProto.PlayerInfo playerInfoData = PlayerInfoProto.PlayerInfo.newBuilder().setPlayerId(playerInfo.getPlayerId())
                    .setLevel(playerInfo.getLevel())
                    .setName(playerInfo.getName())
                    .setHeadId(playerInfo.getHeadIconID())
                    .setHeadFrameId(playerInfo.getHeadIconFrameID())
                    .build();

            AppLog.e(TAG, "===========>", playerInfoData.toString());

            InitSdk.initSdk(playerInfoData);


        } catch (Throwable throwable) {
            // Every failure, from parsing or from any InitSdk call, is printed and swallowed, so
            // the caller gets no signal.
            throwable.printStackTrace();

        }

    }


    /**
     * In window-debug mode, the string goes onto RxBus wrapped in DebugUnityEvenData. Otherwise
     * Unity's UnitySendMessage calls the method "messageFromChatSdk" on the "mpObj" object with
     * str as its argument.
     */
    public static void messageFromSdk(String str) {
        AppLog.e(TAG, "=====messageFromChatSdk====isWindowDebug=>"+isWindowDebug, InitSdk.isDebug, str);
        if (isWindowDebug) {
            DebugUnityEvenData unityEvenData = new DebugUnityEvenData().setUnityData(str);
            RxBus.getInstance().post(DEBUG_SEND_TYPE, DEBUG_SEND_TAG, unityEvenData);

        } else {
            UnityPlayer.UnitySendMessage(UnityObjName, "messageFromChatSdk", str);

        }

    }

    /**
     * A static switch read on each messageFromSdk call. It picks the RxBus route when it is true.
     */
    public static boolean isWindowDebug = false;
    public static final String DEBUG_SEND_TAG = "DEBUG_SEND_TAG_UnityHelp";
    public static final String DEBUG_SEND_TYPE = "DEBUG_SEND_TYPE_UnityHelp";

    /**
     * For example, {"type":1002,"tip":"hi"} maps to Toast, shows a short toast and returns, so no
     * listener sees it. {"type":1004} maps to Close, which has no case, so it falls through to the
     * listeners.
     */
    public static void sendMessageToNative(String data) {
        Gson gson = new Gson();

        UnityEvenData unityEvenData = new UnityEvenData();
        AppLog.e(TAG, "------sendMessageToNative------->", data);
        try {
            CommonUnityData.BaseUnityData baseUnityData = new Gson().fromJson(data, CommonUnityData.BaseUnityData.class);

            // An unknown code gives null, so the switch is skipped and the data goes to the
            // listeners.
            CommonUnityData.CommonDataType commonDataType = CommonUnityData.CommonDataType.valueOf(baseUnityData.getType());


            if (commonDataType != null) {
                switch (commonDataType) {
                    case Toast:
                        CommonUnityData.Toast toastData = gson.fromJson(data, CommonUnityData.Toast.class);
                        ToastUtils.showShortSafe(TextViewHelp.formatNameColor(toastData.getTip()));
                        return;
                    case Response:
                    case Jump:
                        // Response and Jump end here with no action, and they are also kept from
                        // the listeners.
                        return;
                    case UpdatePlayerInfo:
                        updateUserPlayerData(gson.fromJson(data, CommonUnityData.UpdateUserInfo.class));

                        return;
                    case SendImage:
                        CommonUnityData.SendImageData sendImageData = gson.fromJson(data, CommonUnityData.SendImageData.class);
                        UnityImageHelp.getInstance().saveUnityImageData(sendImageData);
                        return;
                }
            }
        } catch (Throwable throwable) {
            // A parse or handling failure is only printed. Control then continues, so the
            // listeners still receive the data.
            throwable.printStackTrace();

        }
        
        // The boolean returned by onUnityData is not checked; every registered listener gets the
        // data.
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onUnityData(data);
        }


    }


    /**
     * zh_CN and zh_TW both map to LAN_ZH. Codes without a case, such as ar, de_DE, fr, ca_ES,
     * pt_PT and it_IT, leave language as the empty string, which is still passed on.
     */
    public static void setLanguage(int languageType) {

        String language = "";

        switch (languageType) {
            case CommonUnityTypeCode.LanguageType.en_US:
                language = LanguageManager.LAN_EN;
                break;

            case CommonUnityTypeCode.LanguageType.zh_CN:
            case CommonUnityTypeCode.LanguageType.zh_TW:

                language = LanguageManager.LAN_ZH;
                break;

            case CommonUnityTypeCode.LanguageType.ko_KR:
                language = LanguageManager.LAN_KO;
                break;
            case CommonUnityTypeCode.LanguageType.ru_RU:
                language = LanguageManager.LAN_RU;
                break;


            case CommonUnityTypeCode.LanguageType.ja_JP:
                language = LanguageManager.LAN_JA;
                break;


            case CommonUnityTypeCode.LanguageType.tr_TR:
                language = LanguageManager.LAN_TR;
                break;


            case CommonUnityTypeCode.LanguageType.id_ID:
                language = LanguageManager.LAN_ID;
                break;

        }

        // Initializes shared preferences with the application before the language manager and
        // module data are updated.
        SharedPreferencesUtil.initSP(UnityActivityManager.getApplication());

        LanguageManager.getInstance().setCurrentLanguage(language);
        ModuleDataManager.getInstance().updateLanguage();

    }

    /**
     * Does nothing when the message or its player info is null. Otherwise it builds a
     * PlayerInfoEntity inside a hand-written Observable, on schedulers chosen by
     * RxUtils.schedulersTransformer. Power, hero id, online and serviceId are not carried into the
     * entity.
     */
    private static void updateUserPlayerData(CommonUnityData.UpdateUserInfo updateUserInfo) {
        if (updateUserInfo != null && updateUserInfo.getPlayerInfo() != null) {

            new Observable<PlayerInfoEntity>() {
                @Override
                protected void subscribeActual(Observer<? super PlayerInfoEntity> observer) {

                    CommonUnityData.UnityPlayerInfo unityPlayerInfo = updateUserInfo.getPlayerInfo();
                    PlayerInfoEntity playerInfoEntity = new PlayerInfoEntity.Builder().headId(unityPlayerInfo.getHeadIconID())
                            .headFrameId(unityPlayerInfo.getHeadIconFrameID())
                            .level(unityPlayerInfo.getLevel())
                            .name(unityPlayerInfo.getName())
                            .playerId(unityPlayerInfo.getPlayerId())

                            .headUrl(unityPlayerInfo.getHeadIcon())
                            .headFrameUrl(unityPlayerInfo.getHeadIconFrame())
                            .nameExtra(unityPlayerInfo.getUnionName()).build();

                    AppLog.e(TAG, "-------UpdateUserInfo-----playerInfoEntity----", playerInfoEntity.toString());
                    CommonDataManager.getInstance().updatePlayerData(playerInfoEntity);

                    // Local user data is replaced only when none exists or its player id equals
                    // the update's. An update for a different player is only logged.
                    PlayerInfoEntity localUserData = CommonDataManager.getInstance().getLocalUserData();
                    if (localUserData != null && !localUserData.getPlayerId().equals(playerInfoEntity.getPlayerId())) {
                        AppLog.e(TAG, "-------UpdateUserInfo-----localUserData----", localUserData.toString());
                    } else {
                        CommonDataManager.getInstance().setLocalUserData(playerInfoEntity);

                    }

                    // The entity is emitted once, and the subscriber below rebroadcasts it.
                    observer.onNext(playerInfoEntity);
                }
            }.compose(RxUtils.<PlayerInfoEntity>schedulersTransformer())
                    .subscribe(new Consumer<PlayerInfoEntity>() {
                        @Override
                        public void accept(PlayerInfoEntity playerInfoEntity) throws Exception {
                            CommonEventData build = new CommonEventData.Builder().data(playerInfoEntity).build();
                            // The update is announced on RxBus under fixed type and tag strings,
                            // wrapped in CommonEventData.
                            RxBus.getInstance().post("PLAYER_DATA_UPDATE_TYPE", "PLAYER_DATA_UPDATE_TAG", build);

                        }
                    }, RxUtils.commErrorConsumer());
        }

    }


    /**
     * Listeners receive the raw JSON of messages that sendMessageToNative does not consume.
     */
    public interface OnUnitDataListener {
        boolean onUnityData(String data);
    }


}
