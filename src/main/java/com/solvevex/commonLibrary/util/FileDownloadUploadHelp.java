/*
 * Contract for downloading by URL and uploading local files, each either through callbacks or as a
 * blocking call; results come back as FileManager.FileSourceData, and failures as a CommonError in
 * onError or as a thrown Throwable.
 */
package com.solvevex.commonLibrary.util;

import com.solvevex.commonLibrary.error.CommonError;

import java.io.File;

public interface FileDownloadUploadHelp {

    void download(String url, FileDownloadHelpCallback callback);
    void download(String url, FileDownloadHelpCallback callback, FileHelpProgressCallback progressCallback);
    /**
     * Blocking forms return the result directly and report failure by throwing rather than through
     * a callback.
     */
    File downloadSynchronize(String url, FileHelpProgressCallback progressCallback) throws Throwable;
    FileManager.FileSourceData downloadManagerSynchronize(String url) throws Throwable;

    void upload(File file, FileUploadHelpCallback callback);
    void upload(File file, FileUploadHelpCallback callback, FileHelpProgressCallback progressCallback);
    FileManager.FileSourceData uploadSynchronize(File file) throws Throwable;
    FileManager.FileSourceData uploadSynchronize(File file, FileHelpProgressCallback progressCallback) throws Throwable;

    void clean();

    interface FileDownloadHelpCallback{
        void onError(CommonError error);
        void onComplete(FileManager.FileSourceData sourceData);
    }

    interface FileUploadHelpCallback{
        void onError(CommonError error);
        void onComplete(FileManager.FileSourceData sourceData);
    }

    /**
     * Reports progress as a current length against a total length, both as long.
     */
    interface FileHelpProgressCallback{
        void onProgress(long currentLength, long totalLength);
    }
}
