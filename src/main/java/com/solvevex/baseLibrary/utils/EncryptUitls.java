/*
 * Computes MD5 digests of files, strings and byte arrays and returns them as hex text via
 * ByteUtil. All three share one static MessageDigest created when the class loads. Each use locks
 * it so that one caller's update and digest are not mixed with another's.
 */
package com.solvevex.baseLibrary.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class EncryptUitls {

    /**
     * Shared by every method. digest() resets it after each hash, so it can be reused.
     */
    protected static MessageDigest messagedigest = null;
    static {
        try
        {
            messagedigest = MessageDigest.getInstance("MD5");
        }
        catch (NoSuchAlgorithmException nsaex)
        {
            System.err.println("MD5FileUtil messagedigest初始化失败");
            nsaex.printStackTrace();
        }
    }

    /**
     * 根据指定的文件，生成MD5字符串
     *
     * @param f 文件
     * @return MD5字符串
     */
    public static String getFileMD5String(File f)
    {
        FileInputStream in = null;
        String md5 = null;
        try {
            in = new FileInputStream(f);
            // 对大文件计算不会OutOfMemory
            // 因为使用了mappedbytebuffer
            MappedByteBuffer byteBuffer = in.getChannel().map(
                FileChannel.MapMode.READ_ONLY, 0, f.length());
            // Held under the lock so the whole file, mapped from offset 0 to its length, forms one
            // hash without input from other threads.
            synchronized (messagedigest) {
                messagedigest.update(byteBuffer);
                byte[] md5Bytes = messagedigest.digest();
                md5 = ByteUtil.byteArrToHexString(md5Bytes);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            FileUtil.closeInput(in);
        }
        // Stays null if the file can't be opened or mapped.
        return md5;
    }

    public static String getMD5String(String s)
    {
        // getBytes() uses the platform default charset, so the same text may hash differently
        // where that charset differs.
        return getMD5String(s.getBytes());
    }

    public static String getMD5String(byte[] bytes)
    {
        synchronized (messagedigest) {
            messagedigest.update(bytes);
            return ByteUtil.byteArrToHexString(messagedigest.digest());
        }

    }
}
