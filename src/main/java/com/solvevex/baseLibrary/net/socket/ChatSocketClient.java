/*
 * TCP client whose connect, read and write run on their own daemon threads and share one closed
 * flag. initSocket creates a fresh Socket with its ReadSocket and WriteSocket; connectStart
 * connects and attaches the streams. After the connected callback, callers start reading with
 * getReadSocket().receiveStart() and send through getWriteSocket().send. Every I/O error goes to
 * onError, which closes everything and fires the disconnected callback once. Reconnecting needs
 * initSocket first, because connectStart creates a socket only when none exists and a closed
 * Socket cannot connect again.
 */
package com.solvevex.baseLibrary.net.socket;

import com.solvevex.baseLibrary.log.AppLog;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * TCP 客户端: 在后台线程连接, 连上后回调 connected; 读写出错时回调一次 disconnected.
 * 主动 disconnect 不回调.
 */
public class ChatSocketClient {

    private static final String TAG = "ChatSocketClient";

    /**
     * Milliseconds: 10 * 1000 = 10 seconds.
     */
    private static final int CONNECT_TIMEOUT = 10 * 1000;

    private final String ip;
    private final int port;

    private Socket socket;
    private ReadSocket readSocket;
    private WriteSocket writeSocket;

    /**
     * Runs on the connect thread, not the caller's.
     */
    private OnServerConnectedCallbackBlock connectedCallback;
    /**
     * Runs on whichever thread hit the error: connect, read or write.
     */
    private OnServerDisconnectedCallbackBlock disconnectedCallback;

    /**
     * 主动关闭或已回调过断开
     */
    private volatile boolean closed = false;
    private volatile boolean connected = false;

    public ChatSocketClient(String ip, int port) {
        this.ip = ip;
        this.port = port;
    }

    /**
     * 建立读写对象; 流在连接成功后才接上
     */
    public void initSocket() {
        // Resets both flags so a closed client can start again with new objects.
        closed = false;
        connected = false;
        socket = new Socket();
        readSocket = new ReadSocket(this);
        writeSocket = new WriteSocket(this);
    }

    /**
     * 后台线程连接服务器
     */
    public void connectStart() {
        if (socket == null) {
            initSocket();
        }
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    socket.setTcpNoDelay(true);
                    // Blocks for up to CONNECT_TIMEOUT; a timeout is an IOException and goes to
                    // onError.
                    socket.connect(new InetSocketAddress(ip, port), CONNECT_TIMEOUT);
                    readSocket.setInputStream(socket.getInputStream());
                    writeSocket.setOutputStream(socket.getOutputStream());
                    connected = true;
                    AppLog.e(TAG, "connected", ip, port);
                    // If disconnect ran during the connect, the connected callback is skipped.
                    if (closed) {
                        return;
                    }
                    if (connectedCallback != null) {
                        connectedCallback.callback();
                    }
                } catch (IOException e) {
                    AppLog.e(TAG, "connect failed", ip, port, e.getMessage());
                    onError(e);
                }
            }
        }, "ChatSocketConnect");
        thread.setDaemon(true);
        thread.start();
    }

    /**
     * 主动断开, 不回调 disconnected
     */
    public void disconnect() {
        closed = true;
        connected = false;
        closeQuietly();
    }

    public boolean isConnected() {
        // All checks are needed: Socket.isConnected stays true after close, so isClosed and the
        // flags are also checked.
        return connected && !closed && socket != null && socket.isConnected() && !socket.isClosed();
    }

    public ReadSocket getReadSocket() {
        return readSocket;
    }

    public WriteSocket getWriteSocket() {
        return writeSocket;
    }

    public void setConnectedCallback(OnServerConnectedCallbackBlock connectedCallback) {
        this.connectedCallback = connectedCallback;
    }

    public void setDisconnectedCallback(OnServerDisconnectedCallbackBlock disconnectedCallback) {
        this.disconnectedCallback = disconnectedCallback;
    }

    /**
     * 读写或连接出错: 关闭连接, 只回调一次
     */
    void onError(IOException e) {
        // The check and set are done under the lock, so a read error and a write error racing each
        // other give only one disconnected callback.
        synchronized (this) {
            if (closed) {
                return;
            }
            closed = true;
        }
        // The closing and the callback happen outside the lock, on the thread that set closed.
        connected = false;
        closeQuietly();
        AppLog.e(TAG, "disconnected", e == null ? null : e.getMessage());
        if (disconnectedCallback != null) {
            disconnectedCallback.callback(e);
        }
    }

    boolean isClosed() {
        return closed;
    }

    /**
     * Both callers set closed first, so queued packets that still run after shutdown skip their
     * write; closing the socket also makes a blocked read throw, and onError then returns early.
     */
    private void closeQuietly() {
        if (writeSocket != null) {
            writeSocket.close();
        }
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
                AppLog.e(TAG, "close", e.getMessage());
            }
        }
    }

    public interface OnServerConnectedCallbackBlock {
        void callback();
    }

    public interface OnServerDisconnectedCallbackBlock {
        void callback(IOException e);
    }
}
