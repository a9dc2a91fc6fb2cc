/*
 * Keeps the SDK's file folders on external storage and saves byte data into them. init builds a
 * root folder named "." plus the package name, and it keeps the paths for its share, login and pay
 * subfolders. creatLogin, creatPay and creatShare each create one of those subfolders. Each then
 * points the shared image, audio and cache paths at that subfolder's children and creates them.
 * Because these paths are shared static state, init must run first and the last creat call decides
 * where later saves go. saveFile names each file by the MD5 of its bytes, and every save returns
 * the written path or null.
 */
package com.talvilin.commonsdk.util;

import android.content.Context;
import android.text.TextUtils;

import com.solvevex.baseLibrary.log.AppLog;
import com.solvevex.baseLibrary.utils.EncryptUitls;
import com.solvevex.baseLibrary.utils.FileUtil;

import java.io.ByteArrayInputStream;
import java.io.File;

/**
 * 文件管理
 */
public class SDKFileManager {
    private static final String  TAG = "SDKFileManager";

    /**
     * These are the active target folders, rewritten by whichever creat method ran last; they stay
     * null until one runs, and TextUtils.isEmpty(null) is true, so the save methods then return
     * null.
     */
    private static String SDK_IMAGE_FOLDER_PATH; // 图片文件夹
    private static String SDK_AUDIO_FOLDER_PATH; // 音频文件夹
    private static String SDK_CACHE_FOLDER_PATH; // 缓存文件夹

    /**
     * Empty until init succeeds; an empty root makes every creat method stop before touching the
     * folders.
     */
    private static String SDK_FILE_ROOT_PATH  = ""; // 根目录
    private static String SDK_FILE_SHARE_PATH = ""; // 分享文件
    private static String SDK_FILE_LOGIN_PATH = ""; // 登陆文件
    private static String SDK_FILE_PAY_PATH = ""; // 支付文件

    /**
     * A folder that cannot be created has its path blanked, so the matching save method returns
     * null instead of writing to a missing directory.
     */
    private static void baseCreatPath() {
        //        私用文件夹
        if (!baseCreatPath(SDK_IMAGE_FOLDER_PATH)) {
            SDK_IMAGE_FOLDER_PATH = "";
        }

        if (!baseCreatPath(SDK_AUDIO_FOLDER_PATH)) {
            SDK_AUDIO_FOLDER_PATH = "";
        }

        if (!baseCreatPath(SDK_CACHE_FOLDER_PATH)) {
            SDK_CACHE_FOLDER_PATH = "";
        }
    }

    /**
     * Returns true when the path already exists, otherwise the result of creating it; the second
     * log re-checks existence after creation.
     */
    private static boolean baseCreatPath(String path) {
        if (!FileUtil.isFileExist(path)) {
            boolean isSuccess = FileUtil.createFolder(path);
            AppLog.e(TAG, " 1 文件夹创建:" + isSuccess, path);
            AppLog.e(TAG, " 2 文件夹创建:" + FileUtil.isFileExist(path));
            return isSuccess;
        }
        return true;
    }

    /**
     * If the login folder cannot be created, the active image/audio/cache paths keep whatever a
     * previous creat call set.
     */
    public static void creatLogin() {
        if (TextUtils.isEmpty(SDK_FILE_ROOT_PATH)) {
            AppLog.e(TAG, "SDK_FILE_ROOT_PATH 文件夹创建:失败");
            return;
        }

        if (!baseCreatPath(SDK_FILE_LOGIN_PATH)) {
            AppLog.e(TAG, "SDK_FILE_LOGIN_PATH 文件夹创建:失败");
            return;
        }

        SDK_IMAGE_FOLDER_PATH = SDK_FILE_LOGIN_PATH + File.separatorChar + "image";
        SDK_AUDIO_FOLDER_PATH = SDK_FILE_LOGIN_PATH + File.separatorChar + "audio";
        SDK_CACHE_FOLDER_PATH = SDK_FILE_LOGIN_PATH + File.separatorChar + "cache";
        baseCreatPath();
    }

    /**
     * Same steps as creatLogin, but under the pay folder; afterwards every save lands there.
     */
    public static void creatPay() {
        if (TextUtils.isEmpty(SDK_FILE_ROOT_PATH)) {
            AppLog.e(TAG, "SDK_FILE_ROOT_PATH 文件夹创建:失败");
            return;
        }

        if (!baseCreatPath(SDK_FILE_PAY_PATH)) {
            AppLog.e(TAG, "SDK_FILE_PAY_PATH 文件夹创建:失败");
            return;
        }

        SDK_IMAGE_FOLDER_PATH = SDK_FILE_PAY_PATH + File.separatorChar + "image";
        SDK_AUDIO_FOLDER_PATH = SDK_FILE_PAY_PATH + File.separatorChar + "audio";
        SDK_CACHE_FOLDER_PATH = SDK_FILE_PAY_PATH + File.separatorChar + "cache";
        baseCreatPath();
    }

    /**
     * Same steps as creatLogin, but under the share folder.
     */
    public static void creatShare() {
        if (TextUtils.isEmpty(SDK_FILE_ROOT_PATH)) {
            AppLog.e(TAG, "SDK_FILE_ROOT_PATH 文件夹创建:失败");
            return;
        }

        if (!baseCreatPath(SDK_FILE_SHARE_PATH)) {
            AppLog.e(TAG, "SDK_FILE_SHARE_PATH 文件夹创建:失败");
            return;
        }

        SDK_IMAGE_FOLDER_PATH = SDK_FILE_SHARE_PATH + File.separatorChar + "image";
        SDK_AUDIO_FOLDER_PATH = SDK_FILE_SHARE_PATH + File.separatorChar + "audio";
        SDK_CACHE_FOLDER_PATH = SDK_FILE_SHARE_PATH + File.separatorChar + "cache";
        baseCreatPath();
    }

    public static String getSdkAudioFolderPath() {
        return SDK_AUDIO_FOLDER_PATH;
    }

    public static String getSdkCacheFolderPath() {
        return SDK_CACHE_FOLDER_PATH;
    }

    public static String getSdkImageFolderPath() {
        return SDK_IMAGE_FOLDER_PATH;
    }

    /**
     * For a package a.b the root becomes <external>/.a.b, login becomes <external>/.a.b/login, and
     * after creatLogin the image folder is <external>/.a.b/login/image.
     */
    public static void init(Context context) {
        FileUtil.init(context);

        String packageName = context.getPackageName();
        //        根目录
        SDK_FILE_ROOT_PATH = FileUtil.s_ExternalStorageDirectory + File.separatorChar + "." + packageName;
        // On failure the root is cleared and the share, login and pay paths stay empty, so the
        // creat methods stop at their root check.
        if (!baseCreatPath(SDK_FILE_ROOT_PATH)) {
            SDK_FILE_ROOT_PATH = "";
            return;
        }

        // Only the path strings are set here; the folders themselves are created later by the
        // creat methods.
        SDK_FILE_SHARE_PATH = SDK_FILE_ROOT_PATH + File.separatorChar + "share";
        SDK_FILE_LOGIN_PATH = SDK_FILE_ROOT_PATH + File.separatorChar + "login";
        SDK_FILE_PAY_PATH = SDK_FILE_ROOT_PATH + File.separatorChar + "pay";
    }

    /**
     * 保存文件,使用数据md5作为文件名
     *
     * @param data bytes file
     */
    public static String saveAudio(byte[] data) {
        // Returns null when no audio folder is active, because no creat method ran or its audio
        // folder failed.
        if (TextUtils.isEmpty(SDKFileManager.getSdkAudioFolderPath())) {
            return null;
        }
        return saveFile(data, SDKFileManager.getSdkAudioFolderPath());
    }

    /**
     * 保存文件,使用数据md5作为文件名
     *
     * @param data bytes file
     */
    public static String saveCache(byte[] data) {
        if (TextUtils.isEmpty(SDKFileManager.getSdkCacheFolderPath())) {
            return null;
        }
        return saveFile(data, SDKFileManager.getSdkCacheFolderPath());
    }

    /**
     * 保存文件,使用数据md5作为文件名
     *
     * @param data bytes file
     */
    public static String saveFile(byte[] data, String path) {
        if (data == null || TextUtils.isEmpty(path)) {
            return null;
        }

        // Identical bytes give the same name, so saving the same data twice rewrites one file
        // instead of adding another.
        String fileName = EncryptUitls.getMD5String(data);
        if (TextUtils.isEmpty(path)) {
            return null;
        }

        // The suffix comes from the data itself; when none is detected the file gets no extension,
        // otherwise for example jpg gives <md5>.jpg.
        String houzuiName = FileUtil.getByteDataTypeStr(data);
        if (!TextUtils.isEmpty(houzuiName)) {
            fileName = fileName + "." + houzuiName;
        }

        boolean isSuccess = false;
        String filePath;
        // An existing file is overwritten in place, and a new one is created first; either way the
        // full path is returned only if the copy succeeds.
        if (FileUtil.isFileExist(path + File.separatorChar + fileName)) {
            ByteArrayInputStream inputStream = new ByteArrayInputStream(data);
            filePath = path + File.separatorChar + fileName;
            isSuccess = FileUtil.copyFile(inputStream, filePath);
            if (isSuccess) {
                return filePath;
            }
        } else if (FileUtil.createFile(path, fileName)) {
            ByteArrayInputStream inputStream = new ByteArrayInputStream(data);
            filePath = path + File.separatorChar + fileName;
            isSuccess = FileUtil.copyFile(inputStream, filePath);
            if (isSuccess) {
                return filePath;
            }
        }
        return null;
    }

    /**
     * 保存文件,使用数据md5作为文件名
     *
     * @param data bytes file
     */
    public static String saveImage(byte[] data) {
        if (TextUtils.isEmpty(SDKFileManager.getSdkImageFolderPath())) {
            return null;
        }
        return saveFile(data, SDKFileManager.getSdkImageFolderPath());
    }
}
