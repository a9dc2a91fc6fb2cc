/*
 * Reader that, once receiveStart is called after the client attached the input stream, reads on a
 * daemon thread and gives each chunk to ReadDataCallback as a fresh array. The loop stops when the
 * client is closed or on any failure. End of stream, I/O errors and runtime exceptions from the
 * callback all go to ChatSocketClient.onError, so the client reports a single disconnect.
 */
package com.solvevex.baseLibrary.net.socket;

import com.solvevex.baseLibrary.log.AppLog;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

/**
 * 读循环: 每次读到的原始字节块交给 ReadDataCallback (拆包/粘包由调用方处理)
 */
public class ReadSocket {

    private static final String TAG = "ReadSocket";

    /**
     * 8 * 1024 = 8192 bytes per read at most; a longer message arrives as several chunks.
     */
    private static final int BUFFER_SIZE = 8 * 1024;

    private final ChatSocketClient client;
    private InputStream inputStream;
    private ReadDataCallback readDataCallback;
    private Thread readThread;

    ReadSocket(ChatSocketClient client) {
        this.client = client;
    }

    void setInputStream(InputStream inputStream) {
        this.inputStream = inputStream;
    }

    public void setReadDataCallback(ReadDataCallback readDataCallback) {
        this.readDataCallback = readDataCallback;
    }

    /**
     * 开始在后台线程读取
     */
    public synchronized void receiveStart() {
        // Only one read thread per instance; a call before the stream is attached does nothing and
        // must be repeated after connecting.
        if (readThread != null || inputStream == null) {
            return;
        }
        readThread = new Thread(new Runnable() {
            @Override
            public void run() {
                byte[] buffer = new byte[BUFFER_SIZE];
                try {
                    while (!client.isClosed()) {
                        // Blocks until data arrives; closing the socket makes it throw, and
                        // onError ignores that after a close.
                        int len = inputStream.read(buffer);
                        if (len < 0) {
                            // -1 means the server closed its side; it goes through the same
                            // disconnect path as an error.
                            throw new EOFException("socket closed by server");
                        }
                        if (len > 0 && readDataCallback != null) {
                            // The buffer is reused on the next read, so exactly len bytes are
                            // copied: 5 bytes read give an array of length 5. The returned boolean
                            // is ignored.
                            readDataCallback.processData(Arrays.copyOf(buffer, len));
                        }
                    }
                } catch (IOException e) {
                    client.onError(e);
                } catch (RuntimeException e) {
                    AppLog.e(TAG, "processData", e.toString());
                    // A throwing callback also ends reading and closes the connection.
                    client.onError(new IOException(e));
                }
            }
        }, "ChatSocketRead");
        readThread.setDaemon(true);
        readThread.start();
    }

    public interface ReadDataCallback {
        boolean processData(byte[] value);
    }
}
