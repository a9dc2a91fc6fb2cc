/*
 * Drives the friend module's start-up and its screens for a Unity game. initEven subscribes on
 * RxBus to account-login, socket-disconnect and friend-init-response events, and it registers
 * BuddyUnityHelp's Unity listener. A login posts a friend-init request. The response is parsed,
 * stored in BuddyDataManager, and its blacklist is sent to Unity. A successful parse is relayed
 * through a main-looper handler to onInitModuleSuccess, which sets hasInit and opens
 * BuddyActivity. showView and hideView then open or close that activity, and showView also reports
 * to Unity whether initialisation completed.
 */
package com.talvilin.buddy;

import android.content.Intent;
import android.os.Looper;
import android.os.Message;

import com.evvevia.entity.FriendInitProto;
import com.google.gson.Gson;
import com.talvilin.buddy.data.BuddyDataManager;
import com.talvilin.buddy.error.AppError;
import com.talvilin.buddy.module.buddy.BuddyActivity;
import com.talvilin.buddy.unity.UnityData;
import com.solvevex.baseLibrary.app.AppHandler;
import com.solvevex.baseLibrary.event.DefEvent;
import com.solvevex.baseLibrary.event.EventData;
import com.solvevex.baseLibrary.event.RxBus;
import com.solvevex.baseLibrary.log.AppLog;
import com.solvevex.baseLibrary.utils.RxUtils;
import com.solvevex.commonLibrary.event.CommonEventData;
import com.solvevex.commonLibrary.event.PbEventData;
import com.solvevex.commonLibrary.init.BaseInit;
import com.solvevex.commonLibrary.init.UnityActivityManager;
import com.solvevex.commonLibrary.unity.CommonUnityData;
import com.solvevex.commonLibrary.unity.CommonUnityHelp;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BuddySdk extends BaseInit {


    private static final String TAG = "BuddySdk";

    /**
     * Set only by onInitModuleSuccess and cleared by onInitModuleError; showView reads it to
     * decide whether to open the friend screen.
     */
    private boolean hasInit;//是否初始化完成

    /**
     * 单例的静态内部类实现
     */
    private BuddySdk() {
        // init has no body, so building the singleton has no side effects.
        init();
    }

    public static BuddySdk getInstance() {
        return BuddySdkHolder.BUDDY_SDK;
    }

    /**
     * The JVM initialises this holder lazily and only once, which gives a single instance without
     * explicit locking.
     */
    private static final class BuddySdkHolder {
        private static final BuddySdk BUDDY_SDK = new BuddySdk();
    }


    public void init() {
    }

    public static void initEven() {
        AppLog.e(TAG, "---------initEven----------->");
        // A login-success event starts the friend-init handshake through onAccoutLogin; events
        // whose data is not CommonEventData are ignored.
        RxBus.getInstance().toObservableUiThread("ACCOUNT_LOGIN_SUCCESS_TYPE", "ACCOUNT_LOGIN_SUCCESS_TAG")
                .subscribe(new Consumer<DefEvent>() {
                    @Override
                    public void accept(DefEvent defEvent) throws Exception {
                        EventData eventData = defEvent.getEventData();
                        if (eventData instanceof CommonEventData) {
                            CommonEventData commonEventData = (CommonEventData) eventData;
                            getInstance().onAccoutLogin(commonEventData);
                        }
                    }
                });
        // Disconnect events reach onScoketDisconnected, whose body is empty here.
        RxBus.getInstance().toObservableUiThread("SCOKET_DISCONNECTED_EVENT_TYPE", "SCOKET_DISCONNECTED_EVENT_TAG")
                .subscribe(new Consumer<DefEvent>() {
                    @Override
                    public void accept(DefEvent defEvent) throws Exception {
                        EventData eventData = defEvent.getEventData();
                        if (eventData instanceof CommonEventData) {
                            CommonEventData commonEventData = (CommonEventData) eventData;
                            getInstance().onScoketDisconnected(commonEventData);
                        }
                    }
                });

        //好友列表初始化
        RxBus.getInstance().toObservable("EVENT_TYPE_10", "EVENT_TAG_1")
                .map(new Function<DefEvent, DefEvent>() {
                    @Override
                    public DefEvent apply(DefEvent defEvent) throws Exception {
                        EventData eventData = defEvent.getEventData();
                        if (eventData instanceof PbEventData) {
                            PbEventData pbEventData = (PbEventData) eventData;
                            // A non-zero result code skips parsing and passes the event through
                            // unchanged; the subscriber then sees the same non-zero code and sends
                            // nothing, so hasInit keeps its previous value.
                            if (pbEventData.getResultCode() == 0) {
                                try {
                                byte[] pbData = pbEventData.getPbData();
                                AppLog.e(TAG, "------pbData---->", Arrays.toString(pbData));
                                // Invalid bytes make parseFrom throw. That is reported as an
                                // init error, and later init responses are still processed.
                                FriendInitProto.FriendInitRsp friendInitRsp = FriendInitProto.FriendInitRsp.parseFrom(pbData);
                                AppLog.e(TAG, "-------friendInitRsp---->", friendInitRsp.toString());
                                BuddyDataManager.getInstance().synInitData(friendInitRsp);
                                // Collects the player id of each blacklist entry in response
                                // order; an empty blacklist still sends Unity an empty list.
                                List<Long> allFriendList = new ArrayList<>();
                                for (int i = 0; i < friendInitRsp.getBlackListList().size(); i++) {
                                    allFriendList.add(friendInitRsp.getBlackList(i).getPlayer().getPlayerId());
                                }
                                UnityData.FSAllBlacklist blacklist = new UnityData.FSAllBlacklist().setAllFriend(allFriendList);
                                // Tags the payload with the S2G_AllBlacklist type code before it
                                // is serialised and handed to CommonUnityHelp.
                                blacklist.setType(UnityData.DataType.S2G_AllBlacklist.getTypeCode());
                                CommonUnityHelp.messageFromSdk(new Gson().toJson(blacklist));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    getInstance().onInitModuleError();
                                    // Replaces the event data with null, so the subscriber's
                                    // instanceof check fails and SHOW_VIEW_INIT is not sent for
                                    // this response.
                                    return new DefEvent(defEvent.getType(), defEvent.getTag(), null);
                                }
                            }
                        }
                        return defEvent;
                    }
                })
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<DefEvent>() {
                    @Override
                    public void accept(DefEvent defEvent) throws Exception {
                        EventData eventData = defEvent.getEventData();
                        if (eventData instanceof PbEventData) {
                            PbEventData pbEventData = (PbEventData) eventData;
                            if (pbEventData.getResultCode() == 0) {
                                // SHOW_VIEW_INIT calls onInitModuleSuccess on the main thread.
                                activityAppHandler.sendEmptyMessage(SHOW_VIEW_INIT);//处理初始化数据成功后的事件
                            }
                        }
                    }
                }, RxUtils.commErrorConsumer());
        //添加监听
        CommonUnityHelp.addListener(BuddyUnityHelp.getOnUnitDataListener());
    }

    //界面显示的handler
    private static final int SHOW_VIEW_INIT = 1;
    private static final int SHOW_VIEW_INIT_ERROR = 2;
    /**
     * Runs handleMessage on the main looper, so onInitModuleSuccess and the activity launch it
     * triggers happen on the main thread whichever thread posted the message.
     */
    private static AppHandler activityAppHandler = new AppHandler(Looper.getMainLooper(), null, new AppHandler.AppHandlerListener() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SHOW_VIEW_INIT) {
                BuddySdk.getInstance().onInitModuleSuccess();
            }
        }
    });

    /**
     * 展示好友界面的初始化UI
     */
    @Override
    public void createView() {
        // FIRST_MODULE marks this launch as the initial one, unlike the plain launch in showView.
        Intent intent = new Intent();
        intent.putExtra("FIRST_MODULE", true);//第一次打开
        intent.setClass(UnityActivityManager.getActivity(), BuddyActivity.class);
        UnityActivityManager.getActivity().startActivity(intent);
    }

    @Override
    protected void onAccoutLogin(CommonEventData eventData) {

        //创建发送到服务的好友初始化事件
        PbEventData pbResultData = new PbEventData.Builder()
                .eventTag("EVENT_TAG_1")
                .eventType("EVENT_TYPE_10")
                .instruction(0x01)
                .module(10)
                .pbData(new byte[]{})
                .build();
        // The request carries the same type and tag that initEven listens on, plus module 10,
        // instruction 0x01 and an empty payload; a response posted under that type and tag is what
        // drives the rest of initialisation.
        RxBus.getInstance().post("SEND_SERVICE_EVENT_TYPE", "SEND_SERVICE_EVENT_TAG", pbResultData);
    }

    @Override
    protected void onInitModuleError() {
        // Clearing the flag makes later showView calls answer Unity with show=false and skip
        // opening BuddyActivity.
        hasInit = false;
        activityAppHandler.sendEmptyMessage(SHOW_VIEW_INIT_ERROR);
    }

    @Override
    protected void onScoketDisconnected(CommonEventData eventData) {

    }

    /**
     * 更新语言
     */
    public static void updateLanguage() {
        // Delegates entirely to AppError.updateLanguage.
        AppError.updateLanguage();
    }

    @Override
    protected void onInitModuleSuccess() {
        // The flag is set before createView, so a showView that follows already sees the module as
        // ready.
        hasInit = true;
        AppLog.e(TAG, "好友初始化完成");
        createView();
    }

    /**
     * 展示好友系统
     */
    @Override
    public void showView() {
        // Unity always gets this response, whether or not the activity opens, and mainType is
        // fixed at 0.
        CommonUnityData.ShowSDKResponse showSDKResponse = new CommonUnityData.ShowSDKResponse();
        showSDKResponse.setMainType(0);
        showSDKResponse.setType(CommonUnityData.CommonDataType.ShowSDKResponse.getTypeCode());
        //这个状态用于通知U3D，好友系统是否初始化成功
        if (!hasInit) {
            AppLog.e(TAG, "-----BuddySdk------->", hasInit);
            showSDKResponse.setShow(false);
        } else {
            showSDKResponse.setShow(true);
            // Opens BuddyActivity without the FIRST_MODULE extra that createView sets.
            Intent intent = new Intent();
            intent.setClass(UnityActivityManager.getActivity(), BuddyActivity.class);
            UnityActivityManager.getActivity().startActivity(intent);
        }
        CommonUnityHelp.messageFromSdk(new Gson().toJson(showSDKResponse));
    }

    /**
     * 关闭好友界面
     */
    @Override
    public void hideView() {
        // Does nothing when no BuddyActivity instance is currently held.
        BuddyActivity buddyActivity = BuddyActivity.getBuddyActivity();
        if (buddyActivity != null) {
            buddyActivity.closeActivity();
        }
    }
}
