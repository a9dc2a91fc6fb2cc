// Stand-in for the game's TCP socket server: the framing of the client's DataPbBase/BodyDataPb
// (big-endian ints; frame = u8 idLen, "mjg", int32 len(body)+4, body, int32 BPHash(body);
// body = u8 format, int32 status, int32 number, int32 instruction, u8 module, protobuf payload).
// Requests carry the raw request message; every answer and push carries a ResultProto.Result
// whose content is an Any holding the answer message.
package standin.server;

import com.evvevia.entity.ResultProto;
import com.google.protobuf.Any;
import com.google.protobuf.Message;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

final class GameSocket {

    private final String host;
    private final int port;
    private ServerSocket server;
    private final List<Conn> conns = new CopyOnWriteArrayList<>();

    GameSocket(String host, int port) {
        this.host = host;
        this.port = port;
    }

    void start() throws IOException {
        server = new ServerSocket();
        server.setReuseAddress(true);
        server.bind(new java.net.InetSocketAddress(InetAddress.getByName(host), port), 50);
        Thread t = new Thread(this::acceptLoop, "standin-socket-accept");
        t.setDaemon(true);
        t.start();
    }

    void stop() {
        try {
            server.close();
        } catch (IOException ignored) {
        }
        for (Conn c : conns) {
            c.close();
        }
        conns.clear();
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                Socket s = server.accept();
                s.setTcpNoDelay(true);
                Conn c = new Conn(s);
                conns.add(c);
                Thread t = new Thread(c::readLoop, "standin-socket-" + s.getPort());
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                if (!server.isClosed()) {
                    StandInServer.log("socket accept: " + e);
                }
            }
        }
    }

    List<Conn> connsOf(long playerId) {
        List<Conn> list = new ArrayList<>();
        for (Conn c : conns) {
            if (c.playerId == playerId && c.playerId != 0) {
                list.add(c);
            }
        }
        return list;
    }

    /** The ids of the logged-in players, each once. */
    java.util.Set<Long> onlinePlayers() {
        java.util.Set<Long> ids = new java.util.LinkedHashSet<>();
        for (Conn c : conns) {
            if (c.playerId != 0) {
                ids.add(c.playerId);
            }
        }
        return ids;
    }

    void push(long playerId, int module, int instruction, int code, Message content) {
        for (Conn c : connsOf(playerId)) {
            c.send(module, instruction, code, content);
        }
    }

    void pushAll(int module, int instruction, int code, Message content) {
        for (Conn c : conns) {
            if (c.playerId != 0) {
                c.send(module, instruction, code, content);
            }
        }
    }

    void pushAndClose(long playerId, int module, int instruction) {
        for (Conn c : connsOf(playerId)) {
            c.send(module, instruction, 0, null);
            c.close();
        }
    }

    /** One client connection; playerId is set by the login (module 8 / 1). */
    final class Conn {
        final Socket socket;
        volatile long playerId;
        private final OutputStream out;

        Conn(Socket socket) throws IOException {
            this.socket = socket;
            this.out = socket.getOutputStream();
        }

        void readLoop() {
            try (DataInputStream in = new DataInputStream(socket.getInputStream())) {
                while (true) {
                    int idLen = in.readUnsignedByte();
                    byte[] id = new byte[idLen];
                    in.readFully(id);
                    int len = in.readInt();
                    if (len < 4 + 14 || len > (16 << 20) || !"mjg".equals(new String(id, StandardCharsets.UTF_8))) {
                        StandInServer.log("socket: bad frame, closing (id " + new String(id, StandardCharsets.UTF_8) + ", len " + len + ")");
                        break;
                    }
                    byte[] frame = new byte[len];
                    in.readFully(frame);
                    ByteBuffer body = ByteBuffer.wrap(frame, 0, len - 4); // the trailing hash is not checked
                    body.get();       // format
                    body.getInt();    // status
                    body.getInt();    // number
                    int instruction = body.getInt();
                    int module = body.get() & 0xff;
                    byte[] payload = new byte[body.remaining()];
                    body.get(payload);
                    handle(module, instruction, payload);
                }
            } catch (EOFException e) {
                // closed by the client
            } catch (IOException e) {
                if (!socket.isClosed()) {
                    StandInServer.log("socket read: " + e);
                }
            } finally {
                close();
            }
        }

        private void handle(int module, int instruction, byte[] payload) {
            try {
                switch (module) {
                    case 8:
                        CommonModule.handle(this, instruction, payload);
                        break;
                    case 9:
                        ChatModule.handle(this, instruction, payload);
                        break;
                    case 10:
                        FriendModule.handle(this, instruction, payload);
                        break;
                    default:
                        StandInServer.log("socket: unknown module " + module + "/" + instruction);
                }
            } catch (Exception e) {
                StandInServer.log("socket: " + module + "/" + instruction + " failed: " + e);
                e.printStackTrace();
                send(module, instruction, -1, null);
            }
        }

        /** Answers (module, instruction) with Result{code, content = Any(content)}; one write per frame. */
        void send(int module, int instruction, int code, Message content) {
            ResultProto.Result.Builder rb = ResultProto.Result.newBuilder().setCode(code);
            if (content != null) {
                rb.setContent(Any.pack(content));
            }
            byte[] payload = rb.build().toByteArray();
            ByteBuffer body = ByteBuffer.allocate(14 + payload.length);
            body.put((byte) 1).putInt(12).putInt(1).putInt(instruction).put((byte) module).put(payload);
            byte[] bodyBytes = body.array();
            ByteArrayOutputStream frame = new ByteArrayOutputStream(12 + bodyBytes.length);
            frame.write(3);
            frame.write('m');
            frame.write('j');
            frame.write('g');
            frame.writeBytes(ByteBuffer.allocate(4).putInt(bodyBytes.length + 4).array());
            frame.writeBytes(bodyBytes);
            frame.writeBytes(ByteBuffer.allocate(4).putInt(bpHash(bodyBytes)).array());
            byte[] bytes = frame.toByteArray();
            boolean failed = false;
            synchronized (this) {
                try {
                    out.write(bytes);
                    out.flush();
                    // a short gap keeps frames apart, so that a client read starts on a frame
                    Thread.sleep(3);
                } catch (IOException e) {
                    failed = true;
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            if (failed) {
                close();
                return;
            }
            StandInServer.log("-> " + playerId + " " + module + "/" + instruction + " code " + code
                    + (content == null ? "" : " " + content.getDescriptorForType().getName()));
        }

        void close() {
            if (conns.remove(this) && playerId != 0 && connsOf(playerId).isEmpty()) {
                CommonModule.loggedOut(playerId);
            }
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    static int bpHash(byte[] data) {
        long hash = 0;
        for (byte b : data) {
            hash = (hash << 7) ^ b;
        }
        return (int) hash;
    }
}
