// Stand-in for the game server's module 10 (friends, blacklist and chat groups): 1 init (blacklist),
// 3 apply list, 4 add (push -1 to the receiver), 5 accept/reject/all (push -2 to the applicant),
// 6 delete (push -2), 7 blacklist, 8 blacklist remove, 9 friend list with remarks, 10 blacklist add,
// 11 recommend, 12 search by id or name among the known players, 17 remark,
// 13-16 group create/dissolve/rename/members (pushes 9/-3 GroupInfoPush and 9/-2 MemberUpdatePush),
// 18 group members, 19 the player's groups.
package standin.server;

import com.evvevia.entity.FriendBlackProto;
import com.evvevia.entity.FriendFindProto;
import com.evvevia.entity.FriendInitProto;
import com.evvevia.entity.FriendProto;
import com.evvevia.entity.GroupProto;
import com.evvevia.entity.PlayerInfoProto;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class FriendModule {

    static final int FRIEND_LIMIT = 100;
    static final int APPLY_LIMIT = 50;
    static final int BLACK_LIMIT = 50;
    static final int FRIEND_GROUP_LIMIT = 10;
    static final int RECOMMEND_COUNT = 10;

    static final int ERR_IN_YOUR_BLACK_LIST = -1003;
    static final int ERR_PLAYER_NO_EXIST = -1008;
    static final int ERR_BLACK_NO_EXIST = -1009;
    static final int ERR_IS_FRIEND = -1016;
    static final int ERR_IN_ANOTHER_BLACK_LIST = -1017;
    static final int ERR_GROUP_NOT_OPERATE = -1021;
    static final int ERR_GROUP_NOT_DISSOLVE = -1028;

    private FriendModule() {
    }

    static void handle(GameSocket.Conn conn, int instruction, byte[] payload) throws Exception {
        long me = conn.playerId;
        GameData data = GameData.get();
        switch (instruction) {
            case 1: {
                FriendInitProto.FriendInitRsp.Builder b = FriendInitProto.FriendInitRsp.newBuilder();
                synchronized (data) {
                    b.setFriendApply(data.appliesTo(me).isEmpty());
                    for (Map.Entry<Long, Long> e : data.blacksOf(me).entrySet()) {
                        b.addBlackList(FriendInitProto.FriendBlackPlayer.newBuilder()
                                .setPlayer(data.player(e.getKey())).setTimestamp(e.getValue()));
                    }
                }
                conn.send(10, 1, 0, b.setFriendGroupLimit(FRIEND_GROUP_LIMIT).build());
                break;
            }
            case 3: {
                FriendProto.ApplyListRsp.Builder b = FriendProto.ApplyListRsp.newBuilder();
                synchronized (data) {
                    for (long id : data.appliesTo(me)) {
                        b.addPlayerList(data.player(id));
                    }
                    b.setFriendNum(data.friendsOf(me).size()).setApplyNum(data.appliesTo(me).size());
                }
                conn.send(10, 3, 0, b.setFriendLimitNum(FRIEND_LIMIT).setApplyLimitNum(APPLY_LIMIT).build());
                break;
            }
            case 4: {
                long to = FriendProto.AddFriendReq.parseFrom(payload).getReceiver();
                int code = apply(me, to);
                conn.send(10, 4, code, FriendProto.AddFriendRsp.newBuilder().addPlayer(to).build());
                break;
            }
            case 5: {
                FriendProto.FriendOperateReq req = FriendProto.FriendOperateReq.parseFrom(payload);
                FriendProto.FriendOperateReq.FriendOperation op = req.getOperateType();
                List<Long> applicants = new ArrayList<>();
                synchronized (data) {
                    if (op == FriendProto.FriendOperateReq.FriendOperation.ALL_AGREE
                            || op == FriendProto.FriendOperateReq.FriendOperation.ALL_REJECT) {
                        applicants.addAll(data.appliesTo(me));
                    } else {
                        applicants.add(req.getSender());
                    }
                }
                boolean agree = op == FriendProto.FriendOperateReq.FriendOperation.AGREE
                        || op == FriendProto.FriendOperateReq.FriendOperation.ALL_AGREE;
                FriendProto.FriendOperateRsp.Builder b = FriendProto.FriendOperateRsp.newBuilder().setOperateType(op);
                for (long a : applicants) {
                    operate(me, a, agree ? FriendProto.FriendOperateReq.FriendOperation.AGREE
                            : FriendProto.FriendOperateReq.FriendOperation.REJECT);
                    b.addPlayerList(data.player(a));
                }
                conn.send(10, 5, 0, b.build());
                break;
            }
            case 6: {
                long other = FriendProto.DelFriendReq.parseFrom(payload).getDeletePlayerId();
                delete(me, other);
                conn.send(10, 6, 0, FriendProto.DelFriendRsp.newBuilder().setDeletePlayerId(other).build());
                break;
            }
            case 7: {
                FriendBlackProto.FriendBlackListRsp.Builder b = FriendBlackProto.FriendBlackListRsp.newBuilder();
                synchronized (data) {
                    for (long id : data.blacksOf(me).keySet()) {
                        b.addPlayerList(data.player(id));
                    }
                    b.setBlackNum(data.blacksOf(me).size());
                }
                conn.send(10, 7, 0, b.setBlackLimitNums(BLACK_LIMIT).build());
                break;
            }
            case 8: {
                long other = FriendBlackProto.FriendBlackRmvReq.parseFrom(payload).getPlayerId();
                boolean removed;
                synchronized (data) {
                    removed = data.blacksOf(me).remove(other) != null;
                }
                conn.send(10, 8, removed ? 0 : ERR_BLACK_NO_EXIST,
                        FriendBlackProto.FriendBlackRmvRsp.newBuilder().setPlayerId(other).build());
                break;
            }
            case 9: {
                FriendProto.FriendListRsp.Builder b = FriendProto.FriendListRsp.newBuilder();
                synchronized (data) {
                    for (long id : data.friendsOf(me)) {
                        b.addPlayerList(data.player(id));
                        String remark = data.remarksOf(me).get(id);
                        if (remark != null) {
                            b.putRemark(id, remark);
                        }
                    }
                    // false while requests wait: the client shows its red dot then
                    b.setFriendNum(data.friendsOf(me).size()).setFriendApply(data.appliesTo(me).isEmpty());
                }
                conn.send(10, 9, 0, b.setFriendLimitNums(FRIEND_LIMIT).build());
                break;
            }
            case 10: {
                long other = FriendBlackProto.FriendBlackAddReq.parseFrom(payload).getPlayerId();
                boolean wasFriend;
                synchronized (data) {
                    data.blacksOf(me).put(other, System.currentTimeMillis());
                    wasFriend = data.friendsOf(me).remove(other);
                    data.friendsOf(other).remove(me);
                    data.appliesTo(me).remove(other);
                    data.appliesTo(other).remove(me);
                }
                conn.send(10, 10, 0, FriendBlackProto.FriendBlackAddRsp.newBuilder().setPlayerId(other).build());
                if (wasFriend) {
                    pushOperate(other, me, FriendProto.FriendOperateFwd.FwdType.FWD_DELETE);
                }
                break;
            }
            case 11:
                conn.send(10, 11, 0, recommend(me));
                break;
            case 12: {
                FriendFindProto.FriendSearchReq req = FriendFindProto.FriendSearchReq.parseFrom(payload);
                FriendFindProto.FriendSearchRsp.Builder b = FriendFindProto.FriendSearchRsp.newBuilder();
                synchronized (data) {
                    if (req.getSearchType() == FriendFindProto.FriendSearchReq.SearchType.ID_TYPE) {
                        PlayerInfoProto.PlayerInfo p = data.players.get(req.getId());
                        if (p != null && p.getPlayerId() != me) {
                            b.addResult(p);
                        }
                    } else {
                        String name = req.getName().toLowerCase(Locale.ROOT);
                        for (PlayerInfoProto.PlayerInfo p : data.players.values()) {
                            if (p.getPlayerId() != me && !name.isEmpty() && p.getName().toLowerCase(Locale.ROOT).contains(name)) {
                                b.addResult(p);
                            }
                        }
                    }
                }
                conn.send(10, 12, 0, b.build());
                break;
            }
            case 13: {
                GameData.Group g = newGroup(me, GroupProto.CreateGroupReq.parseFrom(payload), 0);
                GroupProto.GroupInfo info = data.groupInfo(g);
                conn.send(10, 13, 0, info);
                pushCreated(g, info, me);
                break;
            }
            case 14:
                dissolve(conn, me, GroupProto.DissolveGroupReq.parseFrom(payload).getGroupId());
                break;
            case 15: {
                GroupProto.UpdateGroupNameReq req = GroupProto.UpdateGroupNameReq.parseFrom(payload);
                GameData.Group g;
                GroupProto.GroupInfo info = null;
                synchronized (data) {
                    g = data.groups.get(req.getGroupId());
                    if (g != null && g.members.contains(me)) {
                        g.name = req.getNewGroupName();
                        info = data.groupInfo(g);
                    }
                }
                if (info == null) {
                    conn.send(10, 15, ERR_GROUP_NOT_OPERATE, null);
                    break;
                }
                conn.send(10, 15, 0, info);
                ChatModule.pushTo(new ArrayList<>(g.members), 9, -3, GroupProto.GroupInfoPush.newBuilder()
                        .setGroups(info)
                        .setGroupOperate(GroupProto.OperateType.GroupOperate.UPDATE)
                        .setDissolveGroupType(dissolveType(g))
                        .setOperatorId(me)
                        .build());
                break;
            }
            case 16:
                updateMembers(conn, me, GroupProto.UpdateMemberReq.parseFrom(payload));
                break;
            case 17: {
                FriendProto.UpdateFriendRemarkReq req = FriendProto.UpdateFriendRemarkReq.parseFrom(payload);
                synchronized (data) {
                    data.remarksOf(me).put(req.getFriendId(), req.getRemark());
                }
                conn.send(10, 17, 0, FriendProto.UpdateFriendRemarkRsp.newBuilder()
                        .setFriendId(req.getFriendId()).setRemark(req.getRemark()).build());
                break;
            }
            case 18: {
                long groupId = GroupProto.VieweMemberReq.parseFrom(payload).getGroupId();
                GroupProto.VieweMemberRsp.Builder b = GroupProto.VieweMemberRsp.newBuilder();
                int code = 0;
                synchronized (data) {
                    GameData.Group g = data.groups.get(groupId);
                    if (g == null) {
                        code = ChatModule.ERR_GROUP_NO_EXIST;
                    } else {
                        for (long m : g.members) {
                            b.addMemberInfo(data.member(g, m));
                        }
                    }
                }
                conn.send(10, 18, code, b.build());
                break;
            }
            case 19: {
                GroupProto.ViewAllGroupInfoRsp.Builder b = GroupProto.ViewAllGroupInfoRsp.newBuilder();
                synchronized (data) {
                    for (GameData.Group g : data.groups.values()) {
                        if (g.members.contains(me)) {
                            b.addGroups(data.groupInfo(g));
                        }
                    }
                }
                conn.send(10, 19, 0, b.build());
                break;
            }
            default:
                StandInServer.log("module 10: unknown instruction " + instruction);
                conn.send(10, instruction, 0, null);
        }
    }

    /** Keeps a new group of the operator (if any), the admin and the members. */
    static GameData.Group newGroup(long operator, GroupProto.CreateGroupReq req, long gameGroupId) {
        GameData data = GameData.get();
        GameData.Group g = new GameData.Group();
        synchronized (data) {
            g.id = data.newGroupId();
            g.admin = req.getAdmin() != 0 ? req.getAdmin() : operator;
            g.name = req.getName();
            g.icon = req.getIconId();
            g.frame = req.getFrameId();
            g.channelId = req.getChannelId();
            g.gameGroupId = gameGroupId;
            g.members.add(g.admin);
            if (operator != 0) {
                g.members.add(operator);
            }
            g.members.addAll(req.getMembersList());
            data.groups.put(g.id, g);
        }
        return g;
    }

    /** Push 9/-3 CREATE to the members of a new group. */
    static void pushCreated(GameData.Group g, GroupProto.GroupInfo info, long operator) {
        ChatModule.pushTo(new ArrayList<>(g.members), 9, -3, GroupProto.GroupInfoPush.newBuilder()
                .setGroups(info)
                .setGroupOperate(GroupProto.OperateType.GroupOperate.CREATE)
                .setDissolveGroupType(dissolveType(g))
                .setOperatorId(operator)
                .build());
    }

    /** fromId asks toId to be friends; push -1 (AddFriendFwd) to toId. Returns the result code. */
    static int apply(long fromId, long toId) {
        GameData data = GameData.get();
        synchronized (data) {
            if (!data.players.containsKey(toId)) {
                return ERR_PLAYER_NO_EXIST;
            }
            if (data.friendsOf(fromId).contains(toId)) {
                return ERR_IS_FRIEND;
            }
            if (data.blocks(fromId, toId)) {
                return ERR_IN_YOUR_BLACK_LIST;
            }
            if (data.blocks(toId, fromId)) {
                return ERR_IN_ANOTHER_BLACK_LIST;
            }
            data.appliesTo(toId).add(fromId);
        }
        StandInServer.push(toId, 10, -1, FriendProto.AddFriendFwd.newBuilder().setPlayerList(data.player(fromId)).build());
        return 0;
    }

    /** fromId agrees to or rejects applicant's request; push -2 (0 = friends, 1 = ignored) to the applicant. */
    static void operate(long fromId, long applicant, FriendProto.FriendOperateReq.FriendOperation op) {
        GameData data = GameData.get();
        boolean agree = op == FriendProto.FriendOperateReq.FriendOperation.AGREE
                || op == FriendProto.FriendOperateReq.FriendOperation.ALL_AGREE;
        synchronized (data) {
            data.appliesTo(fromId).remove(applicant);
            if (agree) {
                data.appliesTo(applicant).remove(fromId);
                data.friendsOf(fromId).add(applicant);
                data.friendsOf(applicant).add(fromId);
            }
        }
        pushOperate(applicant, fromId, agree ? FriendProto.FriendOperateFwd.FwdType.FWD_ADD
                : FriendProto.FriendOperateFwd.FwdType.FWD_IGNORE);
    }

    /** fromId removes the friend other; push -2 (2 = removed) to other. */
    static void delete(long fromId, long other) {
        GameData data = GameData.get();
        synchronized (data) {
            data.friendsOf(fromId).remove(other);
            data.friendsOf(other).remove(fromId);
            data.remarksOf(fromId).remove(other);
        }
        pushOperate(other, fromId, FriendProto.FriendOperateFwd.FwdType.FWD_DELETE);
    }

    private static void pushOperate(long to, long by, FriendProto.FriendOperateFwd.FwdType type) {
        StandInServer.push(to, 10, -2, FriendProto.FriendOperateFwd.newBuilder()
                .setPlayer(GameData.get().player(by)).setOperateType(type).build());
    }

    private static FriendFindProto.FriendRecommendRsp recommend(long me) {
        GameData data = GameData.get();
        FriendFindProto.FriendRecommendRsp.Builder b = FriendFindProto.FriendRecommendRsp.newBuilder();
        synchronized (data) {
            Set<Long> skip = new LinkedHashSet<>(data.friendsOf(me));
            skip.addAll(data.blacksOf(me).keySet());
            skip.add(me);
            Set<Long> team = new LinkedHashSet<>();
            for (GameData.Group g : data.groups.values()) {
                if (g.members.contains(me)) {
                    team.addAll(g.members);
                }
            }
            team.removeAll(skip);
            for (long id : team) {
                if (b.getTeamRecmdListCount() < RECOMMEND_COUNT) {
                    b.addTeamRecmdList(data.player(id));
                }
            }
            for (long id : data.players.keySet()) {
                if (!skip.contains(id) && b.getFriendRecmdListCount() < RECOMMEND_COUNT) {
                    b.addFriendRecmdList(data.player(id));
                }
            }
            for (Map.Entry<Long, LinkedHashSet<Long>> e : data.applies.entrySet()) {
                if (e.getValue().contains(me)) {
                    b.addApplyedIdList(e.getKey());
                }
            }
        }
        return b.build();
    }

    /** me dissolves the group (admin only): answer 10/14 on conn (if any), push 9/-3 DISSOLVE to the members. */
    static int dissolve(GameSocket.Conn conn, long me, long groupId) {
        GameData data = GameData.get();
        GameData.Group g;
        GroupProto.GroupInfo info = null;
        int code = 0;
        synchronized (data) {
            g = data.groups.get(groupId);
            if (g == null) {
                code = ChatModule.ERR_GROUP_NO_EXIST;
            } else if (g.admin != me) {
                code = ERR_GROUP_NOT_DISSOLVE;
            } else {
                info = data.groupInfo(g);
                data.groups.remove(groupId);
            }
        }
        if (conn != null) {
            conn.send(10, 14, code, null);
        }
        if (info != null) {
            ChatModule.pushTo(new ArrayList<>(g.members), 9, -3, GroupProto.GroupInfoPush.newBuilder()
                    .setGroups(info)
                    .setGroupOperate(GroupProto.OperateType.GroupOperate.DISSOLVE)
                    .setDissolveGroupType(dissolveType(g))
                    .setOperatorId(me)
                    .build());
        }
        return code;
    }

    /** me adds or removes members: answer 10/16 on conn (if any), push 9/-3 to the changed, 9/-2 to the rest. */
    static void updateMembers(GameSocket.Conn conn, long me, GroupProto.UpdateMemberReq req) {
        GameData data = GameData.get();
        boolean add = req.getMemberOperateType() == GroupProto.OperateType.MemberOperate.ADD;
        GameData.Group g;
        List<Long> changed = new ArrayList<>();
        List<Long> others = new ArrayList<>();
        GroupProto.GroupInfo info = null;
        List<PlayerInfoProto.PlayerInfo> changedInfo = new ArrayList<>();
        synchronized (data) {
            g = data.groups.get(req.getGroupId());
            if (g != null) {
                for (long m : req.getMembersList()) {
                    if (add ? g.members.add(m) : g.members.remove(m)) {
                        changed.add(m);
                        changedInfo.add(data.player(m));
                    }
                }
                if (!add && g.admin != 0 && !g.members.contains(g.admin) && !g.members.isEmpty()) {
                    g.admin = g.members.iterator().next();
                }
                for (long m : g.members) {
                    if (!changed.contains(m)) {
                        others.add(m);
                    }
                }
                info = data.groupInfo(g);
            }
        }
        if (g == null) {
            if (conn != null) {
                conn.send(10, 16, ChatModule.ERR_GROUP_NO_EXIST, null);
            }
            return;
        }
        if (conn != null) {
            conn.send(10, 16, 0, info);
        }
        if (changed.isEmpty()) {
            return;
        }
        ChatModule.pushTo(changed, 9, -3, GroupProto.GroupInfoPush.newBuilder()
                .setGroups(info)
                .setMemberOperate(req.getMemberOperateType())
                .setDissolveGroupType(dissolveType(g))
                .setOperatorId(me)
                .build());
        ChatModule.pushTo(others, 9, -2, GroupProto.MemberUpdatePush.newBuilder()
                .setGroupId(g.id)
                .addAllMemberInfo(changedInfo)
                .setOperateType(req.getMemberOperateType())
                .setDissolveGroupType(dissolveType(g))
                .setOperatorId(me)
                .build());
    }

    /** Channel 6 groups are the temporary (team) ones. */
    private static GroupProto.OperateType.DissolveGroupType dissolveType(GameData.Group g) {
        return g.channelId == 6 ? GroupProto.OperateType.DissolveGroupType.TEMPORARY
                : GroupProto.OperateType.DissolveGroupType.PERMANENT;
    }
}
