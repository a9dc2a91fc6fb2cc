// Stand-in for the game server's module 8 (common): account login (1) answered with the player
// (AccountLoginRes), heartbeat (2) echoed. Pushes -1 (server will disconnect) and -2 (player update)
// are sent by the triggers in StandInServer.
package standin.server;

import com.evvevia.entity.AccountLoginProto;
import com.evvevia.entity.HeartbeatProto;
import com.evvevia.entity.PlayerInfoProto;

final class CommonModule {

    private CommonModule() {
    }

    static void handle(GameSocket.Conn conn, int instruction, byte[] payload) throws Exception {
        switch (instruction) {
            case 1: {
                AccountLoginProto.AccountLoginReq req = AccountLoginProto.AccountLoginReq.parseFrom(payload);
                PlayerInfoProto.PlayerInfo.Builder player = req.getPlayer().toBuilder();
                if (player.getPlayerId() == 0) {
                    try {
                        player.setPlayerId(Long.parseLong(req.getUserId()));
                    } catch (NumberFormatException ignored) {
                        // the login then has no player id
                    }
                }
                StandInServer.log("login " + req.getUserId() + " token " + req.getToken() + " server " + req.getGameSvrId()
                        + " power " + req.getPlayerPower() + " player " + player.getPlayerId() + " " + player.getName());
                // what the friends screen reads from extend: power, server, online since (in seconds)
                player.putExtend("power", String.valueOf(req.getPlayerPower()))
                        .putExtend("serverID", String.valueOf(req.getGameSvrId()))
                        .putExtend("loginOn", String.valueOf(System.currentTimeMillis() / 1000));
                PlayerInfoProto.PlayerInfo p = player.build();
                GameData.get().putPlayer(p);
                conn.playerId = p.getPlayerId();
                conn.send(8, 1, 0, AccountLoginProto.AccountLoginRes.newBuilder().setPlayer(p).build());
                break;
            }
            case 2: {
                HeartbeatProto.Heartbeat hb = HeartbeatProto.Heartbeat.parseFrom(payload);
                conn.send(8, 2, 0, HeartbeatProto.Heartbeat.newBuilder().setPing(hb.getPing()).build());
                break;
            }
            default:
                StandInServer.log("module 8: unknown instruction " + instruction);
                conn.send(8, instruction, 0, null);
        }
    }

    /** The player's last connection closed: kept as offline since now (extend "logoutOn", in seconds). */
    static void loggedOut(long playerId) {
        GameData data = GameData.get();
        synchronized (data) {
            PlayerInfoProto.PlayerInfo p = data.players.get(playerId);
            if (p != null) {
                data.putPlayer(p.toBuilder().putExtend("logoutOn", String.valueOf(System.currentTimeMillis() / 1000)).build());
            }
        }
    }
}
