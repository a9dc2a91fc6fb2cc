// Stand-in for the game servers' storage: what players sent, kept in memory only (players, chat
// messages, groups, friends, requests, blacklists, remarks, no-disturb and mute settings, rooms).
package standin.server;

import com.evvevia.entity.ChatMsgProto;
import com.evvevia.entity.GroupProto;
import com.evvevia.entity.PlayerInfoProto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** All state; callers hold the lock (synchronized on the instance) while they read or change it. */
final class GameData {

    private static final GameData INSTANCE = new GameData();

    static GameData get() {
        return INSTANCE;
    }

    /** A chat group (friend group, guild, team...) as created through module 10 / 13. */
    static final class Group {
        long id;
        long admin;
        String name = "";
        int icon;
        int frame;
        int channelId;
        long gameGroupId;
        final LinkedHashSet<Long> members = new LinkedHashSet<>();
    }

    final Map<Long, PlayerInfoProto.PlayerInfo> players = new LinkedHashMap<>();
    final List<ChatMsgProto.ChatMsg> messages = new ArrayList<>();
    final Map<Long, Group> groups = new LinkedHashMap<>();
    final Map<Long, Set<Long>> friends = new HashMap<>();
    final Map<Long, Map<Long, String>> remarks = new HashMap<>();
    /** receiver -> the players who asked to be friends, in order. */
    final Map<Long, LinkedHashSet<Long>> applies = new HashMap<>();
    /** owner -> blacklisted player -> time added (ms). */
    final Map<Long, LinkedHashMap<Long, Long>> blacks = new HashMap<>();
    /** player -> no-disturb channel types (world 0, server 3), group ids, private peer ids. */
    final Map<Long, Set<Integer>> quietChannels = new HashMap<>();
    final Map<Long, Set<Long>> quietGroups = new HashMap<>();
    final Map<Long, Set<Long>> quietPlayers = new HashMap<>();
    /** "channelId/groupId/playerId" -> end of the mute (ms). */
    final Map<String, Long> mutes = new HashMap<>();
    /** player -> world room id. */
    final Map<Long, Integer> rooms = new HashMap<>();

    private long nextMsgId = 1000;
    private long nextGroupId = 5000;

    synchronized void clear() {
        players.clear();
        messages.clear();
        groups.clear();
        friends.clear();
        remarks.clear();
        applies.clear();
        blacks.clear();
        quietChannels.clear();
        quietGroups.clear();
        quietPlayers.clear();
        mutes.clear();
        rooms.clear();
        nextMsgId = 1000;
        nextGroupId = 5000;
    }

    synchronized long newMsgId() {
        return ++nextMsgId;
    }

    synchronized long newGroupId() {
        return ++nextGroupId;
    }

    synchronized void putPlayer(PlayerInfoProto.PlayerInfo p) {
        if (p != null && p.getPlayerId() != 0) {
            players.put(p.getPlayerId(), p);
        }
    }

    /** The known player, or one that has only its id. */
    synchronized PlayerInfoProto.PlayerInfo player(long id) {
        PlayerInfoProto.PlayerInfo p = players.get(id);
        return p != null ? p : PlayerInfoProto.PlayerInfo.newBuilder().setPlayerId(id).build();
    }

    /** The group with its members as known now; a muted member has extend "muteStatus" = "true". */
    synchronized GroupProto.GroupInfo groupInfo(Group g) {
        GroupProto.GroupInfo.Builder b = GroupProto.GroupInfo.newBuilder()
                .setGroupId(g.id)
                .setGroupAdmin(g.admin)
                .setGroupName(g.name)
                .setGameGroupId(g.gameGroupId)
                .setGroupIcon(g.icon)
                .setGroupFrame(g.frame)
                .setChannelId(g.channelId);
        for (long m : g.members) {
            b.addMemberInfo(member(g, m));
        }
        return b.build();
    }

    synchronized PlayerInfoProto.PlayerInfo member(Group g, long id) {
        PlayerInfoProto.PlayerInfo p = player(id);
        if (ChatModule.isMuted(g.id, g.channelId, id)) {
            p = p.toBuilder().putExtend("muteStatus", "true").build();
        }
        return p;
    }

    synchronized Set<Long> friendsOf(long id) {
        return friends.computeIfAbsent(id, k -> new LinkedHashSet<>());
    }

    synchronized Map<Long, String> remarksOf(long id) {
        return remarks.computeIfAbsent(id, k -> new LinkedHashMap<>());
    }

    synchronized LinkedHashSet<Long> appliesTo(long id) {
        return applies.computeIfAbsent(id, k -> new LinkedHashSet<>());
    }

    synchronized LinkedHashMap<Long, Long> blacksOf(long id) {
        return blacks.computeIfAbsent(id, k -> new LinkedHashMap<>());
    }

    synchronized boolean blocks(long owner, long other) {
        LinkedHashMap<Long, Long> b = blacks.get(owner);
        return b != null && b.containsKey(other);
    }
}
