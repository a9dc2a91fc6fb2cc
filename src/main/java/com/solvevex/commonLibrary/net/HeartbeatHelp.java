/*
 * Runs a heartbeat for the socket link: every 5 seconds a handler thread sends a ping string built
 * from the user ID and a rising counter, and records it as unanswered. Replies arrive on the event
 * bus and are matched against the recorded pings. When more than 12 pings stay unanswered, or the
 * connection reports it is down, the connection is closed. Socket-disconnect events stop the loop
 * and request a reconnect, unless the server had announced that it was closing the link. start()
 * must be called again to resume after a stop.
 */
package com.solvevex.commonLibrary.net;

import android.os.Message;
import android.text.TextUtils;

import com.evvevia.entity.HeartbeatProto;
import com.solvevex.baseLibrary.event.DefEvent;
import com.solvevex.baseLibrary.event.RxBus;
import com.solvevex.baseLibrary.log.AppLog;
import com.solvevex.baseLibrary.thread.NewThreadHandler;
import com.solvevex.baseLibrary.utils.RxUtils;
import com.solvevex.baseLibrary.utils.StringUitls;
import com.solvevex.commonLibrary.event.CommonEventData;
import com.solvevex.commonLibrary.event.PbEventData;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

/**
 * 心跳处理
 */
public class HeartbeatHelp {

    /**
     * Tag
     */
    private static final String TAG = "HeartbeatHelp";

    /**
     * 发送数据间隔时间 5秒
     */
    private static final int SEND_MESSAG_TIME = 5 * 1000;

    /**
     * 发送数据 what
     */
    private static final int SEND_MESSAG_WHAT = 1;

    /**
     * 未回应心跳最大数量
     */
    private static final int MAX_HEAT = 12;


    /**
     * Separator between the user ID and the counter in a ping, so user 42 and counter 7 give
     * "42_7".
     */
    private static final String STR_INTERVAL = "_";

    /**
     * 心跳Handler
     */
    private NewThreadHandler heartHandler;

    /**
     * 用户ID
     */
    private long userId;

    /**
     * 发送消息唯一数
     */
    private long heartId;

    /**
     * 服务器是否主动断开
     */
    private boolean isServiceDisconnect = false;

    /**
     * 已发送但未收到回应的心跳消息
     */
    private Map<Long, String> heartMsgMap;

    /**
     * 是否停止发送
     */
    private boolean isStop;

    private long time;




    /**
     * 单例创建
     * @return
     */
    public static HeartbeatHelp getInstance() {
        return HeartbeatHelpHoler.HEARTBEAT_HELP;
    }

    /**
     * 单例实现
     */
    private static final class HeartbeatHelpHoler {
        private static final HeartbeatHelp HEARTBEAT_HELP = new HeartbeatHelp();
    }

    private HeartbeatHelp() {
        heartMsgMap = new HashMap<>();

        // Each tick runs on this handler's own thread and sends one ping; sendHeartMessage
        // schedules the next tick itself.
        heartHandler = new NewThreadHandler("heartHandler"){
            @Override
            protected void working(Message message) {
                if (message.what == SEND_MESSAG_WHAT) {
                    sendHeartMessage();
                }
            }
        };

        // 接收心跳消息
        RxBus.getInstance().toObservable("EVENT_TYPE_8", "EVENT_TAG_2")
                .subscribe(new Consumer<DefEvent>() {
                    @Override
                    public void accept(DefEvent event) throws Exception {
                        PbEventData data = (PbEventData) event.getEventData();
                        // Only successful results are parsed; the reply's ping text goes to
                        // process for matching.
                        if (data.getResultCode() == 0) {
                            HeartbeatProto.Heartbeat heartbeat = HeartbeatProto.Heartbeat.parseFrom(data.getPbData());
                            process(heartbeat.getPing());
                        }
                    }
                }, RxUtils.commErrorConsumer());

        // 接收socket client断开事件
        RxBus.getInstance().toObservable("SCOKET_DISCONNECTED_EVENT_TYPE", "SCOKET_DISCONNECTED_EVENT_TAG")
                .subscribe(new Consumer<DefEvent>() {
                    @Override
                    public void accept(DefEvent event) throws Exception {
                        // Any socket drop halts the ping loop, so a later tick or reply only
                        // clears state instead of closing again.
                        isStop = true;
                        // Set by the server-disconnect event below; when the server closed the
                        // link, no reconnect is requested.
                        if(!isServiceDisconnect){
                            AppLog.e(TAG,"-----------尝试重连-------");
                            CommonEventData data = new CommonEventData.Builder()
                                    .data(false)
                                    .code(0)
                                    .build();
                            RxBus.getInstance().post("SCOKET_RECONNECTION_EVENT_TYPE", "SCOKET_RECONNECTION_EVENT_TAG",data);
                        }
                    }
                }, RxUtils.commErrorConsumer());

        // 接收服务器主动断开 连接消息
        RxBus.getInstance().toObservable("EVENT_TYPE_8", "EVENT_TAG_-1")
                .subscribe(new Consumer<DefEvent>() {
                    @Override
                    public void accept(DefEvent event) throws Exception {
                        // Cleared again only by start().
                        isServiceDisconnect = true;
                    }
                }, RxUtils.commErrorConsumer());
    }

    /***
     * 设置用户ID
     */
    public void setUserId(long userId) {
        this.userId = userId;
    }

    /**
     * 开启心跳机制
     */
    public void start() {
        AppLog.e(TAG,"--------start----------");
        isStop = false;
        isServiceDisconnect = false;
        // Drops any pending tick and all old pings so that exactly one 5 second loop runs after a
        // restart.
        heartHandler.clean();
        heartMsgMap.clear();
        heartHandler.sendMessageDelayed(SEND_MESSAG_WHAT, SEND_MESSAG_TIME);
    }

    /**
     * 创建心跳唯一值
     */
    private String buildMessage() {
        String msg = userId + STR_INTERVAL + heartId;
        // Recorded before sending, so the map size counts every ping still waiting for its reply.
        heartMsgMap.put(heartId, msg);
        heartId++;
        return msg;
    }

    /**
     * 处理字符串接口
     */
    private void process(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }

        // One matching reply clears all pending pings, not just its own. Once the map is cleared,
        // isDisconnect can only be true through the connection check.
        if (resolveMessage(msg)) {
            heartMsgMap.clear();
            if (isDisconnect()) {
                sendDisconnectEvent();
            }
        }
    }
    /**
     * 处理消息接口
     */
    private boolean resolveMessage(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return false;
        }

        String[] msgList = msg.split(STR_INTERVAL);
        if (msgList.length == 0) {
            return false;
        }

        String newUserId = msgList[0];
        // The first part must be numeric and equal to the current user ID; otherwise the reply is
        // ignored and nothing is removed.
        if (!TextUtils.isEmpty(newUserId) && StringUitls.isInteger(newUserId)) {
            long uid = Long.valueOf(newUserId);
            if (!((Long)uid).equals(userId)) {
                return false;
            }
        } else {
            return false;
        }

        String newHeatId = msgList[1];
        if (!TextUtils.isEmpty(newHeatId) && StringUitls.isInteger(newHeatId)) {
            long heatLong = Long.valueOf(newHeatId);
            String oldVal = heartMsgMap.get(heatLong);
            // A counter that was never sent, or was already answered, gives null here, so the
            // reply is rejected.
            if (msg.equals(oldVal)) {
                heartMsgMap.remove(heatLong);
                return true;
            }
        }

        return false;
    }

    private boolean isDisconnect() {
        // With the map holding more than 12 entries (13 unanswered pings at 5 second spacing), the
        // link counts as dead. A closed connection also counts as dead.
        return heartMsgMap.size() > MAX_HEAT || !DataPkgProcess.getInstance().isConnected();

    }

    /**
     * 发送连接断开消息
     */
    private void sendDisconnectEvent() {
        // Once stopped, only the local state is reset; closing is left to whichever code stopped
        // the loop.
        if (isStop) {
            heartHandler.clean();
            heartMsgMap.clear();
            return;
        }
        if (DataPkgProcess.getInstance().isConnected()) {
            DataPkgProcess.getInstance().close();
        }
    }

    /**
     * 发送心跳消息
     */
    private void sendHeartMessage() {
        if (isStop) {
            return;
        }

        // No further tick is scheduled on this path, so pinging stays off until start() runs
        // again.
        if (isDisconnect()) {
            sendDisconnectEvent();
            return;
        }

        String msg = buildMessage();
        time = System.currentTimeMillis();
        // Sent as module 8, instruction 2, under the same type and tag that the reply subscription
        // listens on.
        HeartbeatProto.Heartbeat heartbeat = HeartbeatProto.Heartbeat.newBuilder()
                .setPing(msg).build();
        PbEventData pbSendData = new PbEventData.Builder()
                .eventTag("EVENT_TAG_2")
                .eventType("EVENT_TYPE_8")
                .instruction(2)
                .module(8)
                .pbData(heartbeat.toByteArray())
                .build();

        RxBus.getInstance().post("SEND_SERVICE_EVENT_TYPE", "SEND_SERVICE_EVENT_TAG", pbSendData);
        heartHandler.sendMessageDelayed(SEND_MESSAG_WHAT, SEND_MESSAG_TIME);
    }
}
