/*
 * Singleton that owns the socket client, frames outgoing protobuf events, and reassembles incoming
 * byte chunks into whole frames. Outgoing: the constructor subscribes to send events, and
 * sendPbDataPacking wraps each payload in a BodyDataPb and then a DataPbBase with a hash before
 * writing it. Incoming: the read callback passes each chunk to parsing, which joins it with
 * pkgCache and splits off complete frames. sendMessage then decodes each frame down to a
 * ResultProto and posts it on RxBus, keyed by module and instruction. init must be called before
 * startConnected, and reading begins only in the connected callback.
 */
package com.solvevex.commonLibrary.net;

import android.content.res.Resources;
import android.text.TextUtils;

import com.evvevia.entity.ResultProto;
import com.google.protobuf.InvalidProtocolBufferException;
import com.solvevex.baseLibrary.event.DefEvent;
import com.solvevex.baseLibrary.event.EventData;
import com.solvevex.baseLibrary.event.RxBus;
import com.solvevex.baseLibrary.language.LanguageManager;
import com.solvevex.baseLibrary.log.AppLog;
import com.solvevex.baseLibrary.net.socket.ChatSocketClient;
import com.solvevex.baseLibrary.net.socket.ReadSocket;
import com.solvevex.baseLibrary.utils.ByteUtil;
import com.solvevex.baseLibrary.utils.ToastUtils;
import com.solvevex.commonLibrary.R;
import com.solvevex.commonLibrary.event.CommonEventData;
import com.solvevex.commonLibrary.event.PbEventData;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.util.Arrays;

/**
 * 单列模式
 * 对 socket 读取 的数据进行处理
 * 数据包 分解
 * 数据包 解析
 */
public class DataPkgProcess {

    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    private ChatSocketClient chatSocketClient;

    private static final String TAG = "ReadDataPkgProcess";
    /**
     * Holds the start of a frame whose end has not arrived yet. A later chunk that does not begin
     * with the marker is appended to it.
     */
    private byte[] pkgCache = null;

    /**
     * Runs once, because the holder creates a single instance. Every later send event carrying
     * PbEventData is packed and written.
     */
    private DataPkgProcess(){
        // 订阅 发送到服务端 的事件 打包后发送
        mCompositeDisposable.add(
                RxBus.getInstance()
                        .toObservable("SEND_SERVICE_EVENT_TYPE","SEND_SERVICE_EVENT_TAG")
                        .subscribe(new Consumer<DefEvent>() {
                            @Override
                            public void accept(DefEvent defEvent) throws Exception {
                                EventData eventData = defEvent.getEventData();
                                if (eventData instanceof PbEventData){
                                    PbEventData pbEventData = (PbEventData)eventData.toData();
                                    sendPbDataPacking(pbEventData);
                                }
                            }
                        })
        );
    }

    /**
     * The JVM creates the instance on the first getInstance call, during class initialisation of
     * the holder.
     */
    private static class SingletonHolder{
        private static final DataPkgProcess READ_DATA_PKG_PROCESS = new DataPkgProcess();
    }

    public static DataPkgProcess getInstance(){
        return SingletonHolder.READ_DATA_PKG_PROCESS;
    }

    /**
     * 解析完整数据包 并分发事件
     * @param valueByte 完整数据包
     */
    private void sendMessage(byte[] valueByte) {
        // Unwraps the outer frame first and then the body. Failure at either stage is logged and
        // the frame is dropped.
        DataPbBase baseData = new DataPbBase.Builder().build().toData(valueByte);
        if (baseData == null){
            AppLog.e(TAG, " DataPbBase 解析失败 ");
            return;
        }
        BodyDataPb bodyData = new BodyDataPb.Builder().build().toData(baseData.getBodyData());
        if (bodyData == null){
            AppLog.e(TAG, " BodyDataPb 解析失败 ");
            return;
        }

        // For example, module 8 with instruction 1 posts under "EVENT_TYPE_8" / "EVENT_TAG_1".
        String eventType = "EVENT_TYPE_" + bodyData.getModule();
        String eventTag = "EVENT_TAG_" + bodyData.getInstruction();

        ResultProto.Result result;
        try {
            // The payload must be a ResultProto.Result. Its content bytes and code are forwarded.
            // If parsing fails, nothing is posted.
            result = ResultProto.Result.parseFrom(bodyData.getPbData());
            byte[] resultByte = new byte[0];
            int code = 0;
            resultByte = result.getContent().getValue().toByteArray();
            code = result.getCode();
            AppLog.e(TAG, "----resultBytes----resultBytes--->", Arrays.toString(resultByte));
            AppLog.e(TAG, "----resultBytes----result--->", result.toString(), bodyData.toString());
            PbEventData pbEventData = new PbEventData.Builder()
                    .eventType(eventType)
                    .eventTag(eventTag)
                    .instruction(bodyData.getInstruction())
                    .module(bodyData.getModule())
                    .resultCode(code)
                    .pbData(resultByte).build();

            RxBus.getInstance().post(eventType,eventTag,pbEventData);
            AppLog.e(TAG, "----parsing------->", Thread.currentThread().getName(), pbEventData.toString());
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
            AppLog.e(TAG, " ResultProto 解析失败 ");
        }



    }

    /**
     * 分包处理
     * @param valueByte 数据包
     * @return 返回 是否 处理完毕
     */
    private boolean splitPkg(byte[] valueByte) {

        // Dispatches the first frame only when the buffer already holds its full length. Any
        // trailing bytes are passed back into parsing, which may cache them. Returns false when no
        // full frame is present, so the caller caches the whole buffer.
        int head = PbScoketDataHelp.getPkgLength(valueByte);

        int PkgAllLength = PbScoketDataHelp.getPkgAllLength(valueByte);

        if (head > 0 && valueByte.length >= PkgAllLength){//如果包头长度正确
            byte[] dataValue = PbScoketDataHelp.splitUnderPkgLength(valueByte);
            if (dataValue!=null && dataValue.length>0){
                sendMessage(dataValue);
                byte[] laterByte = null;
                if (valueByte.length - dataValue.length >0) {
                    laterByte = Arrays.copyOfRange(valueByte, dataValue.length, valueByte.length);
                    parsing(laterByte);
                }
                return true;//表示 数据解析完成
            }
            return false;
        }
        return false;
    }

    /**
     * 关闭连接
     */
    public void close() {
        // After close, sends fail with toasts and isConnected is false until init is called again.
        if (chatSocketClient!=null) {
            chatSocketClient.disconnect();
            chatSocketClient = null;
        }
    }

    /**
     * 初始化并连接到 服务器
     * @param ip
     * @param port
     */
    public void init(String ip, int port) {
        // An empty host or a non-positive port leaves the previous client, if any, untouched.
        if (TextUtils.isEmpty(ip) || port <=0){
            AppLog.e("ReadDataPkgProcess","网关连接失败");
            return;
        }

        chatSocketClient = new ChatSocketClient(ip, port);
        chatSocketClient.initSocket();

        chatSocketClient.getReadSocket().setReadDataCallback(new ReadSocket.ReadDataCallback() {
            @Override
            public boolean processData(byte[] value) {
                // Routes each read chunk into the shared singleton, so every chunk goes through
                // the same pkgCache.
                return getInstance().parsing(value);
            }
        });

        chatSocketClient.setConnectedCallback(new ChatSocketClient.OnServerConnectedCallbackBlock() {
            @Override
            public void callback() {
                // Reading starts only after the connection is up, and then the init-finished event
                // is posted with code 0.
                chatSocketClient.getReadSocket().receiveStart();
                RxBus.getInstance().post("INIT_SCOKET_FINISHED_EVENT_TYPE", "INIT_SCOKET_FINISHED_EVENT_TAG", new CommonEventData.Builder().code(0).build());
            }
        });

        chatSocketClient.setDisconnectedCallback(new ChatSocketClient.OnServerDisconnectedCallbackBlock() {
            @Override
            public void callback(IOException e) {
                // The disconnect event also carries code 0. The IOException is not forwarded to
                // listeners.
                RxBus.getInstance().post("SCOKET_DISCONNECTED_EVENT_TYPE", "SCOKET_DISCONNECTED_EVENT_TAG", new CommonEventData.Builder().code(0).build());
            }
        });

    }

    public boolean isConnected(){
        if (chatSocketClient==null){
            return false;
        }
        return chatSocketClient.isConnected();
    }

    /**
     * 解析 数据包
     *
     * @param value
     * @return 返回分包状态 true 表示包读取完成 false 表示未完成
     */
    public boolean parsing(byte[] value) {
        // A chunk that starts with a marker begins a new frame. If it is complete it is dispatched
        // and the cache cleared; otherwise splitPkg is tried, and the whole chunk is cached if no
        // full frame is in it.
        if (PbScoketDataHelp.isCompletePkgID(value)) {//分包后的 数据包
            if (PbScoketDataHelp.isCompletePkgLength(value)) {
                sendMessage(value);
                pkgCache = null;
                return true;
            }
            if (!splitPkg(value)) {
                pkgCache = value;
            }

        } else {//非完整 数据包

            // A chunk without a marker continues the cached partial frame when one exists.
            byte[] pkgCacheTemp = pkgCache;

            if (pkgCacheTemp != null) {// 如果 不是完整 数据包 而且 上一个包没有处理完成后的缓存数据不为空
                byte[] dataByte = PbScoketDataHelp.mergePkgData(pkgCacheTemp, value);

                AppLog.e(TAG, "--------合并包-------->");
                if (PbScoketDataHelp.isCompletePkgLength(dataByte)) {
                    sendMessage(dataByte);
                    pkgCache = null;
                } else {
                    AppLog.e(TAG, "--------包长度错误分包---222----->");
                    if (!splitPkg(dataByte)){
                        pkgCache = dataByte;
                    }

                }
            } else {

                // With nothing cached, bytes before the first marker are dropped before the length
                // check.
                byte[] dataValue = PbScoketDataHelp.splitUnderPkgId(value);

                if (PbScoketDataHelp.isCompletePkgLength(dataValue)) {
                    sendMessage(dataValue);
                    pkgCache = null;
                    return true;
                }
                AppLog.e(TAG, "--------包长度错误分包---111----->");
                if (!splitPkg(dataValue)){
                    pkgCache = dataValue;
                }

            }
        }
        // Returns true only on the two direct complete-frame paths. Frames dispatched through
        // splitPkg, or through a merged cache, still return false.
        return false;
    }

    /**
     * 生成保存数据包 字节 发送到服务端
     * @param pbEventData 发送的数据事件 PB 数据
     */
    public void sendPbDataPacking(PbEventData pbEventData){
        byte[] pbByte = pbEventData.getPbData();
        AppLog.e(TAG, "----------sendPbDataPacking----->",pbEventData.toString());
        // PB 业务数据 转 通讯协议数据
        BodyDataPb bodyDataPb = new BodyDataPb.Builder().format(1)
                .status(12).number(1)
                .instruction(pbEventData.getInstruction())
                .module(pbEventData.getModule())
                .pbData(pbByte).build();
        // 通讯协议数据 转 字节
        byte[] bodyDataByte = bodyDataPb.toByteData();

        AppLog.e(TAG, "------sendFm--------bodyDataByte------->"+bodyDataPb.toString());

        // The BPHash of the encoded body, cast to int, becomes the frame's four-byte trailer.
        long hash = ByteUtil.BPHash(bodyDataByte, bodyDataByte.length);
        // 字节流 再加入 标记 & hashCode
        byte[] pkgDataByte = new DataPbBase.Builder().bodyData(bodyDataByte).pkgHashCode((int) hash).pkgId(DataPbBase.PKG_ID_CODE).build().toByteData();


        // The packet is written only while connected. Otherwise it is dropped, not queued: a
        // failure toast is shown, and a background thread waits one second and then shows the
        // disconnect toast.
        if (chatSocketClient!=null && chatSocketClient.isConnected() && chatSocketClient.getWriteSocket() != null) {
            chatSocketClient.getWriteSocket().send(pkgDataByte);
        }else {
            Resources currentLocaleRes = LanguageManager.getInstance().getCurrentLocaleRes();
            ToastUtils.showShortSafe(currentLocaleRes.getString(R.string.layout_show_toast_operation_failed));

            Runnable r = new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    ToastUtils.showShortSafe(currentLocaleRes.getString(R.string.layout_show_toast_disconnect));

                }
            };
            new Thread(r).start();

        }

    }

    /**
     * 连接到 服务器
     */
    public void startConnected() {
        // Does nothing before init or after close.
        if (chatSocketClient!=null) {
            chatSocketClient.connectStart();
        }
    }


}
