/*
 * Lays out the app's folder tree and moves files into it. The first getInstance call builds the
 * root folder name from the package name, then creates a root under FileUtil's cache directory
 * with Image, Audio and Cache subfolders and an Expression folder inside Cache; the resulting
 * paths live in static fields that the getters read. getFileTypePath picks a folder by file
 * suffix, and fileCopy moves a file into a folder under its MD5 name, returning old and new names
 * in a FileSourceData.
 */
package com.solvevex.commonLibrary.util;

import android.text.TextUtils;

import com.solvevex.baseLibrary.app.BaseApp;
import com.solvevex.baseLibrary.log.AppLog;
import com.solvevex.baseLibrary.utils.EncryptUitls;
import com.solvevex.baseLibrary.utils.FileUtil;
import com.solvevex.commonLibrary.error.FileError;

import java.io.File;

public class FileManager {

    /**
     * Result of a copy: where the file came from, the MD5 name it was given, the folder it went
     * to, and its size.
     */
    public static class FileSourceData{

        private String oldFileName;
        private String oldFilePath;
        private String newFileName;
        private String newFilePath;
        /**
         * File size cast to int; left at 0 when fileCopy finds the target already present.
         */
        private int size;

        /**
         * Only the Builder creates instances; any value not set on the builder stays null or 0.
         */
        private FileSourceData(Builder builder) {
            setOldFileName(builder.oldFileName);
            setOldFilePath(builder.oldFilePath);
            setNewFileName(builder.newFileName);
            setNewFilePath(builder.newFilePath);
            setSize(builder.size);
        }

        public String getOldFileName() {
            return oldFileName;
        }

        public String getOldFilePath() {
            return oldFilePath;
        }

        public String getNewFileName() {
            return newFileName;
        }

        public String getNewFilePath() {
            return newFilePath;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setNewFileName(String newFileName) {
            this.newFileName = newFileName;
        }

        public void setNewFilePath(String newFilePath) {
            this.newFilePath = newFilePath;
        }

        public void setOldFileName(String oldFileName) {
            this.oldFileName = oldFileName;
        }

        public void setOldFilePath(String oldFilePath) {
            this.oldFilePath = oldFilePath;
        }

        @Override
        public String toString() {
            return "FileSourceData{" +
                    "oldFileName='" + oldFileName + '\'' +
                    ", oldFilePath='" + oldFilePath + '\'' +
                    ", newFileName='" + newFileName + '\'' +
                    ", newFilePath='" + newFilePath + '\'' +
                    ", size=" + size +
                    '}';
        }

        /**
         * Each setter returns the builder for chaining, and build accepts any subset of values.
         */
        public static final class Builder {
            private String oldFileName;
            private String oldFilePath;
            private String newFileName;
            private String newFilePath;
            private int size;

            public Builder() {
            }

            public FileSourceData build() {
                return new FileSourceData(this);
            }

            public Builder newFileName(String val) {
                newFileName = val;
                return this;
            }

            public Builder newFilePath(String val) {
                newFilePath = val;
                return this;
            }

            public Builder oldFileName(String val) {
                oldFileName = val;
                return this;
            }

            public Builder oldFilePath(String val) {
                oldFilePath = val;
                return this;
            }

            public Builder size(int val) {
                size = val;
                return this;
            }
        }
    }

    private static final String TAG = "FileManager";

    // 应用文件夹根目录 包名
    private static String APP_FOLDER_NAME;
    // 图片文件夹
    private static String APP_IMAGE_FOLDER_NAME = "Image";
    // 音频文件夹
    private static String APP_AUDIO_FOLDER_NAME = "Audio";
    // 文件夹 ： 其他
    private static String APP_CACHE_FOLDER_NAME = "Cache";
    // 文件夹 ： 表情
    private static String APP_EXPRESSION_FOLDER_NAME = "Expression";

    // 应用缓存目录路径
    private static String APP_FILE_ROOT_PATH = FileUtil.s_CacheDirPath;

    // 应用外部存储路径
    private static String APP_SD_ROOT_PATH;
    // 应用根目录路径
    private static String APP_FOLDER_PATH;

    // 图片文件夹的路径
    private static String APP_IMAGE_FOLDER_PATH;
    // 音频文件夹的路径
    private static String APP_AUDIO_FOLDER_PATH;
    // 应用 cache 文件夹
    private static String APP_CACHE_FOLDER_PATH;

    // 应用 表情 文件夹
    private static String APP_EXPRESSION_FOLDER_PATH;

    /**
     * Private so the holder's instance is the only one; every static path field except the cache
     * root and the folder-name constants stays null until this runs.
     */
    private FileManager() {
        init();
    }

    /**
     * The JVM initializes this nested class, and so runs the constructor, on the first getInstance
     * call, once and thread-safely.
     */
    private static final class FileManagerHodler {
        private static final FileManager fm = new FileManager();
    }

    public static FileManager getInstance() {
        return FileManagerHodler.fm;
    }

    /**
     * The root folder name is a dot followed by the package name; the SD root path is only
     * computed here, and createFolderAppPath does not create it.
     */
    private void init() {
        // 文件根目录
        APP_FOLDER_NAME = "." + BaseApp.getInstance().getPackageName();
        // 外部存储路径
        APP_SD_ROOT_PATH = FileUtil.s_ExternalStorageDirectory + File.separatorChar + APP_FOLDER_NAME;
        // Must run after APP_FOLDER_NAME is set, since every folder path is built from it.
        createFolderAppPath();
    }

    /**
     * 创建文件夹
     * 1.创建 app 的根目录
     * 2.创建 app 图片文件夹
     * 3.创建 app 音频文件夹
     * 4.创建 app 缓存文件夹
     * 5.创建 app 表情文件夹
     */
    private void createFolderAppPath() {
        // 创建文件根目录
        APP_FOLDER_PATH = APP_FILE_ROOT_PATH + File.separatorChar + APP_FOLDER_NAME;
        if (!FileUtil.isFileExist(APP_FOLDER_PATH)) {
            boolean isCreateAppFolder = FileUtil.createFolder(APP_FOLDER_PATH);
            AppLog.e(TAG, " 1 文件夹创建:" + isCreateAppFolder);
            AppLog.e(TAG, " 2 文件夹创建:" + FileUtil.isFileExist(APP_FOLDER_PATH));
            // If the root cannot be made, the method stops before any subfolder path is assigned,
            // so the image, audio, cache and expression getters return null.
            if (!isCreateAppFolder) {
                AppLog.e(TAG, " 文件夹创建:" + APP_FOLDER_PATH);
                return;
            }
        }

        // 创建图片文件夹
        APP_IMAGE_FOLDER_PATH = APP_FOLDER_PATH + File.separatorChar + APP_IMAGE_FOLDER_NAME;
        // A subfolder that cannot be created is only logged; its path is still assigned and
        // returned by its getter.
        if (!FileUtil.isFileExist(APP_IMAGE_FOLDER_PATH)) {
            boolean isCreateImageFolder = FileUtil.createFolder(APP_IMAGE_FOLDER_PATH);
            if (!isCreateImageFolder) {
                AppLog.e(TAG, " 文件夹创建失败:" + APP_IMAGE_FOLDER_PATH);
            }
        }

        // 创建音频文件夹
        APP_AUDIO_FOLDER_PATH = APP_FOLDER_PATH +  File.separatorChar + APP_AUDIO_FOLDER_NAME;
        if (!FileUtil.isFileExist(APP_AUDIO_FOLDER_PATH)) {
            boolean isCreateAudioFolder = FileUtil.createFolder(APP_AUDIO_FOLDER_PATH);
            if (!isCreateAudioFolder) {
                AppLog.e(TAG, " 文件夹创建失败:" + APP_AUDIO_FOLDER_PATH);
            }
        }

        // 创建缓存文件夹
        APP_CACHE_FOLDER_PATH = APP_FOLDER_PATH + File.separatorChar + APP_CACHE_FOLDER_NAME;
        if (!FileUtil.isFileExist(APP_CACHE_FOLDER_PATH)) {
            boolean isCreateCacheFolder = FileUtil.createFolder(APP_CACHE_FOLDER_PATH);
            if (!isCreateCacheFolder) {
                AppLog.e(TAG, " 文件夹创建失败:" + APP_CACHE_FOLDER_PATH);
            }
        }

        // 创建表情文件夹
        APP_EXPRESSION_FOLDER_PATH = APP_FOLDER_PATH + File.separatorChar + APP_CACHE_FOLDER_NAME +
                File.separatorChar + APP_EXPRESSION_FOLDER_NAME;
        // The expression folder is nested inside the Cache folder rather than beside it.
        if (!FileUtil.isFileExist(APP_EXPRESSION_FOLDER_PATH)) {
            boolean isCreateExpressionFolder = FileUtil.createFolder(APP_EXPRESSION_FOLDER_PATH);
            if (!isCreateExpressionFolder) {
                AppLog.e(TAG, " 文件夹创建失败:" + APP_EXPRESSION_FOLDER_PATH);
            }
        }
    }


    /**
     * 删除图片，和语音文件夹中的数据
     */
    public boolean clearCache() {
        // Because of &&, the audio folder is cleared only if clearing the image folder reports
        // success, and the result is true only when both succeed.
        return FileUtil.delete(APP_IMAGE_FOLDER_PATH, false) && FileUtil.delete(APP_AUDIO_FOLDER_PATH, false);
    }

    /**
     * 获取图片缓存文件夹
     */
    public String getAppImageFolderPath() {
        return APP_IMAGE_FOLDER_PATH;
    }

    /**
     * 获取表情缓存文件夹
     */
    public String getAppExpressionFolderPath() {
        return APP_EXPRESSION_FOLDER_PATH;
    }

    /**
     * 获取音频缓存文件夹
     */
    public String getAppAudioFolderPath() {
        return APP_AUDIO_FOLDER_PATH;
    }

    /**
     * 获取缓存文件夹
     */
    public String getAppCacheFolderPath() {
        return APP_CACHE_FOLDER_PATH;
    }

    /**
     * 获取文件根目录
     */
    public String getAppFolderPath() {
        return APP_FOLDER_PATH;
    }

    /**
     * SD 文件根目录
     */
    public static String getAppSdRootPath() {
        // Static, unlike the other getters, so it can be called before getInstance, in which case
        // it returns null.
        return APP_SD_ROOT_PATH;
    }

    /**
     * 根据文件类型 , 返回文件所在的目录
     *
     * @param file 文件
     * @return 返回文件所在的目录
     */
    public String getFileTypePath(File file) {
        // Suffixes are matched by exact string equality: gif, jpg, png, tif and bmp go to the
        // image folder, amr to audio, and an empty or any other suffix to the cache folder.
        String suffix = FileUtil.getFileTypeSuffix(file);
        if (TextUtils.isEmpty(suffix)) {
            return getAppCacheFolderPath();
        } else if (suffix.equals("gif")
                || suffix.equals("jpg")
                || suffix.equals("png")
                || suffix.equals("tif")
                || suffix.equals("bmp")) {
            return getAppImageFolderPath();
        } else if (suffix.equals("amr")) {
            return getAppAudioFolderPath();
        } else {
            return getAppCacheFolderPath();
        }
    }

    /**
     * 把源文件复制到 文件夹下 .  如果存在 , 那么就不复制 . 新文件以源文件的 MD5 命名.
     *
     * @param oldFile 源文件
     * @param newDir  新文件目录
     * @return 新文件
     */
    public FileSourceData fileCopy(File oldFile, String newDir) throws FileError {
        // 以文件 MD5 作为新文件名
        String fileName = EncryptUitls.getFileMD5String(oldFile);
        // Full target path. When a file already exists there, the result is returned at once:
        // nothing is copied, the source is kept and size stays 0. In every result newFilePath
        // holds only the folder, so the full path is newFilePath plus a separator plus
        // newFileName.
        String newDirBuild = newDir + File.separatorChar  + fileName;
        // 文件路径已经存在
        if (FileUtil.isFileExist(newDirBuild)) {
            // 返回新文件路径
            return new FileSourceData.Builder().newFileName(fileName).newFilePath(newDir).oldFileName(oldFile.getName())
                    .oldFilePath(oldFile.getPath()).build();
        }
        // An empty MD5 result gives no usable name, so the copy is refused with FileError.
        if (TextUtils.isEmpty(fileName)) {
            throw new FileError();
        }
        // Measured before the copy because the source is deleted afterwards.
        long fileSize = FileUtil.getFileSize(oldFile.getPath());

        // 把文件复制内存卡
        boolean isCopy = FileUtil.copyFile(oldFile.getPath(), newDir, fileName);
        // A failed copy throws before the delete, so the source is kept.
        if (!isCopy) {
            throw new FileError();
        }
        // 删除源文件
        boolean b = FileUtil.delete(oldFile.getPath(), true);
        // The delete result is only logged, so a source that cannot be removed still yields a
        // normal result and stays in place beside its copy.
        AppLog.i(TAG, "-----deleteFile--------->", b);
        AppLog.i(TAG, "-----deleteFile--------->", oldFile.getPath(), oldFile.getName());
        // 返回新文件路径
        return new FileSourceData.Builder().newFileName(fileName).newFilePath(newDir).oldFileName(oldFile.getName())
                .oldFilePath(oldFile.getPath()).size((int)fileSize).build();
    }
}
