/*
 * Caches chat labels in static fields. The two group names are resolved to text through the
 * current locale's resources, looked up by name via ModuleResHelp. The other fields hold a
 * resource id converted to decimal text, so readers must parse them back to an int to get the
 * string. The static block fills every field once at class load, and updateLanguage repeats the
 * same work after a language switch.
 */
package com.solvevex.chatmjlibrary.data;

import android.content.res.Resources;

import com.solvevex.baseLibrary.language.LanguageManager;
import com.solvevex.chatmjlibrary.R;
import com.solvevex.commonLibrary.util.ModuleResHelp;

public class AppStringConstants {
    /**
     * Captured once at class load; updateLanguage uses its own local and leaves this field
     * unchanged.
     */
    static Resources currentLocaleRes = LanguageManager.getInstance().getCurrentLocaleRes();

    public static String APP_WORD_GROUP_NAME;
    public static String APP_LOCAL_GROUP_NAME;
    /**
     * Package-private, so only classes in this package read these ids.
     */
    static String APP_MESSAGE_PICTURE_NAME;
    static String APP_MESSAGE_VOICE_NAME;
    static String APP_MESSAGE_AT_NAME;
    static String APP_MESSAGE_BIAOQING_NAME;
    static String APP_MESSAGE_GIF_NAME;
    static String APP_MESSAGE_CUSTOM_NAME;
    static String APP_MESSAGE_CUSTOM_NAME_INVITE_TEAM;
    static String APP_MESSAGE_CUSTOM_NAME_SHARE_PROP;
    static String APP_MESSAGE_CUSTOM_NAME_PRAY_MESSAGE;
    static String APP_MESSAGE_EMOJI_NAME;

    static {
        int APP_WORD_GROUP_NAME_ID = ModuleResHelp.getStringId("app_word_group_name");
        int APP_LOCAL_GROUP_NAME_ID = ModuleResHelp.getStringId("app_local_group_name");
        // getString throws Resources.NotFoundException if the looked-up id has no string, which
        // here would fail class initialisation.
        APP_WORD_GROUP_NAME = currentLocaleRes.getString(APP_WORD_GROUP_NAME_ID);
        APP_LOCAL_GROUP_NAME = currentLocaleRes.getString(APP_LOCAL_GROUP_NAME_ID);
        // Stores the id number as text, e.g. id 2131820600 becomes "2131820600", not the label
        // itself.
        APP_MESSAGE_PICTURE_NAME = String.valueOf(R.string.layout_app_message_picture_name);
        APP_MESSAGE_VOICE_NAME = String.valueOf(R.string.layout_app_message_voice_name);
        APP_MESSAGE_AT_NAME = String.valueOf(R.string.layout_app_message_at_name);
        APP_MESSAGE_BIAOQING_NAME = String.valueOf(R.string.layout_app_message_biaoqing_name);
        APP_MESSAGE_GIF_NAME = String.valueOf(R.string.layout_app_message_gif_name);
        APP_MESSAGE_CUSTOM_NAME = String.valueOf(R.string.layout_app_message_custom_name);
        // These three ids are looked up by name at run time rather than through R, and the
        // returned int is still stored as text.
        APP_MESSAGE_CUSTOM_NAME_INVITE_TEAM = String.valueOf(ModuleResHelp.getStringId("layout_app_message_custom_invite_team"));
        APP_MESSAGE_CUSTOM_NAME_SHARE_PROP = String.valueOf(ModuleResHelp.getStringId("layout_app_message_custom_share_prop"));
        APP_MESSAGE_CUSTOM_NAME_PRAY_MESSAGE = String.valueOf(ModuleResHelp.getStringId("layout_app_message_custom_pray_message"));
        APP_MESSAGE_EMOJI_NAME = String.valueOf(R.string.layout_app_message_emoji_name);
    }

    //切换语言后需要手动调用
    public static void updateLanguage() {
        // Reads the locale resources anew on each call, so the group names follow the current
        // language. The id-only fields get the same values as before, since ids do not change with
        // language.
        Resources currentLocaleRes = LanguageManager.getInstance().getCurrentLocaleRes();
        int APP_WORD_GROUP_NAME_ID = ModuleResHelp.getStringId("app_word_group_name");
        int APP_LOCAL_GROUP_NAME_ID = ModuleResHelp.getStringId("app_local_group_name");
        APP_WORD_GROUP_NAME = currentLocaleRes.getString(APP_WORD_GROUP_NAME_ID);
        APP_LOCAL_GROUP_NAME = currentLocaleRes.getString(APP_LOCAL_GROUP_NAME_ID);
        APP_MESSAGE_PICTURE_NAME = String.valueOf(R.string.layout_app_message_picture_name);
        APP_MESSAGE_VOICE_NAME = String.valueOf(R.string.layout_app_message_voice_name);
        APP_MESSAGE_AT_NAME = String.valueOf(R.string.layout_app_message_at_name);
        APP_MESSAGE_BIAOQING_NAME = String.valueOf(R.string.layout_app_message_biaoqing_name);
        APP_MESSAGE_GIF_NAME = String.valueOf(R.string.layout_app_message_gif_name);
        APP_MESSAGE_CUSTOM_NAME = String.valueOf(R.string.layout_app_message_custom_name);
        APP_MESSAGE_CUSTOM_NAME_INVITE_TEAM = String.valueOf(ModuleResHelp.getStringId("layout_app_message_custom_invite_team"));
        APP_MESSAGE_CUSTOM_NAME_SHARE_PROP = String.valueOf(ModuleResHelp.getStringId("layout_app_message_custom_share_prop"));
        APP_MESSAGE_CUSTOM_NAME_PRAY_MESSAGE = String.valueOf(ModuleResHelp.getStringId("layout_app_message_custom_pray_message"));
        APP_MESSAGE_EMOJI_NAME = String.valueOf(R.string.layout_app_message_emoji_name);

    }
}
