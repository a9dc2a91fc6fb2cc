/*
 * Sender that queues each packet onto one daemon thread, so packets are written whole, in the
 * order send was called, never on the caller's thread. A packet whose turn comes before the output
 * stream is attached, or after the client closed, is dropped silently; a failed write goes to
 * ChatSocketClient.onError.
 */
package com.solvevex.baseLibrary.net.socket;

import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

/**
 * 发送: 每个数据包在单独的发送线程上一次写出, 按调用顺序
 */
public class WriteSocket {

    private final ChatSocketClient client;
    /**
     * One thread keeps the send order; as a daemon it does not keep the process alive.
     */
    private final ExecutorService sender = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "ChatSocketWrite");
        t.setDaemon(true);
        return t;
    });
    /**
     * volatile because the connect thread sets it and the send thread reads it.
     */
    private volatile OutputStream outputStream;

    WriteSocket(ChatSocketClient client) {
        this.client = client;
    }

    void setOutputStream(OutputStream outputStream) {
        this.outputStream = outputStream;
    }

    public void send(final byte[] data) {
        if (data == null) {
            return;
        }
        try {
            sender.execute(new Runnable() {
                @Override
                public void run() {
                    // Read once into a local so the check and the write use the same stream.
                    OutputStream out = outputStream;
                    if (out == null || client.isClosed()) {
                        return;
                    }
                    try {
                        out.write(data);
                        out.flush();
                    } catch (IOException e) {
                        client.onError(e);
                    }
                }
            });
        } catch (RejectedExecutionException e) {
            // 已关闭: 丢弃
        }
    }

    void close() {
        // shutdown cannot be undone, so sending after a close needs the new WriteSocket that
        // initSocket creates.
        sender.shutdown();
    }
}
