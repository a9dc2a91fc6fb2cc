/*
 * File-system helpers working on paths and streams: create, copy, read, delete, unzip, parse names
 * and detect a type from header bytes. A method that takes a stream owns it and closes it when
 * done, through readAll or closeInput, so callers must not reuse that stream. init must run before
 * the two static directory paths are read, since they stay null until then. Failures are logged
 * through AppLog and returned as false, null or an empty result rather than thrown.
 */
package com.solvevex.baseLibrary.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.solvevex.baseLibrary.app.BaseApp;
import com.solvevex.baseLibrary.log.AppLog;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * 文件工具. init(Context) 之后 s_CacheDirPath / s_ExternalStorageDirectory 可用
 */
public class FileUtil {

    private static final String TAG = "FileUtil";

    /**
     * 应用缓存目录
     */
    public static String s_CacheDirPath;

    /**
     * 应用外部存储目录 (没有外部存储时为内部 files 目录)
     */
    public static String s_ExternalStorageDirectory;

    public static void init(Context context) {
        s_CacheDirPath = context.getCacheDir().getPath();
        File external = context.getExternalFilesDir(null);
        // getExternalFilesDir can return null when shared storage is unavailable, so the internal
        // files directory is used instead.
        s_ExternalStorageDirectory = (external != null ? external : context.getFilesDir()).getPath();
    }

    public static boolean isFileExist(String path) {
        return path != null && new File(path).exists();
    }

    public static boolean createFolder(String path) {
        File dir = new File(path);
        // An existing directory counts as success; mkdirs also builds any missing parents.
        return dir.isDirectory() || dir.mkdirs();
    }

    /**
     * 删除文件或目录下的全部内容; deleteSelf 为 false 时保留目录本身
     */
    public static boolean delete(String path, boolean deleteSelf) {
        // Recurses depth first; children are always removed, and deleteSelf only decides whether
        // the top directory goes as well.
        if (path == null) {
            return false;
        }
        File file = new File(path);
        // A path that is already gone counts as success.
        if (!file.exists()) {
            return true;
        }
        boolean result = true;
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            // listFiles returns null on an I/O error or for an unreadable directory; the children
            // are then skipped, and only the final delete can report the failure.
            if (children != null) {
                for (File child : children) {
                    // Because of &=, one child that can't be deleted doesn't stop the rest, but it
                    // still makes the overall result false.
                    result &= delete(child.getPath(), true);
                }
            }
        }
        if (deleteSelf) {
            result &= file.delete();
        }
        return result;
    }

    public static boolean createFile(String dir, String name) {
        File file = new File(dir, name);
        // Any existing path, whether a file or a directory, returns true without creating
        // anything.
        if (file.exists()) {
            return true;
        }
        // The parent folders are made first so that createNewFile doesn't fail on a missing
        // directory; createFolder's own result is not checked.
        createFolder(dir);
        try {
            return file.createNewFile();
        } catch (IOException e) {
            AppLog.e(TAG, "createFile", file.getPath(), e.getMessage());
            return false;
        }
    }

    /**
     * 把流写入 dstPath (覆盖), 然后关闭流
     */
    public static boolean copyFile(InputStream in, String dstPath) {
        if (in == null || dstPath == null) {
            return false;
        }
        File dst = new File(dstPath);
        File parent = dst.getParentFile();
        if (parent != null) {
            createFolder(parent.getPath());
        }
        // FileOutputStream truncates an existing file, and missing parent folders were created
        // just above.
        try (OutputStream out = new FileOutputStream(dst)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.flush();
            return true;
        } catch (IOException e) {
            AppLog.e(TAG, "copyFile", dstPath, e.getMessage());
            return false;
        } finally {
            // Runs on both success and failure, so the caller's stream is always closed once the
            // copy ends.
            closeInput(in);
        }
    }

    public static boolean copyFile(String srcPath, String dstDir, String dstName) {
        try {
            // A missing source throws FileNotFoundException, which is an IOException, before any
            // target is created; otherwise the stream overload closes the opened stream.
            return copyFile(new FileInputStream(srcPath), dstDir + File.separatorChar + dstName);
        } catch (IOException e) {
            AppLog.e(TAG, "copyFile", srcPath, e.getMessage());
            return false;
        }
    }

    /**
     * 读出整个文件, 失败时为 null
     */
    public static byte[] getFileByte(String path) {
        // The existence check returns null for a missing file without logging; a directory passes
        // it and then fails in FileInputStream.
        if (!isFileExist(path)) {
            return null;
        }
        try {
            return readAll(new FileInputStream(path));
        } catch (IOException e) {
            AppLog.e(TAG, "getFileByte", path, e.getMessage());
            return null;
        }
    }

    public static String getInputStreamToStr(InputStream in) {
        try {
            // Bytes are decoded as UTF-8, and readAll closes the stream.
            return new String(readAll(in), StandardCharsets.UTF_8);
        } catch (IOException e) {
            AppLog.e(TAG, "getInputStreamToStr", e.getMessage());
            return null;
        }
    }

    /**
     * 按行读出 (UTF-8), 然后关闭流
     */
    public static List<String> getInputStreamToList(InputStream in) {
        List<String> lines = new ArrayList<>();
        // Closing the reader also closes in; on a read error the lines read so far are still
        // returned.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                lines.add(line);
            }
        } catch (IOException e) {
            AppLog.e(TAG, "getInputStreamToList", e.getMessage());
        }
        return lines;
    }

    /**
     * Reads to the end in 8 KB chunks held in memory, so the whole content must fit in the heap;
     * the finally block closes in even when read throws, and the exception still reaches the
     * caller.
     */
    private static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toByteArray();
        } finally {
            closeInput(in);
        }
    }

    /**
     * 给相机等外部应用的文件 Uri (FileProvider)
     */
    public static Uri getFileUri(String path, String authority) {
        File file = new File(path);
        // From Android N, file Uris handed to other apps are refused, so FileProvider builds a
        // content Uri instead; authority must match a provider declared in the manifest, or
        // getUriForFile throws.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(BaseApp.getInstance(), authority, file);
        }
        return Uri.fromFile(file);
    }

    /**
     * 去掉扩展名
     */
    public static String getFileNameNoEx(String fileName) {
        if (fileName == null) {
            return null;
        }
        int dot = fileName.lastIndexOf('.');
        // dot > 0 keeps names that only start with a dot whole: ".nomedia" stays as it is, and
        // "a.tar.gz" gives "a.tar".
        return dot > 0 ? fileName.substring(0, dot) : fileName;
    }

    /**
     * 扩展名 (不含点), 没有时为 ""
     */
    public static String getFileTypeSuffix(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // Unlike getFileNameNoEx, a leading dot counts: ".nomedia" gives "nomedia", "a." gives ""
        // and "a.tar.gz" gives "gz".
        return dot >= 0 && dot < name.length() - 1 ? name.substring(dot + 1) : "";
    }

    public static long getFileSize(String path) {
        File file = new File(path);
        // Directories and missing paths give 0.
        return file.isFile() ? file.length() : 0;
    }

    /**
     * 解压到 dstDir
     */
    public static boolean unZip(File zipFile, String dstDir) {
        // Entries are streamed one at a time; a failure partway returns false and leaves the files
        // already extracted in place.
        createFolder(dstDir);
        try (ZipInputStream zin = new ZipInputStream(new FileInputStream(zipFile))) {
            ZipEntry entry;
            byte[] buffer = new byte[8192];
            while ((entry = zin.getNextEntry()) != null) {
                File out = new File(dstDir, entry.getName());
                // Canonical paths resolve ".." and links, so an entry name such as "../x" is
                // judged by where it actually lands.
                String rootPath = new File(dstDir).getCanonicalPath();
                String outPath = out.getCanonicalPath();
                // Any entry outside dstDir ends the whole extraction with false; the separator
                // suffix keeps a sibling such as "out2" from passing as inside "out".
                if (!outPath.equals(rootPath) && !outPath.startsWith(rootPath + File.separator)) {
                    throw new IOException("entry outside target dir: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    createFolder(out.getPath());
                    continue;
                }
                File parent = out.getParentFile();
                if (parent != null) {
                    createFolder(parent.getPath());
                }
                // zin.read returns -1 at the end of the current entry, not of the archive, and an
                // existing file is overwritten.
                try (FileOutputStream fos = new FileOutputStream(out)) {
                    int len;
                    while ((len = zin.read(buffer)) != -1) {
                        fos.write(buffer, 0, len);
                    }
                }
            }
            return true;
        } catch (IOException e) {
            AppLog.e(TAG, "unZip", zipFile.getPath(), e.getMessage());
            return false;
        }
    }

    public static void closeInput(InputStream in) {
        if (in == null) {
            return;
        }
        try {
            in.close();
        } catch (IOException e) {
            AppLog.e(TAG, "closeInput", e.getMessage());
        }
    }

    /**
     * 按文件头判断类型, 返回扩展名 (不含点), 未知时为 ""
     */
    public static String getByteDataTypeStr(byte[] data) {
        // At least 4 bytes are needed; the checks run in order and the first match wins.
        if (data == null || data.length < 4) {
            return "";
        }
        int b0 = data[0] & 0xFF, b1 = data[1] & 0xFF, b2 = data[2] & 0xFF, b3 = data[3] & 0xFF;
        if (b0 == 0xFF && b1 == 0xD8 && b2 == 0xFF) {
            return "jpg";
        }
        if (b0 == 0x89 && b1 == 'P' && b2 == 'N' && b3 == 'G') {
            return "png";
        }
        if (b0 == 'G' && b1 == 'I' && b2 == 'F' && b3 == '8') {
            return "gif";
        }
        // Only two bytes are compared here, so any data starting with "BM" is reported as bmp.
        if (b0 == 'B' && b1 == 'M') {
            return "bmp";
        }
        // amr needs a fifth byte, which is checked before data[4] is read.
        if (b0 == '#' && b1 == '!' && b2 == 'A' && b3 == 'M' && data.length >= 5 && data[4] == 'R') {
            return "amr";
        }
        // webp needs 12 bytes: a RIFF header at offset 0 and WEBP at offset 8.
        if (data.length >= 12 && b0 == 'R' && b1 == 'I' && b2 == 'F' && b3 == 'F'
                && data[8] == 'W' && data[9] == 'E' && data[10] == 'B' && data[11] == 'P') {
            return "webp";
        }
        return "";
    }
}
