/*
 * Uploads and downloads files on Alibaba Cloud OSS through one singleton `OSSClient`. The async
 * `download` and `upload` wrap the blocking calls in an RxJava `Observable`, switch threads with
 * `RxUtils.schedulersTransformer`, and report to the callback; errors are turned into
 * `CommonError` by `errorFmt`. Their subscriptions go into a `CompositeDisposable` that `clean`
 * clears. Every transfer goes through `FileManager`: a download lands in the app cache and is then
 * copied into a type-specific folder, while an upload copies the file first and sends the copy.
 * `init(region, bucketName)` changes the static endpoint and bucket and rebuilds the client.
 */
package com.solvevex.commonLibrary.file;

import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSCustomSignerCredentialProvider;
import com.alibaba.sdk.android.oss.common.utils.OSSUtils;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.solvevex.baseLibrary.app.BaseApp;
import com.solvevex.baseLibrary.error.AppBaseError;
import com.solvevex.baseLibrary.log.AppLog;
import com.solvevex.baseLibrary.net.http.NetworkData;
import com.solvevex.baseLibrary.utils.FileUtil;
import com.solvevex.baseLibrary.utils.RxUtils;
import com.solvevex.commonLibrary.error.BassErrorCode.BaseAppErrorCode;
import com.solvevex.commonLibrary.error.CommonError;
import com.solvevex.commonLibrary.error.FileError;
import com.solvevex.commonLibrary.util.FileDownloadUploadHelp;
import com.solvevex.commonLibrary.util.FileManager;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class AliyunOssHelp implements FileDownloadUploadHelp {
    private static final String TAG = "AliyunOssHelp";
    /**
     * Holds every subscription made by `download` and `upload`; `clear` disposes them but leaves
     * the container usable for later calls.
     */
    private CompositeDisposable mCompositeDisposable;
    /**
     * Static and mutable: `init(region, bucketName)` rewrites both. The bucket is read each time a
     * request is built, while the endpoint is read only when the client is built.
     */
    private static String s_endpoint = "http://oss-accelerate.aliyuncs.com";
    private static String s_bucketName = "eu-for-chatcenter-test";
    /**
     * Replaced each time `init()` runs; requests use whichever client is in this field when they
     * execute.
     */
    private OSSClient ossClient;
    private static final String AccessKeyId = "YOUR_ACCESS_KEY_ID";
    private static final String AccessKeySecret = "YOUR_ACCESS_KEY_SECRET";

    /**
     * The instance is created once, on the first `getInstance` call, through JVM class
     * initialization of this holder.
     */
    private static final class SingletonHolder {
        private static final AliyunOssHelp aliyunOssHelp = new AliyunOssHelp();
    }

    public static AliyunOssHelp getInstance() {
        return AliyunOssHelp.SingletonHolder.aliyunOssHelp;
    }

    /**
     * Builds the client immediately, so `BaseApp.getInstance()` must already be available when
     * `getInstance` is first called.
     */
    private AliyunOssHelp() {
        mCompositeDisposable = new CompositeDisposable();
        init();
    }

    private void init() {
        // Signs each request's content on the device with `OSSUtils.sign` using the key id and
        // secret, instead of fetching a signature from a server.
        OSSCustomSignerCredentialProvider signerCredentialProvider = new OSSCustomSignerCredentialProvider() {

            @Override
            public String signContent(String content) {
                String sign = OSSUtils.sign(AliyunOssHelp.AccessKeyId, AliyunOssHelp.AccessKeySecret, content);
                AppLog.e(TAG, "-----sign------<", sign);
                return sign;
            }
        };
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数2次
        // Turns on SDK logging globally, again on every rebuild.
        OSSLog.enableLog();

        // The endpoint is read here, so a new `s_endpoint` takes effect only when `init()` runs
        // again.
        ossClient = new OSSClient(BaseApp.getInstance(), s_endpoint, signerCredentialProvider, conf);
    }

    /**
     * 清理资源
     */
    @Override
    public void clean() {
        if (mCompositeDisposable != null) {
            // Disposing stops pending callbacks from being delivered; the singleton stays usable
            // for new transfers.
            mCompositeDisposable.clear();
        }

    }

    /**
     * 下载
     *
     * @param serFileName
     * @param fileDownloadHelpCallback
     */
    @Override
    public void download(final String serFileName, FileDownloadHelpCallback fileDownloadHelpCallback) {
        // Runs with no progress callback.
        download(serFileName, fileDownloadHelpCallback, null);
    }

    /**
     * 下载
     *
     * @param serFileName
     * @param fileUploadHelpCallback
     */
    @Override
    public void download(final String serFileName, final FileDownloadHelpCallback fileUploadHelpCallback,
                         FileHelpProgressCallback progressCallback) {

        // `subscribeActual` runs the blocking download on the scheduler chosen by the transformer;
        // the finally block signals completion after either outcome, and the subscriber below has
        // no completion action.
        Observable<NetworkData> observable = new Observable<NetworkData>() {
            @Override
            protected void subscribeActual(Observer<? super NetworkData> observer) {
                try {
                    FileManager.FileSourceData fileSourceData = downloadManagerSynchronize(serFileName);

                    // The result is wrapped in `NetworkData`, so the success consumer has to cast
                    // `getData()` back to `FileSourceData`.
                    NetworkData networkData = new NetworkData.Builder().build();
                    networkData.setData(fileSourceData);
                    observer.onNext(networkData);
                } catch (Throwable e) {
                    e.printStackTrace();
                    observer.onError(e);
                }finally {
                    observer.onComplete();
                }
            }
        };
        Disposable disposable = observable.compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<NetworkData>() {
                    @Override
                    public void accept(NetworkData networkData) throws Exception {
                        FileManager.FileSourceData fileSourceData = (FileManager.FileSourceData) networkData.getData();
                        fileUploadHelpCallback.onComplete(fileSourceData);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any failure, including `FileError` from the path check, reaches the
                        // callback as a `CommonError`.
                        fileUploadHelpCallback.onError(errorFmt(throwable));
                    }
                });
        // Registered so that `clean()` can cancel the transfer.
        mCompositeDisposable.add(disposable);


    }


    /**
     * 下载, 需要独立线程运行，处理好线程切换
     *
     * @param serFileName 服务器上的文件名字
     * @return {@link FileManager.FileSourceData}
     */
    @Override
    public FileManager.FileSourceData downloadManagerSynchronize(String serFileName) throws Throwable {
        // Two steps: fetch into the cache, then `fileCopy` copies the file into the directory
        // `getFileTypePath` chooses for it and returns the new path and name.
        File downFile = downloadSynchronize(serFileName, null);


        String cataloguePath = FileManager.getInstance().getFileTypePath(downFile);

        FileManager.FileSourceData fileSourceData = FileManager.getInstance().fileCopy(downFile, cataloguePath);

        return fileSourceData;
    }

    @Override
    public File downloadSynchronize(final String serFileName, FileHelpProgressCallback progressCallback)
            throws Throwable {
        // The server name is joined to the cache folder and rejected if its canonical path leaves
        // that folder, e.g. cache "/data/cache" with "../x" resolves to "/data/x" and throws
        // `FileError` before any request is sent.
        String cachePath = FileManager.getInstance().getAppCacheFolderPath();
        String filePath = cachePath + File.separator + serFileName;
        if (!isInsideFolder(cachePath, filePath)) {
            throw new FileError();
        }

        // Blocking GET from the bucket currently set in `s_bucketName`; the object's content
        // stream is copied into the local file.
        GetObjectRequest get = new GetObjectRequest(s_bucketName, serFileName);
        GetObjectResult object = ossClient.getObject(get);
        InputStream inputStream = object.getObjectContent();

        FileUtil.createFile(cachePath, serFileName);

        // When the copy reports failure, null is returned instead of a file.
        boolean result = FileUtil.copyFile(inputStream, filePath);
        if (result) {
            return new File(filePath);
        }
        return null;
    }

    private static boolean isInsideFolder(String folderPath, String filePath) throws IOException {
        // Adding a separator before canonicalising, and making sure the result ends with one,
        // stops a sibling such as "/data/cache2" from matching "/data/cache". Canonicalising also
        // resolves ".." and can throw `IOException`.
        String base = new File(folderPath + File.separator).getCanonicalPath();
        if (!base.endsWith(File.separator)) {
            base = base + File.separator;
        }
        return new File(filePath).getCanonicalPath().startsWith(base);
    }


    public void init(String region, String bucketName) {
        AppLog.e(TAG, "-------->", region, bucketName);
        AppLog.e(TAG, "-------->", s_endpoint, s_bucketName);
        // An empty region or bucket leaves both settings and the current client unchanged.
        if (TextUtils.isEmpty(region) || TextUtils.isEmpty(bucketName)) {
            return;
        }

        s_endpoint = "http://" + region;
        s_bucketName = bucketName;
        // The client was built with the default endpoint: build it again from the new one.
        init();
        AppLog.e(TAG, "-------->", s_endpoint, s_bucketName);
    }

    /**
     * `ServiceException` becomes `DEF_ERROR_CODE` (through the message-only constructor), with the
     * OSS error code joined to the raw message, e.g. code "E1" and message " failed" give "E1
     * failed". Any `AppBaseError`, including `FileError` and `CommonError`, keeps its own code and
     * message. Anything else gets `DEF_ERROR_CODE` and its localized message, which may be null.
     */
    public static CommonError errorFmt(Throwable throwable) {
        CommonError commonError = null;
        if (throwable instanceof ServiceException) {
            ServiceException serviceException = (ServiceException) throwable;
            serviceException.printStackTrace();
            String message = serviceException.getErrorCode() + serviceException.getRawMessage();
            commonError = new CommonError(message);
        } else if (throwable instanceof AppBaseError) {
            AppBaseError appBaseError = (AppBaseError) throwable;
            commonError = new CommonError(appBaseError.getErrorCode(), appBaseError.getErrorMessage());
        } else {
            commonError = new CommonError(BaseAppErrorCode.DEF_ERROR_CODE, throwable.getLocalizedMessage());
        }
        return commonError;
    }

    /**
     * @param file
     * @param fileUploadHelpCallback
     */
    @Override
    public void upload(File file, FileUploadHelpCallback fileUploadHelpCallback) {
        // Runs with no progress callback.
        upload(file, fileUploadHelpCallback, null);
    }

    @Override
    public void upload(final File file, final FileUploadHelpCallback fileUploadHelpCallback,
                       FileHelpProgressCallback progressCallback) {
        Observable<NetworkData> observable = new Observable<NetworkData>() {
            @Override
            protected void subscribeActual(Observer<? super NetworkData> observer) {
                // The copy happens inside `subscribeActual`, so it also runs on the background
                // scheduler. A `FileError` from it is reported and ends the subscription early,
                // before any upload.
                String cataloguePath = FileManager.getInstance().getFileTypePath(file);

                FileManager.FileSourceData fileSourceData = null;
                try {
                    fileSourceData = FileManager.getInstance().fileCopy(file, cataloguePath);
                } catch (FileError fileError) {
                    fileError.printStackTrace();
                    observer.onError(fileError);
                    observer.onComplete();
                    return;
                }
                AppLog.e(TAG, "------subscribeActual-------->", fileSourceData.toString());
                // The upload source is the copy made by `FileManager`, not the file passed in.
                File newFile = new File(fileSourceData.getNewFilePath(), fileSourceData.getNewFileName());
                // The object key is `FileUtil.getFileNameNoEx` of the copy's name, not the
                // original file's name.
                String fileName = FileUtil.getFileNameNoEx(fileSourceData.getNewFileName());
                try {
                    PutObjectRequest e = new PutObjectRequest(s_bucketName, fileName, newFile.getPath());
                    PutObjectResult putObjectResult = ossClient.putObject(e);

                    // Status code and callback body are stored alongside the data, but the success
                    // consumer below reads only the data.
                    NetworkData networkData = new NetworkData.Builder()
                            .code(putObjectResult.getStatusCode())
                            .mesage(putObjectResult.getServerCallbackReturnBody())
                            .build();
                    networkData.setData(fileSourceData);
                    observer.onNext(networkData);

                } catch (ServiceException serviceException) {
                    serviceException.printStackTrace();
                    observer.onError(serviceException);
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                    observer.onError(throwable);
                }finally {
                    observer.onComplete();
                }
            }

        };

        Disposable disposable = observable.compose(RxUtils.schedulersTransformer())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        AppLog.e("", "----------doOnError-------------" + throwable.getLocalizedMessage());
                    }
                })
                .subscribe(new Consumer<NetworkData>() {

                    @Override
                    public void accept(NetworkData networkData) throws Exception {
                        FileManager.FileSourceData fileSourceData = (FileManager.FileSourceData) networkData.getData();
                        fileUploadHelpCallback.onComplete(fileSourceData);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        fileUploadHelpCallback.onError(errorFmt(throwable));
                    }
                });
        mCompositeDisposable.add(disposable);

    }


    /**
     * 上传, 需要独立线程运行，处理好线程切换
     *
     * @param file
     * @return
     */
    @Override
    public FileManager.FileSourceData uploadSynchronize(File file) throws Throwable {
        // Runs with no progress callback.
        return uploadSynchronize(file, null);
    }

    @Override
    public FileManager.FileSourceData uploadSynchronize(File file, FileHelpProgressCallback progressCallback)
            throws Throwable {
        // Same steps as the async `upload`, but blocking on the calling thread. Any exception,
        // including `FileError`, is thrown to the caller, and the `putObject` result is not kept.
        String cataloguePath = FileManager.getInstance().getFileTypePath(file);
        FileManager.FileSourceData fileSourceData = FileManager.getInstance().fileCopy(file, cataloguePath);
        AppLog.e(TAG, "------subscribeActual-------->", fileSourceData.toString());
        File newFile = new File(fileSourceData.getNewFilePath(), fileSourceData.getNewFileName());
        String fileName = FileUtil.getFileNameNoEx(fileSourceData.getNewFileName());
        PutObjectRequest e = new PutObjectRequest(s_bucketName, fileName, newFile.getPath());
        ossClient.putObject(e);
        return fileSourceData;
    }
}
