/*
 * Installs a process-wide uncaught-exception handler that writes build and device fields plus the
 * stack trace to a log file, then passes the crash on. Call getInstance().init once, before any
 * crash, so the prior default handler and the save directory are recorded. On a crash,
 * uncaughtException fills the shared info map by reflection, saveInfo writes it out, and after a
 * two-second pause the previous handler or System.exit ends the process.
 */
package com.solvevex.baseLibrary.error;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.solvevex.baseLibrary.BuildConfig;
import com.solvevex.baseLibrary.log.AppLog;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 全局异常捕获类
 */

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    /**
     * Eagerly created single instance; the constructor is private, so getInstance is the only way
     * to reach it.
     */
    private static CrashHandler sCrashHandler = new CrashHandler();

    private static final String TAG = "CrashHandler";

    private CrashHandler() {
    }

    //上下文
    private Context mContext;

    //系统默认的UncaughtException处理器
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    //存储设备参数信息
    private Map<String, String> mInfo = new LinkedHashMap<String, String>();

    //异常log保存路径
    private String savePath;

    public static CrashHandler getInstance() {
        return sCrashHandler;
    }

    /**
     * savePath is only read when a crash is saved, so it must be set before one happens.
     */
    public void init(Context context,String savePath) {
        // Keeps the application context rather than the caller's own context.
        mContext = context.getApplicationContext();
        //获取系统默认的UncaughtException处理器
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        //设置该CrashHandler为程序的默认处理器
        Thread.setDefaultUncaughtExceptionHandler(this);
        this.savePath=savePath;
    }

    private void collectInfo() {

        collectClassInfo(BuildConfig.class);
        collectClassInfo(Build.VERSION.class);
        collectClassInfo(Build.class);

    }

    /**
     * Reads each declared field statically and stores its string value under the field name; a
     * name repeated across classes keeps its first position in the LinkedHashMap but takes the
     * later value.
     */
    private void collectClassInfo(Class class1) {
        Field[] fields = class1.getDeclaredFields();
        for (Field field : fields) {
            try {
                field.setAccessible(true);
                mInfo.put(field.getName(), field.get(null).toString());
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    private void handleException(Throwable e) {
        collectInfo();
        saveInfo(e);
    }

    private void saveInfo(Throwable e) {
        AppLog.e(TAG, "---------saveInfo---------------");
        // Without mounted external storage nothing is written, yet uncaughtException still hands
        // the crash on afterwards.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            AppLog.e(TAG, "SD card is unmounted, so we can not save crash info!");
            return;
        }
        StringBuilder sb = new StringBuilder();

        for (Map.Entry<String, String> entry : mInfo.entrySet()) {
            sb.append(entry.getKey() + " = " + entry.getValue() + "\n");
        }

        File fileDir = new File(savePath);
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        long now = System.currentTimeMillis();
        DateFormat dateFormat = SimpleDateFormat.getDateTimeInstance();
        // Slashes in the locale's date text would become path separators, so they are replaced;
        // the millisecond suffix keeps two files from the same second apart.
        String time = dateFormat.format(new Date((System.currentTimeMillis()))).replace('/', '-');
        File file = new File(fileDir, "crash" + "-" + time + "-" + now + ".log");

        try {
            PrintWriter pw = new PrintWriter(new BufferedWriter(new FileWriter(file)));
            pw.print(sb.toString());
            pw.println();
            e.printStackTrace(pw);
            pw.close();
        } catch (IOException e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        AppLog.e(TAG, "---------uncaughtException-------1--------", savePath);
        handleException(ex);
        AppLog.e(TAG, "---------uncaughtException---------------");
        try {
            // The two-second pause runs after the file is written and before the process is ended.
            Thread.sleep(2000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        //如果系统提供了默认的异常处理器，则交给系统去结束程序，否则就由自己结束自己
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        } else {
            // Exit status 1 ends the process when no earlier handler existed.
            System.exit(1);
        }
    }
}
