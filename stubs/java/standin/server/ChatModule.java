// Stand-in for the game server's module 9 (chat): 1 init (the player's groups, no-disturb lists and
// the messages kept since the ids sent), 2 init ack, 3 send (ChatMsgRes to the sender, push -1 to
// the others of the channel), 4/5/6 mute query/set/lift, 7 withdraw (push -5 to the others),
// 8/9/10 room switch/refresh/list, 11 translate (answers the text itself), 12 group history,
// 13 report (logged), 14 no-disturb. Group pushes -2/-3 are sent by FriendModule's group calls.
package standin.server;

import com.evvevia.entity.ChatGroupMsgProto;
import com.evvevia.entity.ChatInitProto;
import com.evvevia.entity.ChatMsgProto;
import com.evvevia.entity.ChatNoDisturbProto;
import com.evvevia.entity.ChatReportProto;
import com.evvevia.entity.ChatRoomProto;
import com.evvevia.entity.ChatSpeakProto;
import com.evvevia.entity.ChatTransProto;
import com.evvevia.entity.ChatWithdrawProto;
import com.evvevia.entity.PlayerInfoProto;
import com.google.protobuf.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

final class ChatModule {

    /** Messages of one channel given at init or as group history, at most. */
    static final int HISTORY_LIMIT = 50;
    static final int ROOM_MAX = 100;
    static final int DEFAULT_ROOM = 1;
    /** Mute lengths in minutes offered by the mute query (opt id -> minutes). */
    static final int[][] MUTE_OPTIONS = {{1, 30}, {2, 60}};

    static final int ERR_INVALID_MESSAGE = -910;
    static final int ERR_BLOCK_BY_ADMIN = -913;
    static final int ERR_GROUP_NO_EXIST = -915;
    static final int ERR_BLACK_NO_CHAT_YOU = -920;
    static final int ERR_BLACK_NO_CHAT_OTHER = -921;
    static final int ERR_REMOVED_FROM_GROUP = -932;

    /** World room of each kept world message. */
    private static final Map<Long, Integer> MSG_ROOM = new HashMap<>();
    /** Reports received (for tests). */
    static final List<ChatReportProto.ChatReportReq> REPORTS = new ArrayList<>();

    private ChatModule() {
    }

    static void clear() {
        synchronized (GameData.get()) {
            MSG_ROOM.clear();
            REPORTS.clear();
        }
    }

    static void handle(GameSocket.Conn conn, int instruction, byte[] payload) throws Exception {
        long me = conn.playerId;
        GameData data = GameData.get();
        switch (instruction) {
            case 1:
                conn.send(9, 1, 0, init(me, ChatInitProto.ChatInitReq.parseFrom(payload)));
                break;
            case 2:
                // init acknowledged by the client: nothing to answer
                break;
            case 3: {
                ChatMsgProto.ChatMsg msg = ChatMsgProto.ChatMsg.parseFrom(payload);
                int[] code = new int[1];
                ChatMsgProto.ChatMsgRes res = send(me, msg, code);
                conn.send(9, 3, code[0], res);
                break;
            }
            case 4: {
                ChatSpeakProto.ChatSpeakReq req = ChatSpeakProto.ChatSpeakReq.parseFrom(payload);
                conn.send(9, 4, 0, speakState(req));
                break;
            }
            case 5: {
                ChatSpeakProto.ChatStopSpeakReq req = ChatSpeakProto.ChatStopSpeakReq.parseFrom(payload);
                int minutes = MUTE_OPTIONS[0][1];
                for (int[] o : MUTE_OPTIONS) {
                    if (o[0] == req.getOptId()) {
                        minutes = o[1];
                    }
                }
                synchronized (data) {
                    data.mutes.put(muteKey(req.getSpeak()), System.currentTimeMillis() + minutes * 60_000L);
                }
                conn.send(9, 5, 0, speakState(req.getSpeak()));
                break;
            }
            case 6: {
                ChatSpeakProto.ChatSpeakReq req = ChatSpeakProto.ChatSpeakReq.parseFrom(payload);
                synchronized (data) {
                    data.mutes.remove(muteKey(req));
                }
                conn.send(9, 6, 0, speakState(req));
                break;
            }
            case 7:
                withdraw(conn, me, ChatWithdrawProto.ChatWithdrawReq.parseFrom(payload));
                break;
            case 8: {
                ChatRoomProto.ChatSwitchRoomReq req = ChatRoomProto.ChatSwitchRoomReq.parseFrom(payload);
                synchronized (data) {
                    data.rooms.put(me, req.getRoomId() > 0 ? req.getRoomId() : DEFAULT_ROOM);
                }
                conn.send(9, 8, 0, roomRsp(me));
                break;
            }
            case 9:
                conn.send(9, 9, 0, roomRsp(me));
                break;
            case 10:
                conn.send(9, 10, 0, roomList());
                break;
            case 11: {
                ChatTransProto.ChatTransReq req = ChatTransProto.ChatTransReq.parseFrom(payload);
                conn.send(9, 11, 0, ChatTransProto.ChatTransRsp.newBuilder()
                        .setMsgId(req.getMsgId())
                        .setTranslatedText(req.getText())
                        .setSourceLanguage(req.getTargetLanguage())
                        .setTargetLanguage(req.getTargetLanguage())
                        .build());
                break;
            }
            case 12: {
                ChatGroupMsgProto.GroupMsgReq req = ChatGroupMsgProto.GroupMsgReq.parseFrom(payload);
                List<ChatMsgProto.ChatMsg> history = new ArrayList<>();
                synchronized (data) {
                    for (ChatMsgProto.ChatMsg m : data.messages) {
                        if (m.getChannelType() == ChatMsgProto.ChatMsg.ChannelType.CHANNEL_GROUP
                                && m.getReceiver().getValue() == req.getGroupId()) {
                            history.add(m);
                        }
                    }
                }
                conn.send(9, 12, 0, ChatGroupMsgProto.GroupMsgRsp.newBuilder()
                        .setGroupId(req.getGroupId())
                        .addAllHistoryMsg(last(history))
                        .build());
                break;
            }
            case 13: {
                ChatReportProto.ChatReportReq req = ChatReportProto.ChatReportReq.parseFrom(payload);
                StandInServer.log("report from " + me + " on " + req.getReportedPlayerId() + ": " + req.getReason()
                        + " / " + req.getAttach() + " / msg " + req.getMsg().getMsgId());
                synchronized (data) {
                    REPORTS.add(req);
                }
                conn.send(9, 13, 0, ChatReportProto.ChatReportRsp.getDefaultInstance());
                break;
            }
            case 14: {
                ChatNoDisturbProto.ChatNoDisturbReq req = ChatNoDisturbProto.ChatNoDisturbReq.parseFrom(payload);
                boolean on = req.getReqTypeValue() == ChatNoDisturbProto.ChatNoDisturbReq.ReqType.REQ_ON_VALUE;
                synchronized (data) {
                    switch (req.getIdTypeValue()) {
                        case 1:
                            toggle(data.quietGroups.computeIfAbsent(me, k -> new LinkedHashSet<>()), req.getId(), on);
                            break;
                        case 2:
                            toggle(data.quietPlayers.computeIfAbsent(me, k -> new LinkedHashSet<>()), req.getId(), on);
                            break;
                        default:
                            toggle(data.quietChannels.computeIfAbsent(me, k -> new LinkedHashSet<>()), req.getIdTypeValue(), on);
                    }
                }
                conn.send(9, 14, 0, ChatNoDisturbProto.ChatNoDisturbRsp.newBuilder()
                        .setIdTypeValue(req.getIdTypeValue())
                        .setId(req.getId())
                        .setReqTypeValue(req.getReqTypeValue())
                        .build());
                break;
            }
            default:
                StandInServer.log("module 9: unknown instruction " + instruction);
                conn.send(9, instruction, 0, null);
        }
    }

    private static <T> void toggle(Set<T> set, T value, boolean on) {
        if (on) {
            set.add(value);
        } else {
            set.remove(value);
        }
    }

    /** A message sent by a player without a connection (StandInServer.chatFrom). */
    static ChatMsgProto.ChatMsgRes sendMessage(long senderId, ChatMsgProto.ChatMsg msg) {
        int[] code = new int[1];
        ChatMsgProto.ChatMsgRes res = send(senderId, msg, code);
        if (code[0] != 0) {
            throw new IllegalStateException("message refused with code " + code[0]);
        }
        return res;
    }

    /** Keeps the message and pushes it (-1) to the other players of its channel; code[0] = result. */
    private static ChatMsgProto.ChatMsgRes send(long senderId, ChatMsgProto.ChatMsg msg, int[] code) {
        GameData data = GameData.get();
        ChatMsgProto.ChatMsgRes.Builder res = ChatMsgProto.ChatMsgRes.newBuilder().setTrans(msg.getTrans());
        ChatMsgProto.ChatMsg kept;
        Set<Long> targets = new LinkedHashSet<>();
        synchronized (data) {
            long target = msg.getReceiver().getValue();
            ChatMsgProto.ChatMsg.ChannelType type = msg.getChannelType();
            long groupId = type == ChatMsgProto.ChatMsg.ChannelType.CHANNEL_GROUP ? target : 0;
            Long muteEnd = data.mutes.get(msg.getChannelId() + "/" + groupId + "/" + senderId);
            if (muteEnd != null && muteEnd > System.currentTimeMillis()) {
                code[0] = ERR_BLOCK_BY_ADMIN;
                return res.build();
            }
            int room = data.rooms.getOrDefault(senderId, DEFAULT_ROOM);
            switch (type) {
                case CHANNEL_WORLD:
                    for (Map.Entry<Long, PlayerInfoProto.PlayerInfo> e : data.players.entrySet()) {
                        if (data.rooms.getOrDefault(e.getKey(), DEFAULT_ROOM) == room) {
                            targets.add(e.getKey());
                        }
                    }
                    break;
                case CHANNEL_SERVER:
                    targets.addAll(data.players.keySet());
                    break;
                case CHANNEL_GROUP: {
                    GameData.Group g = data.groups.get(target);
                    if (g == null) {
                        code[0] = ERR_GROUP_NO_EXIST;
                        return res.build();
                    }
                    if (!g.members.contains(senderId)) {
                        code[0] = ERR_REMOVED_FROM_GROUP;
                        return res.build();
                    }
                    targets.addAll(g.members);
                    break;
                }
                case CHANNEL_PRIVATE:
                    if (data.blocks(target, senderId)) {
                        code[0] = ERR_BLACK_NO_CHAT_OTHER;
                        return res.build();
                    }
                    if (data.blocks(senderId, target)) {
                        code[0] = ERR_BLACK_NO_CHAT_YOU;
                        return res.build();
                    }
                    targets.add(target);
                    break;
                default:
                    code[0] = ERR_INVALID_MESSAGE;
                    return res.build();
            }
            targets.remove(senderId);
            long now = System.currentTimeMillis();
            ChatMsgProto.ChatMsg.Builder b = msg.toBuilder()
                    .setMsgId(data.newMsgId())
                    .setTimeStamp(now)
                    .setSender(senderId)
                    .clearTrans();
            if (!msg.hasPlayerInfo() || msg.getPlayerInfo().getPlayerId() != senderId) {
                b.setPlayerInfo(data.player(senderId));
            }
            kept = b.build();
            data.messages.add(kept);
            if (type == ChatMsgProto.ChatMsg.ChannelType.CHANNEL_WORLD) {
                MSG_ROOM.put(kept.getMsgId(), room);
            }
        }
        StandInServer.log("chat " + senderId + " -> " + kept.getChannelType() + " " + kept.getReceiver().getValue()
                + " #" + kept.getMsgId() + " " + kept.getContentType() + " " + kept.getText());
        GameSocket s = StandInServer.socket();
        if (s != null) {
            for (long t : targets) {
                s.push(t, 9, -1, 0, kept);
            }
        }
        return res.setMsgId(kept.getMsgId()).setTimeStamp(kept.getTimeStamp()).build();
    }

    private static ChatInitProto.ChatInitRes init(long me, ChatInitProto.ChatInitReq req) {
        GameData data = GameData.get();
        synchronized (data) {
            int room = data.rooms.computeIfAbsent(me, k -> DEFAULT_ROOM);
            Set<Long> myGroups = new HashSet<>();
            ChatInitProto.ChatInitRes.Builder b = ChatInitProto.ChatInitRes.newBuilder()
                    .setRoomId(room)
                    .setChatCd(0);
            for (GameData.Group g : data.groups.values()) {
                if (g.members.contains(me)) {
                    myGroups.add(g.id);
                    b.addGroups(data.groupInfo(g));
                }
            }
            List<ChatMsgProto.ChatMsg> world = new ArrayList<>();
            List<ChatMsgProto.ChatMsg> svr = new ArrayList<>();
            List<ChatMsgProto.ChatMsg> priv = new ArrayList<>();
            List<ChatMsgProto.ChatMsg> group = new ArrayList<>();
            for (ChatMsgProto.ChatMsg m : data.messages) {
                long id = m.getMsgId();
                switch (m.getChannelType()) {
                    case CHANNEL_WORLD:
                        if (id > req.getWorldMsgId() && MSG_ROOM.getOrDefault(id, DEFAULT_ROOM) == room) {
                            world.add(m);
                        }
                        break;
                    case CHANNEL_SERVER:
                        if (id > req.getServerMsgId()) {
                            svr.add(m);
                        }
                        break;
                    case CHANNEL_GROUP:
                        if (id > req.getGroupMsgId() && myGroups.contains(m.getReceiver().getValue())) {
                            group.add(m);
                        }
                        break;
                    case CHANNEL_PRIVATE:
                        if (id > req.getPrivateMsgId() && (m.getSender() == me || m.getReceiver().getValue() == me)) {
                            priv.add(m);
                        }
                        break;
                    default:
                }
            }
            b.addAllOfflineWorld(last(world)).addAllOfflineSvr(last(svr))
                    .addAllOfflinePrivate(last(priv)).addAllOfflineGroup(last(group));
            b.addAllChannelList(data.quietChannels.getOrDefault(me, new HashSet<>()));
            b.addAllGroupList(data.quietGroups.getOrDefault(me, new HashSet<>()));
            b.addAllPlayerList(data.quietPlayers.getOrDefault(me, new HashSet<>()));
            return b.build();
        }
    }

    private static void withdraw(GameSocket.Conn conn, long me, ChatWithdrawProto.ChatWithdrawReq req) {
        GameData data = GameData.get();
        ChatMsgProto.ChatMsg found = null;
        Set<Long> targets = new LinkedHashSet<>();
        synchronized (data) {
            for (ChatMsgProto.ChatMsg m : data.messages) {
                if (m.getMsgId() == req.getMsgId() && m.getSender() == me) {
                    found = m;
                }
            }
            if (found != null) {
                data.messages.remove(found);
                long target = found.getReceiver().getValue();
                switch (found.getChannelType()) {
                    case CHANNEL_GROUP: {
                        GameData.Group g = data.groups.get(target);
                        if (g != null) {
                            targets.addAll(g.members);
                        }
                        break;
                    }
                    case CHANNEL_PRIVATE:
                        targets.add(target);
                        break;
                    default:
                        targets.addAll(data.players.keySet());
                }
                targets.remove(me);
            }
        }
        if (found == null) {
            conn.send(9, 7, ERR_INVALID_MESSAGE, ChatWithdrawProto.ChatWithdrawRsp.newBuilder().setMsgId(req.getMsgId()).build());
            return;
        }
        conn.send(9, 7, 0, ChatWithdrawProto.ChatWithdrawRsp.newBuilder().setMsgId(req.getMsgId()).build());
        ChatWithdrawProto.ChatWithdrawReq push = req.toBuilder()
                .setTimeStamp(found.getTimeStamp())
                .setChannelType(found.getChannelType())
                .setReceiver(found.getReceiver())
                .build();
        pushTo(targets, 9, -5, push);
    }

    private static String muteKey(ChatSpeakProto.ChatSpeakReq req) {
        return req.getChannelId() + "/" + req.getGroupId() + "/" + req.getPlayerId();
    }

    private static ChatSpeakProto.ChatSpeakRes speakState(ChatSpeakProto.ChatSpeakReq req) {
        GameData data = GameData.get();
        long end;
        synchronized (data) {
            Long e = data.mutes.get(muteKey(req));
            end = e == null ? 0 : e;
        }
        ChatSpeakProto.ChatSpeakRes.Builder b = ChatSpeakProto.ChatSpeakRes.newBuilder()
                .setPlayerId(req.getPlayerId())
                .setChannelId(req.getChannelId())
                .setGroupId(req.getGroupId())
                .setNoSpeak(end > System.currentTimeMillis())
                .setEndDate(end);
        for (int[] o : MUTE_OPTIONS) {
            b.putOpt(o[0], o[1]);
        }
        return b.build();
    }

    /** Whether the player is muted in the group now (shown as extend "muteStatus"). */
    static boolean isMuted(long groupId, int channelId, long playerId) {
        Long e = GameData.get().mutes.get(channelId + "/" + groupId + "/" + playerId);
        return e != null && e > System.currentTimeMillis();
    }

    private static ChatRoomProto.ChatRoomRsp roomRsp(long me) {
        GameData data = GameData.get();
        synchronized (data) {
            int room = data.rooms.computeIfAbsent(me, k -> DEFAULT_ROOM);
            return ChatRoomProto.ChatRoomRsp.newBuilder()
                    .setCooling(false)
                    .setRemain(0)
                    .setRoomId(room)
                    .setRoomNums(roomCounts().getOrDefault(room, 0))
                    .build();
        }
    }

    private static ChatRoomProto.ChatRoomList roomList() {
        synchronized (GameData.get()) {
            return ChatRoomProto.ChatRoomList.newBuilder().putAllOpt(roomCounts()).setMaxNums(ROOM_MAX).build();
        }
    }

    /** Rooms 1..3 and every room in use, with the connected players in each. */
    private static Map<Integer, Integer> roomCounts() {
        GameData data = GameData.get();
        Map<Integer, Integer> counts = new TreeMap<>();
        for (int r = 1; r <= 3; r++) {
            counts.put(r, 0);
        }
        GameSocket s = StandInServer.socket();
        if (s != null) {
            for (long p : s.onlinePlayers()) {
                counts.merge(data.rooms.getOrDefault(p, DEFAULT_ROOM), 1, Integer::sum);
            }
        }
        return counts;
    }

    private static <T> List<T> last(List<T> list) {
        return list.size() <= HISTORY_LIMIT ? list : list.subList(list.size() - HISTORY_LIMIT, list.size());
    }

    static void pushTo(Iterable<Long> players, int module, int instruction, Message content) {
        GameSocket s = StandInServer.socket();
        if (s == null) {
            return;
        }
        for (long p : players) {
            s.push(p, module, instruction, 0, content);
        }
    }
}
