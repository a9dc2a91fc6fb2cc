/*
 * Singleton that stores string key/value pairs (LocalSaveData) either in a SharedPreferences store
 * named after the package plus "-MGP_SDK" or in text files. saveSP and getSP use only the
 * preferences store. writeToXML and readFromXML choose their storage by checking, at call time,
 * whether external storage is mounted writable. If it is, they use <external>/sdkTXT/<key>.txt;
 * otherwise they use an app-private file named by the key. A value written under one storage state
 * is therefore not found if the state differs at read time.
 */
package com.talvilin.commonsdk.util;

import android.content.Context;
import android.os.Environment;

import com.talvilin.commonsdk.MGP;
import com.talvilin.commonsdk.data.ServiceRequestBase;
import com.solvevex.baseLibrary.log.AppLog;
import com.solvevex.baseLibrary.utils.SharedPreferencesUtil;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

/**
 * 基础存储
 */
public class SDKManager {
    private final static String TAG = "TXTManager";

    /**
     * Computed once when the class loads; both file methods read and write under this folder.
     */
    public static String rootXMLPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/sdkTXT";

    /**
     * Creates the instance lazily, taking the lock only while it is still null; the storage states
     * are logged once, at creation.
     */
    public static SDKManager getInstance() {
        if (_Instance == null) {
            synchronized (SDKManager.class) {
                if (_Instance == null) {
                    _Instance = new SDKManager();
                    AppLog.e(TAG, "TXTManager:" + _Instance.isExternalStorageWritable());
                    AppLog.e(TAG, "TXTManager:" + _Instance.isExternalStorageReadable());
                }
            }
        }
        return _Instance;
    }

    private static SDKManager _Instance;
    /**
     * This initializer runs inside the private constructor, so MGP.getContext() must already
     * return a context on the first getInstance call.
     */
    private final SharedPreferencesUtil.SharedPreferencesManage sharedPreferencesManage = SharedPreferencesUtil.initSP(MGP.getContext(), MGP.getContext().getPackageName() + "-MGP_SDK");

    private SDKManager() {
    }

    private boolean checkPermission(Context context, String fileDirectory) {
        return true;
    }

    /*
    Checks if a volume containing external storage is available for at least read only access.
     */
    private boolean isExternalStorageReadable() {
        // True for both a writable mount and a read-only mount.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) || Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED_READ_ONLY);
    }

    private boolean isExternalStorageWritable() {
        /* Checks if external storage is available for read and write */
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return true;
        }
        return false;
    }

    /**
     * For key "x" this gives <root>/x.txt; a key such as "../x" resolves outside sdkTXT and gets
     * null, as does a failure to resolve the path.
     */
    private File getXMLFile(String key) {
        File base = new File(rootXMLPath);
        File file = new File(rootXMLPath + "/" + key + ".txt");
        try {
            // Appending the separator stops a sibling folder such as sdkTXT2 from passing the
            // prefix check.
            String basePath = base.getCanonicalPath() + File.separator;
            if (!file.getCanonicalPath().startsWith(basePath)) {
                return null;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file;
    }

    /**
     * mkdirs also creates missing parent folders; its result is ignored.
     */
    public void createDirectory(String fileDirectory) {
        File dir = new File(fileDirectory);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    /**
     * Reads only the preferences store, never the files that writeToXML produces.
     */
    public String getSP(LocalSaveData saveData) {
        return sharedPreferencesManage.getString(saveData.key);
    }

    /**
     * The branch depends on a writable mount, so a read-only mount reads from app-private storage
     * instead.
     */
    public String readFromXML(Context context, LocalSaveData info) {
        if (isExternalStorageWritable()) {
            if (!checkPermission(context, rootXMLPath)) {
                return null;
            }

            StringBuilder sbr = new StringBuilder();
            File file = getXMLFile(info.key);
            if (file == null || !file.exists()) {
                return null;
            }

            try {
                FileInputStream is = new FileInputStream(file);
                BufferedReader reader = new BufferedReader(new InputStreamReader(is));

                String content;
                while ((content = reader.readLine()) != null) sbr.append(content);
                reader.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return null;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }

            return sbr.toString();
        } else {
            StringBuilder sbr = new StringBuilder();
            try {
                // Reads the app-private file whose name is the raw key, with the whole content
                // read in one call.
                FileInputStream is = context.openFileInput(info.key);

                byte[] buffer = new byte[is.available()];
                is.read(buffer);
                sbr.append(new String(buffer));
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
            return sbr.toString();
        }
    }

    /**
     * Returns true in every case; the value is stored under the key in the preferences store.
     */
    public boolean saveSP(LocalSaveData saveData) {
        sharedPreferencesManage.putString(saveData.key, saveData.value);
        return true;
    }

    public boolean writeToXML(Context context, LocalSaveData info) {
        AppLog.e(TAG, "TXTManager:getExternalStorageDirectory" + Environment.getExternalStorageDirectory());
        AppLog.e(TAG, "TXTManager:getObbDir" + context.getObbDir().getPath());
        AppLog.e(TAG, "TXTManager:getExternalFilesDir" + context.getExternalFilesDir(null));
        if (isExternalStorageWritable()) {
            if (!checkPermission(context, rootXMLPath)) {
                return false;
            }

            // The folder must exist before createNewFile, which cannot create missing parent
            // folders.
            createDirectory(rootXMLPath);
            File file = getXMLFile(info.key);
            if (file == null) {
                return false;
            }
            try {
                file.createNewFile();
                // Opening the stream truncates the file, so each write replaces the previous
                // value.
                FileOutputStream fos = new FileOutputStream(file);
                BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(fos));
                bw.write(info.value);
                bw.close();
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        } else {
            try {
                // MODE_PRIVATE replaces any existing content rather than appending.
                FileOutputStream fos = context.openFileOutput(info.key, Context.MODE_PRIVATE);
                fos.write(info.value.getBytes());
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        }
        return true;
    }

    /**
     * Plain holder for the key, which names the file or preference, and the value stored under it.
     */
    public static class LocalSaveData extends ServiceRequestBase {
        public String key;
        public String value;
    }
}
