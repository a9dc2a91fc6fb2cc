// Stand-in for MobTech's com.mob.tools.utils.DeviceHelper (only obtained, never asked here).
package com.mob.tools.utils;

import android.content.Context;

public class DeviceHelper {
    private static DeviceHelper instance;
    private final Context context;

    private DeviceHelper(Context context) {
        this.context = context;
    }

    public static synchronized DeviceHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceHelper(context);
        }
        return instance;
    }
}
