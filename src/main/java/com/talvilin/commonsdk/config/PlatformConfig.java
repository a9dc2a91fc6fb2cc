/*
 * Maps each supported login, payment, tracking or service platform to a fixed integer code, and
 * holds the shared string keys for platform parameters. The private int constants are the single
 * source of the codes. PlatformConfigEnum wraps each constant so callers get a typed value, and
 * its valueOf(int) turns a stored or received code back into a constant. The nested
 * PlatformParameter interface is a separate group of constants: string keys plus one request code.
 * No state changes after class loading.
 */
package com.talvilin.commonsdk.config;

/**
 * 平台信息配置
 */
public class PlatformConfig {
    /**
     * Codes run from 0 to 22 with no gaps or repeats. Being private, they reach outside code only
     * through PlatformConfigEnum.getTypeCode() and valueOf(int). Because they are compile-time
     * constants they can be used as switch labels in valueOf(int).
     */
    private static final int NONE = 0;
    private static final int GOOGLE = 1;
    private static final int FACEBOOK = 2;
    private static final int VK = 3;
    private static final int PHONE = 4;
    private static final int GameCenter = 5;
    private static final int AppsFlyer = 6;
    private static final int IOS = 7;
    private static final int WECHAT = 8;
    private static final int ALI = 9;
    private static final int FBManager = 10;
    private static final int WhatsApp = 11;
    private static final int VietnamSDK = 12;
    private static final int ONESTORE = 13;
    private static final int XIAOMI = 14;
    private static final int SAMSUNG=15;
    private static final int Twitter = 16;
    private static final int Line = 17;
    private static final int Huawei = 18;
    private static final int QQ = 19;
    private static final int Tracking = 20;
    private static final int Jiyan = 21;
    private static final int Hume = 22;

    /**
     * Declaration order differs from code order because AppsFlyer is declared after ALI. So
     * AppsFlyer.ordinal() is 9 while its typeCode is 6; store or compare typeCode, not ordinal().
     */
    public enum PlatformConfigEnum {
        NONE(PlatformConfig.NONE),
        GOOGLE(PlatformConfig.GOOGLE),
        FACEBOOK(PlatformConfig.FACEBOOK),
        VK(PlatformConfig.VK),
        PHONE(PlatformConfig.PHONE),
        GameCenter(PlatformConfig.GameCenter),
        IOS(PlatformConfig.IOS),
        WECHAT(PlatformConfig.WECHAT),
        ALI(PlatformConfig.ALI),
        AppsFlyer(PlatformConfig.AppsFlyer),
        FBManager(PlatformConfig.FBManager),
        WhatsApp(PlatformConfig.WhatsApp),
        VietnamSDK(PlatformConfig.VietnamSDK),
        ONESTORE(PlatformConfig.ONESTORE),
        XIAOMI(PlatformConfig.XIAOMI),
        SAMSUNG(PlatformConfig.SAMSUNG),
        Twitter(PlatformConfig.Twitter),
        Line(PlatformConfig.Line),
        Huawei(PlatformConfig.Huawei),
        QQ(PlatformConfig.QQ),
        Tracking(PlatformConfig.Tracking),
        Jiyan(PlatformConfig.Jiyan),
        Hume(PlatformConfig.Hume);
        /**
         * Assigned once in the constructor from the matching private constant, and read back
         * through getTypeCode().
         */
        private final int typeCode;

        PlatformConfigEnum(int typeCode) {
            this.typeCode = typeCode;
        }

        /**
         * Overloads the compiler-generated valueOf(String), which looks up by constant name; this
         * one looks up by numeric code through an explicit switch. Adding a platform therefore
         * needs a new private constant, a new enum constant and a new case here. Any code outside
         * 0–22, such as 23 or -1, matches no case and returns null, so callers must null-check the
         * result.
         */
        public static PlatformConfigEnum valueOf(int typeCode) {
            switch (typeCode) {
                case PlatformConfig.NONE:
                    return NONE;
                case PlatformConfig.GOOGLE:
                    return GOOGLE;
                case PlatformConfig.FACEBOOK:
                    return FACEBOOK;
                case PlatformConfig.VK:
                    return VK;
                case PlatformConfig.PHONE:
                    return PHONE;
                case PlatformConfig.GameCenter:
                    return GameCenter;
                case PlatformConfig.IOS:
                    return IOS;
                case PlatformConfig.AppsFlyer:
                    return AppsFlyer;
                case PlatformConfig.WECHAT:
                    return WECHAT;
                case PlatformConfig.ALI:
                    return ALI;
                case PlatformConfig.FBManager:
                    return FBManager;
                case PlatformConfig.WhatsApp:
                    return WhatsApp;
                case PlatformConfig.VietnamSDK:
                    return VietnamSDK;
                case PlatformConfig.ONESTORE:
                    return ONESTORE;
                case PlatformConfig.XIAOMI:
                    return XIAOMI;
                case PlatformConfig.SAMSUNG:
                    return SAMSUNG;
                case PlatformConfig.Twitter:
                    return Twitter;
                case PlatformConfig.Line:
                    return Line;
                case PlatformConfig.Huawei:
                    return Huawei;
                case PlatformConfig.QQ:
                    return QQ;
                case PlatformConfig.Tracking:
                    return Tracking;
                case PlatformConfig.Jiyan:
                    return Jiyan;
                case PlatformConfig.Hume:
                    return Hume;
            }
            return null;
        }

        public int getTypeCode() {
            return typeCode;
        }
    }


    /**
     * Interface fields are implicitly public static final, so the written modifiers change
     * nothing. Each string key's value is the same text as its own name; for example, VK_ID_KEY
     * holds "VK_ID_KEY".
     */
    public interface PlatformParameter {

        /**
         * The only int in this group; every other member is a String key.
         */
        public static final int GOOGLE_REQ_CODE = 1;
        public static final String GOOGLE_ID_KEY = "GOOGLE_ID_KEY";
        public static final String FACEBOOK_ID_KEY = "FACEBOOK_ID_KEY";
        public static final String FACEBOOK_APP_ID="FACEBOOK_APP_ID";
        public static final String VK_ID_KEY = "VK_ID_KEY";
        public static final String WECHAT_ID_KEY = "WECHAT_ID_KEY";
        public static final String APPS_FLYER_ID_KEY = "APPS_FLYER_ID_KEY";
        public static final String AD_IMAGE_KEY="AD_IMAGE_KEY";
        public static final String AD_CUSTOMIZE_KEY="AD_CUSTOMIZE_KEY";

        public static final String AI_HELP_APP_ID="AI_HELP_APP_ID";
        public static final String AI_HELP_APP_KEY="AI_HELP_APP_KEY";
        public static final String AI_HELP_APP_DOMAIN="AI_HELP_APP_DOMAIN";
        public static final String AI_HELP_DEF_LANGUAGE="AI_HELP_DEF_LANGUAGE";

        public static final String VIETNAM_APP_KEY="VIETNAM_APP_KEY";
        public static final String VIETNAM_ADS_KEY="VIETNAM_ADS_KEY";
        public static final String VIETNAM_ONE_SIGNAL_APP_KEY="VIETNAM_ONE_SIGNAL_APP_KEY";
        public static final String TOPON_APP_ID="TOPON_APP_ID";
        public static final String TOPON_APP_KEY="TOPON_APP_KEY";

    }
}
