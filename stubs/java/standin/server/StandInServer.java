// Stand-in for the game's servers (which can't be had): one plain local process that answers the app.
// Ports (CONTRACTS.md): HTTP 18080 = gateway ("middle platform") + SDK back end + IP/country/time call,
// HTTP 18081 = OSS object store, TCP 18090 = game socket (module 8 login/heartbeat, 9 chat, 10 friends).
// Plain: it keeps what players send in memory and answers from it; no game rules.
package standin.server;

import com.evvevia.entity.ChatMsgProto;
import com.evvevia.entity.ChatSystemProto;
import com.evvevia.entity.FriendProto;
import com.evvevia.entity.PlayerInfoProto;
import com.google.protobuf.Message;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Brings up an HTTP server with gateway and SDK routes, an OSS store and a game socket on fixed
 * loopback ports, all held in static fields and guarded by the class lock, and tears them all down
 * in stop, which also empties the kept data so that the next start begins fresh. Before binding,
 * start runs any stop action that a copy of this class from another class loader has left in the
 * system properties. It then retries tryStart every half second while a port bind fails, until a
 * one-minute deadline passes. The push and from-player helpers go through the current GameSocket
 * or the friend and chat modules.
 */
public final class StandInServer {

    public static final String HOST = "127.0.0.1";
    public static final int HTTP_PORT = 18080;
    public static final int OSS_PORT = 18081;
    public static final int SOCKET_PORT = 18090;

    private static HttpServer http;
    private static OssStore oss;
    private static GameSocket socket;
    private static ExecutorService httpPool;

    private StandInServer() {
    }

    /** Where the running instance leaves its stop action, so that a copy of this class loaded by
     * another class loader in the same JVM (a new Robolectric sandbox) can free the ports. */
    private static final String RUNNING_KEY = "standin.server.running";
    private static final Runnable STOPPER = StandInServer::stop;

    /** Starts the three servers on their fixed ports; a second call does nothing. */
    public static synchronized void start() {
        if (socket != null) {
            return;
        }
        Object other = System.getProperties().get(RUNNING_KEY);
        if (other instanceof Runnable && other != STOPPER) {
            ((Runnable) other).run();
        }
        long deadline = System.currentTimeMillis() + BUSY_WAIT_MS;
        while (!tryStart(deadline)) {
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new IllegalStateException("stand-in server start interrupted", e);
            }
        }
    }

    /** How long start waits for ports held by another process (another test run) to come free. */
    private static final long BUSY_WAIT_MS = 60_000;

    /** True when started; false when a port is busy and the deadline has not passed yet. */
    private static boolean tryStart(long deadline) {
        try {
            httpPool = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "standin-http");
                t.setDaemon(true);
                return t;
            });
            http = HttpServer.create(new InetSocketAddress(HOST, HTTP_PORT), 50);
            http.createContext("/gateway/", new Gateway());
            http.createContext("/", new SdkBackend());
            http.setExecutor(httpPool);
            oss = new OssStore(HOST, OSS_PORT);
            oss.start();
            socket = new GameSocket(HOST, SOCKET_PORT);
            socket.start();
            // the HTTP server's dispatcher thread takes the daemon flag of the thread that starts it:
            // started from a daemon thread it does not keep the JVM alive
            Thread starter = new Thread(() -> http.start(), "standin-start");
            starter.setDaemon(true);
            starter.start();
            starter.join();
            System.getProperties().put(RUNNING_KEY, STOPPER);
            log("started: http " + HTTP_PORT + ", oss " + OSS_PORT + ", socket " + SOCKET_PORT);
            return true;
        } catch (IOException | InterruptedException e) {
            stop();
            if (e instanceof java.net.BindException && System.currentTimeMillis() < deadline) {
                if (deadline - System.currentTimeMillis() > BUSY_WAIT_MS - 500) {
                    log("a port is in use (another run?), waiting up to " + BUSY_WAIT_MS / 1000 + " s for it");
                }
                return false;
            }
            throw new IllegalStateException("stand-in server could not start: " + e, e);
        }
    }

    /** Stops the servers and forgets what was kept, so that a later start begins empty. */
    public static synchronized void stop() {
        System.getProperties().remove(RUNNING_KEY, STOPPER);
        if (http != null) {
            http.stop(0);
            http = null;
        }
        if (oss != null) {
            oss.stop();
            oss = null;
        }
        if (socket != null) {
            socket.stop();
            socket = null;
        }
        if (httpPool != null) {
            httpPool.shutdownNow();
            httpPool = null;
        }
        GameData.get().clear();
        ChatModule.clear();
        OssStore.clear();
        SdkBackend.clear();
    }

    public static boolean isRunning() {
        return socket != null;
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        Runtime.getRuntime().addShutdownHook(new Thread(StandInServer::stop));
        Thread.currentThread().join();
    }

    // ---- triggers for tests and the console (pushes a real server would send on its own) ----

    /** Module 8 push -1 ("server will disconnect") to the player, then closes that player's connections. */
    public static void pushServerDisconnect(long playerId) {
        GameSocket s = socket;
        if (s != null) {
            s.pushAndClose(playerId, 8, -1);
        }
    }

    /** Closes the player's connections with nothing sent (a lost link). */
    public static void dropConnections(long playerId) {
        socket.connsOf(playerId).forEach(GameSocket.Conn::close);
    }

    /** Stops the game socket alone, closing its links (a server briefly down); startSocket brings it back. */
    public static synchronized void stopSocket() {
        socket.stop();
    }

    /** Starts the game socket again after stopSocket (a server briefly down, back up). */
    public static synchronized void startSocket() throws IOException {
        socket = new GameSocket(HOST, SOCKET_PORT);
        socket.start();
    }

    /** Module 8 push -2 (PlayerUpdatePush) to every connected player; the players are kept as known. */
    public static void pushPlayerUpdate(PlayerInfoProto.PlayerInfo... players) {
        PlayerInfoProto.PlayerUpdatePush.Builder b = PlayerInfoProto.PlayerUpdatePush.newBuilder();
        for (PlayerInfoProto.PlayerInfo p : players) {
            GameData.get().putPlayer(p);
            b.addPlayerInfo(p);
        }
        pushToAll(8, -2, b.build());
    }

    /** Module 9 push -4 (ChatSystemPush) to every connected player. */
    public static void pushChatSystem(ChatSystemProto.ChatSystemPush push) {
        pushToAll(9, -4, push);
    }

    /** Sends any push (code 0) to every connection of one player. */
    public static void push(long playerId, int module, int instruction, Message content) {
        GameSocket s = socket;
        if (s != null) {
            s.push(playerId, module, instruction, 0, content);
        }
    }

    /** Sends any push (code 0) to every logged-in connection. */
    public static void pushToAll(int module, int instruction, Message content) {
        GameSocket s = socket;
        if (s != null) {
            s.pushAll(module, instruction, 0, content);
        }
    }

    /** Makes a player known to the server (search, recommend, friends) without a connection. */
    public static void addPlayer(PlayerInfoProto.PlayerInfo player) {
        GameData.get().putPlayer(player);
    }

    /**
     * A group made by the game rather than by a player (a guild: channel 2, a team: channel 6, with
     * the game's own id), e.g. for tests; its members get the push 9/-3 CREATE. Returns the group.
     */
    public static com.evvevia.entity.GroupProto.GroupInfo createGroup(int channelId, long gameGroupId, String name,
                                                                       long admin, long... members) {
        com.evvevia.entity.GroupProto.CreateGroupReq.Builder req = com.evvevia.entity.GroupProto.CreateGroupReq.newBuilder()
                .setChannelId(channelId).setAdmin(admin).setName(name);
        for (long m : members) {
            req.addMembers(m);
        }
        GameData.Group g = FriendModule.newGroup(0, req.build(), gameGroupId);
        com.evvevia.entity.GroupProto.GroupInfo info = GameData.get().groupInfo(g);
        FriendModule.pushCreated(g, info, admin);
        return info;
    }

    /** operatorId adds (ADD) or removes (REMOVE) members of a group, as module 10 / 16 does. */
    public static void groupMembersFrom(long operatorId, long groupId,
                                        com.evvevia.entity.GroupProto.OperateType.MemberOperate op, long... members) {
        com.evvevia.entity.GroupProto.UpdateMemberReq.Builder req = com.evvevia.entity.GroupProto.UpdateMemberReq.newBuilder()
                .setGroupId(groupId).setAdmin(operatorId).setMemberOperateType(op);
        for (long m : members) {
            req.addMembers(m);
        }
        FriendModule.updateMembers(null, operatorId, req.build());
    }

    /** The group's admin dissolves it, as module 10 / 14 does; returns the result code (0 = done). */
    public static int dissolveGroupFrom(long adminId, long groupId) {
        return FriendModule.dissolve(null, adminId, groupId);
    }

    /** A chat message sent by a known player who has no connection (a second player for tests). */
    public static ChatMsgProto.ChatMsgRes chatFrom(long senderId, ChatMsgProto.ChatMsg msg) {
        return ChatModule.sendMessage(senderId, msg);
    }

    /** A friend request from one player to another (push 10/-1 to the receiver). */
    public static void friendApplyFrom(long fromId, long toId) {
        FriendModule.apply(fromId, toId);
    }

    /** fromId answers toId's friend request: AGREE or REJECT (push 10/-2 to toId). */
    public static void friendOperateFrom(long fromId, long toId, FriendProto.FriendOperateReq.FriendOperation op) {
        FriendModule.operate(fromId, toId, op);
    }

    /** fromId deletes the friend toId (push 10/-2 type 2 to toId). */
    public static void friendDeleteFrom(long fromId, long toId) {
        FriendModule.delete(fromId, toId);
    }

    // ---- what the servers kept, for tests ----

    /** The chat reports received (module 9 / 13), oldest first. */
    public static java.util.List<com.evvevia.entity.ChatReportProto.ChatReportReq> chatReports() {
        synchronized (GameData.get()) {
            return new java.util.ArrayList<>(ChatModule.REPORTS);
        }
    }

    /** Whether the recharge order was created and then notified as paid. */
    public static boolean isOrderPaid(String orderId) {
        return SdkBackend.isPaid(orderId);
    }

    /** The SMS code the SDK back end made for a mobile number (it sends no SMS), or null. */
    public static String smsCode(String mobile) {
        return SdkBackend.smsCode(mobile);
    }

    /** The picture code the SDK back end made for a mobile number, or null. */
    public static String pictureCode(String mobile) {
        return SdkBackend.graphCode(mobile);
    }

    /** The trace reports received (/api/game_trace/...): their parameters plus "path". */
    public static java.util.List<java.util.Map<String, String>> traceReports() {
        synchronized (SdkBackend.TRACES) {
            return new java.util.ArrayList<>(SdkBackend.TRACES);
        }
    }

    /** The object stored in the OSS stand-in, or null. */
    public static byte[] ossObject(String bucket, String key) {
        return OssStore.object(bucket, key);
    }

    static GameSocket socket() {
        return socket;
    }

    static void log(String msg) {
        System.out.println("[standin] " + msg);
    }
}
