/*
 * Holds the string keys of the chat module's events, as constants on a DefMvpEven subclass. Each
 * value repeats its constant's name, with one exception. UPDATE_CHAT_GROUP_NAME_RESULT has the
 * value "UPDATE_CHAT_GROUP_NAME", so anything matching on the raw string must use that value. Many
 * keys come as a request paired with a reply ending in _RESULT, _RES or _RSP, and a few requests
 * share one reply. Any new key needs a string no other key uses, or the two events could not be
 * told apart.
 */
package com.solvevex.chatmjlibrary.module.home;

import com.solvevex.baseLibrary.mvp.even.DefMvpEven;

/**
 * Only constants are declared here. Any behaviour comes from DefMvpEven.
 */
public class ChatHomeMvpEven extends DefMvpEven {

    /**
     * A standalone key with no request or reply counterpart in this class.
     */
    public final static String MESSAGE_DATA = "MESSAGE_DATA" ;


    /**
     * Room-list request, answered by CHAT_GET_ROOM_LIST_RESULT below.
     */
    public final static String CHAT_GET_ROOM_LIST_REQ = "CHAT_GET_ROOM_LIST_REQ";
    /**
     * Unity message sync has two keys: one for the sync and one for its size.
     */
    public final static String CHAT_MESSAGE_UNITY_SYN = "CHAT_MESSAGE_UNITY_SYN";
    public final static String CHAT_MESSAGE_UNITY_SYN_SIZE = "CHAT_MESSAGE_UNITY_SYN_SIZE";
    public final static String CHAT_GET_ROOM_LIST_RESULT = "CHAT_GET_ROOM_LIST_RESULT";
    /**
     * For switching and refreshing rooms, each reply key is declared before its request key.
     */
    public final static String CHAT_SWITCH_ROOM_RESULT = "CHAT_SWITCH_ROOM_RESULT";
    public final static String CHAT_SWITCH_ROOM_REQ = "CHAT_SWITCH_ROOM_REQ";
    public final static String CHAT_REFRESH_ROOM_RESULT = "CHAT_REFRESH_ROOM_RESULT";
    public final static String CHAT_REFRESH_ROOM_REQ = "CHAT_REFRESH_ROOM_REQ";
    /**
     * Loading messages and loading more messages each have their own _RESULT key.
     */
    public final static String LOAD_CHAT_GROUP_MSG = "LOAD_CHAT_GROUP_MSG";
    public final static String LOAD_CHAT_GROUP_MSG_RESULT = "LOAD_CHAT_GROUP_MSG_RESULT";
    public final static String LOAD_MORE_CHAT_GROUP_MSG = "LOAD_MORE_CHAT_GROUP_MSG";
    public final static String LOAD_MORE_CHAT_GROUP_MSG_RESULT = "LOAD_MORE_CHAT_GROUP_MSG_RESULT";
    /**
     * A push-style key, declared without a matching request.
     */
    public final static String VIEW_ALL_GROUP_PUSH = "VIEW_ALL_GROUP_PUSH";

    //建立聊天频道
    public final static String NEW_CHAT_GROUP = "NEW_CHAT_GROUP";
    //建立聊天频道返回的结果
    public final static String NEW_CHAT_GROUP_RESULT = "NEW_CHAT_GROUP_RESULT";
    //本地聊天
    public final static String CREATE_LOCAL_GROUP_CHAT = "CREATE_LOCAL_GROUP_CHAT";
    //发送信息
    public final static String SEND_CHAT_MASSAGE = "SEND_CHAT_MASSAGE";
    //更新信息
    public final static String UPDATE_CHAT_MESSAGE = "UPDATE_CHAT_MESSAGE";

    //当前频道被修改
    public final static String UPDATE_CHAT_GROUP = "UPDATE_CHAT_GROUP";
    //查询频道是否存在
    public final static String EXIST_CHAT_GROUP = "EXIST_CHAT_GROUP";
    //频道存在的返回
    public final static String EXIST_CHAT_GROUP_RESULT = "EXIST_CHAT_GROUP_RESULT";
    //@对象查看数据
    public final static String LOAD_CHAT_AT_MSG = "LOAD_CHAT_AT_MSG";
    //@对象查看数据返回结果
    public final static String LOAD_CHAT_AT_MSG_RESULT = "LOAD_CHAT_AT_MSG_RESULT";

    //听文件后更换AVATAR图标
    public final static String VOICE_IS_READ = "VOICE_IS_READ";

    //向聊天界面发送数据
    public final static String SEND_CHAT_EMOJI_MASSAGE = "SEND_CHAT_EMOJI_MASSAGE";

    //解压图片缓存包
    public final static String EXPRESSION_UNZIP_RESULT = "EXPRESSION_UNZIP_RESULT";

    //重新加载表情图片请求
    public final static String RELOAD_EXPRESSION_REQ = "RELOAD_EXPRESSION_REQ";
    /**
     * The reply key for expressions ends in _RES, not _RESULT.
     */
    public final static String UPDATE_EXPRESSION_RES = "UPDATE_EXPRESSION_RES";

    //屏蔽
    public final static String CHAT_BLACK_REMOVE_REQ = "CHAT_BLACK_REMOVE_REQ";
    /**
     * Add and remove block requests share the single reply key CHAT_BLACK_RES.
     */
    public final static String CHAT_BLACK_ADD_REQ = "CHAT_BLACK_ADD_REQ";
    public final static String CHAT_BLACK_RES = "CHAT_BLACK_RES";

    //好友相关
    public final static String CHAT_FRIEND_REMOVE_REQ = "CHAT_FRIEND_REMOVE_REQ";
    /**
     * Friend add and remove follow the same pattern, sharing CHAT_FRIEND_RES.
     */
    public final static String CHAT_FRIEND_ADD_REQ = "CHAT_FRIEND_ADD_REQ";
    public final static String CHAT_FRIEND_RES = "CHAT_FRIEND_RES";
    //删除好友成功后 接受服务器推送
    public final static String CHAT_DELETE_FRIEND_PUSH = "CHAT_DELETE_FRIEND_PUSH";
    //请求查看信息 返回数据  推送信息
    public final static String CHAT_MASSAGE_SHOW_RESULT = "CHAT_MASSAGE_SHOW_RESULT";

    //举报用
    public final static String CHAT_REPORT_REQ = "CHAT_REPORT_REQ";

    //解除禁言
    public final static String CHAT_SPEAK_REQ_LIFT = "CHAT_SPEAK_REQ_LIFT";
    //禁言
    public final static String CHAT_SPEAK_REQ = "CHAT_SPEAK_REQ";

    //禁言返回
    public final static String CHAT_SPEAK_REQ_RESULT = "CHAT_SPEAK_REQ_RESULT";
    //禁言通知（频道+单体）
    public final static String CHAT_SPEAK_BAN_PUSH = "CHAT_SPEAK_BAN_PUSH";
    //禁止说话
    public final static String CHAT_STOP_SPEAK_REQ = "CHAT_STOP_SPEAK_REQ";

    //清理数据
    public final static String CACHE_CLEAR_REQ = "CACHE_CLEAR_REQ";
    /**
     * The reply key paired with CACHE_CLEAR_REQ.
     */
    public final static String CACHE_CLEAR_RES = "CACHE_CLEAR_RES";

    //头像相关
    public final static String VIEW_UPDATE_USER_INFO = "VIEW_UPDATE_USER_INFO";
    //上传图片
    public final static String UPLOAD_IMAGE = "UPLOAD_IMAGE";
    //上传图片返回的结果
    public final static String UPLOAD_IMAGE_RESULT = "UPLOAD_IMAGE_RESULT";
    //上传语音
    public final static String UPLOAD_VOICE = "UPLOAD_VOICE";

    //邀请聊天群员
    public  final static String VIEW_GROUP_MEMBER_PUSH = "VIEW_GROUP_MEMBER_PUSH";

    //群聊改名
    public  final static String UPDATE_CHAT_GROUP_NAME_RESULT = "UPDATE_CHAT_GROUP_NAME";

    //请求相关语音
    public final static String DOWNLOAD_VOICE_REQ = "DOWNLOAD_VOICE_REQ";
    /**
     * The reply key paired with DOWNLOAD_VOICE_REQ.
     */
    public final static String DOWNLOAD_VOICE_RES = "DOWNLOAD_VOICE_RES";

    //成员列表更新
    public final static String MEMBER_UPDATE_PUSH = "MEMBER_UPDATE_PUSH";

    //备注设定
    public final static String UPDATE_BUDDY_REMARK_PUSH = "UPDATE_BUDDY_REMARK_PUSH";

    //置顶 删除聊天消息
    public final static String TOP_CHAT_GROUP_MSG = "TOP_CHAT_GROUP_MSG";
    /**
     * Pinning, unpinning and deleting a group message each have a separate key, with no reply key
     * declared for them.
     */
    public final static String CANCEL_TOP_CHAT_GROUP_MSG = "CANCEL_TOP_CHAT_GROUP_MSG";
    public final static String DELETE_CHAT_GROUP_MSG = "DELETE_CHAT_GROUP_MSG";


    //消息相关
    public final static String SAVE_CAMERA_IMAGE_PATH = "SAVE_CAMERA_IMAGE_PATH";
    /**
     * Photo album results use two keys, a type and a tag, next to the camera image path key.
     */
    public final static String SHOW_PHOTO_ALBUM_RESULT_TYPE = "SHOW_PHOTO_ALBUM_RESULT_TYPE";
    public final static String SHOW_PHOTO_ALBUM_RESULT_TAG = "SHOW_PHOTO_ALBUM_RESULT_TAG";
    public final static String SEND_INIT_MASSAGE = "SEND_INIT_MASSAGE";


    //提醒刷新
    public final static String UPDATE_ALL_TIPS_RES = "UPDATE_ALL_TIPS_RES";

    //频道免打扰
    public final static String CHANNEL_NOT_DISTURB_REQ = "CHANNEL_NOT_DISTURB_REQ";
    /**
     * The reply key paired with CHANNEL_NOT_DISTURB_REQ.
     */
    public final static String CHANNEL_NOT_DISTURB_RES = "CHANNEL_NOT_DISTURB_RES";

    //消息transfer
    public final static String CHAT_TRANS_REQ = "CHAT_TRANS_REQ";
    /**
     * Transfer uses the _RSP suffix for its reply.
     */
    public final static String CHAT_TRANS_RSP = "CHAT_TRANS_RSP";

    //撤回消息
    public final static String CHAT_WITHDRAW_REQ = "CHAT_WITHDRAW_REQ";
    /**
     * The reply key paired with CHAT_WITHDRAW_REQ.
     */
    public final static String CHAT_WITHDRAW_RES = "CHAT_WITHDRAW_RES";

}
