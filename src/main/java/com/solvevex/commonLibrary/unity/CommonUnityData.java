/*
 * Defines the JSON message shapes exchanged with the Unity side, plus the enum that turns a
 * numeric type code into a message kind. Every message class except UnityPlayerInfo, CommonInit
 * and MiddlePlatformNetworkInfo extends BaseUnityData, whose int type field carries a code from
 * CommonUnityTypeCode. CommonDataType.valueOf(int) maps that code back to a constant. Incoming
 * JSON is read by Gson straight into these fields, so field names are the wire keys. Builders are
 * used when building messages in Java. CommonInit nests UnityPlayerInfo and a list of
 * MiddlePlatformNetworkInfo for SDK start-up.
 */
package com.solvevex.commonLibrary.unity;

import java.util.List;

public class CommonUnityData {

    /**
     * Each constant carries its numeric code, so the enum and the int codes in CommonUnityTypeCode
     * stay one-to-one; the constant names also feed the event keys in CommonUnityEvent.
     */
    public enum CommonDataType {
        UpdatePlayerInfo(CommonUnityTypeCode.UpdatePlayerInfoCode),
        Jump(CommonUnityTypeCode.Jump),
        Toast(CommonUnityTypeCode.Toast),
        Response(CommonUnityTypeCode.Response),
        Close(CommonUnityTypeCode.Close),
        SendImage(CommonUnityTypeCode.SendImage),
        GetImage(CommonUnityTypeCode.GetImage),
        ShowSDKResponse(CommonUnityTypeCode.ShowSDKResponse),
        ;

        private final int typeCode;

        CommonDataType(int typeCode) {
            this.typeCode = typeCode;
        }

        public int getTypeCode() {
            return typeCode;
        }

        /**
         * This overloads the inherited valueOf(String) and looks up by code instead of by name.
         * For example, 1002 gives Toast. Any code without a case, such as 999, returns null
         * instead of throwing, so callers must null-check as sendMessageToNative does.
         */
        public static CommonDataType valueOf(int value) {
            switch (value) {
                case CommonUnityTypeCode.UpdatePlayerInfoCode:
                    return UpdatePlayerInfo;
                case CommonUnityTypeCode.Jump:
                    return Jump;
                case CommonUnityTypeCode.Toast:
                    return Toast;
                case CommonUnityTypeCode.Response:
                    return Response;
                case CommonUnityTypeCode.Close:
                    return Close;
                case CommonUnityTypeCode.SendImage:
                    return SendImage;
                case CommonUnityTypeCode.GetImage:
                    return GetImage;
                case CommonUnityTypeCode.ShowSDKResponse:
                    return ShowSDKResponse;
                default:
                    return null;
            }
        }
    }


    /**
     * Its setters return this so calls can be chained, unlike the void setters on the other
     * message classes.
     */
    public static class CommonJumpInfo extends BaseUnityData {
        private int ex_id;
        private String info;
        private String viewDesc;
        private UnityPlayerInfo playerInfo;

        public int getEx_id() {
            return ex_id;
        }

        public String getInfo() {
            return info;
        }

        public UnityPlayerInfo getPlayerInfo() {
            return playerInfo;
        }

        public String getViewDesc() {
            return viewDesc;
        }

        public CommonJumpInfo setEx_id(int ex_id) {
            this.ex_id = ex_id;
            return this;
        }

        public CommonJumpInfo setInfo(String info) {
            this.info = info;
            return this;
        }

        public CommonJumpInfo setPlayerInfo(UnityPlayerInfo playerInfo) {
            this.playerInfo = playerInfo;
            return this;
        }

        public CommonJumpInfo setViewDesc(String viewDesc) {
            this.viewDesc = viewDesc;
            return this;
        }
    }


    /**
     * A Response can only be made through its Builder, and the constructor always stamps mainType
     * as ModuleType.COMMON. type and resCode are not set and stay 0. For example, new
     * Builder().code(Code.OK).respType(1002).build() yields code 0, respType 1002 and mainType 0.
     */
    public static class Response extends BaseUnityData {
        private int code;
        private int respType;

        private Response(Builder builder) {
            setCode(builder.code);
            setRespType(builder.respType);
            setMainType(ModuleType.COMMON);
        }

        public static final class Builder {
            private int code;
            protected int respType;

            public Builder() {
            }

            public Builder code(int val) {
                code = val;
                return this;
            }

            public Builder respType(int val) {
                respType = val;
                return this;
            }

            public Response build() {
                return new Response(this);
            }
        }

        public int getCode() {
            return code;
        }

        public int getRespType() {
            return respType;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setRespType(int respType) {
            this.respType = respType;
        }

        /**
         * OK is 0, the int default, so a Response built without calling code() reads as OK.
         */
        public interface Code {
            int OK = 0;
        }
    }

    /**
     * Built in Java, the constructor copies type and tip and leaves mainType at 0. When Gson
     * parses it in sendMessageToNative, the values come from the JSON keys "type" and "tip"
     * instead.
     */
    public static class Toast extends BaseUnityData {
        private String tip;

        private Toast(Builder builder) {
            setType(builder.type);
            setTip(builder.tip);
        }

        public String getTip() {
            return tip;
        }

        public void setTip(String tip) {
            this.tip = tip;
        }

        /**
         * Only tip is printed; the inherited type, resCode and mainType are left out.
         */
        @Override
        public String toString() {
            return "Toast{" +
                    "tip='" + tip + '\'' +
                    '}';
        }

        public static final class Builder {
            private int type;
            private String tip;

            public Builder() {
            }

            public Builder type(int val) {
                type = val;
                return this;
            }

            public Builder tip(String val) {
                tip = val;
                return this;
            }

            public Toast build() {
                return new Toast(this);
            }
        }
    }

    /**
     * The builder setter is named payerInfo and fills the playerInfo field. When parsed by Gson,
     * the JSON key must be "playerInfo", the field name.
     */
    public static class UpdateUserInfo extends BaseUnityData {
        private UnityPlayerInfo playerInfo;

        private UpdateUserInfo(Builder builder) {
            setType(builder.type);
            setPlayerInfo(builder.unityPlayerInfo);
        }

        public UnityPlayerInfo getPlayerInfo() {
            return playerInfo;
        }

        public void setPlayerInfo(UnityPlayerInfo playerInfo) {
            this.playerInfo = playerInfo;
        }

        @Override
        public String toString() {
            return "UpdateUserInfo{" +
                    "userInfo=" + playerInfo +
                    '}';
        }

        public static final class Builder {
            private int type;
            private UnityPlayerInfo unityPlayerInfo;

            public Builder() {
            }

            public Builder type(int val) {
                type = val;
                return this;
            }

            public Builder payerInfo(UnityPlayerInfo val) {
                unityPlayerInfo = val;
                return this;
            }

            public UpdateUserInfo build() {
                return new UpdateUserInfo(this);
            }
        }
    }

    /**
     * A plain holder with a public no-arg constructor. None of the dispatch cases in
     * sendMessageToNative parses it, so a GetImage message reaches the registered listeners as raw
     * JSON.
     */
    public static class GetImageData extends BaseUnityData {
        private List<Integer> args;
        private int funcType;
        private long msgId;

        public GetImageData() {
        }

        public List<Integer> getArgs() {
            return args;
        }

        public int getFuncType() {
            return funcType;
        }

        public long getMsgId() {
            return msgId;
        }

        public void setArgs(List<Integer> args) {
            this.args = args;
        }


        public void setFuncType(int funcType) {
            this.funcType = funcType;
        }


        public void setMsgId(long msgId) {
            this.msgId = msgId;
        }

    }

    /**
     * sendMessageToNative parses a SendImage message into this class and passes it to
     * UnityImageHelp.saveUnityImageData. The image string and the args list are stored exactly as
     * the JSON supplies them.
     */
    public static class SendImageData extends BaseUnityData {
        private String image;
        private List<Integer> args;
        private int funcType;
        private long msgId;

        public SendImageData() {
        }

        public List<Integer> getArgs() {
            return args;
        }

        public int getFuncType() {
            return funcType;
        }

        public String getImage() {
            return image;
        }

        public long getMsgId() {
            return msgId;
        }

        public void setArgs(List<Integer> args) {
            this.args = args;
        }


        public void setFuncType(int funcType) {
            this.funcType = funcType;
        }

        public void setImage(String image) {
            this.image = image;
        }


        public void setMsgId(long msgId) {
            this.msgId = msgId;
        }

        /**
         * Ten named int codes from 1 to 10.
         */
        public interface ImageType {
            int PlayerHead = 1;
            int PlayerHeadFrame = 2;
            int AllianceFlag = 3;
            int AllianceFlagStyle = 4;
            int ItemIcon = 5;
            int ItemIconFrame = 6;
            int ItemBG = 7;
            int EquipIconFrame = 8;
            int StageIcon = 9;
            int EquipBG = 10;

        }
    }

    /**
     * Player profile shared by start-up, jump and update messages. The constructor is private, so
     * instances come either from Builder or from Gson. Gson reads the JSON keys headIconUrl and
     * headIconFrameUrl, not the builder's headIcon and headIconFrame names.
     */
    public static class UnityPlayerInfo {
        private long userId;
        private long playerId;
        private String name;
        private int level;

        private long power;
        private int heroId;

        private String headIconUrl;
        private String headIconFrameUrl;
        private int headIconID;
        private int headIconFrameID;

        /**
         * These two fields are public as well as having accessors, so they can be read or written
         * either way.
         */
        public String unionName;
        public boolean online;
        private long serviceId;

        /**
         * Copies every builder field through the setters. Any builder value left unset arrives as
         * 0, false or null.
         */
        private UnityPlayerInfo(Builder builder) {
            setUserId(builder.userId);
            setPlayerId(builder.playerId);
            setName(builder.name);
            setHeadIcon(builder.headIcon);
            setHeadIconFrame(builder.headIconFrame);
            setHeadIconID(builder.headIconID);
            setHeadIconFrameID(builder.headIconFrameID);

            setLevel(builder.level);
            setPower(builder.power);
            setHeroId(builder.heroId);

            setUnionName(builder.unionName);
            setOnline(builder.online);

            setServiceId(builder.serviceId);
        }


        /**
         * getHeadIcon and getHeadIconUrl return the same field, as do getHeadIconFrame and
         * getHeadIconFrameUrl. The paired setters also write the same fields, so the last call
         * wins.
         */
        public String getHeadIcon() {
            return headIconUrl;
        }

        public String getHeadIconFrame() {
            return headIconFrameUrl;
        }

        public int getHeadIconFrameID() {
            return headIconFrameID;
        }

        public String getHeadIconFrameUrl() {
            return headIconFrameUrl;
        }

        public int getHeadIconID() {
            return headIconID;
        }

        public String getHeadIconUrl() {
            return headIconUrl;
        }

        public int getHeroId() {
            return heroId;
        }

        public int getLevel() {
            return level;
        }

        public String getName() {
            return name;
        }

        public long getPlayerId() {
            return playerId;
        }

        public long getPower() {
            return power;
        }

        public long getServiceId() {
            return serviceId;
        }

        public String getUnionName() {
            return unionName;
        }

        public long getUserId() {
            return userId;
        }

        public boolean isOnline() {
            return online;
        }

        public void setHeadIcon(String headIconUrl) {
            this.headIconUrl = headIconUrl;
        }

        public void setHeadIconFrame(String headIconFrameUrl) {
            this.headIconFrameUrl = headIconFrameUrl;
        }

        public void setHeadIconFrameID(int headIconFrameID) {
            this.headIconFrameID = headIconFrameID;
        }

        public void setHeadIconFrameUrl(String headIconFrameUrl) {
            this.headIconFrameUrl = headIconFrameUrl;
        }

        public void setHeadIconID(int headIconID) {
            this.headIconID = headIconID;
        }

        public void setHeadIconUrl(String headIconUrl) {
            this.headIconUrl = headIconUrl;
        }

        public void setHeroId(int heroId) {
            this.heroId = heroId;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOnline(boolean online) {
            this.online = online;
        }

        public void setPlayerId(long playerId) {
            this.playerId = playerId;
        }

        public void setPower(long power) {
            this.power = power;
        }

        public void setServiceId(long serviceId) {
            this.serviceId = serviceId;
        }

        public void setUnionName(String unionName) {
            this.unionName = unionName;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        /**
         * serviceId is not included in this text.
         */
        @Override
        public String toString() {
            return "UnityPlayerInfo{" +
                    "userId=" + userId +
                    ", playerId=" + playerId +
                    ", name='" + name + '\'' +
                    ", level=" + level +
                    ", power=" + power +
                    ", heroId=" + heroId +
                    ", headIconUrl='" + headIconUrl + '\'' +
                    ", headIconFrameUrl='" + headIconFrameUrl + '\'' +
                    ", headIconID=" + headIconID +
                    ", headIconFrameID=" + headIconFrameID +
                    ", unionName='" + unionName + '\'' +
                    ", online=" + online +
                    '}';
        }

        /**
         * headIcon and headIconFrame here end up in headIconUrl and headIconFrameUrl on the built
         * object.
         */
        public static final class Builder {
            private long userId;
            private long playerId;
            private String name;
            private String headIcon;
            private String headIconFrame;
            private int headIconID;
            private int headIconFrameID;
            private String unionName;
            private long power;
            private int heroId;
            private long serviceId;

            public Builder() {
            }

            public Builder userId(long val) {
                userId = val;
                return this;
            }

            public Builder playerId(long val) {
                playerId = val;
                return this;
            }

            public Builder name(String val) {
                name = val;
                return this;
            }

            public Builder headIcon(String val) {
                headIcon = val;
                return this;
            }

            public Builder headIconFrame(String val) {
                headIconFrame = val;
                return this;
            }

            public Builder headIconID(int val) {
                headIconID = val;
                return this;
            }

            public Builder headIconFrameID(int val) {
                headIconFrameID = val;
                return this;
            }

            public Builder unionName(String val) {
                unionName = val;
                return this;
            }

            public Builder power(long val) {
                power = val;
                return this;
            }

            public Builder heroId(int val) {
                heroId = val;
                return this;
            }

            public Builder serviceId(long val) {
                serviceId = val;
                return this;
            }

            /**
             * level and online are ordinary builder fields even though they are declared after the
             * setters. online is public, so it can also be assigned directly.
             */
            private int level;
            public boolean online;

            public Builder level(int level) {
                this.level = level;
                return this;
            }

            public Builder online(boolean online) {
                this.online = online;
                return this;
            }


            public UnityPlayerInfo build() {
                return new UnityPlayerInfo(this);
            }


        }
    }

    /**
     * initSdk fills this from JSON. Gson matches the key "isShowLog" to the field name even though
     * the setter is setShowLog. A missing playerInfo key leaves playerInfo null.
     */
    public static class CommonInit {
        private boolean isShowLog;
        private UnityPlayerInfo playerInfo;
        private List<MiddlePlatformNetworkInfo> mpNetworkInfos;
        private int serverId;

        public List<MiddlePlatformNetworkInfo> getMpNetworkInfos() {
            return mpNetworkInfos;
        }

        public UnityPlayerInfo getPlayerInfo() {
            return playerInfo;
        }

        public int getServerId() {
            return serverId;
        }

        public boolean isShowLog() {
            return isShowLog;
        }

        public void setMpNetworkInfos(List<MiddlePlatformNetworkInfo> mpNetworkInfos) {
            this.mpNetworkInfos = mpNetworkInfos;
        }

        public void setPlayerInfo(UnityPlayerInfo playerInfo) {
            this.playerInfo = playerInfo;
        }

        public void setServerId(int serverId) {
            this.serverId = serverId;
        }

        public void setShowLog(boolean showLog) {
            isShowLog = showLog;
        }
    }

    /**
     * With a public no-arg constructor, Gson keeps the "" and 0 defaults for any key the JSON
     * omits.
     */
    public static class MiddlePlatformNetworkInfo {
        private String middlePlatformIP = "";
        private int middlePlatformPort = 0;

        public MiddlePlatformNetworkInfo() {
        }

        public String getMiddlePlatformIP() {
            return this.middlePlatformIP;
        }

        public int getMiddlePlatformPort() {
            return this.middlePlatformPort;
        }

        public void setMiddlePlatformIP(String middlePlatformIP) {
            this.middlePlatformIP = middlePlatformIP;
        }

        public void setMiddlePlatformPort(int middlePlatformPort) {
            this.middlePlatformPort = middlePlatformPort;
        }
    }

    /**
     * sendMessageToNative first parses every incoming message as this class, only to read type.
     * Gson ignores the keys belonging to subclasses. type holds a CommonDataType code and mainType
     * a ModuleType value.
     */
    public static class BaseUnityData {
        protected int type;
        protected int resCode;
        public int mainType;

        public int getMainType() {
            return mainType;
        }

        public int getResCode() {
            return resCode;
        }

        public int getType() {
            return type;
        }

        public void setMainType(int mainType) {
            this.mainType = mainType;
        }

        public void setResCode(int resCode) {
            this.resCode = resCode;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * COMMON is 0, the int default, so a message whose mainType is never set reads as COMMON.
         */
        public interface ModuleType {
            int COMMON = 0;
            int CHAT = 1;
            int BUDDY = 2;
        }
    }

    /**
     * A single flag, read by Gson from the JSON key "isShow". It is not among the dispatch cases
     * in sendMessageToNative, so it reaches the listeners as raw JSON.
     */
    public static class ShowSDKResponse extends BaseUnityData {

        private boolean isShow;

        public boolean isShow() {
            return isShow;
        }

        public void setShow(boolean show) {
            isShow = show;
        }
    }
}
