/*
 * Defines message payload classes, each tagged with an int type code from the DataType enum and,
 * for most of them, a mainType inherited from CommonUnityData.BaseUnityData. Many payloads come
 * from a nested Builder: callers chain its value methods, then build() passes the builder to the
 * payload constructor, which copies each value through the payload's setter and sets mainType to
 * 1. Most builders take the type code from the caller's type(int) call, while three classes write
 * a fixed code in their own constructor and the PrayMssage builder keeps type and dataType in
 * step. Classes without a builder are filled through setters after construction.
 * DataType.valueOf(int) maps a code back to its constant, or to null for unknown codes.
 */
package com.solvevex.chatmjlibrary.unity;

import com.solvevex.commonLibrary.unity.CommonUnityData;

import java.util.List;

/**
 * Has no fields or methods of its own; every member is a static nested type, so none of them needs
 * an instance of UnityData.
 */
public class UnityData {

    /**
     * Gives each message kind a fixed int code. Constants are not declared in code order, so
     * ordinal() and getTypeCode() differ: ChatMSg has ordinal 0 and code 1, but GetChips has
     * ordinal 2 and code 12. Lookups by code must go through valueOf(int), never through
     * values()[code].
     */
    public enum DataType {
        ChatMSg(1),
        AddTeam(2),
        GetChips(12),
        SyncPrayInfo(16),
        HaveUnreadMsg(18),
        OptionPlayer(14),
        DoInViteTeam(10),
        S2G_SyncTeamInfo(20),
        S2G_TowerChatMsg(23),
        S2G_PauseBGM(25),
        S2G_SendCoeLocation(30),
        S2G_GetAllChannel(34),
        TeamStatus(11),
        ShareProp(3),
        InviteTeam(4),
        PrayMssage(9),
        CurrentChips(13),
        PrayStatus(15),
        PrivateChat(17),
        G2S_ChangeChanel(19),
        G2S_SyncTeamInfo(21),
        G2S_ReqReport(22),
        G2S_SendCoeLocation(31),
        G2S_SendCoeRecord(32),
        G2S_GetAllChannel(33),
        G2S_GetPreviewMsg(35),
        /**
         * This lone semicolon ends the constant list so the field, constructor and methods below
         * can follow inside the enum body.
         */
        ;

        /**
         * The number a payload stores through setType; all 26 constants carry distinct codes, so a
         * code identifies at most one constant.
         */
        private final int typeCode;

        DataType(int typeCode) {
            this.typeCode = typeCode;
        }

        /**
         * Used by builders and constructors to turn a constant into the int that goes into a
         * payload's type field.
         */
        public int getTypeCode() {
            return typeCode;
        }

        /**
         * Overloads the enum's implicit valueOf(String) with an int lookup. Each of the 26
         * constants has exactly one case, so valueOf(c.getTypeCode()) returns c for every
         * constant. Codes with no case, such as 0, 5 to 8, 24, 26 to 29 or any negative number,
         * return null rather than throwing, so callers must check for null. Example: valueOf(25)
         * gives S2G_PauseBGM, valueOf(24) gives null.
         */
        public static DataType valueOf(int typeCode) {
            // Starting from null lets any code without a case fall through the switch untouched
            // and come back as null.
            DataType dataType = null;
            switch (typeCode) {
                case 1:
                    dataType = ChatMSg;
                    break;
                case 2:
                    dataType = AddTeam;
                    break;
                case 3:
                    dataType = ShareProp;
                    break;
                case 4:
                    dataType = InviteTeam;
                    break;
                case 9:
                    dataType = PrayMssage;
                    break;
                case 10:
                    dataType = DoInViteTeam;
                    break;
                case 11:
                    dataType = TeamStatus;
                    break;
                case 12:
                    dataType = GetChips;
                    break;
                case 13:
                    dataType = CurrentChips;
                    break;
                case 14:
                    dataType = OptionPlayer;
                    break;
                case 15:
                    dataType = PrayStatus;
                    break;
                case 16:
                    dataType = SyncPrayInfo;
                    break;
                case 17:
                    dataType = PrivateChat;
                    break;
                case 18:
                    dataType = HaveUnreadMsg;
                    break;
                case 19:
                    dataType = G2S_ChangeChanel;
                    break;
                case 20:
                    dataType = S2G_SyncTeamInfo;
                    break;
                case 21:
                    dataType = G2S_SyncTeamInfo;
                    break;
                case 22:
                    dataType = G2S_ReqReport;
                    break;
                case 23:
                    dataType = S2G_TowerChatMsg;
                    break;
                case 25:
                    dataType = S2G_PauseBGM;
                    break;
                case 30:
                    dataType = S2G_SendCoeLocation;
                    break;
                case 31:
                    dataType = G2S_SendCoeLocation;
                    break;
                case 32:
                    dataType = G2S_SendCoeRecord;
                    break;
                case 33:
                    dataType = G2S_GetAllChannel;
                    break;
                case 34:
                    dataType = S2G_GetAllChannel;
                    break;
                case 35:
                    dataType = G2S_GetPreviewMsg;
                    break;
            }
            // Each case ends in break, so exactly one assignment runs for a known code and none
            // for an unknown one.
            return dataType;
        }
    }

    /**
     * Carries a room id, a status, a channel and a join count. The status field takes any int;
     * nothing checks it against the TeamStatusType values.
     */
    public static class TeamStatus extends CommonUnityData.BaseUnityData {

        /**
         * Status codes run from 1 to 4, so a status left unset in the builder stays 0 and matches
         * none of them.
         */
        public interface TeamStatusType{
            int CAN_JOIN = 1;
            int TEAM_FULL = 2;
            int INVALID = 3;
            int JOINED = 4;
        }

        /**
         * The room id is a long here and in InviteTeam and the two team-sync classes, so it can be
         * copied between them without narrowing.
         */
        private long roomId;
        private int status;
        private int channel;
        private int joinNum;

        /**
         * Copies the builder's type, room id, status, channel and join count, then fixes mainType
         * at 1. The type comes only from builder.type, so a builder that never had type(...)
         * called yields type 0, which DataType.valueOf(0) maps to null.
         */
        public TeamStatus(Builder builder) {
            setType(builder.type);
            setRoomId(builder.roomId);
            setStatus(builder.status);
            setChannel(builder.channel);
            setJoinNum(builder.joinNum);
            setMainType(1);
        }

        public int getChannel() {
            return channel;
        }

        public int getJoinNum() {
            return joinNum;
        }

        public long getRoomId() {
            return roomId;
        }

        public int getStatus() {
            return status;
        }

        public void setChannel(int channel) {
            this.channel = channel;
        }

        public void setJoinNum(int joinNum) {
            this.joinNum = joinNum;
        }

        public void setRoomId(long roomId) {
            this.roomId = roomId;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * Each value method stores one value and returns the same builder so calls can chain.
         * build() may be called more than once; every call makes a new TeamStatus from the
         * builder's current values.
         */
        public static final class Builder {
            private DataType dataType;
            private int type;
            private long roomId;
            private int status;
            private int channel;
            private int joinNum;

            public Builder() {

            }

            /**
             * Hands this builder to the payload constructor, which reads its private fields
             * directly. This works because both classes sit in the same top-level class.
             */
            public TeamStatus build() {
                return new TeamStatus(this);
            }

            public Builder channel(int val) {
                channel = val;
                return this;
            }

            public Builder dataType(DataType val) {
                dataType = val;
                return this;
            }

            public Builder joinNum(int val) {
                joinNum = val;
                return this;
            }

            public Builder roomId(long val) {
                roomId = val;
                return this;
            }

            public Builder status(int val) {
                status = val;
                return this;
            }

            public Builder type(int val) {
                type = val;
                return this;
            }
        }
    }

    /**
     * Carries chip counts for one chip and one prayId, namely sum, currentNum and haveNum, plus a
     * channel type and an exist flag. The three counts are independent ints, and nothing orders
     * them or checks them against each other.
     */
    public static class CurrentChips extends CommonUnityData.BaseUnityData {

        private long chipId;
        private long prayId;
        private int sum;
        private int currentNum;
        private int haveNum;
        private int channelType;
        private boolean exist;

        /**
         * The inner braces form a plain statement block, so the setters run in order just as
         * without it. The type comes from builder.type, and mainType is set to 1 last.
         */
        public CurrentChips(Builder builder) {
            {
                setType(builder.type);
                setChipId(builder.chipId);
                setSum(builder.sum);
                setPrayId(builder.prayId);
                setCurrentNum(builder.currentNum);
                setHaveNum(builder.haveNum);
                setChannelType(builder.channelType);
                setExist(builder.exist);
                setMainType(1);
            }
        }

        public int getChannelType() {
            return channelType;
        }

        public long getChipId() {
            return chipId;
        }

        public int getCurrentNum() {
            return currentNum;
        }

        public int getHaveNum() {
            return haveNum;
        }

        public long getPrayId() {
            return prayId;
        }

        public int getSum() {
            return sum;
        }

        public boolean isExist() {
            return exist;
        }

        public void setChannelType(int channelType) {
            this.channelType = channelType;
        }

        public void setChipId(long chipId) {
            this.chipId = chipId;
        }

        public void setCurrentNum(int currentNum) {
            this.currentNum = currentNum;
        }

        public void setExist(boolean exist) {
            this.exist = exist;
        }

        public void setHaveNum(int haveNum) {
            this.haveNum = haveNum;
        }

        public void setPrayId(long prayId) {
            this.prayId = prayId;
        }

        public void setSum(int sum) {
            this.sum = sum;
        }

        /**
         * Lists the chip fields only; the inherited type and mainType are not printed.
         */
        @Override
        public String toString() {
            return "CurrentChips{" +
                    "chipId=" + chipId +
                    ", prayId=" + prayId +
                    ", sum=" + sum +
                    ", currentNum=" + currentNum +
                    ", haveNum=" + haveNum +
                    ", channelType=" + channelType +
                    ", exist=" + exist +
                    '}';
        }

        /**
         * All int and long fields default to 0 and exist defaults to false, so any value the
         * caller never sets reaches the payload as 0 or false.
         */
        public static final class Builder {
            private DataType dataType;
            private int type;
            private long chipId;
            private long prayId;
            private int sum;
            private int currentNum;
            private int haveNum;
            private int channelType;
            private boolean exist;

            public Builder() {
            }

            public CurrentChips build() {
                return new CurrentChips(this);
            }

            public Builder channelType(int val) {
                channelType = val;
                return this;
            }

            public Builder chipId(long val) {
                chipId = val;
                return this;
            }

            public Builder currentNum(int val) {
                currentNum = val;
                return this;
            }

            public Builder dataType(DataType val) {
                dataType = val;
                return this;
            }

            public Builder exist(boolean val) {
                exist = val;
                return this;
            }

            public Builder haveNum(int val) {
                haveNum = val;
                return this;
            }

            public Builder prayId(long val) {
                prayId = val;
                return this;
            }

            public Builder sum(int val) {
                sum = val;
                return this;
            }

            public Builder type(int val) {
                type = val;
                return this;
            }
        }
    }

    /**
     * Carries only a prayId besides the inherited type and mainType. Its layout matches
     * SyncPrayInfo, so only the type code given to the builder separates the two.
     */
    public static class OptionPlayer extends CommonUnityData.BaseUnityData {

        private long prayId;

        /**
         * Takes its type only from builder.type; call type(...) on the builder, since
         * dataType(...) alone leaves the type at 0.
         */
        public OptionPlayer(Builder builder) {
            setType(builder.type);
            setPrayId(builder.prayId);
            setMainType(1);
        }

        public long getPrayId() {
            return prayId;
        }

        public void setPrayId(long prayId) {
            this.prayId = prayId;
        }

        public static final class Builder {
            private DataType dataType;
            private int type;
            private long prayId;

            public Builder() {
            }

            public OptionPlayer build() {
                return new OptionPlayer(this);
            }

            public Builder dataType(DataType val) {
                dataType = val;
                return this;
            }

            public Builder prayId(long val) {
                prayId = val;
                return this;
            }

            public Builder type(int val) {
                type = val;
                return this;
            }
        }
    }

    //请求选碎片
    public static class GetChips extends CommonUnityData.BaseUnityData {
        /**
         * The only payload field. Here chipId is a long while PrayMssage stores chipId as an int,
         * so moving a value from this class into PrayMssage needs a narrowing cast.
         */
        private long chipId;

        /**
         * Copies type and chipId from the builder and sets mainType to 1; a chipId never set stays
         * 0.
         */
        public GetChips(Builder builder) {
            setType(builder.type);
            setChipId(builder.chipId);
            setMainType(1);
        }

        public long getChipId() {
            return chipId;
        }

        public void setChipId(long chipId) {
            this.chipId = chipId;
        }

        public static final class Builder {
            private DataType dataType;
            private int type;
            private long chipId;

            public Builder() {
            }

            public GetChips build() {
                return new GetChips(this);
            }

            public Builder chipId(long val) {
                chipId = val;
                return this;
            }

            public Builder dataType(DataType val) {
                dataType = val;
                return this;
            }

            public Builder type(int val) {
                type = val;
                return this;
            }
        }
    }

    /**
     * Holds a single prayId, laid out like OptionPlayer; the type passed to the builder decides
     * which DataType code it carries.
     */
    public static class SyncPrayInfo extends CommonUnityData.BaseUnityData {

        private long prayId;

        /**
         * Same sequence as the other builder-based constructors: type, then the prayId, then
         * mainType 1.
         */
        public SyncPrayInfo(Builder builder) {
            setType(builder.type);
            setPrayId(builder.prayId);
            setMainType(1);
        }

        public long getPrayId() {
            return prayId;
        }

        public void setPrayId(long prayId) {
            this.prayId = prayId;
        }

        public static final class Builder {
            private DataType dataType;
            private int type;
            private long prayId;

            public Builder() {
            }

            public SyncPrayInfo build() {
                return new SyncPrayInfo(this);
            }

            public Builder dataType(DataType val) {
                dataType = val;
                return this;
            }

            public Builder prayId(long val) {
                prayId = val;
                return this;
            }

            public Builder type(int val) {
                type = val;
                return this;
            }
        }
    }

    /**
     * Pairs a prayId with a status that is expected to use the PrayStatusType codes, though the
     * setter accepts any int.
     */
    public static class PrayStatus extends CommonUnityData.BaseUnityData {

        /**
         * VALID is 0, which is also the default of an unset int, so a PrayStatus built without
         * calling status(...) reads as VALID.
         */
        public interface PrayStatusType {
            int VALID = 0;
            int PRAY_FULL = 1;
            int INVALID = 2;
        }

        private long prayId;
        private int status;

        /**
         * The inner braces are a plain block and change nothing about order. Type, prayId and
         * status come from the builder, and mainType is fixed at 1.
         */
        public PrayStatus(Builder builder) {
            {
                setType(builder.type);
                setPrayId(builder.prayId);
                setStatus(builder.status);
                setMainType(1);
            }
        }

        public long getPrayId() {
            return prayId;
        }

        public int getStatus() {
            return status;
        }

        public void setPrayId(long prayId) {
            this.prayId = prayId;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public static final class Builder {
            private DataType dataType;
            private int type;
            private long prayId;
            private int status;

            public Builder() {
            }

            public PrayStatus build() {
                return new PrayStatus(this);
            }

            public Builder dataType(DataType val) {
                dataType = val;
                return this;
            }

            public Builder prayId(long val) {
                prayId = val;
                return this;
            }

            public Builder status(int val) {
                status = val;
                return this;
            }

            public Builder type(int val) {
                type = val;
                return this;
            }
        }
    }

    //剩余碎片信息
    public static class PrayMssage extends CommonUnityData.BaseUnityData {
        /**
         * Declared int, unlike the long chipId in GetChips and CurrentChips; the builder's
         * chipId(int) matches this width.
         */
        private int chipId;
        private long prayId;
        private int quality;
        /**
         * Holds the builder's UnityPlayerInfo reference as given, so the payload and whoever built
         * it share the same object.
         */
        private CommonUnityData.UnityPlayerInfo playerInfo;
        private int sum;
        private int curNum;
        private int haveNum;
        /**
         * The three chip image strings are stored as given, and a null stays null; toString prints
         * them wrapped in single quotes.
         */
        private String chipIcon;
        private String chipBg;
        private String chipFrame;
        /**
         * Set only through setPrayStatus. The builder has no such value, so a freshly built
         * PrayMssage holds 0, which equals PrayStatusType.VALID.
         */
        private int prayStatus;
        private int channel;
        /**
         * Set only through setSyn, so it is false after build(); toString does not print it.
         */
        private boolean isSyn;

        /**
         * Copies every builder value except dataType, which needs no copy because the builder
         * already keeps type in step with it. mainType is then fixed at 1.
         */
        public PrayMssage(Builder builder) {
            {
                setChipBg(builder.chipBg);
                setPlayerInfo(builder.playerInfo);
                setSum(builder.sum);
                setCurNum(builder.curNum);
                setHaveNum(builder.haveNum);
                setChipIcon(builder.chipIcon);
                setChipBg(builder.chipBg);
                setType(builder.type);
                setChipId(builder.chipId);
                setPrayId(builder.prayId);
                setChannel(builder.channel);
                setChipFrame(builder.chipFrame);
                setQuality(builder.quality);
                setMainType(1);
            }
        }

        public int getChannel() {
            return channel;
        }

        public String getChipBg() {
            return chipBg;
        }

        public String getChipFrame() {
            return chipFrame;
        }

        public String getChipIcon() {
            return chipIcon;
        }

        public int getChipId() {
            return chipId;
        }

        public int getCurNum() {
            return curNum;
        }

        public int getHaveNum() {
            return haveNum;
        }

        public CommonUnityData.UnityPlayerInfo getPlayerInfo() {
            return playerInfo;
        }

        public long getPrayId() {
            return prayId;
        }

        public int getPrayStatus() {
            return prayStatus;
        }

        public int getQuality() {
            return quality;
        }

        public int getSum() {
            return sum;
        }

        public boolean isSyn() {
            return isSyn;
        }

        public void setChannel(int channel) {
            this.channel = channel;
        }

        public void setChipBg(String chipBg) {
            this.chipBg = chipBg;
        }

        public void setChipFrame(String chipFrame) {
            this.chipFrame = chipFrame;
        }

        public void setChipIcon(String chipIcon) {
            this.chipIcon = chipIcon;
        }

        public void setChipId(int chipId) {
            this.chipId = chipId;
        }

        public void setCurNum(int curNum) {
            this.curNum = curNum;
        }

        public void setHaveNum(int haveNum) {
            this.haveNum = haveNum;
        }

        public void setPlayerInfo(CommonUnityData.UnityPlayerInfo playerInfo) {
            this.playerInfo = playerInfo;
        }

        public void setPrayId(long prayId) {
            this.prayId = prayId;
        }

        public void setPrayStatus(int prayStatus) {
            this.prayStatus = prayStatus;
        }

        public void setQuality(int quality) {
            this.quality = quality;
        }

        public void setSum(int sum) {
            this.sum = sum;
        }

        public void setSyn(boolean syn) {
            isSyn = syn;
        }

        /**
         * Prints the chip fields, player info, prayStatus and channel; playerInfo goes through its
         * own toString, and a null prints as "null".
         */
        @Override
        public String toString() {
            return "PrayMssage{" +
                    "chipId=" + chipId +
                    ", prayId=" + prayId +
                    ", quality=" + quality +
                    ", playerInfo=" + playerInfo +
                    ", sum=" + sum +
                    ", curNum=" + curNum +
                    ", haveNum=" + haveNum +
                    ", chipIcon='" + chipIcon + '\'' +
                    ", chipBg='" + chipBg + '\'' +
                    ", chipFrame='" + chipFrame + '\'' +
                    ", prayStatus=" + prayStatus +
                    ", channel=" + channel +
                    '}';
        }

        /**
         * Unlike the other builders, type and dataType mirror each other here, so whichever of the
         * two methods is called last decides both. Example: type(9) followed by
         * dataType(DataType.ChatMSg) ends with type 1 and dataType ChatMSg.
         */
        public static final class Builder {
            private DataType dataType;
            private int type;
            private int chipId;
            private long prayId;
            private int quality;
            private CommonUnityData.UnityPlayerInfo playerInfo;
            private int sum;
            private int curNum;
            private int haveNum;
            private String chipIcon;
            private String chipBg;
            private String chipFrame;
            private int channel;

            public Builder() {
            }

            public PrayMssage build() {
                return new PrayMssage(this);
            }

            public Builder channel(int val) {
                channel = val;
                return this;
            }

            public Builder chipBg(String val) {
                chipBg = val;
                return this;
            }

            public Builder chipFrame(String val) {
                chipFrame = val;
                return this;
            }

            public Builder chipIcon(String val) {
                chipIcon = val;
                return this;
            }

            public Builder chipId(int val) {
                chipId = val;
                return this;
            }

            public Builder curNum(int val) {
                curNum = val;
                return this;
            }

            /**
             * Assigns the constant first and then derives the code. Passing null stores null in
             * dataType and then throws NullPointerException at getTypeCode(), leaving type at its
             * earlier value.
             */
            public Builder dataType(DataType val) {
                dataType = val;
                type = dataType.getTypeCode();
                return this;
            }

            public Builder haveNum(int val) {
                haveNum = val;
                return this;
            }

            public Builder playerInfo(CommonUnityData.UnityPlayerInfo val) {
                playerInfo = val;
                return this;
            }

            public Builder prayId(long val) {
                prayId = val;
                return this;
            }

            public Builder sum(int val) {
                sum = val;
                return this;
            }

            /**
             * Keeps the code as given and looks up its constant. An unknown code such as 5 still
             * sets type 5 but leaves dataType null, with no error.
             */
            public Builder type(int val) {
                type = val;
                dataType = DataType.valueOf(type);
                return this;
            }
        }
    }

    //邀请组队
    public static class InviteTeam extends CommonUnityData.BaseUnityData {

        /**
         * Free text stored as given; toString prints it in single quotes.
         */
        private String desc;
        /**
         * Not copied by the constructor and absent from the builder, so it is false after build()
         * until setInTeam is called.
         */
        private boolean isInTeam;
        private int curNum;
        /**
         * curNum and limitNum are separate ints; nothing checks that curNum stays at or below
         * limitNum.
         */
        private int limitNum;
        private long roomId;
        private int channel;
        private int currentLevel;
        /**
         * Filled only through setTeamStatus, so it is 0 after build(); the setter accepts any int.
         */
        private int teamStatus;

        /**
         * Private, so outside UnityData only Builder.build() can create an InviteTeam. Copies
         * type, desc, limits, room id, channel and level, then sets mainType to 1.
         */
        private InviteTeam(Builder builder) {
            setType(builder.type);
            setDesc(builder.desc);
            setLimitNum(builder.limitNum);
            setCurNum(builder.curNum);
            setRoomId(builder.roomId);
            setChannel(builder.channel);
            setCurrentLevel(builder.currentLevel);
            setMainType(1);
        }

        public int getChannel() {
            return channel;
        }

        public int getCurNum() {
            return curNum;
        }

        public int getCurrentLevel() {
            return currentLevel;
        }

        public String getDesc() {
            return desc;
        }

        public int getLimitNum() {
            return limitNum;
        }

        public long getRoomId() {
            return roomId;
        }

        public int getTeamStatus() {
            return teamStatus;
        }

        public boolean isInTeam() {
            return isInTeam;
        }

        public void setChannel(int channel) {
            this.channel = channel;
        }

        public void setCurNum(int curNum) {
            this.curNum = curNum;
        }

        public void setCurrentLevel(int currentLevel) {
            this.currentLevel = currentLevel;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setInTeam(boolean inTeam) {
            isInTeam = inTeam;
        }

        public void setLimitNum(int limitNum) {
            this.limitNum = limitNum;
        }

        public void setRoomId(long id) {
            roomId = id;
        }

        public void setTeamStatus(int teamStatus) {
            this.teamStatus = teamStatus;
        }

        /**
         * Reads the inherited type field directly and prints roomId under the label teamId, so log
         * output names the room id that way. Channel, currentLevel, isInTeam and teamStatus are
         * not printed.
         */
        @Override
        public String toString() {
            return "InviteTeam{" +
                    ", type=" + type +
                    ", desc='" + desc + '\'' +
                    ", limitNum=" + limitNum +
                    ", curNum=" + curNum +
                    ", teamId=" + roomId +
                    '}';
        }

        /**
         * Carries no isInTeam or teamStatus values; set those on the built payload through its
         * setters.
         */
        public static final class Builder {
            private DataType dataType;
            private int type;
            private String desc;
            private int limitNum;
            private int curNum;
            private long roomId;
            private int channel;
            private int currentLevel;

            public Builder() {
            }

            public InviteTeam build() {
                return new InviteTeam(this);
            }

            public Builder channel(int val) {
                channel = val;
                return this;
            }

            public Builder curNum(int val) {
                curNum = val;
                return this;
            }

            public Builder currentLevel(int val) {
                currentLevel = val;
                return this;
            }

            public Builder dataType(DataType val) {
                dataType = val;
                return this;
            }

            public Builder desc(String val) {
                desc = val;
                return this;
            }

            public Builder limitNum(int val) {
                limitNum = val;
                return this;
            }

            public Builder roomId(long val) {
                roomId = val;
                return this;
            }

            public Builder type(int val) {
                type = val;
                return this;
            }
        }
    }

    //道具分享
    public static class ShareProp extends CommonUnityData.BaseUnityData {
        /**
         * The three prop image strings are copied from the builder as given, and a null stays
         * null.
         */
        private String propIcon;
        private String propFrame;
        private String propBg;
        private int rareType;
        private int quality;
        private int equipId;
        private String level;
        private String name;
        private String equipInfo;
        private int channel;
        /**
         * Held as a long; the code stores whatever number the builder received without checking or
         * converting it.
         */
        private long textColor;
        private long propId;
        private long score;
        private int displayStarNum;
        private int displayMaxStarNum;
        private int starNewIndex;
        private int stageNewIndex;
        private int bkNewIndex;
        /**
         * Stored separately from equipGemSlots; nothing ties this count to the list's size.
         */
        private int totalGemCnt;
        /**
         * Receives the builder's gemSlotsList reference itself, so later changes to that list show
         * up in this payload, and a list never set stays null.
         */
        private List<GemSlots> equipGemSlots;

        /**
         * Private, so outside UnityData only Builder.build() creates one. Copies every builder
         * value except dataType, moves gemSlotsList into equipGemSlots, and sets mainType to 1
         * last.
         */
        private ShareProp(Builder builder) {
            setType(builder.type);
            setTextColor(builder.textColor);
            setPropId(builder.propId);
            setPropIcon(builder.propIcon);
            setPropFrame(builder.propFrame);
            setLevel(builder.level);
            setName(builder.name);
            setScore(builder.score);
            setEquipInfo(builder.equipInfo);
            setPropBg(builder.propBg);
            setQuality(builder.quality);
            setRareType(builder.rareType);
            setEquipId(builder.equipId);
            setChannel(builder.channel);
            setDisplayStarNum(builder.displayStarNum);
            setDisplayMaxStarNum(builder.displayMaxStarNum);
            setTotalGemCnt(builder.totalGemCnt);
            setEquipGemSlots(builder.gemSlotsList);
            setBkNewIndex(builder.bkNewIndex);
            setStageNewIndex(builder.stageNewIndex);
            setStarNewIndex(builder.starNewIndex);
            setMainType(1);
        }

        public int getBkNewIndex() {
            return bkNewIndex;
        }

        public int getChannel() {
            return channel;
        }

        public int getDisplayMaxStarNum() {
            return displayMaxStarNum;
        }

        public int getDisplayStarNum() {
            return displayStarNum;
        }

        public List<GemSlots> getEquipGemSlots() {
            return equipGemSlots;
        }

        public int getEquipId() {
            return equipId;
        }

        public String getEquipInfo() {
            return equipInfo;
        }

        public String getLevel() {
            return level;
        }

        public String getName() {
            return name;
        }

        public String getPropBg() {
            return propBg;
        }

        public String getPropFrame() {
            return propFrame;
        }

        public String getPropIcon() {
            return propIcon;
        }

        public long getPropId() {
            return propId;
        }

        public int getQuality() {
            return quality;
        }

        public int getRareType() {
            return rareType;
        }

        public long getScore() {
            return score;
        }

        public int getStageNewIndex() {
            return stageNewIndex;
        }

        public int getStarNewIndex() {
            return starNewIndex;
        }

        public long getTextColor() {
            return textColor;
        }

        public int getTotalGemCnt() {
            return totalGemCnt;
        }

        public void setBkNewIndex(int bkNewIndex) {
            this.bkNewIndex = bkNewIndex;
        }

        public void setChannel(int channel) {
            this.channel = channel;
        }

        public void setDisplayMaxStarNum(int displayMaxStarNum) {
            this.displayMaxStarNum = displayMaxStarNum;
        }

        public void setDisplayStarNum(int displayStarNum) {
            this.displayStarNum = displayStarNum;
        }

        public void setEquipGemSlots(List<GemSlots> equipGemSlots) {
            this.equipGemSlots = equipGemSlots;
        }

        public void setEquipId(int equipId) {
            this.equipId = equipId;
        }

        public void setEquipInfo(String equipInfo) {
            this.equipInfo = equipInfo;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPropBg(String propBg) {
            this.propBg = propBg;
        }

        public void setPropFrame(String propFrame) {
            this.propFrame = propFrame;
        }

        public void setPropIcon(String propIcon) {
            this.propIcon = propIcon;
        }

        public void setPropId(long propId) {
            this.propId = propId;
        }

        public void setQuality(int quality) {
            this.quality = quality;
        }

        public void setRareType(int rareType) {
            this.rareType = rareType;
        }

        public void setScore(long score) {
            this.score = score;
        }

        public void setStageNewIndex(int stageNewIndex) {
            this.stageNewIndex = stageNewIndex;
        }

        public void setStarNewIndex(int starNewIndex) {
            this.starNewIndex = starNewIndex;
        }

        public void setTextColor(long textColor) {
            this.textColor = textColor;
        }

        public void setTotalGemCnt(int totalGemCnt) {
            this.totalGemCnt = totalGemCnt;
        }

        /**
         * Prints the gem list through List.toString, which calls toString on each GemSlots
         * element; stageNewIndex and bkNewIndex are not printed.
         */
        @Override
        public String toString() {
            return "ShareProp{" +
                    "propIcon='" + propIcon + '\'' +
                    ", propFrame='" + propFrame + '\'' +
                    ", propBg='" + propBg + '\'' +
                    ", rareType=" + rareType +
                    ", quality=" + quality +
                    ", equipId=" + equipId +
                    ", level='" + level + '\'' +
                    ", name='" + name + '\'' +
                    ", equipInfo='" + equipInfo + '\'' +
                    ", textColor=" + textColor +
                    ", propId=" + propId +
                    ", score=" + score +
                    ", displayStarNum=" + displayStarNum +
                    ", starNewIndex=" + starNewIndex +
                    ", displayMaxStarNum=" + displayMaxStarNum +
                    ", channel=" + channel +
                    ", totalGemCnt=" + totalGemCnt +
                    ", equipGemSlots=" + equipGemSlots +
                    '}';
        }

        /**
         * Every numeric value defaults to 0 and every string and the gem list to null until set;
         * build() can be repeated to get fresh payloads sharing the same gem list.
         */
        public static final class Builder {
            private DataType dataType;
            private int type;
            private String propIcon;
            private String propFrame;
            private String propBg;
            private int rareType;
            private int quality;
            private int equipId;
            private String level;
            private String name;
            private String equipInfo;
            private int channel;
            private long textColor;
            private long propId;
            private long score;
            private int displayStarNum;
            private int displayMaxStarNum;
            private int starNewIndex;
            private int stageNewIndex;
            private int bkNewIndex;
            private int totalGemCnt;
            private List<GemSlots> gemSlotsList;

            public Builder() {
            }

            public Builder bkNewIndex(int val) {
                bkNewIndex = val;
                return this;
            }

            public ShareProp build() {
                return new ShareProp(this);
            }

            public Builder channel(int val) {
                channel = val;
                return this;
            }

            public Builder dataType(DataType val) {
                dataType = val;
                return this;
            }

            public Builder displayMaxStarNum(int val) {
                displayMaxStarNum = val;
                return this;
            }

            public Builder displayStarNum(int val) {
                displayStarNum = val;
                return this;
            }

            public Builder equipId(int val) {
                equipId = val;
                return this;
            }

            public Builder equipInfo(String val) {
                equipInfo = val;
                return this;
            }

            /**
             * The builder's name for what the payload exposes as equipGemSlots; the list is passed
             * on without copying.
             */
            public Builder gemSlotsList(List<GemSlots> val) {
                gemSlotsList = val;
                return this;
            }

            public Builder level(String val) {
                level = val;
                return this;
            }

            public Builder name(String val) {
                name = val;
                return this;
            }

            public Builder propBg(String val) {
                propBg = val;
                return this;
            }

            public Builder propFrame(String val) {
                propFrame = val;
                return this;
            }

            public Builder propIcon(String val) {
                propIcon = val;
                return this;
            }

            public Builder propId(long val) {
                propId = val;
                return this;
            }

            public Builder quality(int val) {
                quality = val;
                return this;
            }

            public Builder rareType(int val) {
                rareType = val;
                return this;
            }

            public Builder score(long val) {
                score = val;
                return this;
            }

            public Builder stageNewIndex(int val) {
                stageNewIndex = val;
                return this;
            }

            public Builder starNewIndex(int val) {
                starNewIndex = val;
                return this;
            }

            public Builder textColor(long val) {
                textColor = val;
                return this;
            }

            public Builder totalGemCnt(int val) {
                totalGemCnt = val;
                return this;
            }

            public Builder type(int val) {
                type = val;
                return this;
            }
        }
    }

    /**
     * Describes one gem slot inside a ShareProp gem list. It has no builder or constructor, so it
     * is filled through setters, and its type and mainType are never set here.
     */
    public static class GemSlots extends CommonUnityData.BaseUnityData {

        /**
         * NO_SLOT is 0, the default of an unset int, so a new GemSlots reports NO_SLOT until
         * setSlotStatus is called.
         */
        public interface SlotStatus{
            int NO_SLOT = 0;
            int LOCKED = 1;
            int NO_GEM = 2;
            int GEM = 3;
        }

        private int slotStatus;
        /**
         * The field name starts with a capital letter, while its accessors are getGemId and
         * setGemId.
         */
        private int GemId;

        public int getGemId() {
            return GemId;
        }

        public int getSlotStatus() {
            return slotStatus;
        }

        public void setGemId(int gemId) {
            GemId = gemId;
        }

        public void setSlotStatus(int slotStatus) {
            this.slotStatus = slotStatus;
        }
    }

    //邀请成功
    public static class AddTeam extends CommonUnityData.BaseUnityData {

        /**
         * Filled from the builder method payerInfo, whose name differs from this field's.
         */
        private CommonUnityData.UnityPlayerInfo unityPlayerInfo;
        private long teamId;

        /**
         * Private, so only the builder creates instances from outside UnityData; copies type,
         * player info and team id, then sets mainType to 1.
         */
        private AddTeam(Builder builder) {
            setType(builder.type);
            setUnityPlayerInfo(builder.unityPlayerInfo);
            setTeamId(builder.teamId);
            setMainType(1);
        }

        public long getTeamId() {
            return teamId;
        }

        public CommonUnityData.UnityPlayerInfo getUnityPlayerInfo() {
            return unityPlayerInfo;
        }

        public void setTeamId(long teamId) {
            this.teamId = teamId;
        }

        public void setUnityPlayerInfo(CommonUnityData.UnityPlayerInfo unityPlayerInfo) {
            this.unityPlayerInfo = unityPlayerInfo;
        }

        @Override
        public String toString() {
            return "AddTeam{" +
                    "unityPlayerInfo=" + unityPlayerInfo +
                    ", teamId=" + teamId +
                    '}';
        }

        public static final class Builder {
            private DataType dataType;
            private int type;
            private CommonUnityData.UnityPlayerInfo unityPlayerInfo;
            private long teamId;

            public Builder() {
            }

            public AddTeam build() {
                return new AddTeam(this);
            }

            public Builder dataType(DataType val) {
                dataType = val;
                return this;
            }

            /**
             * The only builder method that supplies unityPlayerInfo; without it the payload's
             * player info stays null.
             */
            public Builder payerInfo(CommonUnityData.UnityPlayerInfo val) {
                unityPlayerInfo = val;
                return this;
            }

            public Builder teamId(long val) {
                teamId = val;
                return this;
            }

            public Builder type(int val) {
                type = val;
                return this;
            }
        }
    }

    //聊天
    public static class MsgData extends CommonUnityData.BaseUnityData {


        /**
         * Filled from the builder's payerInfo method; the reference is stored, not copied.
         */
        private CommonUnityData.UnityPlayerInfo playerInfo;
        private String msg;
        private String exInfo;
        private long msgId;
        /**
         * Copied from the builder like the other fields but left out of toString.
         */
        private int channelType;

        /**
         * Each setter writes its own field, so the copy order has no effect; mainType is set to 1
         * after the builder values.
         */
        private MsgData(Builder builder) {
            setExInfo(builder.exInfo);
            setMsgId(builder.msgId);
            setChannelType(builder.channelType);
            setType(builder.type);
            setPlayerInfo(builder.unityPlayerInfo);
            setMsg(builder.msg);
            setMainType(1);
        }

        public int getChannelType() {
            return channelType;
        }

        public String getExInfo() {
            return exInfo;
        }

        public String getMsg() {
            return msg;
        }

        public long getMsgId() {
            return msgId;
        }

        public CommonUnityData.UnityPlayerInfo getPlayerInfo() {
            return playerInfo;
        }

        public void setChannelType(int channelType) {
            this.channelType = channelType;
        }

        public void setExInfo(String exInfo) {
            this.exInfo = exInfo;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setMsgId(long msgId) {
            this.msgId = msgId;
        }

        public void setPlayerInfo(CommonUnityData.UnityPlayerInfo playerInfo) {
            this.playerInfo = playerInfo;
        }

        /**
         * Prints player info, msg, exInfo and msgId, quoting the two strings; type and channelType
         * are not printed.
         */
        @Override
        public String toString() {
            return "MsgData{" +
                    "playerInfo=" + playerInfo +
                    ", msg='" + msg + '\'' +
                    ", exInfo='" + exInfo + '\'' +
                    ", msgId=" + msgId +
                    '}';
        }

        public static final class Builder {
            private DataType dataType;
            private int type;
            private CommonUnityData.UnityPlayerInfo unityPlayerInfo;
            private String msg;
            private String exInfo;
            private long msgId;
            private int channelType;

            public Builder() {
            }

            public MsgData build() {
                return new MsgData(this);
            }

            public Builder channelType(int val) {
                channelType = val;
                return this;
            }

            public Builder dataType(DataType val) {
                dataType = val;
                return this;
            }

            public Builder exInfo(String val) {
                exInfo = val;
                return this;
            }

            public Builder msg(String val) {
                msg = val;
                return this;
            }

            public Builder msgId(long val) {
                msgId = val;
                return this;
            }

            /**
             * Same odd-looking name as in the AddTeam builder; it sets the value that becomes
             * playerInfo.
             */
            public Builder payerInfo(CommonUnityData.UnityPlayerInfo val) {
                unityPlayerInfo = val;
                return this;
            }

            public Builder type(int val) {
                type = val;
                return this;
            }
        }
    }

    //有未读信息
    public static class HaveUnreadMsg extends CommonUnityData.BaseUnityData {

        /**
         * Set separately from haveUnreadMsg through its own setter; nothing keeps the two
         * consistent, so count 3 with haveUnreadMsg false can occur.
         */
        private int count;
        private boolean haveUnreadMsg;

        public int getCount() {
            return count;
        }

        public boolean isHaveUnreadMsg() {
            return haveUnreadMsg;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setHaveUnreadMsg(boolean haveUnreadMsg) {
            this.haveUnreadMsg = haveUnreadMsg;
        }
    }

    /**
     * Carries one player info and has no constructor, so type and mainType keep whatever
     * BaseUnityData starts with until set.
     */
    public static class ReqReport extends CommonUnityData.BaseUnityData {
        private CommonUnityData.UnityPlayerInfo playerInfo;

        public CommonUnityData.UnityPlayerInfo getPlayerInfo() {
            return playerInfo;
        }

        public void setPlayerInfo(CommonUnityData.UnityPlayerInfo playerInfo) {
            this.playerInfo = playerInfo;
        }
    }

    //私聊
    public static class PrivateChat extends CommonUnityData.BaseUnityData {

        /**
         * The only payload field; with no constructor here, the type must be set through the
         * inherited setter.
         */
        private CommonUnityData.UnityPlayerInfo playerInfo;

        public CommonUnityData.UnityPlayerInfo getPlayerInfo() {
            return playerInfo;
        }

        public void setPlayerInfo(CommonUnityData.UnityPlayerInfo playerInfo) {
            this.playerInfo = playerInfo;
        }
    }

    /**
     * Both fields are public and also have accessors, so callers may write them directly and
     * bypass the setters. No constructor sets type or mainType.
     */
    public static class CSChangeChannel extends CommonUnityData.BaseUnityData {
        public int channelType;
        public long unionId;

        public int getChannelType() {
            return channelType;
        }

        public long getUnionId() {
            return unionId;
        }

        public void setChannelType(int channelType) {
            this.channelType = channelType;
        }

        public void setUnionId(long unionId) {
            this.unionId = unionId;
        }
    }

    /**
     * Its no-arg constructor sets mainType to 1 but not the type, which the caller must set.
     */
    public static class SyncTeamInfoS2G extends CommonUnityData.BaseUnityData {
        private int channelType;
        private long roomId;

        public SyncTeamInfoS2G() {
            setMainType(1);
        }

        public int getChannelType() {
            return channelType;
        }

        public long getRoomId() {
            return roomId;
        }

        public void setChannelType(int channelType) {
            this.channelType = channelType;
        }

        public void setRoomId(long roomId) {
            this.roomId = roomId;
        }

    }

    /**
     * Has no constructor, so mainType and type stay unset here; all seven values come through
     * setters.
     */
    public static class SyncTeamInfoG2S extends CommonUnityData.BaseUnityData {
        private int channelType;
        private long ownerId;
        private long roomId;
        private int currentLevel;
        private int playerCount;
        /**
         * The two boolean fields keep the prefix "is", while their setters are setExist and
         * setInTeam.
         */
        private boolean isExist;
        private boolean isInTeam;

        public int getChannelType() {
            return channelType;
        }

        public int getCurrentLevel() {
            return currentLevel;
        }

        public long getOwnerId() {
            return ownerId;
        }

        public int getPlayerCount() {
            return playerCount;
        }

        public long getRoomId() {
            return roomId;
        }

        public boolean isExist() {
            return isExist;
        }

        public boolean isInTeam() {
            return isInTeam;
        }

        public void setChannelType(int channelType) {
            this.channelType = channelType;
        }

        public void setCurrentLevel(int currentLevel) {
            this.currentLevel = currentLevel;
        }

        public void setExist(boolean exist) {
            isExist = exist;
        }

        public void setInTeam(boolean inTeam) {
            isInTeam = inTeam;
        }

        public void setOwnerId(long ownerId) {
            this.ownerId = ownerId;
        }

        public void setPlayerCount(int playerCount) {
            this.playerCount = playerCount;
        }

        public void setRoomId(long roomId) {
            this.roomId = roomId;
        }
    }

    //非Unity协议
    public static class JumpInfo extends CommonUnityData.CommonJumpInfo {

        /**
         * String keys gathered in an interface so they can be referred to as JumpInfo.JumpName.X;
         * no code in this class reads them.
         */
        public interface JumpName {
            String PLAYER_INFO_DETAIL = "playerInfoDetail";
            String EQUIP_VIEW = "equipView";
            String INVITE_VIEW = "inviteView";
            String SCRAPS_VIEW = "scraps";
            String SHARE_CHOOSE_VIEW = "shareChooseView";
        }

        /**
         * The only constructor here that sets mainType to 0; every other class here that sets
         * mainType sets it to 1.
         */
        public JumpInfo() {
            setMainType(0);
        }

        /**
         * Delegates to the parent setter and then returns this typed as JumpInfo, so calls can
         * chain, as in new JumpInfo().setViewDesc(desc).
         */
        @Override
        public JumpInfo setViewDesc(String viewDesc) {
            super.setViewDesc(viewDesc);
            return this;
        }
    }

    /**
     * Unlike most payloads, its constructor fixes the type itself, so its builder has no type or
     * dataType method.
     */
    public static class CSTowerChatMsg_S2G extends CommonUnityData.BaseUnityData {
        private CommonUnityData.UnityPlayerInfo playerInfo;
        private String msg;

        /**
         * mainType 1 and type 23 (S2G_TowerChatMsg) are written before the builder values, so
         * every instance carries type 23.
         */
        public CSTowerChatMsg_S2G(Builder builder){
            setMainType(1);
            setType(DataType.S2G_TowerChatMsg.getTypeCode());
            setPlayerInfo(builder.playerInfo);
            setMsg(builder.msg);
        }

        public String getMsg() {
            return msg;
        }

        public CommonUnityData.UnityPlayerInfo getPlayerInfo() {
            return playerInfo;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setPlayerInfo(CommonUnityData.UnityPlayerInfo playerInfo) {
            this.playerInfo = playerInfo;
        }

        public static final class Builder {
            private CommonUnityData.UnityPlayerInfo playerInfo;
            private String msg;

            public Builder() {
            }

            public CSTowerChatMsg_S2G build() {
                return new CSTowerChatMsg_S2G(this);
            }

            public Builder playerInfo(CommonUnityData.UnityPlayerInfo val) {
                playerInfo = val;
                return this;
            }

            public Builder msg(String val) {
                msg = val;
                return this;
            }
        }
    }

    /**
     * Has no builder; the constructor fixes the type and playBGM starts false until setPlayBGM is
     * called.
     */
    public static class S2G_PauseBGM extends CommonUnityData.BaseUnityData {
        private boolean playBGM;
        /**
         * Writes mainType 1 and the S2G_PauseBGM code 25 so callers only need to set playBGM.
         */
        public S2G_PauseBGM(){
            setMainType(1);
            setType(DataType.S2G_PauseBGM.getTypeCode());
        }
        public boolean isPlayBGM() {
            return playBGM;
        }

        public void setPlayBGM(boolean playBGM) {
            this.playBGM = playBGM;
        }
    }

    /**
     * Not a BaseUnityData subclass, so it carries no type or mainType; it serves as an element of
     * a CSAllChannelData list.
     */
    public static class CSChannelData {
        private int channelType;
        private long unionId;
        private String name;
        private int headIconId;
        private int headIconFrameId;

        /**
         * Copies the five builder values in an order that does not matter, since each setter
         * writes a separate field.
         */
        public CSChannelData(Builder builder){
            setChannelType(builder.channelType);
            setHeadIconFrameId(builder.headIconFrameId);
            setHeadIconId(builder.headIconId);
            setName(builder.name);
            setUnionId(builder.unionId);
        }

        public int getChannelType() {
            return channelType;
        }

        public int getHeadIconFrameId() {
            return headIconFrameId;
        }

        public int getHeadIconId() {
            return headIconId;
        }

        public String getName() {
            return name;
        }

        public long getUnionId() {
            return unionId;
        }

        public void setChannelType(int channelType) {
            this.channelType = channelType;
        }

        public void setHeadIconFrameId(int headIconFrameId) {
            this.headIconFrameId = headIconFrameId;
        }

        public void setHeadIconId(int headIconId) {
            this.headIconId = headIconId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setUnionId(long unionId) {
            this.unionId = unionId;
        }

        @Override
        public String toString() {
            return "CSChannelData{" +
                    "channelType=" + channelType +
                    ", unionId=" + unionId +
                    ", name='" + name + '\'' +
                    ", headIconId=" + headIconId +
                    ", headIconFrameId=" + headIconFrameId +
                    '}';
        }

        /**
         * Ints and the long default to 0 and the name to null when not set; build() may be called
         * again for another instance.
         */
        public static final class Builder {
            private int channelType;
            private long unionId;
            private String name;
            private int headIconId;
            private int headIconFrameId;

            public Builder() {
            }

            public CSChannelData build() {
                return new CSChannelData(this);
            }

            public Builder channelType(int val) {
                channelType = val;
                return this;
            }

            public Builder unionId(long val) {
                unionId = val;
                return this;
            }

            public Builder name(String val) {
                name = val;
                return this;
            }

            public Builder headIconId(int val) {
                headIconId = val;
                return this;
            }

            public Builder headIconFrameId(int val) {
                headIconFrameId = val;
                return this;
            }
        }
    }

    /**
     * Its constructor fixes mainType 1 and type 34 (S2G_GetAllChannel); the channel list is null
     * until setcSChannelDatas is called.
     */
    public static class CSAllChannelData extends CommonUnityData.BaseUnityData {
        private List<CSChannelData> cSChannelDatas;

        public CSAllChannelData(){
            setMainType(1);
            setType(DataType.S2G_GetAllChannel.getTypeCode());
        }

        /**
         * Returns the stored list itself, so changes made through it alter this payload's
         * contents.
         */
        public List<CSChannelData> getcSChannelDatas() {
            return cSChannelDatas;
        }

        public void setcSChannelDatas(List<CSChannelData> cSChannelDatas) {
            this.cSChannelDatas = cSChannelDatas;
        }
    }

    /**
     * Has no constructor, so type and mainType are left as BaseUnityData sets them; channelType
     * and count are filled through setters.
     */
    public static class GetPreviewMsg extends CommonUnityData.BaseUnityData {
        private int channelType;
        private int count;

        public int getChannelType() {
            return channelType;
        }

        public int getCount() {
            return count;
        }

        public void setChannelType(int channelType) {
            this.channelType = channelType;
        }

        public void setCount(int count) {
            this.count = count;
        }

        /**
         * Reads the inherited type, resCode and mainType fields directly, so they must be visible
         * to subclasses; it prints them after the two local values.
         */
        @Override
        public String toString() {
            return "GetPreviewMsg{" +
                    "channelType=" + channelType +
                    ", count=" + count +
                    ", type=" + type +
                    ", resCode=" + resCode +
                    ", mainType=" + mainType +
                    '}';
        }
    }
}
