/*
 * Sets up crash logging for the v1 application by pointing the shared CrashHandler at a crashlog
 * folder under the app's external files directory. init is the only step and needs a Context.
 */
package com.talvilin.myotheractivity.crashlogcollect;

import android.content.Context;

import com.solvevex.baseLibrary.error.CrashHandler;

import java.io.File;

/**
 * Crash log of the v1 application: installs the shared CrashHandler, which writes each uncaught
 * exception to the app's external files dir, crashlog/.
 */
public class SDKCrashLog {
    private static final SDKCrashLog INSTANCE = new SDKCrashLog();

    public static SDKCrashLog getInstance() {
        return INSTANCE;
    }

    /**
     * Builds the path from getExternalFilesDir(null) and passes it to CrashHandler as a string.
     * This method does not create the folder.
     */
    public void init(Context context) {
        File dir = new File(context.getExternalFilesDir(null), "crashlog");
        CrashHandler.getInstance().init(context, dir.getAbsolutePath());
    }
}
