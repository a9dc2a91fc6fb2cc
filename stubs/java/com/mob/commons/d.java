// Stand-in for MobTech's internal com.mob.commons.d: the SDK's files under the app's files dir.
package com.mob.commons;

import android.content.Context;

import com.mob.MobSDK;

import java.io.File;

public class d {
    /** The SDK file at path (relative), under the app's files dir. */
    public static File a(String path) {
        Context c = MobSDK.getContext();
        File base = c == null ? new File(System.getProperty("java.io.tmpdir")) : c.getFilesDir();
        return new File(new File(base, "mob"), path);
    }
}
