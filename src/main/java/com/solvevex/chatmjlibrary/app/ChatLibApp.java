/*
 * Application subclass for the chat library. It enables multidex before anything else, then in
 * onCreate sets up logging, the file manager singleton and the file storage factory type.
 */
package com.solvevex.chatmjlibrary.app;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.multidex.MultiDex;

import com.solvevex.baseLibrary.app.BaseApp;
import com.solvevex.baseLibrary.log.AppLog;
import com.solvevex.commonLibrary.file.FileFactory;
import com.solvevex.commonLibrary.util.FileManager;

public class ChatLibApp extends BaseApp {
    public static final String CHAT_MJ_LIBRARY_PAG_NAME = "com.solvevex.chatmjlibrary";

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Must run in attachBaseContext, before onCreate, so classes in secondary dex files can
        // load during startup.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        uitlInit();

    }

    private void uitlInit() {
        AppLog.init(true, "ChatApp");
        // Called only for its side effect of creating the singleton early.
        FileManager.getInstance();
        FileFactory.setFactoryType("Aliyun");
    }

    private void initFresco(){
    }


    @Override
    protected void onActivityDestroyed(@NonNull Activity activity) {
        super.onActivityDestroyed(activity);
    }
}
