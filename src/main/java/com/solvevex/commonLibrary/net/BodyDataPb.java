/*
 * Encodes and decodes the inner protocol body. The layout is one format byte, then three four-byte
 * integers (status, sequence number, instruction), then one module byte, then the protobuf
 * payload. Instances come only from Builder, and toData is called on a throwaway instance to
 * produce a new one. DataPkgProcess builds one for each outgoing payload and decodes one from each
 * received outer frame's body.
 */
package com.solvevex.commonLibrary.net;

import com.solvevex.baseLibrary.utils.ByteUtil;

import java.util.Arrays;

public class BodyDataPb implements PbBaseScoketData<BodyDataPb> {

    /**
     * Marks a field as unset, and toByteData refuses to encode while any field holds it. The
     * constructor copies the Builder, whose ints default to 0, so a field that was never set
     * becomes 0, not -1. Only an explicit -1 blocks encoding.
     */
    private static final int DEF_CODE = -1;

    private int format = DEF_CODE; // 数据格式
    private int status = DEF_CODE; // 通讯协议状态
    private int number = DEF_CODE; // 通讯序列号
    private int instruction = DEF_CODE; // 功能指令
    private int module = DEF_CODE;// 功能模块
    private byte[] pbData;// 数据内容

    private BodyDataPb(Builder builder){
        this.format = builder.format;
        this.status = builder.status;
        this.number = builder.number;
        this.instruction = builder.instruction;
        this.module = builder.module;
        this.pbData = builder.pbData;
    }

    public int getFormat() {
        return format;
    }

    public int getInstruction() {
        return instruction;
    }

    public int getModule() {
        return module;
    }

    public int getNumber() {
        return number;
    }

    public byte[] getPbData() {
        return pbData;
    }

    public int getStatus() {
        return status;
    }

    @Override
    public byte[] toByteData() {
        // Any field still at -1, or a null payload, makes the whole encoding return null instead
        // of a partial array.
        if (format==-1){
            return null;
        }
        byte formatByte = ByteUtil.intToByte(format);//一字节
        if (status==-1){
            return null;
        }
        byte[] statusBytes = ByteUtil.intToByteArray(status);//四字节
        if (number==-1){
            return null;
        }
        byte[] numberBytes = ByteUtil.intToByteArray(number);//四字节
        if (instruction==-1){
            return null;
        }
        byte[] instructionBytes = ByteUtil.intToByteArray(instruction);//四字节
        if (module==-1){
            return null;
        }
        byte moduleByte = ByteUtil.intToByte(module);//一字节
        if (pbData==null){
            return null;
        }
        // The size is the three four-byte fields plus the payload plus 2 for the format and module
        // bytes. For example, a 10-byte payload gives 4+4+4+10+2 = 24 bytes: format at 0, status
        // at 1–4, number at 5–8, instruction at 9–12, module at 13, payload from 14.
        byte[] pkgAll = new byte[statusBytes.length + numberBytes.length + instructionBytes.length + pbData.length + 2];
        int i = 0;
        pkgAll[i] = formatByte;//数据格式
        i++;
        System.arraycopy(statusBytes, 0, pkgAll, i, statusBytes.length); i = i + statusBytes.length;
        System.arraycopy(numberBytes, 0, pkgAll, i, numberBytes.length); i = i + numberBytes.length;
        System.arraycopy(instructionBytes, 0, pkgAll, i, instructionBytes.length); i = i + instructionBytes.length;
        pkgAll[i] = moduleByte;//功能模块
        // i still points at the module byte (13), so the payload starts one past it.
        System.arraycopy(pbData, 0, pkgAll, i+1, pbData.length);
        return pkgAll;
    }

    @Override
    public BodyDataPb toData(byte[] data) {
        // 14 bytes is the fixed header. Exactly 14 bytes decodes to an empty payload.
        if (data == null || data.length < 14){
            return null;
        }
        int i = 0;
        // Reads fields in the same order and at the same offsets that toByteData writes them.
        byte formatByte = Arrays.copyOfRange(data, i, i+1)[0]; i+=1;
        int format = ByteUtil.byteToInt(formatByte);

        byte[] statusByte = Arrays.copyOfRange(data, i, i+4); i+=statusByte.length;
        int status = ByteUtil.byteArrayToInt(statusByte);

        byte[] numberByte = Arrays.copyOfRange(data, i, i+4); i+=numberByte.length;
        int number = ByteUtil.byteArrayToInt(numberByte);

        byte[] instructionByte = Arrays.copyOfRange(data, i, i+4); i+=instructionByte.length;
        int instruction = ByteUtil.byteArrayToInt(instructionByte);
        byte module = Arrays.copyOfRange(data, i, i+1)[0]; i+=1;
        int moduleByteToInt = ByteUtil.byteToInt(module);
        // A missing payload becomes an empty array rather than null, so getPbData on a decoded
        // body is never null.
        byte[] pbDataTemp = i==data.length ? new byte[0] : Arrays.copyOfRange(data, i, data.length);

        return new BodyDataPb.Builder().pbData(pbDataTemp).module(moduleByteToInt).instruction(instruction).status(status).number(number).format(format).build();
    }

    @Override
    public String toString() {
        return "BodyData{" +
                "format=" + format +
                ", status=" + status +
                ", number=" + number +
                ", instruction=" + instruction +
                ", module=" + module +
                ", pbData=" + Arrays.toString(pbData) +
                '}';
    }

    /**
     * 建造者模式 生成 BodyDataPb 实例
     */
    public static final class Builder {
        /**
         * Unset builder fields stay at Java's default 0 (null for pbData), not at DEF_CODE.
         */
        private  int format;
        private  int status;
        private  int number;
        private  int instruction;
        private  int module;
        private  byte[] pbData;

        public Builder() {
        }
        public BodyDataPb build() {
            return new BodyDataPb(this);
        }
        public Builder format(int format) {
            this.format = format;
            return this;
        }
        public Builder instruction(int instruction) {
            this.instruction = instruction;
            return this;
        }
        public Builder module(int module) {
            this.module = module;
            return this;
        }
        public Builder number(int number) {
            this.number = number;
            return this;
        }
        public Builder pbData(byte[] pbData) {
            this.pbData = pbData;
            return this;
        }
        public Builder status(int status) {
            this.status = status;
            return this;
        }
    }
}
