/*
 * Drives the chat module's start-up as a singleton. After an account login event it builds a chat
 * init request from the last stored message id of each channel and posts it to the service bus; a
 * second bus subscription takes the reply, loads the login data and sends an acknowledgement.
 * Outcomes go through a main-looper handler: success marks the module finished, forwards the
 * newest stored channel-0 message to the game and opens the chat activity. initEven must run first
 * so the listeners exist, and showView opens the chat screen only once hasFinished is true.
 */
package com.solvevex.chatmjlibrary;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.evvevia.entity.ChatInitProto;
import com.google.gson.Gson;
import com.solvevex.baseLibrary.app.AppHandler;
import com.solvevex.baseLibrary.event.DefEvent;
import com.solvevex.baseLibrary.event.RxBus;
import com.solvevex.baseLibrary.language.LanguageManager;
import com.solvevex.baseLibrary.log.AppLog;
import com.solvevex.baseLibrary.utils.RxUtils;
import com.solvevex.baseLibrary.utils.SharedPreferencesUtil;
import com.solvevex.chatmjlibrary.data.AppStringConstants;
import com.solvevex.chatmjlibrary.data.DataManager;
import com.solvevex.chatmjlibrary.data.database.ChatDataBase;
import com.solvevex.chatmjlibrary.data.database.ChatDataBaseManager;
import com.solvevex.chatmjlibrary.data.database.chat.ChatMsgDao;
import com.solvevex.chatmjlibrary.data.database.chat.DataChatMsg;
import com.solvevex.chatmjlibrary.data.entity.ChatMsgEntity;
import com.solvevex.chatmjlibrary.data.entity.ChatNewMessageEntity;
import com.solvevex.chatmjlibrary.error.AppError;
import com.solvevex.chatmjlibrary.module.expression.ExpressionManager;
import com.solvevex.chatmjlibrary.module.home.view.ChatActivity;
import com.solvevex.chatmjlibrary.unity.UnityData;
import com.solvevex.commonLibrary.data.CommonDataBase;
import com.solvevex.commonLibrary.data.DataPlayerInfo;
import com.solvevex.commonLibrary.data.PlayerInfoEntity;
import com.solvevex.commonLibrary.event.CommonEventData;
import com.solvevex.commonLibrary.event.PbEventData;
import com.solvevex.commonLibrary.init.BaseInit;
import com.solvevex.commonLibrary.init.InitSdk;
import com.solvevex.commonLibrary.init.UnityActivityManager;
import com.solvevex.commonLibrary.unity.CommonUnityData;
import com.solvevex.commonLibrary.unity.CommonUnityHelp;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class ChatSdk extends BaseInit {

    /**
     * Values for screenStatus; only SCREEN_VERTICAL is ever assigned in this class.
     */
    public static final int SCREEN_VERTICAL = 1;
    public static final int SCREEN_HORIZONTAL = 2;

    private static final String TAG = "ChatSdk";

    /**
     * Message codes for activityAppHandler, which maps them to onInitChatError and
     * onInitChatSuccess.
     */
    private static final int HANDER_CODE_FAILURE = 2;
    private static final int HANDER_CODE_LOGING_SUCCESS = 4;

    private int screenStatus = SCREEN_VERTICAL;

    /**
     * Set true by a successful init and reset by a failed one; until it is true, showView tells
     * the game the chat cannot be shown.
     */
    private boolean hasFinished;

    /**
     * Bound to the main looper so onInitChatSuccess can start an activity, even though the init
     * reply is handled on an io thread.
     */
    private AppHandler activityAppHandler = new AppHandler(Looper.getMainLooper(), null, new AppHandler.AppHandlerListener() {
        @Override
        public void handleMessage(Message message) {

            switch (message.what) {

                case HANDER_CODE_FAILURE:
                    ChatSdk.getInstance().onInitChatError();
                    break;
                case HANDER_CODE_LOGING_SUCCESS:
                    ChatSdk.getInstance().onInitChatSuccess();
                    break;
                default:
                    break;
            }
        }
    });

    /**
     * Private so the only instance is the one in ChatSdkHolder.
     */
    private ChatSdk() {
        screenStatus = SCREEN_VERTICAL;
    }

    /**
     * The holder class is initialised on first call, so the instance is created lazily and class
     * loading makes that creation happen once.
     */
    public static ChatSdk getInstance() {
        return ChatSdkHolder.CHAT_SDK;
    }

    /**
     * Registers every bus and game listener the module needs. Call it once before login, because
     * each call adds another set of subscriptions and every event would then be handled once per
     * call.
     */
    public static void initEven() {

        AppLog.e(TAG, "--------------initEven-------------->");

        RxBus.getInstance().toObservableUiThread("ACCOUNT_LOGIN_SUCCESS_TYPE",
                "ACCOUNT_LOGIN_SUCCESS_TAG").subscribe(new Consumer<DefEvent>() {
            @Override
            public void accept(DefEvent defEvent) throws Exception {
                CommonEventData data = (CommonEventData) defEvent.getEventData();
                // Only code 0 counts as a login, and it starts initChat.
                if (data.getCode() == 0) {
                    ChatSdk.getInstance().onAccoutLogin(data);
                }
            }
        });

        RxBus.getInstance().toObservableUiThread("SCOKET_DISCONNECTED_EVENT_TYPE",
                "SCOKET_DISCONNECTED_EVENT_TAG").subscribe(new Consumer<DefEvent>() {
            @Override
            public void accept(DefEvent defEvent) throws Exception {
                CommonEventData data = (CommonEventData) defEvent.getEventData();
                if (data.getCode() == 0) {
                    ChatSdk.getInstance().onScoketDisconnected(data);
                }
            }
        });

        CommonUnityHelp.addListener(UnityHelp.getOnUnitDataListener());

        // Receives the reply to the request initChat posts with the same type and tag. An
        // exception here, such as a parse failure, is reported as an init error, and this
        // subscription keeps receiving later replies.
        RxBus.getInstance().toObservable("EVENT_TYPE_9", "EVENT_TAG_1").subscribeOn(Schedulers.io())
                .subscribe(new Consumer<DefEvent>() {
                    @Override
                    public void accept(DefEvent defEvent) throws Exception {
                        try {
                        PbEventData data = (PbEventData) defEvent.getEventData();
                        byte[] result = data.toByte();

                        AppLog.i(TAG, "------initEvent--------->", Thread.currentThread().getName());
                        AppLog.i(TAG, "------initEvent--------->", Arrays.toString(result));
                        AppLog.i(TAG, "------initEvent--------->", data.toString());

                        // A non-zero result code is dropped without reporting an error, so
                        // hasFinished keeps whatever value it had.
                        if (data.getResultCode() == 0) {
                            ChatInitProto.ChatInitRes chatInitRes = ChatInitProto.ChatInitRes.parseFrom(result);
                            AppLog.i(TAG, "---chatInitRes---initEvent--------->", chatInitRes.toString());
                            // Login data is loaded before the acknowledgement and before the
                            // success message, so it is in place when the chat activity opens.
                            DataManager.getInstance().initLoginData(chatInitRes);

                            ChatSdk.getInstance().sendInitOk();
                            ChatSdk.getInstance().onInitModuleSuccess();
                        }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ChatSdk.getInstance().onInitModuleError();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        ChatSdk.getInstance().onInitModuleError();
                    }
                });

    }

    /**
     * Acknowledges the init reply to the service with instruction 2 on module 9, EVENT_TAG_2 and
     * an empty payload; the request in initChat uses instruction 1 and EVENT_TAG_1.
     */
    private void sendInitOk() {

        PbEventData eventData = new PbEventData.Builder()
                .eventTag("EVENT_TAG_2")
                .eventType("EVENT_TYPE_9")
                .instruction(2)
                .module(9)
                .pbData(new byte[]{})
                .build();

        RxBus.getInstance().post("SEND_SERVICE_EVENT_TYPE", "SEND_SERVICE_EVENT_TAG",
                eventData);
    }

    /**
     * Both outcomes are posted to the main-looper handler rather than acted on here, because they
     * are raised from the io-thread reply subscription.
     */
    @Override
    protected void onInitModuleSuccess() {
        activityAppHandler.sendEmptyMessage(HANDER_CODE_LOGING_SUCCESS);
    }

    @Override
    protected void onInitModuleError() {
        activityAppHandler.sendEmptyMessage(HANDER_CODE_FAILURE);
    }

    /**
     * Clears hasFinished so showView keeps answering false.
     */
    void onInitChatError() {

        hasFinished = false;
    }

    /**
     * Marks init done first so a showView call that runs after this reports true, then pushes the
     * latest message to the game and opens the chat activity.
     */
    public void onInitChatSuccess() {
        hasFinished = true;
        AppLog.e(TAG, "登陆成功");
        sendLastMessageToGame();
        createView();
    }

    @Override
    protected void onAccoutLogin(CommonEventData data) {
        initChat();
    }


    @Override
    protected void onScoketDisconnected(CommonEventData data) {

    }


    /**
     * Reads the newest stored channel-0 message together with its sender's player info, turns it
     * into display text and sends it to the game as a ChatMSg message. Nothing is sent when there
     * are no rows or when the text resolves to empty.
     */
    private void sendLastMessageToGame() {
        Observable<ChatMsgEntity> observable = new Observable<ChatMsgEntity>() {
            @Override
            protected void subscribeActual(Observer<? super ChatMsgEntity> observer) {

                ChatMsgDao chatMsgDao = ChatDataBase.getDataBase().chatMsgDao();

                List<DataChatMsg> dataChatMsgs = chatMsgDao.getMessageFromChatChannelTypeLast(0);

                AppLog.e(TAG, "-------sendLastMessageToGame---->", dataChatMsgs);

                // Only the first row is used; with no rows the observable completes without
                // emitting, so the consumer never runs.
                if (dataChatMsgs != null && dataChatMsgs.size() > 0) {
                    AppLog.e(TAG, "----sendLastMessageToGame------->", Arrays.toString(dataChatMsgs.toArray()));
                    DataChatMsg dataChatMsg = dataChatMsgs.get(0);
                    DataPlayerInfo dataPlayerInfo = CommonDataBase.getDataBase().playerInfoDao().getChatPlayerInfo(dataChatMsg.playerId);
                    PlayerInfoEntity playerInfoEntity = DataPlayerInfo.dataPlayerInfoToPlayerInfoEntity(dataPlayerInfo);
                    ChatMsgEntity chatMsgEntity = DataChatMsg.dataChatMsgToChatMsgEntity(dataChatMsg);
                    chatMsgEntity.setPlayerInfoEntity(playerInfoEntity);
                    observer.onNext(chatMsgEntity);
                }
                observer.onComplete();
            }
        };

        observable.compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<ChatMsgEntity>() {

                    @Override
                    public void accept(ChatMsgEntity chatMsgEntity) throws Exception {
                        AppLog.e(TAG, "-----sendLastMessageToGame---2--->", chatMsgEntity.toString());
                        DataChatMsg dataChatMsg = DataChatMsg.chatMsgEntityToDataChatMsg(chatMsgEntity);

                        // system login messages are not forwarded
                        if (dataChatMsg.contentType == 9 &&
                                dataChatMsg.systemMsgType == 1) {
                            return;
                        }

                        // The stored message is serialised to a string and read back with Gson as
                        // ChatNewMessageEntity to get a resource id and a content string; if that
                        // parse yields null, the serialised string itself is sent.
                        String dataContent = DataManager.getInstance().dataChatMsgToString(dataChatMsg);

                        int contentType = dataChatMsg.contentType;

                        Gson gson = new Gson();
                        ChatNewMessageEntity newMessageEntity = gson.fromJson(dataContent, ChatNewMessageEntity.class);

                        Resources resources = LanguageManager.getInstance().getCurrentLocaleRes();

                        if (newMessageEntity != null) {
                            int resId = newMessageEntity.getResId();
                            String content = newMessageEntity.getContent();
                            // Content type 8 fills the localised resource string with the content
                            // through ExpressionManager; when the content is empty, the serialised
                            // string is kept unchanged.
                            if (contentType == 8) {
                                if (!TextUtils.isEmpty(content)) {
                                    String string = resources.getString(resId);
                                    dataContent = ExpressionManager.getInstance()
                                            .replaceExpression(string, content);
                                }
                            } else {
                                // Other types prefer the message's own content and fall back to
                                // the localised resource string. A missing resource empties the
                                // text so nothing is sent, while an empty resource string keeps
                                // the serialised string.
                                if (!TextUtils.isEmpty(content)) {
                                    dataContent = content;
                                } else {
                                    try {
                                        String string = resources.getString(resId);
                                        if (!TextUtils.isEmpty(string)) {
                                            dataContent = string;
                                        }
                                    } catch (Resources.NotFoundException e) {
                                        e.printStackTrace();
                                        dataContent = "";
                                    }
                                }
                            }
                        }

                        // Empty text stops here, which is how system login messages and missing
                        // resources are kept from the game.
                        if (!TextUtils.isEmpty(dataContent)) {

                            PlayerInfoEntity playerInfoEntity = chatMsgEntity.getPlayerInfoEntity();

                            CommonUnityData.UnityPlayerInfo information = new CommonUnityData.UnityPlayerInfo.Builder()
                                    .playerId(playerInfoEntity.getPlayerId())
                                    .userId(playerInfoEntity.getPlayerId())
                                    .name(playerInfoEntity.getName())
                                    .build();

                            UnityData.MsgData.Builder builder = new UnityData.MsgData.Builder()
                                    .dataType(UnityData.DataType.ChatMSg)
                                    .msg(dataContent)
                                    .payerInfo(information)
                                    .msgId(chatMsgEntity.getMsgId())
                                    .channelType(chatMsgEntity.getChannelId());

                            UnityData.MsgData msgData = builder.build();
                            // Type and main type are set on the built object before it is
                            // serialised to JSON for the game; showView uses main type 0 for its
                            // response.
                            msgData.setType(UnityData.DataType.ChatMSg.getTypeCode());
                            msgData.setMainType(1);
                            AppLog.e(TAG, "-----sendLastMessageToGame---1--->", msgData.toString());

                            CommonUnityHelp.messageFromSdk(new Gson().toJson(msgData));
                        }
                    }
                }, RxUtils.commErrorConsumer());
    }

    /**
     * Refreshes the localised strings held by AppError and AppStringConstants; call it after the
     * app language changes.
     */
    public static void updateLanguage() {
        AppError.updateLanguage();
        AppStringConstants.updateLanguage();
    }


    @Override
    public void createView() {

        Intent intent = new Intent();
        intent.setClass(UnityActivityManager.getActivity(), ChatActivity.class);
        intent.putExtra("FIRST_MODULE", true);
        UnityActivityManager.getActivity().startActivity(intent);
    }

    @Override
    public void showView() {

        CommonUnityData.ShowSDKResponse response = new CommonUnityData.ShowSDKResponse();
        response.setMainType(0);
        response.setType(CommonUnityData.CommonDataType.ShowSDKResponse.getTypeCode());
        if (!hasFinished) {
            AppLog.d(TAG, "登陆没有完成");

            response.setShow(false);
        } else {

            response.setShow(true);
            Intent intent = new Intent();
            intent.setClass(UnityActivityManager.getActivity(), ChatActivity.class);
            UnityActivityManager.getActivity().startActivity(intent);
        }

        CommonUnityHelp.messageFromSdk(new Gson().toJson(response));
    }

    @Override
    public void hideView() {

        ChatActivity chatActivity = ChatActivity.getChatActivity();

        if (chatActivity != null) {
            chatActivity.closeActivity();
        }

    }

    /**
     * Sends the chat init request with the last known message id of each channel.
     */
    void initChat() {

        // The database reads run inside subscribeActual, so they happen only on subscription and
        // on whatever scheduler RxUtils.schedulersTransformer sets, not at the moment initChat is
        // called.
        Observable<ChatInitProto.ChatInitReq> observable = new Observable<ChatInitProto.ChatInitReq>() {
            @Override
            protected void subscribeActual(Observer<? super ChatInitProto.ChatInitReq> observer) {
                ChatMsgDao chatMsgDao = ChatDataBaseManager.getInstance().chatMsgDao();


                // local_user holds the user id of the last account that ran init, and it decides
                // whether the stored private messages belong to the current user.
                Long localUser = SharedPreferencesUtil.getLong("local_user");

                List<DataChatMsg> worldChatMsgs = chatMsgDao.getMessageFromChatChannelTypeLast(0);

                List<DataChatMsg> serverChatMsgs = chatMsgDao.getMessageFromChatChannelTypeLast(3);

                List<DataChatMsg> groupChatMsgs = chatMsgDao.getMessageFromChatChannelTypeLast(1);

                // All stored private (type 2) messages are loaded up front so they can be deleted
                // if the account has changed.
                List<DataChatMsg> contactChatMsgs = chatMsgDao.getMessageFromChannelTypeAll(2);

                Long userId = InitSdk.getUserId();
                // Same user: history is kept and only the newest private message id is used.
                // Different or first user: the new id is saved and every stored private message is
                // deleted, which leaves contactChatMsgs empty so the private id stays -1.
                if (localUser != null && localUser.equals(userId)) {
                    contactChatMsgs = chatMsgDao.getMessageFromChatChannelTypeLast(2);
                } else {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("local_user", userId);
                    SharedPreferencesUtil.putValue(map);

                    if (contactChatMsgs != null && contactChatMsgs.size() > 0) {
                        // Iterates backwards so that remove(i) does not shift the indexes still to
                        // be visited.
                        for (int i = contactChatMsgs.size() - 1; i >= 0; i--) {
                            DataChatMsg dataChatMsg = contactChatMsgs.get(i);
                            chatMsgDao.delete(dataChatMsg);
                            contactChatMsgs.remove(i);
                        }
                    }
                }

                ChatInitProto.ChatInitReq.Builder builder =
                        ChatInitProto.ChatInitReq.newBuilder();
                // Each channel with no stored message sends -1. For example, with only a world
                // message of id 120 stored, the request carries world 120 and -1 for server, group
                // and private.
                builder.setGroupMsgId(-1);
                builder.setPrivateMsgId(-1);
                builder.setServerMsgId(-1);
                builder.setWorldMsgId(-1);

                if (worldChatMsgs != null && worldChatMsgs.size() > 0) {
                    DataChatMsg dataChatMsg = worldChatMsgs.get(0);
                    builder.setWorldMsgId(dataChatMsg.msgID);
                }

                if (serverChatMsgs != null && serverChatMsgs.size() > 0) {
                    DataChatMsg dataChatMsg = serverChatMsgs.get(0);
                    builder.setServerMsgId(dataChatMsg.msgID);
                }

                if (groupChatMsgs != null && groupChatMsgs.size() > 0) {
                    DataChatMsg dataChatMsg = groupChatMsgs.get(0);
                    builder.setGroupMsgId(dataChatMsg.msgID);
                }

                if (contactChatMsgs != null && contactChatMsgs.size() > 0) {
                    DataChatMsg dataChatMsg = contactChatMsgs.get(0);
                    builder.setPrivateMsgId(dataChatMsg.msgID);
                }

                ChatInitProto.ChatInitReq chatInitReq = builder.build();
                observer.onNext(chatInitReq);
                observer.onComplete();
            }
        };

        // Sends the encoded request as instruction 1 on module 9 under EVENT_TYPE_9 and
        // EVENT_TAG_1, the type and tag that initEven's reply subscription listens on.
        observable.compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<ChatInitProto.ChatInitReq>() {
                    @Override
                    public void accept(ChatInitProto.ChatInitReq chatInitReq) throws Exception {

                        AppLog.e(TAG, "-------------ChatInitReq----------->", chatInitReq.toString());


                        byte[] data = chatInitReq.toByteArray();

                        PbEventData eventData = new PbEventData.Builder()
                                .eventTag("EVENT_TAG_1")
                                .eventType("EVENT_TYPE_9")
                                .instruction(1)
                                .module(9)
                                .pbData(data)
                                .build();

                        RxBus.getInstance().post("SEND_SERVICE_EVENT_TYPE", "SEND_SERVICE_EVENT_TAG",
                                eventData);
                    }
                });

    }

    /**
     * Always SCREEN_VERTICAL, since nothing in this class changes the field after construction.
     */
    public int getScreenStatus() {
        return screenStatus;
    }

    /**
     * Holder idiom: CHAT_SDK is built when this class is first used, which happens inside
     * getInstance.
     */
    private static final class ChatSdkHolder {
        private static final ChatSdk CHAT_SDK = new ChatSdk();
    }
}
