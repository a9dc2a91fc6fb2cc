// Stand-in for the game server's module 9 (chat).
package standin.server;

import com.evvevia.entity.ChatMsgProto;

final class ChatModule {

    private ChatModule() {
    }

    static void handle(GameSocket.Conn conn, int instruction, byte[] payload) throws Exception {
        StandInServer.log("module 9: instruction " + instruction + " not answered yet");
    }

    static ChatMsgProto.ChatMsgRes sendMessage(long senderId, ChatMsgProto.ChatMsg msg) {
        return ChatMsgProto.ChatMsgRes.getDefaultInstance();
    }
}
