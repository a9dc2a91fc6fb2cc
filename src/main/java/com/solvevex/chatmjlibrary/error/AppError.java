/*
 * Maps chat server error codes to user-facing messages stored in the inherited static
 * codeMessageMap. A static initializer fills in Chinese default texts when the class loads.
 * updateLanguage overwrites the same entries with strings from the current locale's resources, so
 * it must run after each language switch for lookups to follow the new language. getCodeMessage
 * reads this map first, then falls back to the base class lookup, then to the entry stored under
 * -10000. AppErrorCode holds the int codes, which are all negative values from -901 to -932.
 */
package com.solvevex.chatmjlibrary.error;

import android.content.res.Resources;
import android.text.TextUtils;

import com.solvevex.baseLibrary.language.LanguageManager;
import com.solvevex.baseLibrary.log.AppLog;
import com.solvevex.baseLibrary.utils.StringUitls;
import com.solvevex.chatmjlibrary.R;
import com.solvevex.commonLibrary.error.BassErrorCode;
import com.solvevex.commonLibrary.util.ModuleResHelp;

public class AppError extends BassErrorCode {

    static {
        //业务错误码
        codeMessageMap.put(AppErrorCode.INVALID_SENDER_ID, "请求参数非法");
        // These defaults are written once at class load and stay until updateLanguage replaces
        // them. CHAT_CD, BLOCK_COOLDOWN_TIME and CD_LIMIT share one text here, and
        // TRANSLATE_TIME_OUT holds a retry prompt rather than a cause.
        codeMessageMap.put(AppErrorCode.INVALID_CHANNEL, "无效的频道");
        codeMessageMap.put(AppErrorCode.INVALID_CONTENT_TYPE, "无效的内容类型");
        codeMessageMap.put(AppErrorCode.CHAT_LEVEL_NOT_ENOUGH, "等级不足");
        codeMessageMap.put(AppErrorCode.CHAT_TASK_NOT_ENOUGH, "任务条件不足");
        codeMessageMap.put(AppErrorCode.INVALID_CONTENT, "聊天内容不合法");
        codeMessageMap.put(AppErrorCode.CHAT_IS_BLACK, "已被禁言");
        codeMessageMap.put(AppErrorCode.CHAT_CD, "发言频率太快");
        codeMessageMap.put(AppErrorCode.BLOCK_COOLDOWN_TIME, "发言频率太快");
        codeMessageMap.put(AppErrorCode.INVALID_MESSAGE, "无效的发送内容");
        codeMessageMap.put(AppErrorCode.INVALID_TARGET, "无效的发送目标");
        codeMessageMap.put(AppErrorCode.TARGET_OFFLINE, "发送目标不在线");
        codeMessageMap.put(AppErrorCode.BLOCK_BY_ADMIN, "用户被管理员禁言");
        codeMessageMap.put(AppErrorCode.GROUP_NO_EXIST, "群不存在");
        codeMessageMap.put(AppErrorCode.GROUP_REPEAT_CREATE, "群重复创建");
        codeMessageMap.put(AppErrorCode.GROUP_MEMBER_NO_EXIST, "群成员不存在");
        codeMessageMap.put(AppErrorCode.BLOCK_NO_AUTH, "没有禁言权限");
        codeMessageMap.put(AppErrorCode.BLACK_EXIST, "已经在黑名单,无需重复添加");
        codeMessageMap.put(AppErrorCode.BLACK_NO_EXIST, "不在黑名单,无法移除");
        codeMessageMap.put(AppErrorCode.BLACK_NO_CHAT_OTHER, "对方以把你加入黑名单");
        codeMessageMap.put(AppErrorCode.BLACK_LIMIT, "黑名单数量达到上限");
        codeMessageMap.put(AppErrorCode.BLACK_NO_CHAT_YOU, "对方在你的黑名单里");
        codeMessageMap.put(AppErrorCode.ROOM_NUM_LIMIT, "房间人数达到上限");
        codeMessageMap.put(AppErrorCode.ROOM_NO_MANUAL, "不支持主动切换房间");
        codeMessageMap.put(AppErrorCode.ROOM_NO_REFRESH, "不支持按钮刷新房间");
        codeMessageMap.put(AppErrorCode.WITHDRAW_TIME_LIMIT, "超出消息撤回时间限制");
        codeMessageMap.put(AppErrorCode.TRANSLATE_LIMIT, "今日可翻译的字数已用完");
        codeMessageMap.put(AppErrorCode.CD_LIMIT, "发言频率太快");
        codeMessageMap.put(AppErrorCode.TRANSLATE_TIME_OUT, "加载失败，请点我重试");
        codeMessageMap.put(AppErrorCode.CHAT_LEVEL_LIMIT,"玩家等级无法开启聊天功能");
    }

    /**
     * Resolves a code in up to three steps. It uses the codeMessageMap entry first, then
     * BassErrorCode.getCodeMessage when that entry is null or empty, then the map entry for -10000
     * when the base also gives nothing. For example, -904 returns its stored text directly, while
     * a code with no entry here goes through the base lookup before reaching the -10000 fallback.
     */
    public static String getCodeMessage(int code) {
        String message = codeMessageMap.get(code);

        if (StringUitls.isEmpty(message)) {
            //底层错误码
            message = BassErrorCode.getCodeMessage(code);
            // The fallback entry for -10000 is returned as is, with no further empty check.
            if (TextUtils.isEmpty(message))
                return codeMessageMap.get(-10000);
        }
        return message;
    }


    /**
     * Extends BaseAppErrorCode so callers reach both the base codes and the chat codes through one
     * name. Each value from -901 to -932 appears exactly once. Because the message map is keyed by
     * these ints, a new code needs an unused value or it would overwrite another code's message.
     * Declaration order does not follow the numbers (-914 comes after -915, and -920 after -922);
     * only the values matter.
     */
    public interface AppErrorCode extends BaseAppErrorCode {
        //业务错误码
        int INVALID_SENDER_ID = -901;             //请求参数非法
        int INVALID_CHANNEL = -902;               //无效的频道
        int INVALID_CONTENT_TYPE = -903;          //无效的内容类型
        int CHAT_LEVEL_NOT_ENOUGH = -904;         //等级不足
        int CHAT_TASK_NOT_ENOUGH = -905;        //任务条件不足
        int INVALID_CONTENT = -906;               //聊天内容不合法
        int CHAT_IS_BLACK = -907;                 //已被禁言
        int CHAT_CD = -908;                       //发言频率太快
        int BLOCK_COOLDOWN_TIME = -909;           //冷却时间未到,不允许发言
        int INVALID_MESSAGE = -910;               //无效的发送内容
        int INVALID_TARGET = -911;                //无效的发送目标
        int TARGET_OFFLINE = -912;                //发送目标不在线
        int BLOCK_BY_ADMIN = -913;                //用户被管理员禁言
        int GROUP_NO_EXIST = -915;                //群不存在
        int GROUP_REPEAT_CREATE = -914;           //群重复创建
        int GROUP_MEMBER_NO_EXIST = -916;         //群成员不存在
        int BLOCK_NO_AUTH = -917;                 //没有禁言权限
        int BLACK_EXIST = -918;                   //已经在黑名单,无需重复添加
        int BLACK_NO_EXIST = -919;                //不在黑名单,无法移除
        int BLACK_NO_CHAT_OTHER = -921;         //对方以把你加入黑名单
        int BLACK_LIMIT = -922;                   //黑名单数量达到上限
        int BLACK_NO_CHAT_YOU = -920;             //对方在您的黑名单里
        int ROOM_NUM_LIMIT = -923;          //房间人数达到上限
        int ROOM_NO_MANUAL = -924;          //不支持主动切换房间
        int ROOM_NO_REFRESH = -925;          //不支持按钮刷新房间
        int WITHDRAW_TIME_LIMIT = -926;          //超出消息撤回时间限制
        int TRANSLATE_LIMIT = -927;          //今日可翻译的字数已用完
        int CD_LIMIT = -928;          //发言频率太快
        int DISSOLVE_TYPE = -929;          //解散方式错误
        int TRANSLATE_TIME_OUT = -931;          //加载失败，请点我重试
        int CHAT_LEVEL_LIMIT = -930;          //玩家等级无法开启聊天功能
        int REMOVED_FROM_GROUP=-932;
    }

    /**
     * 切换语言时调用
     */
    public static void updateLanguage(){
        // The base codes are refreshed first, so if the base writes any of the codes below, the
        // entries put here afterwards win.
        BassErrorCode.updateLanguage();
        // Every string below comes from this one Resources object for the current locale, so all
        // entries switch together. If a resource id cannot be found, getString throws
        // Resources.NotFoundException, and the entries after it keep their earlier text.
        Resources resources = LanguageManager.getInstance().getCurrentLocaleRes();
        AppLog.e("AppError","---updateLanguage-->",resources);
        codeMessageMap.put(AppErrorCode.INVALID_SENDER_ID, resources.getString(R.string.service_error_tips_argument_illegal));
        codeMessageMap.put(AppErrorCode.INVALID_CHANNEL, resources.getString(R.string.service_error_tips_invalid_channel));
        codeMessageMap.put(AppErrorCode.INVALID_CONTENT_TYPE, resources.getString(R.string.service_error_tips_invalid_content_type));
        codeMessageMap.put(AppErrorCode.CHAT_LEVEL_NOT_ENOUGH, resources.getString(R.string.service_error_tips_chat_level_not_enough));
        codeMessageMap.put(AppErrorCode.CHAT_TASK_NOT_ENOUGH, resources.getString(R.string.service_error_tips_chat_task_not_enough));
        codeMessageMap.put(AppErrorCode.INVALID_CONTENT, resources.getString(R.string.service_error_tips_invalid_content));
        codeMessageMap.put(AppErrorCode.CHAT_IS_BLACK, resources.getString(R.string.service_error_tips_chat_is_black));
        codeMessageMap.put(AppErrorCode.CHAT_CD, resources.getString(R.string.service_error_tips_chat_cd));
        // Unlike the defaults, BLOCK_COOLDOWN_TIME gets its own localized string here instead of
        // sharing the CHAT_CD text.
        codeMessageMap.put(AppErrorCode.BLOCK_COOLDOWN_TIME, resources.getString(R.string.service_error_tips_block_cooldown_time));
        codeMessageMap.put(AppErrorCode.INVALID_MESSAGE, resources.getString(R.string.service_error_tips_invalid_message));
        // This entry, the next two, and BLACK_NO_CHAT_YOU and ROOM_NUM_LIMIT look up their id by
        // resource name through ModuleResHelp.getStringId instead of a compile-time R.string
        // constant. Renaming those string resources therefore breaks them only at run time.
        codeMessageMap.put(AppErrorCode.INVALID_TARGET, resources.getString(ModuleResHelp.getStringId("service_error_tips_invalid_target")));
        codeMessageMap.put(AppErrorCode.TARGET_OFFLINE, resources.getString(ModuleResHelp.getStringId("service_error_tips_target_offline")));
        codeMessageMap.put(AppErrorCode.BLOCK_BY_ADMIN, resources.getString(ModuleResHelp.getStringId("service_error_tips_block_by_admin")));
        codeMessageMap.put(AppErrorCode.GROUP_NO_EXIST, resources.getString(R.string.service_error_tips_group_no_exist));
        codeMessageMap.put(AppErrorCode.GROUP_REPEAT_CREATE, resources.getString(R.string.service_error_tips_group_repeat));
        codeMessageMap.put(AppErrorCode.GROUP_MEMBER_NO_EXIST, resources.getString(R.string.service_error_tips_group_member_no_exist));
        codeMessageMap.put(AppErrorCode.BLOCK_NO_AUTH, resources.getString(R.string.service_error_tips_group_block_no_auth));
        codeMessageMap.put(AppErrorCode.BLACK_EXIST, resources.getString(R.string.service_error_tips_black_exist));
        codeMessageMap.put(AppErrorCode.BLACK_NO_EXIST, resources.getString(R.string.service_error_tips_black_no_exist));
        codeMessageMap.put(AppErrorCode.BLACK_NO_CHAT_OTHER, resources.getString(R.string.service_error_tips_black_no_chat));
        codeMessageMap.put(AppErrorCode.BLACK_LIMIT, resources.getString(R.string.service_error_tips_black_limit));
        codeMessageMap.put(AppErrorCode.BLACK_NO_CHAT_YOU, resources.getString(ModuleResHelp.getStringId("service_error_tips_black_no_chat_you")));
        codeMessageMap.put(AppErrorCode.ROOM_NUM_LIMIT, resources.getString(ModuleResHelp.getStringId("service_error_tips_room_num_limit")));
        codeMessageMap.put(AppErrorCode.ROOM_NO_MANUAL, resources.getString(R.string.service_error_tips_room_no_manual));
        codeMessageMap.put(AppErrorCode.ROOM_NO_REFRESH, resources.getString(R.string.service_error_tips_room_no_refresh));
        codeMessageMap.put(AppErrorCode.WITHDRAW_TIME_LIMIT, resources.getString(R.string.service_error_tips_withdraw_time_limit));
        codeMessageMap.put(AppErrorCode.TRANSLATE_LIMIT, resources.getString(R.string.service_error_tips_translated_number_limit));
        // CD_LIMIT reuses the CHAT_CD string, so both codes show the same message in every
        // language.
        codeMessageMap.put(AppErrorCode.CD_LIMIT, resources.getString(R.string.service_error_tips_chat_cd));
        // TRANSLATE_TIME_OUT takes the generic load-failed text, in line with its default retry
        // prompt.
        codeMessageMap.put(AppErrorCode.TRANSLATE_TIME_OUT, resources.getString(R.string.brvah_load_failed));
        codeMessageMap.put(AppErrorCode.CHAT_LEVEL_LIMIT,resources.getString(R.string.service_error_tips_chat_level_limit));
    }

}
