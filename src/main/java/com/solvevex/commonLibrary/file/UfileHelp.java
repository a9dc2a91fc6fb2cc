/*
 * Moves files between the app's local folders and one UFile bucket, as a singleton that holds one
 * set of subscriptions. An upload first copies the file into the folder FileManager picks for its
 * type, then puts that copy under its new name without the extension. A download fetches an object
 * by key into the cache folder, then copies it into its type folder. The asynchronous versions
 * wrap the synchronous ones in an Observable, give the callback either the result or a formatted
 * error, and register the subscription so clean can cancel every pending job.
 */
package com.solvevex.commonLibrary.file;

import com.solvevex.baseLibrary.log.AppLog;
import com.solvevex.baseLibrary.utils.FileUtil;
import com.solvevex.baseLibrary.utils.RxUtils;
import com.solvevex.commonLibrary.util.FileDownloadUploadHelp;
import com.solvevex.commonLibrary.util.FileManager;

import cn.ucloud.ufile.UfileClient;
import cn.ucloud.ufile.api.object.ObjectApiBuilder;
import cn.ucloud.ufile.api.object.ObjectConfig;
import cn.ucloud.ufile.auth.UfileObjectLocalAuthorization;
import cn.ucloud.ufile.bean.DownloadFileBean;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.io.File;

/**
 * UCloud UFile backend of FileFactory (type "Ufile"): the same jobs as AliyunOssHelp, objects keyed
 * by the md5 name FileManager gives the file.
 */
public class UfileHelp implements FileDownloadUploadHelp {
    private static final String TAG = "UfileHelp";
    private static final String PublicKey = "YOUR_UFILE_PUBLIC_KEY";
    private static final String PrivateKey = "YOUR_UFILE_PRIVATE_KEY";
    private static String s_region = "cn-bj";
    private static String s_proxySuffix = "ufileos.com";
    private static String s_bucketName = "eu-for-chatcenter-test";

    /**
     * Collects each asynchronous job's subscription. clean clears it, which cancels the jobs in
     * flight and leaves the container usable for later jobs.
     */
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    private static final class SingletonHolder {
        private static final UfileHelp UFILE_HELP = new UfileHelp();
    }

    public static UfileHelp get() {
        return SingletonHolder.UFILE_HELP;
    }

    private UfileHelp() {
    }

    /**
     * Builds a new object client on every call from the fixed keys, region and domain suffix; no
     * client is cached between calls.
     */
    private ObjectApiBuilder objectApi() {
        return UfileClient.object(new UfileObjectLocalAuthorization(PublicKey, PrivateKey),
                new ObjectConfig(s_region, s_proxySuffix));
    }

    @Override
    public void download(String url, FileDownloadHelpCallback callback) {
        download(url, callback, null);
    }

    @Override
    public void download(final String url, final FileDownloadHelpCallback callback, FileHelpProgressCallback progressCallback) {
        mCompositeDisposable.add(new Observable<FileManager.FileSourceData>() {
            @Override
            protected void subscribeActual(Observer<? super FileManager.FileSourceData> observer) {
                // Any failure in the blocking call, including network and file errors, becomes
                // onError. It therefore reaches callback.onError in the form
                // AliyunOssHelp.errorFmt gives it.
                try {
                    observer.onNext(downloadManagerSynchronize(url));
                    observer.onComplete();
                } catch (Throwable e) {
                    observer.onError(e);
                }
            }
        }.compose(RxUtils.<FileManager.FileSourceData>schedulersTransformer()).subscribe(new Consumer<FileManager.FileSourceData>() {
            @Override
            public void accept(FileManager.FileSourceData sourceData) {
                callback.onComplete(sourceData);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                callback.onError(AliyunOssHelp.errorFmt(throwable));
            }
        }));
    }

    @Override
    public File downloadSynchronize(String url, FileHelpProgressCallback progressCallback) throws Throwable {
        String cachePath = FileManager.getInstance().getAppCacheFolderPath();
        // url is the object key, not a web address. It is turned into a download URL for the
        // public bucket, and the file is saved in the cache folder with the key as its name.
        String downloadUrl = objectApi().getDownloadUrlFromPublicBucket(url, s_bucketName).createUrl();
        DownloadFileBean bean = objectApi().getFile(downloadUrl).saveAt(cachePath, url).execute();
        return bean.getFile();
    }

    @Override
    public FileManager.FileSourceData downloadManagerSynchronize(String url) throws Throwable {
        // Downloads into the cache first and then copies into the type folder, so the returned
        // FileSourceData describes the copy, not the cached file.
        File downFile = downloadSynchronize(url, null);
        String cataloguePath = FileManager.getInstance().getFileTypePath(downFile);
        return FileManager.getInstance().fileCopy(downFile, cataloguePath);
    }

    @Override
    public void upload(File file, FileUploadHelpCallback callback) {
        upload(file, callback, null);
    }

    @Override
    public void upload(final File file, final FileUploadHelpCallback callback, FileHelpProgressCallback progressCallback) {
        mCompositeDisposable.add(new Observable<FileManager.FileSourceData>() {
            @Override
            protected void subscribeActual(Observer<? super FileManager.FileSourceData> observer) {
                try {
                    observer.onNext(uploadSynchronize(file));
                    observer.onComplete();
                } catch (Throwable e) {
                    observer.onError(e);
                }
            }
        }.compose(RxUtils.<FileManager.FileSourceData>schedulersTransformer()).subscribe(new Consumer<FileManager.FileSourceData>() {
            @Override
            public void accept(FileManager.FileSourceData sourceData) {
                callback.onComplete(sourceData);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                callback.onError(AliyunOssHelp.errorFmt(throwable));
            }
        }));
    }

    @Override
    public FileManager.FileSourceData uploadSynchronize(File file) throws Throwable {
        return uploadSynchronize(file, null);
    }

    @Override
    public FileManager.FileSourceData uploadSynchronize(File file, FileHelpProgressCallback progressCallback) throws Throwable {
        String cataloguePath = FileManager.getInstance().getFileTypePath(file);
        // The copy is made first because the object is uploaded from the copy's path and named
        // after the copy. That way the key matches the local file the returned data points to.
        FileManager.FileSourceData fileSourceData = FileManager.getInstance().fileCopy(file, cataloguePath);
        AppLog.e(TAG, "------uploadSynchronize-------->", fileSourceData.toString());
        File newFile = new File(fileSourceData.getNewFilePath(), fileSourceData.getNewFileName());
        // The key drops the extension: a copy named N.png is stored under key N, which is the key
        // a later download must pass.
        String fileName = FileUtil.getFileNameNoEx(fileSourceData.getNewFileName());
        // Sent as generic binary content whatever the file type; execute blocks until the put
        // finishes or throws.
        objectApi().putObject(newFile, "application/octet-stream").nameAs(fileName).toBucket(s_bucketName).execute();
        return fileSourceData;
    }

    @Override
    public void clean() {
        mCompositeDisposable.clear();
    }
}
