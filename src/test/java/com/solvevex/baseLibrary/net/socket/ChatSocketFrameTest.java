/*
 * Runs the socket framing end to end against a loopback ServerSocket that plays the peer. A
 * request posted on RxBus under the SEND_SERVICE keys must leave as one frame: 8 header bytes,
 * whose bytes 4..7 give the length of what follows, then data that parses back to the same module,
 * instruction and payload, with a BPHash that matches. Two peer frames are then written back, the
 * first split after 10 bytes and the second glued to its tail. Both must be posted under
 * EVENT_TYPE_9 / EVENT_TAG_-5. DataPkgProcess is reached through getInstance(), so the finally
 * block closes it together with the subscriptions and the server.
 */
package com.solvevex.baseLibrary.net.socket;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.evvevia.entity.ResultProto;
import com.google.protobuf.Any;
import com.google.protobuf.ByteString;
import com.solvevex.baseLibrary.event.RxBus;
import com.solvevex.baseLibrary.utils.ByteUtil;
import com.solvevex.commonLibrary.event.PbEventData;
import com.solvevex.commonLibrary.net.BodyDataPb;
import com.solvevex.commonLibrary.net.DataPbBase;
import com.solvevex.commonLibrary.net.DataPkgProcess;

import io.reactivex.disposables.CompositeDisposable;

import java.io.DataInputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The game socket through the program's own framing: DataPkgProcess sends over ChatSocketClient,
 * and reads what the peer writes back, whole, split across reads and glued together.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatSocketFrameTest {

    @Test
    public void frameSentIsReadBackAndSplitOrGluedFramesAreRead() throws Exception {
        CompositeDisposable disposables = new CompositeDisposable();
        ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        try {
            CountDownLatch connected = new CountDownLatch(1);
            BlockingQueue<PbEventData> received = new LinkedBlockingQueue<>();
            // Both subscriptions are made before connecting, so neither the connected notice nor
            // the incoming frames can be posted before someone listens.
            disposables.add(RxBus.getInstance().toObservable("INIT_SCOKET_FINISHED_EVENT_TYPE", "INIT_SCOKET_FINISHED_EVENT_TAG")
                    .subscribe(e -> connected.countDown()));
            // These keys pair with the module 9 and instruction -5 of the frames written below;
            // the test expects incoming frames to be posted under them.
            disposables.add(RxBus.getInstance().toObservable("EVENT_TYPE_9", "EVENT_TAG_-5")
                    .subscribe(e -> received.add((PbEventData) e.getEventData())));

            DataPkgProcess.getInstance().init("127.0.0.1", server.getLocalPort());
            DataPkgProcess.getInstance().startConnected();
            // Blocks until the client started above connects; TCP_NODELAY keeps the split write
            // below from being held back and merged on this side.
            Socket peer = server.accept();
            peer.setTcpNoDelay(true);
            // The request below is only posted once the client has announced its connection,
            // waiting up to 5 s.
            assertTrue(connected.await(5, TimeUnit.SECONDS));

            // send path: a module's request posted on the bus goes out as one frame
            byte[] request = {1, 2, 3, 4, 5};
            RxBus.getInstance().post("SEND_SERVICE_EVENT_TYPE", "SEND_SERVICE_EVENT_TAG",
                    new PbEventData.Builder().module(9).instruction(7).pbData(request).build());
            DataInputStream in = new DataInputStream(peer.getInputStream());
            byte[] header = new byte[8];
            in.readFully(header);
            // Total length is 8 header bytes plus the int in header bytes 4..7. For example, 20
            // there gives a 28-byte array, and readFully fills the 20 bytes after the header.
            byte[] frame = Arrays.copyOf(header, 8 + ByteUtil.toInt(Arrays.copyOfRange(header, 4, 8)));
            in.readFully(frame, 8, frame.length - 8);
            // The outer frame is parsed first, then its body bytes, each through toData on an
            // instance made by an empty builder.
            DataPbBase base = new DataPbBase.Builder().build().toData(frame);
            BodyDataPb body = new BodyDataPb.Builder().build().toData(base.getBodyData());
            assertEquals(9, body.getModule());
            assertEquals(7, body.getInstruction());
            assertArrayEquals(request, body.getPbData());
            // The hash is taken over exactly the body bytes and cast to int, the same rule frame()
            // below follows when it builds peer frames.
            assertEquals((int) ByteUtil.BPHash(base.getBodyData(), base.getBodyData().length), base.getPkgHashCode());

            // read path: the first frame split across two reads, the second glued to its tail
            byte[] first = frame(9, -5, "one");
            byte[] second = frame(9, -5, "two");
            OutputStream out = peer.getOutputStream();
            // Only the first 10 bytes go out: the full 8-byte header plus 2 body bytes, so the
            // reader has a length but not the whole body.
            out.write(Arrays.copyOf(first, 10));
            out.flush();
            // The pause gives the reader time to take the partial write on its own rather than
            // together with the rest.
            Thread.sleep(300);
            // rest holds the first frame's remaining first.length - 10 bytes followed by the whole
            // second frame, so one write completes one frame and carries another.
            byte[] rest = new byte[first.length - 10 + second.length];
            System.arraycopy(first, 10, rest, 0, first.length - 10);
            System.arraycopy(second, 0, rest, first.length - 10, second.length);
            out.write(rest);
            out.flush();

            // Each poll waits up to 5 s; the queue keeps the order of the posts, so one must be
            // the first frame.
            PbEventData one = received.poll(5, TimeUnit.SECONDS);
            PbEventData two = received.poll(5, TimeUnit.SECONDS);
            assertNotNull(one);
            assertNotNull(two);
            // The payload read back is the bare text, so the read path is expected to unwrap the
            // Result that frame() wraps around it.
            assertEquals("one", new String(one.getPbData()));
            assertEquals("two", new String(two.getPbData()));
            assertEquals(9, two.getModule());
            assertEquals(-5, two.getInstruction());
            peer.close();
        } finally {
            // Runs even when an assert fails, so the connection made through DataPkgProcess is
            // closed before other tests run.
            DataPkgProcess.getInstance().close();
            disposables.dispose();
            server.close();
        }
    }

    /** A server frame: a Result carrying the text, framed the way the send path frames. */
    private static byte[] frame(int module, int instruction, String text) {
        // A Result with code 0 whose content is an Any holding the UTF-8 text as its value, with
        // no type URL set.
        byte[] result = ResultProto.Result.newBuilder().setCode(0)
                .setContent(Any.newBuilder().setValue(ByteString.copyFromUtf8(text))).build().toByteArray();
        // format 1, status 12 and number 1 are fixed for every peer frame; module and instruction
        // come from the caller.
        byte[] body = new BodyDataPb.Builder().format(1).status(12).number(1)
                .instruction(instruction).module(module).pbData(result).build().toByteData();
        // The header hash is computed over exactly the body bytes, matching what the send path was
        // shown to produce above.
        return new DataPbBase.Builder().bodyData(body)
                .pkgHashCode((int) ByteUtil.BPHash(body, body.length)).build().toByteData();
    }
}
