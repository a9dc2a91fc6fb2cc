/*
 * Parses framed socket packets with the layout: one length byte, an ASCII tag that must read
 * "mjg", a 4-byte body length, then the body. With the 3-byte tag, the body therefore starts at
 * offset 8. Each method rechecks the tag through isCompletePkgID before reading the length field.
 * splitUnderPkgId drops junk before the first marker, and splitUnderPkgLength then cuts one whole
 * packet from the front of the buffer.
 */
package com.solvevex.commonLibrary.net;

import com.solvevex.baseLibrary.log.AppLog;
import com.solvevex.baseLibrary.utils.ByteUtil;

import java.util.Arrays;

public class PbScoketDataHelp {
    private static final String TAG = "ScoketDataHelp";

    /**
     * 获取标记字段长度
     * @return
     */
    public static int getPKGHeadLength(byte[] byteData) {
        if (byteData == null) {
            return -1;
        }


        // Eight bytes is the smallest frame that holds a 3-byte tag and its length field.
        if (byteData.length < 8) {
            AppLog.e(TAG, "  包解析错误，包长度过短");
            return -1;
        }

        byte[] head = Arrays.copyOfRange(byteData, 0, 1);

        // Gives the tag length only, without the length byte itself.
        return ByteUtil.byteToInt(head[0]);
    }

    /***
     * 判断包数据是否是"mjg"数据
     * @param byteData
     * @return
     */
    public static boolean isCompletePkgID(byte[] byteData) {
        if (byteData == null) {
            return false;
        }

        if (byteData.length < 8) {
            AppLog.e(TAG, "  包解析错误，包长度过短");
            return false;
        }

        byte[] head = Arrays.copyOfRange(byteData, 0, 1);
        int headSize = ByteUtil.byteToInt(head[0]);
        // If the length byte runs past the end of the array, Arrays.copyOfRange pads with zero
        // bytes, and the comparison then fails.
        byte[] tag = Arrays.copyOfRange(byteData, 1, headSize + 1);
        int tagLength = tag.length;
        String head1 = new String(tag);
        if (!"mjg".equals(head1)) {
            AppLog.e(TAG, "包标示错误");
            return false;
        }

        return true;
    }

    /***
     * 获取包体长度字段的值
     * <p>
     * 包结构: 标识长度(1字节) + 标识 + 包体长度(4字节) + 包体
     *
     * @param byteData
     * @return -1 包错误
     */
    public static int getPkgLength(byte[] byteData) {
        if (isCompletePkgID(byteData)) {
            byte[] head = Arrays.copyOfRange(byteData, 0, 1);
            // Offset of the length field: tag length plus the one length byte, which is 4 for
            // "mjg".
            int tLen = ByteUtil.byteToInt(head[0]) + 1;
            byte[] length = Arrays.copyOfRange(byteData, tLen, tLen + 4);
            int dataLength = length.length;
            int bodyLength = ByteUtil.toInt(length);
            if (bodyLength < 0) {
                AppLog.e(TAG, "包长度字段错误");
                return -1;
            }
            return bodyLength;
        }

        return -1;
    }


    /***
     * 获取总包长度
     *
     * @param byteData
     * @return -1 包错误
     */
    public static int getPkgAllLength(byte[] byteData) {
        if (isCompletePkgID(byteData)) {
            byte[] head = Arrays.copyOfRange(byteData, 0, 1);
            int tLen = ByteUtil.byteToInt(head[0]) + 1;
            byte[] length = Arrays.copyOfRange(byteData, tLen, tLen + 4);
            int dataLength = length.length;
            int bodyLength = ByteUtil.toInt(length);
            // Rejects body lengths whose sum with the header would pass Integer.MAX_VALUE. For
            // example, a 3-byte tag and a 10-byte body give 4 + 4 + 10 = 18.
            if (bodyLength < 0 || bodyLength > Integer.MAX_VALUE - tLen - 4) {
                AppLog.e(TAG, "包长度字段错误");
                return -1;
            }
            return tLen + 4 + bodyLength;
        }

        return -1;
    }

    /***
     * 判断包数据是否是完整包数据
     * @param byteData
     * @return
     */
    public static boolean isCompletePkgLength(byte[] byteData) {

        if (isCompletePkgID(byteData)) {
            byte[] head = Arrays.copyOfRange(byteData, 0, 1);
            int tLen = ByteUtil.byteToInt(head[0]) + 1;
            byte[] length = Arrays.copyOfRange(byteData, tLen, tLen + 4);
            tLen = tLen + 4 + ByteUtil.toInt(length);
            // Requires an exact match, so a buffer holding one packet plus the start of the next
            // returns false here.
            return byteData.length == tLen;
        }

        return false;
    }

    /**
     * 合并两包数据
     *
     * @param payStart
     * @param payEnd
     * @return
     */
    public static byte[] mergePkgData(byte[] payStart, byte[] payEnd) {

        if (payStart == null || payEnd == null) {
            return null;
        }

        byte[] payByte = new byte[payStart.length + payEnd.length];

        System.arraycopy(payStart, 0, payByte, 0, payStart.length);
        System.arraycopy(payEnd, 0, payByte, payStart.length, payEnd.length);

        return payByte;
    }

    /**
     * 丢弃"mjg"标识之前的数据
     *
     * @param byteData
     * @return
     */
    public static byte[] splitUnderPkgId(byte[] byteData) {

        if (isCompletePkgID(byteData)) {
            return byteData;
        }

        int index = 0;
        String head = "mjg";
        byte[] headByte = head.getBytes();
        // Marker searched for is the length byte 3 followed by "mjg", which is exactly the start
        // of a valid header.
        byte[] pkgHead = new byte[headByte.length + 1];
        byte[] length = new byte[]{ByteUtil.intToByte(headByte.length),};
        System.arraycopy(length, 0, pkgHead, 0, length.length);
        System.arraycopy(headByte, 0, pkgHead, 1, headByte.length);

        boolean isSeek = false;
        for (int i = 0; i < byteData.length; i++) {

            if (byteData[i] != pkgHead[0]) {
                continue;
            }
            isSeek = true;
            for (int j = 0; j < pkgHead.length; j++) {
                // Stops at a marker cut off by the end of the buffer instead of reading past it.
                if (i + j >= byteData.length || byteData[i + j] != pkgHead[j]) {
                    isSeek = false;
                    break;
                }
            }

            if (isSeek) {
                index = i;
                break;
            }

        }

        // Returns null when no marker is found. It also returns null when the marker sits at
        // offset 0, which here means the buffer is shorter than 8 bytes.
        if (index > 0) {
            byte[] payEnd = new byte[byteData.length - index];
            System.arraycopy(byteData, index, payEnd, 0, payEnd.length);
            return payEnd;
        }

        return null;

    }

    /***
     * 截取一个完整包的数据
     * @param byteData
     * @return
     */
    public static byte[] splitUnderPkgLength(byte[] byteData){

        if (isCompletePkgLength(byteData)){
            return byteData;
        }

        // 标识长度字节 + 标识 + 4字节长度字段 + 包体长度
        int headLength = getPKGHeadLength(byteData);
        int bodyLength = getPkgLength(byteData);
        if (headLength < 0 || bodyLength < 0) {
            return null;
        }
        // Computed as a long so that a large declared body cannot wrap around. For example, tag 3
        // and body 10 give 18, so a 25-byte buffer yields its first 18 bytes.
        long dataLength = (long) headLength + 1 + 4 + bodyLength;
        if (dataLength > byteData.length) {
            AppLog.e(TAG, "包长度字段错误");
            return null;
        }

        byte[] payEnd = Arrays.copyOfRange(byteData,0,(int) dataLength);
        return payEnd;
    }
}
