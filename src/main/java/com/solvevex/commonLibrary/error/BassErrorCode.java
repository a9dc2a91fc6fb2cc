/*
 * Maps integer error codes to user-facing messages through one static table. The table is filled
 * with built-in Chinese texts when the class loads, `getCodeMessage` reads it, and
 * `updateLanguage` overwrites the same entries with strings from the current locale's resources.
 * Codes -10000 to -10003 cover local failures (undefined, file, IO, protobuf handling), and -801
 * to -803 cover errors reported by the game server. `CommonError` and `FileError` look their
 * messages up here, so they show whichever language was loaded last.
 */
package com.solvevex.commonLibrary.error;

import android.content.res.Resources;

import com.solvevex.baseLibrary.language.LanguageManager;
import com.solvevex.baseLibrary.utils.StringUitls;
import com.solvevex.commonLibrary.R;
import com.solvevex.commonLibrary.util.ModuleResHelp;

import java.util.HashMap;

public class BassErrorCode {
    public interface BaseAppErrorCode {
        //未定义错误
        int DEF_ERROR_CODE = -10000;
        //文件错误
        int FILE_ERROR_CODE = -10001;
        //IO错误
        int IO_ERROR_CODE = -10002;
        //PB对象处理错误，
        int PB_ERROR_CODE = -10003;





        //token非法
        int LOGIN_TOKEN_ILLEGAL = -801;
        //玩家不存在
        int PLAYER_NOT_FOUND = -802;
        //玩家搜索类型错误
        int PLAYER_SEARCH_TYPE_ERROR = -803;
    }


    /**
     * Shared mutable state keyed by the `BaseAppErrorCode` constants; `updateLanguage` replaces
     * values in place, and a code that was never put here has no message.
     */
    protected static final HashMap<Integer, String> codeMessageMap = new HashMap<>();

    static {
        //base
        codeMessageMap.put(BaseAppErrorCode.DEF_ERROR_CODE,"未知错误");
        codeMessageMap.put(BaseAppErrorCode.FILE_ERROR_CODE,"文件处理错误");
        codeMessageMap.put(BaseAppErrorCode.IO_ERROR_CODE,"IO 异常");
        codeMessageMap.put(BaseAppErrorCode.PB_ERROR_CODE,"解析错误");

        //game
        codeMessageMap.put(BaseAppErrorCode.LOGIN_TOKEN_ILLEGAL, "token非法");
        codeMessageMap.put(BaseAppErrorCode.PLAYER_NOT_FOUND, "玩家不存在");
        codeMessageMap.put(BaseAppErrorCode.PLAYER_SEARCH_TYPE_ERROR, "玩家搜索类型错误");
    }

    /**
     * 获取对应错误吗的错误信息
     *
     * @param code 错误码
     * @return String
     */
    public static String getCodeMessage(int code) {
        // Unknown codes and empty messages both come back as null, e.g. `getCodeMessage(0)`
        // returns null because no entry exists for 0.
        String msg = codeMessageMap.get(code);
        return StringUitls.isEmpty(msg) ? null : msg;
    }

    /**
     * Needs `LanguageManager` to have a current locale before it runs; the last entry resolves its
     * string id by name through `ModuleResHelp` instead of a generated `R` constant.
     */
    protected static void updateLanguage() {
        Resources rs = LanguageManager.getInstance().getCurrentLocaleRes();
        codeMessageMap.put(BaseAppErrorCode.DEF_ERROR_CODE,rs.getString(R.string.service_error_tips_def_error));
        codeMessageMap.put(BaseAppErrorCode.FILE_ERROR_CODE,rs.getString(R.string.service_error_tips_file_error));
        codeMessageMap.put(BaseAppErrorCode.IO_ERROR_CODE,rs.getString(R.string.service_error_tips_io_error));
        codeMessageMap.put(BaseAppErrorCode.PB_ERROR_CODE,rs.getString(R.string.service_error_tips_pb_error));

        //game
        codeMessageMap.put(BaseAppErrorCode.LOGIN_TOKEN_ILLEGAL, rs.getString(R.string.service_error_login_token_illegal));
        codeMessageMap.put(BaseAppErrorCode.PLAYER_NOT_FOUND, rs.getString(R.string.service_error_player_not_found));
        codeMessageMap.put(BaseAppErrorCode.PLAYER_SEARCH_TYPE_ERROR, rs.getString(ModuleResHelp.getStringId("service_error_player_search_type_error")));
    }
}
