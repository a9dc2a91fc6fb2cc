// Stand-in for the game server's module 10 (friends and chat groups).
package standin.server;

import com.evvevia.entity.FriendProto;

final class FriendModule {

    private FriendModule() {
    }

    static void handle(GameSocket.Conn conn, int instruction, byte[] payload) throws Exception {
        StandInServer.log("module 10: instruction " + instruction + " not answered yet");
    }

    static void apply(long fromId, long toId) {
    }

    static void operate(long fromId, long toId, FriendProto.FriendOperateReq.FriendOperation op) {
    }

    static void delete(long fromId, long toId) {
    }
}
