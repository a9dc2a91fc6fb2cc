/*
 * Keeps the user-facing text for buddy service error codes in the codeMessageMap it shares with
 * BassErrorCode, and turns a code into text. The static block seeds Chinese default texts for
 * codes -1001 to -1030 when the class is first used. updateLanguage replaces them with strings
 * from the current locale's resources. getCodeMessage reads the map, then asks the base lookup,
 * and finally falls back to the -10000 entry. Text stays as last written until updateLanguage runs
 * again, so a locale change shows only after that call.
 */
package com.talvilin.buddy.error;

import android.content.res.Resources;
import android.text.TextUtils;

import com.talvilin.buddy.R;
import com.solvevex.baseLibrary.language.LanguageManager;
import com.solvevex.baseLibrary.log.AppLog;
import com.solvevex.baseLibrary.utils.StringUitls;
import com.solvevex.commonLibrary.error.BassErrorCode;
import com.solvevex.commonLibrary.util.ModuleResHelp;

public class AppError extends BassErrorCode {
    static {
        // Keys are the literal values of the AppErrorCode constants below. A new code needs three
        // things: a constant, a default here, and a localized entry in updateLanguage. Without the
        // default, the code shows fallback text until updateLanguage runs. Without the localized
        // entry, it keeps this Chinese default in every language.
        codeMessageMap.put(-1001, "玩家申请失败" );
        codeMessageMap.put(-1002, "获取申请列表失败" );
        codeMessageMap.put(-1003, "对方在你的黑名单中，移除后重试" );
        codeMessageMap.put(-1004, "添加好友操作失败" );
        codeMessageMap.put(-1005, "删除好友失败" );
        codeMessageMap.put(-1006, "你的好友数量已上限" );
        codeMessageMap.put(-1007, "对方申请列表已上限" );
        codeMessageMap.put(-1008, "玩家不存在" );
        codeMessageMap.put(-1009, "玩家不存在黑名单中" );
        codeMessageMap.put(-1010, "获取好友列表失败" );
        codeMessageMap.put(-1011, "今日赠送已达上限" );
        codeMessageMap.put(-1012, "今日领取已达上限" );
        codeMessageMap.put(-1013, "黑名单数量上限" );
        codeMessageMap.put(-1014, "无可领取或赠送的" );
        codeMessageMap.put(-1015, "自己申请列表已上限" );
        codeMessageMap.put(-1016, "对方已是你的好友" );
        codeMessageMap.put(-1017, "你处在对方的黑名单中" );
        codeMessageMap.put(-1018, "对方好友数量已上限" );
        codeMessageMap.put(-1019, "添加好友失败" );
        codeMessageMap.put(-1020, "玩家搜索失败" );
        codeMessageMap.put(-1021, "群操作失败" );
        codeMessageMap.put(-1022, "自己加入群数量已到达上限" );
        codeMessageMap.put(-1023, "被邀请的人群数量已到达上限" );
        codeMessageMap.put(-1024, "好友群成员已达到上限" );
        codeMessageMap.put(-1025, "不是好友关系" );
        codeMessageMap.put(-1026, "好友群名内容超过上限" );
        codeMessageMap.put(-1027, "好友群名包含敏感词" );
        codeMessageMap.put(-1028, "非群主不能解散好友群" );
        codeMessageMap.put(-1029, "好友备注超过上限" );
        codeMessageMap.put(-1030, "好友备注包含敏感词" );
    };


    /**
     * For -1008 the map answers directly with the player-not-found text. For a code with no entry
     * here, say 42, the base class lookup is asked instead. If that is also empty, the method
     * returns whatever the shared map holds under -10000, and Map.get returns null when that key
     * is absent.
     */
    public static String getCodeMessage(int errorCode) {
        String errorMessage = codeMessageMap.get(errorCode);

        if (StringUitls.isEmpty(errorMessage)) {
            errorMessage = BassErrorCode.getCodeMessage(errorCode);

            // TextUtils.isEmpty treats null and zero-length text alike, so either an absent or an
            // empty base message ends in the -10000 text.
            if (TextUtils.isEmpty(errorMessage))
                return codeMessageMap.get(-10000);
        }
        return errorMessage;
    }

    /**
     * Rebuilds the buddy texts from the resources of LanguageManager's current locale. The base
     * class refreshes its own entries first, and each put below then overwrites a buddy code, so
     * for any key written by both calls the buddy text wins. Because codeMessageMap is shared, the
     * new text reaches every later getCodeMessage call, including those made inside BuddyError
     * constructors.
     */
    public static void updateLanguage() {
        BassErrorCode.updateLanguage();
        Resources r = LanguageManager.getInstance().getCurrentLocaleRes();
        // Logged at error level on every call, so each language switch leaves a log line showing
        // the Resources object used.
        AppLog.e("AppError", "---updateLanguage-->", r);
        codeMessageMap.put(AppErrorCode.APPLY_FAIL, r.getString(R.string.buddy_service_error_tips_apply_fail));
        codeMessageMap.put(AppErrorCode.GET_APPLY_LIST_FAIL, r.getString(R.string.buddy_service_error_tips_get_apply_list_fail));
        codeMessageMap.put(AppErrorCode.IN_YOUR_BLACK_LIST, r.getString(R.string.buddy_service_error_tips_in_your_blacklist));
        codeMessageMap.put(AppErrorCode.ADD_FRIEND_FAIL, r.getString(R.string.buddy_service_error_tips_add_friend_fail));
        codeMessageMap.put(AppErrorCode.DELETE_FAIL, r.getString(R.string.buddy_service_error_tips_delete_fail));
        codeMessageMap.put(AppErrorCode.OWNER_FRIEND_NUMS_LIMIT, r.getString(R.string.buddy_service_error_tips_owner_friend_nums_limit));
        codeMessageMap.put(AppErrorCode.ANOTHER_APPLY_NUMS_LIMIT, r.getString(R.string.buddy_service_error_tips_another_apply_nums_limit));
        // Unlike the other entries, this one resolves the resource id by name through
        // ModuleResHelp.getStringId at run time rather than through a generated R constant.
        // Renaming that string resource therefore breaks this entry without any compile error.
        codeMessageMap.put(AppErrorCode.PLAYER_NO_EXIST, r.getString(ModuleResHelp.getStringId("buddy_service_error_tips_player_no_exist")));
        codeMessageMap.put(AppErrorCode.BLACK_NO_EXIST, r.getString(R.string.buddy_service_error_tips_black_no_exist));
        codeMessageMap.put(AppErrorCode.GET_FRIEND_LIST_FAIL, r.getString(R.string.buddy_service_error_tips_get_friend_list_fail));
        codeMessageMap.put(AppErrorCode.GIVE_FAIL, r.getString(R.string.buddy_service_error_tips_give_fail));
        codeMessageMap.put(AppErrorCode.DRAW_FAIL, r.getString(R.string.buddy_service_error_tips_draw_fail));
        codeMessageMap.put(AppErrorCode.BLACK_LIMIT, r.getString(R.string.buddy_service_error_tips_black_limit));
        codeMessageMap.put(AppErrorCode.GIVE_DRAW_FAIL, r.getString(R.string.buddy_service_error_tips_give_draw_fail));
        codeMessageMap.put(AppErrorCode.OWNER_APPLY_NUMS_LIMIT, r.getString(R.string.buddy_service_error_tips_owner_apply_nums_limit));
        codeMessageMap.put(AppErrorCode.IS_FRIEND, r.getString(R.string.buddy_service_error_tips_is_friend));
        codeMessageMap.put(AppErrorCode.IN_ANOTHER_BLACK_LIST, r.getString(R.string.buddy_service_error_tips_in_another_blacklist));
        codeMessageMap.put(AppErrorCode.ANOTHER_FRIEND_NUMS_LIMIT, r.getString(R.string.buddy_service_error_tips_another_friend_nums_limit));
        codeMessageMap.put(AppErrorCode.OPERATE_FAIL, r.getString(R.string.buddy_service_error_tips_operate_fail));
        codeMessageMap.put(AppErrorCode.SEARCH_FAIL, r.getString(R.string.buddy_service_error_search_fail));
        codeMessageMap.put(AppErrorCode.FRIEND_GROUP_NOT_OPERATE, r.getString(R.string.buddy_service_error_friend_group_not_operate));
        codeMessageMap.put(AppErrorCode.FRIEND_GROUP_SELF_LIMIT, r.getString(R.string.buddy_service_error_friend_group_self_limit));
        codeMessageMap.put(AppErrorCode.FRIEND_GROUP_OTHER_LIMIT, r.getString(R.string.buddy_service_error_friend_group_other_limit));
        codeMessageMap.put(AppErrorCode.FRIEND_GROUP_MEMBER_LIMIT, r.getString(R.string.buddy_service_error_friend_group_member_limit));
        codeMessageMap.put(AppErrorCode.FRIEND_GROUP_NO_FRIEND, r.getString(R.string.buddy_service_error_friend_group_no_friend));
        codeMessageMap.put(AppErrorCode.FRIEND_GROUP_NAME_LIMIT, r.getString(R.string.buddy_service_error_friend_group_name_limit));
        codeMessageMap.put(AppErrorCode.FRIEND_GROUP_NAME_SENSITIVE, r.getString(R.string.buddy_service_error_friend_group_name_sensitive));
        codeMessageMap.put(AppErrorCode.FRIEND_GROUP_NOT_DISSOLVE, r.getString(R.string.buddy_service_error_friend_group_not_dissolve));
        codeMessageMap.put(AppErrorCode.FRIEND_REMARK_LIMIT, r.getString(R.string.buddy_service_error_friend_remark_limit));
        codeMessageMap.put(AppErrorCode.FRIEND_REMARK_SENSITIVE, r.getString(R.string.buddy_service_error_friend_remark_sensitive));
    }

    /**
     * Adds the buddy service codes to those inherited from BaseAppErrorCode. Interface fields are
     * implicitly public static final, so each is a compile-time constant that can serve as a
     * switch label. The values run from -1001 to -1030 with no gaps, and each one is used once in
     * the static block and once in updateLanguage.
     */
    public interface AppErrorCode extends BaseAppErrorCode {

        int APPLY_FAIL = -1001; //玩家申请失败
        int GET_APPLY_LIST_FAIL = -1002; //获取申请列表失败
        int IN_YOUR_BLACK_LIST = -1003; //对方在你的黑名单中，移除后重试
        int ADD_FRIEND_FAIL = -1004; //添加好友操作失败
        int DELETE_FAIL = -1005; //删除好友失败
        int OWNER_FRIEND_NUMS_LIMIT = -1006; //你的好友数量已上限
        int ANOTHER_APPLY_NUMS_LIMIT = -1007; //对方申请列表已上限
        int PLAYER_NO_EXIST = -1008; //玩家不存在
        int BLACK_NO_EXIST = -1009; //玩家不存在黑名单中
        int GET_FRIEND_LIST_FAIL = -1010; //获取好友列表失败
        int GIVE_FAIL = -1011; //今日赠送已达上限
        int DRAW_FAIL = -1012; //今日领取已达上限
        int BLACK_LIMIT = -1013; //黑名单数量上限
        int GIVE_DRAW_FAIL = -1014; //无可领取或赠送的
        int OWNER_APPLY_NUMS_LIMIT = -1015; //自己申请列表已上限
        int IS_FRIEND = -1016; //对方已是你的好友
        int IN_ANOTHER_BLACK_LIST = -1017; //你处在对方的黑名单中
        int ANOTHER_FRIEND_NUMS_LIMIT = -1018; //对方好友数量已上限
        int OPERATE_FAIL = -1019; //添加好友失败
        int SEARCH_FAIL = -1020; //玩家搜索失败
        int FRIEND_GROUP_NOT_OPERATE = -1021; //群操作失败
        int FRIEND_GROUP_SELF_LIMIT = -1022; //自己加入群数量已到达上限
        int FRIEND_GROUP_OTHER_LIMIT = -1023; //被邀请的人群数量已到达上限
        int FRIEND_GROUP_MEMBER_LIMIT = -1024; //好友群成员已达到上限
        int FRIEND_GROUP_NO_FRIEND = -1025; //不是好友关系
        int FRIEND_GROUP_NAME_LIMIT = -1026; //好友群名内容超过上限
        int FRIEND_GROUP_NAME_SENSITIVE = -1027; //好友群名包含敏感词
        int FRIEND_GROUP_NOT_DISSOLVE = -1028; //非群主不能解散好友群
        int FRIEND_REMARK_LIMIT = -1029; //好友备注超过上限
        int FRIEND_REMARK_SENSITIVE = -1030; //好友备注包含敏感词

    }
}
