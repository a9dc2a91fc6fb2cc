/*
 * Lazily creates and caches one instance of each optional SDK module, loading its entry class by
 * name through reflection so the host works whether or not a module is packaged. Callers get the
 * process-wide factory from getInstance and then call a getter. The getter builds the module once
 * with newSdk, logs the module's version (read from its BuildConfig by getSDKConfig) and keeps the
 * instance in a volatile field. A getter returns null when the class cannot be found or
 * instantiated, and because null also marks "not yet built", the next call tries again.
 */
package com.talvilin.commonsdk.sdk;

import android.util.Log;

import com.talvilin.commonsdk.BaseSdk;

import java.lang.reflect.Field;

/**
 * All getters lock on this same factory instance, so building one module briefly blocks the first
 * build of any other. Calls made after a module is cached take no lock.
 */
public class SdkFactory {

    private static final String TAG = "SdkFactory";

    /**
     * Each field stays null until its getter loads the matching class. Volatile makes a fully
     * constructed instance visible to threads that read it outside the lock.
     */
    private volatile BaseSdk loginSdk;

    private volatile BaseSdk shareSdk;

    private volatile BaseSdk eventSdk;

    private volatile BaseSdk adSdk;

    private volatile BaseSdk paySdk;

    private volatile BaseSdk umpSDK;

    private volatile BaseSdk pushSdk;

    private volatile BaseSdk rustoreSDK;

    private volatile BaseSdk jiguangSDK;

    private volatile BaseSdk reportSDK;

    private volatile BaseSdk aiSdk;

    private volatile BaseSdk adjustSDK;

    private volatile BaseSdk googleAttach;

    /**
     * Entry and BuildConfig classes are named by string rather than imported, so this code
     * compiles without those modules. A wrong name shows up only at runtime, as a null SDK and an
     * empty version.
     */
    private final static String LOGIN_SDK_PKG = "com.talvilin.loginlibrary.LoginSdk";
    private final static String LOGIN_SDK_BUILD_CONFIG_PKG = "com.talvilin.loginlibrary.BuildConfig";

    private final static String SHARE_SDK_PKG = "com.talvilin.sharesdk.ShareSdk";
    private final static String SHARE_SDK_BUILD_CONFIG_PKG = "com.talvilin.sharesdk.BuildConfig";

    private final static String EVENT_SDK_PKG = "com.talvilin.eventcomon.EventSdk";
    private final static String EVENT_SDK_BUILD_CONFIG_PKG = "com.talvilin.eventcomon.BuildConfig";

    private final static String AD_SDK_PKG = "com.talvilin.adsdk.AdSdk";
    private final static String AD_SDK_BUILD_CONFIG_PKG = "com.talvilin.adsdk.BuildConfig";

    private final static String PAY_SDK_PKG = "com.talvilin.commonpay.PaySDK";
    private final static String PAY_SDK_BUILD_CONFIG_PKG = "com.talvilin.commonpay.BuildConfig";

    private final static String PUSH_SDK_PKG = "com.talvilin.notificationsdk.NotificationSDK";
    private final static String PUSH_SDK_BUILD_CONFIG_PKG = "com.talvilin.notificationsdk.BuildConfig";

    private final static String UMP_SDK_PKG = "com.vellevan.ump.UmpSdk";
    private final static String UMP_SDK_BUILD_CONFIG_PKG = "com.vellevan.ump.BuildConfig";

    private final static String RUSTORE_SDK_PKG = "com.vellevan.rustore.RustoreSdk";
    private final static String RUSTORE_SDK_BUILD_CONFIG_PKG = "com.vellevan.rustore.BuildConfig";

    private final static String JG_SDK_PKG = "com.talvilin.jiguang.JiguangSdk";
    private final static String JG_SDK_BUILD_CONFIG_PKG = "com.talvilin.jiguang.BuildConfig";

    private final static String REPORT_SDK_PKG = "com.talvilin.reportsdk.ReportSDK";

    private final static String REPORT_SDK_BUILD_CONFIG_PKG = "com.talvilin.reportsdk.BuildConfig";

    private final static String AI_SDK_PKG = "com.talvilin.customer.AiHelpSdk";

    private final static String AI_SDK_BUILD_CONFIG_PKG = "com.talvilin.customer.BuildConfig";

    private final static String ADJUST_SDK_PKG = "com.talvilin.adjust.AdjustSdk";

    private final static String ADJUST_SDK_BUILD_CONFIG_PKG = "com.talvilin.adjust.BuildConfig";

    private final static String GOOGLE_ATTACH_SDK_PKG = "com.talvilin.googleattach.AttachSDK";

    private final static String GOOGLE_ATTACH_SDK_BUILD_CONFIG_PKG = "com.talvilin.googleattach.BuildConfig";


    /**
     * Holder idiom: the JVM initializes this nested class, and so builds the factory, on the first
     * call to getInstance. JVM class initialization is itself thread-safe.
     */
    private static final class SdkFactoryHolder {
        private static final SdkFactory SDK_FACTORY = new SdkFactory();
    }

    /**
     * Private so that getInstance is the only way to obtain the factory.
     */
    private SdkFactory() {

    }

    public static SdkFactory getInstance() {
        return SdkFactoryHolder.SDK_FACTORY;
    }

    /**
     * Reads the VERSION_NAME constant of the given BuildConfig class by reflection;
     * returns an empty string if it is not available.
     */
    private String getSDKConfig(String name) {
        String versionName = "";
        try {
            // Class.forName also initializes the BuildConfig class, running its static
            // initializers.
            Class clazz = Class.forName(name);
            // getDeclaredField finds only a field declared in that class itself, not an inherited
            // one. Any lookup or access failure falls to the catch and leaves the empty string.
            Field filed = clazz.getDeclaredField("VERSION_NAME");
            filed.setAccessible(true);
            // The argument is ignored when the field is static, so any object works here.
            Object obj = filed.get("");
            if (obj != null) {
                versionName = obj.toString();
            }
        } catch (Throwable throwable) {
            // Catching Throwable also covers NoClassDefFoundError and ClassNotFoundException when
            // the module is absent, so reading the version never stops SDK creation.
            throwable.printStackTrace();
        }
        return versionName;
    }

    private BaseSdk newSdk(String name) {
        BaseSdk sdk = null;
        try {
            // newInstance calls the accessible no-argument constructor. A class without one lands
            // in the IllegalAccessException or InstantiationException branch, and the method
            // returns null.
            Class sdkClass = Class.forName(name);
            // The cast is outside the listed catches, so a class found under this name that does
            // not extend BaseSdk throws ClassCastException to the caller.
            sdk = (BaseSdk) sdkClass.newInstance();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
        // Null means the module is absent or could not be built, and every getter passes it
        // straight through.
        return sdk;
    }

    public BaseSdk getLoginSdk() {
        // First check, without the lock: once the field is set, later calls return it without
        // synchronizing.
        if (loginSdk == null) {
            synchronized (this) {
                // Second check, under the lock, stops two threads that both saw null from building
                // two instances.
                if (loginSdk == null) {
                    loginSdk = newSdk(LOGIN_SDK_PKG);
                    // Runs once per creation attempt. If loginlibrary is not packaged, newSdk
                    // prints the ClassNotFoundException and returns null, getSDKConfig returns "",
                    // and the log reads "LoginSdk Var:". Since the field is still null, the whole
                    // attempt and log repeat on the next call.
                    Log.i(TAG, "LoginSdk Var:" + getSDKConfig(LOGIN_SDK_BUILD_CONFIG_PKG));
                }
                return loginSdk;
            }
        }

        return loginSdk;
    }

    /**
     * Same double-checked creation as getLoginSdk, for the share module.
     */
    public BaseSdk getShareSdk() {
        if (shareSdk == null) {
            synchronized (this) {
                if (shareSdk == null) {
                    shareSdk = newSdk(SHARE_SDK_PKG);
                    Log.i(TAG, "ShareSdk Var:" + getSDKConfig(SHARE_SDK_BUILD_CONFIG_PKG));
                }
                return shareSdk;
            }
        }
        return shareSdk;
    }

    public BaseSdk getEventSdk() {
        if (eventSdk == null) {
            synchronized (this) {
                if (eventSdk == null) {
                    eventSdk = newSdk(EVENT_SDK_PKG);
                    Log.i(TAG, "EventSdk Var:" + getSDKConfig(EVENT_SDK_BUILD_CONFIG_PKG));
                }
                return eventSdk;
            }
        }
        return eventSdk;
    }

    /**
     * Same pattern for the ad module; the log label is "ADSdk".
     */
    public BaseSdk getADSdk() {
        if (adSdk == null) {
            synchronized (this) {
                if (adSdk == null) {
                    adSdk = newSdk(AD_SDK_PKG);
                    Log.i(TAG, "ADSdk Var:" + getSDKConfig(AD_SDK_BUILD_CONFIG_PKG));
                }
                return adSdk;
            }
        }
        return adSdk;
    }

    public BaseSdk getPaySdk() {
        if (paySdk == null) {
            synchronized (this) {
                if (paySdk == null) {
                    paySdk = newSdk(PAY_SDK_PKG);
                    Log.i(TAG, "PaySdk Var:" + getSDKConfig(PAY_SDK_BUILD_CONFIG_PKG));
                }
                return paySdk;
            }
        }
        return paySdk;
    }

    /**
     * Builds the NotificationSDK class named in PUSH_SDK_PKG, using the same double-checked
     * locking.
     */
    public BaseSdk getpushSdk() {
        if (pushSdk == null) {
            synchronized (this) {
                if (pushSdk == null) {
                    pushSdk = newSdk(PUSH_SDK_PKG);
                    Log.i(TAG, "PushSdk Var:" + getSDKConfig(PUSH_SDK_BUILD_CONFIG_PKG));
                }
                return pushSdk;
            }
        }
        return pushSdk;
    }

    /**
     * The UMP and RuStore classes live under a different package root from the other modules, but
     * they are loaded the same way.
     */
    public BaseSdk getUmpSDK() {
        if (umpSDK == null) {
            synchronized (this) {
                if (umpSDK == null) {
                    umpSDK = newSdk(UMP_SDK_PKG);
                    Log.i(TAG, "UmpSDK Var:" + getSDKConfig(UMP_SDK_BUILD_CONFIG_PKG));
                }
                return umpSDK;
            }
        }

        return umpSDK;
    }

    public BaseSdk getRustoreSDK() {
        if (rustoreSDK == null) {
            synchronized (this) {
                if (rustoreSDK == null) {
                    rustoreSDK = newSdk(RUSTORE_SDK_PKG);
                    Log.i(TAG, "RustoreSDK Var:" + getSDKConfig(RUSTORE_SDK_BUILD_CONFIG_PKG));
                }
                return rustoreSDK;
            }
        }

        return rustoreSDK;
    }

    public BaseSdk getJiguangSDK() {
        if (jiguangSDK == null) {
            synchronized (this) {
                if (jiguangSDK == null) {
                    jiguangSDK = newSdk(JG_SDK_PKG);
                    Log.i(TAG, "JiguangSDK Var:" + getSDKConfig(JG_SDK_BUILD_CONFIG_PKG));
                }
                return jiguangSDK;
            }
        }
        return jiguangSDK;
    }

    /**
     * Same pattern for the report module. A null result is retried on each call, like the other
     * getters.
     */
    public BaseSdk getReportSDK() {
        if (reportSDK == null) {
            synchronized (this) {
                if (reportSDK == null) {
                    reportSDK = newSdk(REPORT_SDK_PKG);
                    Log.i(TAG, "ReportSDK Var:" + getSDKConfig(REPORT_SDK_BUILD_CONFIG_PKG));
                }
                return reportSDK;
            }
        }
        return reportSDK;
    }

    public BaseSdk getAISdk() {
        if (aiSdk == null) {
            synchronized (this) {
                if (aiSdk == null) {
                    aiSdk = newSdk(AI_SDK_PKG);
                    Log.i(TAG, "AISdk Var:" + getSDKConfig(AI_SDK_BUILD_CONFIG_PKG));
                }
                return aiSdk;
            }
        }
        return aiSdk;
    }

    public BaseSdk getAdjustSDK() {
        if (adjustSDK == null) {
            synchronized (this) {
                if (adjustSDK == null) {
                    adjustSDK = newSdk(ADJUST_SDK_PKG);
                    Log.i(TAG, "AdjustSDK Var:" + getSDKConfig(ADJUST_SDK_BUILD_CONFIG_PKG));
                }
                return adjustSDK;
            }
        }
        return adjustSDK;
    }

    /**
     * Last getter; it loads the AttachSDK class with the same create-once-and-cache steps.
     */
    public BaseSdk getGoogleAttach() {
        if (googleAttach == null) {
            synchronized (this) {
                if (googleAttach == null) {
                    googleAttach = newSdk(GOOGLE_ATTACH_SDK_PKG);
                    Log.i(TAG, "GoogleAttach Var:" + getSDKConfig(GOOGLE_ATTACH_SDK_BUILD_CONFIG_PKG));
                }
                return googleAttach;
            }
        }
        return googleAttach;
    }

}
