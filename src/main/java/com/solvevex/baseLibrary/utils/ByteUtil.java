/*
 * Converts between bytes, unsigned values and 4-byte big-endian integers, prints bytes as
 * lowercase hex and computes a shift-xor hash over a byte prefix. intToByteArray and
 * byteArrayToInt are inverses, and toInt is only a second name for byteArrayToInt.
 */
package com.solvevex.baseLibrary.utils;

/**
 * 字节转换: 4 字节整数一律按网络字节序 (大端) 读写
 */
public class ByteUtil {

    /**
     * Indexed by a nibble value from 0 to 15 to get its lowercase hex digit.
     */
    private static final char[] HEX = "0123456789abcdef".toCharArray();

    /**
     * 无符号读取一个字节
     */
    public static int byteToInt(byte b) {
        return b & 0xFF;
    }

    /**
     * 取整数的低 8 位
     */
    public static byte intToByte(int value) {
        return (byte) value;
    }

    /**
     * 整数转 4 字节 (大端)
     */
    public static byte[] intToByteArray(int value) {
        // Unsigned shifts take each byte from the top down, e.g. 258 gives {0, 0, 1, 2}.
        return new byte[]{
                (byte) (value >>> 24),
                (byte) (value >>> 16),
                (byte) (value >>> 8),
                (byte) value};
    }

    /**
     * 4 字节 (大端) 转整数, 用于包长度和 hash
     */
    public static int toInt(byte[] bytes) {
        return byteArrayToInt(bytes);
    }

    /**
     * 4 字节 (大端) 转整数, 用于包体中的整数字段
     */
    public static int byteArrayToInt(byte[] bytes) {
        int value = 0;
        // Only bytes[0..3] are read: a shorter array throws, extra bytes are ignored, and {0, 0,
        // 1, 2} gives 258.
        for (int i = 0; i < 4; i++) {
            value = (value << 8) | (bytes[i] & 0xFF);
        }
        return value;
    }

    /**
     * 字节数组转小写十六进制字符串
     */
    public static String byteArrToHexString(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Masking after the shift strips the sign-extended bits, so the byte -1 gives "ff".
            sb.append(HEX[(b >> 4) & 0x0F]).append(HEX[b & 0x0F]);
        }
        return sb.toString();
    }

    /**
     * BP hash: hash = (hash << 7) ^ b, 对前 len 个字节
     */
    public static long BPHash(byte[] bytes, int len) {
        long hash = 0;
        for (int i = 0; i < len; i++) {
            // bytes[i] is sign-extended to long, so a byte above 0x7F sets every high bit; e.g.
            // {1, 2} gives 1, then (1 << 7) ^ 2 = 130. A len beyond bytes.length throws.
            hash = (hash << 7) ^ bytes[i];
        }
        return hash;
    }
}
