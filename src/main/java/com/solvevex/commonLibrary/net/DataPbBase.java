/*
 * Wraps an encoded body in the outer frame. The frame is a one-byte marker length, the marker's
 * UTF-8 bytes, a four-byte length, the body, and a four-byte hash. The constructor derives the
 * length as body size plus 4, so it covers the body and the trailing hash. toData is called on a
 * throwaway instance, checks the frame with PbScoketDataHelp, and builds a new instance from the
 * bytes.
 */
package com.solvevex.commonLibrary.net;

import com.solvevex.baseLibrary.utils.ByteUtil;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

public class DataPbBase implements PbBaseScoketData<DataPbBase> {
    private static final String TAG = "DataPbBase";

    /**
     * The default frame marker. It is three bytes in UTF-8.
     */
    public static final String PKG_ID_CODE = "mjg";

    private static final int DEF_CODE = -1;

    private String pkgId = PKG_ID_CODE; // 包标记
    private int pkgLegth = DEF_CODE; // 包大小
    private byte[] bodyData; // 统一格式包 二进制 数据
    private int pkgHashCode = DEF_CODE;//包 hash 值

    private boolean isPKG = true;

    private DataPbBase(Builder builder){
        this.pkgId = builder.pkgId;
        this.bodyData = builder.bodyData;
        if (this.bodyData==null){
            this.pkgLegth = DEF_CODE;
        }else{
            // Adds 4 for the hash that follows the body. For example, a 24-byte body gives 28.
            this.pkgLegth = 4 + this.bodyData.length;
        }
        this.pkgHashCode = builder.pkgHashCode;
    }

    public byte[] getBodyData() {
        return bodyData;
    }

    public int getPkgHashCode() {
        return pkgHashCode;
    }

    public String getPkgId() {
        return pkgId;
    }

    public int getPkgLegth() {
        return pkgLegth;
    }

    public boolean isPKG() {
        return isPKG;
    }

    @Override
    public byte[] toByteData() {
        byte[] pkgIdByte = new byte[0];
        try {
            pkgIdByte = pkgId.getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        byte[] hashCodeByte = ByteUtil.intToByteArray(pkgHashCode);
        // With no body there is nothing to frame, so encoding returns null.
        if (pkgLegth == DEF_CODE){
            return null;
        }
        // The marker length must fit in the single leading byte.
        byte lengthOfValue = ByteUtil.intToByte(pkgIdByte.length);
        byte[] lengthOfValueByte = new byte[]{lengthOfValue};
        byte[] headerByte = ByteUtil.intToByteArray(pkgLegth);
        // The total is 1 + 4 + marker length + pkgLegth. For example, marker "mjg" with a 24-byte
        // body gives 1+4+3+28 = 36 bytes.
        byte[] pkgAll = new byte[lengthOfValueByte.length + headerByte.length + pkgIdByte.length + pkgLegth];
        int i = 0;
        System.arraycopy(lengthOfValueByte, 0, pkgAll, i, lengthOfValueByte.length); i = i + lengthOfValueByte.length;
        System.arraycopy(pkgIdByte, 0, pkgAll, i, pkgIdByte.length); i = i + pkgIdByte.length;
        System.arraycopy(headerByte, 0, pkgAll, i, headerByte.length); i = i + headerByte.length;
        System.arraycopy(bodyData, 0, pkgAll, i, bodyData.length); i = i + bodyData.length;
        // The hash fills the last 4 bytes of the pkgLegth region.
        System.arraycopy(hashCodeByte, 0, pkgAll, i, hashCodeByte.length); i = i + hashCodeByte.length;

        return  pkgAll;
    }

    @Override
    public DataPbBase toData(byte[] data) {
        // Rejects input that PbScoketDataHelp does not recognise as starting a frame.
        if (data == null || !PbScoketDataHelp.isCompletePkgID(data)){
            return null;
        }
        if (data.length < 1){
            return null;
        }
        int i = 0;
        byte byteLen = Arrays.copyOfRange(data, i, i+1)[0]; i+=1; //获取 标记的 长度
        int lengthOfValue = ByteUtil.byteToInt(byteLen); //获取 标记的 长度
        // After the length byte there must be room for the marker plus 8 bytes: the four-byte
        // length field and the four-byte hash.
        if (lengthOfValue < 0 || data.length - i - 8 < lengthOfValue){
            return null;
        }
        byte[] bytePkgId = Arrays.copyOfRange(data, i, i+lengthOfValue); i+=bytePkgId.length; //唯一标记 字节

        byte[] byteHeader = Arrays.copyOfRange(data, i, i+4); i+=byteHeader.length; //包头数据
        int header = ByteUtil.toInt(byteHeader); //包头数据

        // The body is everything between the length field and the last four bytes; the length
        // field does not bound it. For a 36-byte frame with a 3-byte marker, the body is bytes
        // 8–31 and the hash is bytes 32–35.
        byte[] bodyDataTemp = Arrays.copyOfRange(data, i, data.length-4); i+=bodyDataTemp.length;

        byte[] byteHashCode = Arrays.copyOfRange(data, i, i+4); i+=byteHashCode.length;


        // The decoded marker is stored as hex text of its bytes, not as the original characters.
        String pkgIdTemp = ByteUtil.byteArrToHexString(bytePkgId);
        int hashCode = ByteUtil.toInt(byteHashCode);

        // pkgLegth is not read from the frame; the constructor recomputes it from the body.
        return new DataPbBase.Builder().pkgId(pkgIdTemp).pkgHashCode(hashCode).bodyData(bodyDataTemp).build();
    }

    @Override
    public String toString() {
        return "BaseData{" +
                "pkgId=" + pkgId +
                ", pkgLegth=" + pkgLegth +
                ", bodyData=" + Arrays.toString(bodyData) +
                ", pkgHashCode=" + pkgHashCode +
                '}';
    }


    public static final class Builder {
        /**
         * Defaults to the standard marker and an unset hash of -1.
         */
        private String pkgId = PKG_ID_CODE;
        private byte[] bodyData;
        private int pkgHashCode = DEF_CODE;
        private boolean isPKG = true;

        public Builder() {
        }

        public Builder bodyData(byte[] bodyData) {
            this.bodyData = bodyData;
            return this;
        }

        public DataPbBase build() {
            return new DataPbBase(this);
        }

        public Builder isPKG(boolean isPKG) {
            this.isPKG = isPKG;
            return this;
        }

        public Builder pkgHashCode(int pkgHashCode) {
            this.pkgHashCode = pkgHashCode;
            return this;
        }

        public Builder pkgId(String pkgId) {
            this.pkgId = pkgId;
            return this;
        }

    }
}
