/*
 * Picks the storage helper from a type string kept in a static field, returning the singleton of
 * `AliyunOssHelp` or `UfileHelp`. Unknown types fall back to Aliyun. `setFactoryType` must run
 * before `getFileHelp`, because a switch on a null string throws `NullPointerException`.
 */
package com.solvevex.commonLibrary.file;

import com.solvevex.commonLibrary.util.FileDownloadUploadHelp;

public class FileFactory {
    public static final String Aliyun = "Aliyun";
    public static final String Ufile = "Ufile";

    private static String factoryType;

    public static void setFactoryType(String factoryType) {
        FileFactory.factoryType = factoryType;
        // The result is discarded; the call only creates the chosen singleton straight away.
        getFileHelp();
    }

    public static FileDownloadUploadHelp getFileHelp() {
        switch (factoryType) {
            case Aliyun:
                return AliyunOssHelp.getInstance();
            case Ufile:
                return UfileHelp.get();
            default:
                break;
        }
        return AliyunOssHelp.getInstance();

    }

}
