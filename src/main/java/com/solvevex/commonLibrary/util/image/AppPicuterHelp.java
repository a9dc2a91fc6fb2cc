/*
 * Image helpers for the app: saving base64 images to cache files, requesting icon bytes from the
 * Unity side, loading icons into ImageViews, a pulsing animation, compressing and uploading
 * photos, and listing gallery images. Asynchronous work is wrapped in hand-built RxJava
 * Observables, composed with RxUtils.schedulersTransformer and delivered to ResponseListener
 * callbacks. Every ImageView loader tags the view under R.id.AppPictureHelp_image_view_tag. A
 * reply whose tag no longer matches can then be dropped. The private uploadImage(File) is the
 * per-file step that both public upload methods run.
 */
package com.solvevex.commonLibrary.util.image;

import android.content.ContentResolver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.LongSparseArray;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import cn.ucloud.ufile.exception.UfileClientException;
import cn.ucloud.ufile.exception.UfileServerException;

import com.bumptech.glide.Glide;
import com.solvevex.baseLibrary.app.BaseApp;
import com.solvevex.baseLibrary.log.AppLog;
import com.solvevex.baseLibrary.mvp.ResponseListener;
import com.solvevex.baseLibrary.net.http.NetworkData;
import com.solvevex.baseLibrary.utils.BitmapUtils;
import com.solvevex.baseLibrary.utils.EncryptUitls;
import com.solvevex.baseLibrary.utils.FileUtil;
import com.solvevex.baseLibrary.utils.RxUtils;
import com.solvevex.baseLibrary.utils.StringUitls;
import com.solvevex.commonLibrary.R;
import com.solvevex.commonLibrary.error.CommonError;
import com.solvevex.commonLibrary.error.FileError;
import com.solvevex.commonLibrary.file.FileFactory;
import com.solvevex.commonLibrary.init.InitSdk;
import com.solvevex.commonLibrary.unity.CommonUnityData;
import com.solvevex.commonLibrary.unity.CommonUnityHelp;
import com.solvevex.commonLibrary.util.FileDownloadUploadHelp;
import com.solvevex.commonLibrary.util.FileManager;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.functions.Consumer;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 与图片处理相关的工具
 */
public class AppPicuterHelp {


    /**
     * Forwards to the same UnityImageHelp instance that getUnityImageData hands listeners to.
     */
    public static void clean(){
        UnityImageHelp.getInstance().cleanListener();
    }

    /**
     * Decodes each base64 value and writes it to the app cache folder as the MD5 string of the
     * bytes plus ".jpg". It reports a map from the same keys to those paths. Identical data maps
     * to one file name, so repeats reuse the file. An empty value or a failed copy stops the loop
     * and reports CommonError -10001 instead of a partial map. A null listener is allowed.
     */
    public static void saveBase64Image(final Map<String,String> imageStrs, final OnSaveStringImageListener listener){
        Observable<Map<String,String>> fileObservable=new Observable<Map<String, String>>() {
            @Override
            protected void subscribeActual(Observer<? super Map<String, String>> observer) {
                Set<String> keys=imageStrs.keySet();
                boolean result=true;
                Map<String,String> backFileDatas=new HashMap<>();
                // Keys are returned unchanged so callers can match paths to their own entries. An
                // empty input map succeeds with an empty result.
                for (String key:keys){
                    String value=imageStrs.get(key);
                    // An empty or null value fails the whole batch, not only that key.
                    if (TextUtils.isEmpty(value)){
                        result=false;
                        break;
                    }
                    byte[] bitmapArray=Base64.decode(value,Base64.NO_WRAP);
                    String fileName=EncryptUitls.getMD5String(bitmapArray);
                    // The extension is always .jpg, whatever format the decoded bytes are in.
                    String saveFilePath=FileManager.getInstance().getAppCacheFolderPath()+File.separatorChar+fileName+".jpg";
                    // An existing file is kept as is, since its name already identifies the
                    // content.
                    if (!FileUtil.isFileExist(saveFilePath)){
                        if (!FileUtil.copyFile(new ByteArrayInputStream(bitmapArray),saveFilePath)){
                            result=false;
                            break;
                        }
                    }
                    backFileDatas.put(key,saveFilePath);
                }
                if (result){
                    observer.onNext(backFileDatas);
                }else {
                    // -10001 is the code used by each failure path of the Observables in this
                    // class.
                    observer.onError(new CommonError(-10001));
                }
                observer.onComplete();
            }
        };
        // Nothing is decoded or written until this subscribe runs subscribeActual.
        fileObservable.compose(RxUtils.schedulersTransformer()).subscribe(new Consumer<Map<String, String>>() {
            @Override
            public void accept(Map<String, String> strings) throws Exception {
                if (listener!=null){
                    listener.onComplete(strings);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (listener!=null){
                    // CommonError turns the throwable into the code and message the listener
                    // expects.
                    CommonError error=new CommonError(throwable);
                    listener.onError(error.getErrorCode(),error.getErrorMessage());
                }
            }
        });
    }

    /**
     * Builds a GetImageData request from type and args and passes it, with holde and the listener,
     * to UnityImageHelp. It returns without calling the listener in two cases: when
     * InitSdk.isDebug is true and CommonUnityHelp.isWindowDebug is false, and when type is
     * negative or args is null or empty.
     */
    private static void getUnityImageData(int holde,int type, List<Integer> args,AppPicuterByteDataListener listener){
        if (!CommonUnityHelp.isWindowDebug&&InitSdk.isDebug){//调试模式且非windows调试时不执行
            return;
        }
        if (type<0||args==null||args.size()==0){
            return;
        }
        CommonUnityData.GetImageData data=new CommonUnityData.GetImageData();
        data.setFuncType(type);
        data.setArgs(args);
        UnityImageHelp.getInstance().getData(holde,data,listener);
    }

    /**
     * Requests icon bytes from Unity and shows them in imageView. The view is tagged with
     * key+type; for example, key "hero" and type 3 give "hero3". The callback decodes only while
     * that tag is still on the view. Errors are ignored and leave the view unchanged.
     */
    public static void loadUnityIcon(final String key,final int type, final List<Integer> args, final ImageView imageView){
        AppLog.e(TAG,"----getData----2---->");
        // The view's hash code is the holder id passed to UnityImageHelp, so requests from one
        // view share it.
        int holde=imageView.hashCode();
        final String urlTag=key+type;
        imageView.setTag(R.id.AppPictureHelp_image_view_tag,urlTag);
        AppPicuterByteDataListener listener=new AppPicuterByteDataListener() {
            @Override
            public void onComplete(byte[] data) {
                Object tag=imageView.getTag(R.id.AppPictureHelp_image_view_tag);
                AppLog.e(TAG,"--------loadUnityIcon---------->",type,args);
                // Any later loadUnityIcon, loadIcon or loadLocalIcon on this view replaces the
                // tag, so this reply is then dropped.
                if (tag.equals(urlTag)){
                    Bitmap bitmap=BitmapFactory.decodeByteArray(data,0,data.length);
                    imageView.setImageBitmap(bitmap);
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {

            }
        };
        // The listener's own tag is the plain key, without the type.
        listener.setListenerTag(key);
        getUnityImageData(holde,type,args,listener);
    }

    /**
     * Tags the view the same way as the overload above, but the caller's listener gets the bytes
     * directly. That listener must compare the view tag itself to drop stale replies, and its
     * listener tag is not set here.
     */
    public static void loadUnityIcon(final String key,final int type, final ArrayList<Integer> args, final ImageView imageView, AppPicuterByteDataListener listener){
        int holde=imageView.hashCode();
        final String urlTag=key+type;
        imageView.setTag(R.id.AppPictureHelp_image_view_tag,urlTag);
        getUnityImageData(holde,type,args,listener);
    }

    /**
     * URLs load through Glide. Any other path is treated as a file key and downloaded, then read
     * from newFilePath/newFileName. Download errors are ignored and the view keeps its current
     * image. The path is the view's tag, so a reused view drops a late download of its old path.
     */
    public static void loadIcon(final String path, final ImageView imageView){
        // Tagging first means any pending loadUnityIcon reply for this view is dropped when it
        // arrives.
        imageView.setTag(R.id.AppPictureHelp_image_view_tag, path);
        if (StringUitls.isUrl(path)){//图片
            Glide
                    .with(imageView)
                    .asBitmap()
                    .load(path)
                    .into(imageView);
        }else {//文件
            FileFactory.getFileHelp().download(path, new FileDownloadUploadHelp.FileDownloadHelpCallback() {
                @Override
                public void onComplete(FileManager.FileSourceData s3keyList) {
                    if (!path.equals(imageView.getTag(R.id.AppPictureHelp_image_view_tag))) {
                        return;
                    }
                    byte[] bytes=FileUtil.getFileByte(s3keyList.getNewFilePath()+File.separatorChar+s3keyList.getNewFileName());
                    // If no bytes come back, the view keeps its current image.
                    if (bytes!=null){
                        Bitmap bitmap=BitmapFactory.decodeByteArray(bytes,0,bytes.length);
                        imageView.setImageBitmap(bitmap);
                    }
                }

                @Override
                public void onError(CommonError commonError) {

                }
            });
        }
    }

    /**
     * Shows the drawable resource nrmal at once. The view is tagged with identifyClick+nrmal, so
     * any pending loadUnityIcon reply for this view is ignored.
     */
    public static void loadLocalIcon(String identifyClick, int nrmal, final ImageView imageView) {
        String mTag=identifyClick+nrmal;
        imageView.setTag(R.id.AppPictureHelp_image_view_tag,mTag);
        imageView.setImageResource(nrmal);
    }


    /**
     * Receives the NetworkData from the uploadImage methods: one ImageItem, or a map of keys to
     * ImageItems.
     */
    public interface OnNetworkDataListener extends ResponseListener<NetworkData> {

    }

    /**
     * Receives the key-to-cache-path map from saveBase64Image.
     */
    public interface OnSaveStringImageListener extends ResponseListener<Map<String,String>>{

    }


    /**
     * Listener for raw image bytes from Unity. listenerTag is an extra label that loadUnityIcon
     * sets to the request key.
     */
    public static abstract class AppPicuterByteDataListener implements ResponseListener<byte[]>{
        private String listenerTag;

        public String getListenerTag() {
            return listenerTag;
        }

        public void setListenerTag(String listenerTag) {
            this.listenerTag = listenerTag;
        }
    }



    /**
     * A pulse that scales a view from full size to 80% and back, pivoting at 80% of its width and
     * height. Each half takes 1000 ms, and the pulse repeats until cancelled.
     */
    public static ScaleAnimation scaleAnimation(){
        ScaleAnimation animation = new ScaleAnimation(1, 0.8f, 1, 0.8f, Animation.RELATIVE_TO_SELF, 0.8f, Animation.RELATIVE_TO_SELF, 0.8f);
        animation.setDuration(1000);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        return animation;
    }



    private static final String TAG = "AppPicuterHelp";
    //根据上传文件的路径，生成ImageItem实例
    private static ImageItem uploadImage(File file) {
        String imgPathName = file.getName();
        String imgFilePath = FileManager.getInstance().getAppCacheFolderPath();

        File bitmapThum = new File(imgFilePath + File.separatorChar + "small_" + imgPathName);
        File bitmap = new File(imgFilePath + File.separatorChar + "big_" + imgPathName);

        //读取图片的旋转角度
        int degree = BitmapUtils.readPictureDegree(file.getPath());
        //进行旋转处理,
        Bitmap bitmapLocal = BitmapUtils.rotaingImageView(degree, BitmapFactory.decodeFile(file.getPath()));
        // A null bitmap stops here, before any file is written or uploaded.
        if (bitmapLocal == null) {
            return null;
        }

        int width = bitmapLocal.getWidth();
        int height = bitmapLocal.getHeight();
        // When a side exceeds SMALL_MAX_SIZE, the ratio is the integer quotient of the larger
        // exceeding side by 120. For example, 4000x3000 gives 4000/120 = 33 and 300x100 gives
        // 300/120 = 2. Images with both sides at most 120 keep ratio 1.
        int thumbnailsRatio = 1;
        //按照默认的宽度、高度压缩缩略图，计算原图与缩略图的压缩比例
        if (width > SMALL_MAX_SIZE && height < SMALL_MAX_SIZE) {
            thumbnailsRatio = width / SMALL_MAX_SIZE;
        }else if (height > SMALL_MAX_SIZE && width < SMALL_MAX_SIZE ) {
            thumbnailsRatio = height / SMALL_MAX_SIZE;
        }else if(width>SMALL_MAX_SIZE&&height>SMALL_MAX_SIZE){
            thumbnailsRatio = Math.max(width,height)/SMALL_MAX_SIZE;
        }

        BitmapUtils.sizeCompressARGB8888AndPNG(bitmapLocal, bitmapThum, thumbnailsRatio <= 0 ? 1 : thumbnailsRatio);

        // Same rule with BIG_MAX_SIZE, using the same decoded bitmap. For example, 4000x3000 gives
        // 4000/1000 = 4, while 1500x800 gives 1500/1000 = 1.
        int ratio = 1;//按照默认的宽度、高度压缩原图
        if (width > BIG_MAX_SIZE && height < BIG_MAX_SIZE) {
            ratio = width / BIG_MAX_SIZE;
        }else if (height > BIG_MAX_SIZE && width < BIG_MAX_SIZE) {
            ratio = height / BIG_MAX_SIZE;
        }else if (width > BIG_MAX_SIZE&& height>BIG_MAX_SIZE){
            ratio = Math.max(width,height)/BIG_MAX_SIZE;
        }
        BitmapUtils.sizeCompressARGB8888AndPNG(bitmapLocal, bitmap, ratio <= 0 ? 1 : ratio);

        try {
            // If the thumbnail upload fails after the big copy has been uploaded, the method still
            // returns null.
            FileManager.FileSourceData bitmapNetworkFileSourceData = FileFactory.getFileHelp().uploadSynchronize(bitmap);
            FileManager.FileSourceData bitmapThumNetworkFileSourceData = FileFactory.getFileHelp().uploadSynchronize(bitmapThum);
            ImageItem imageItem = new ImageItem( bitmapNetworkFileSourceData.getNewFileName(), bitmapThumNetworkFileSourceData.getNewFileName());
            // The sizes are of the local compressed files, not of the original photo.
            imageItem.setmImagePathSize(bitmap.length());
            imageItem.setmThumbnailSize(bitmapThum.length());
            return imageItem;
        } catch (FileError fileError) {
            fileError.printStackTrace();
        } catch (UfileServerException e) {
            e.printStackTrace();
        } catch (UfileClientException e) {
            e.printStackTrace();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        return null;
    }

    /**
     * 缩略图压缩基准边长
     */
    public static final int SMALL_MAX_SIZE = 120;

    /**
     * 原图压缩基准边长
     */
    public static final int BIG_MAX_SIZE = 1000;


    /**
     * Runs the blocking upload for one file inside an Observable. It reports NetworkData holding
     * the ImageItem, or CommonError -10001 on a null result. Unlike the map overload, listener is
     * called without a null check, so it must be non-null.
     */
    public static void uploadImage(final File file,  final OnNetworkDataListener listener) {
        Observable<NetworkData> networkDataObservable = new Observable<NetworkData>() {
            @Override
            protected void subscribeActual(Observer<? super NetworkData> observer) {
                ImageItem imageItem = uploadImage(file);
                if (imageItem != null) {
                    // Here the data is a single ImageItem; the map overload stores a Map<String,
                    // ImageItem> instead.
                    NetworkData networkData = new NetworkData.Builder().build();
                    networkData.setData(imageItem);
                    observer.onNext(networkData);
                } else {
                    observer.onError(new CommonError(-10001));
                }
                observer.onComplete();
            }
        };
        networkDataObservable.compose(RxUtils.schedulersTransformer()).subscribe(new Consumer<NetworkData>() {
            @Override
            public void accept(NetworkData networkData) throws Exception {
                listener.onComplete(networkData);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                CommonError error = new CommonError(throwable);
                listener.onError(error.getErrorCode(), error.getErrorMessage());
            }
        });
    }

    /**
     * Uploads each file path in the map in turn and reports one NetworkData whose data maps each
     * key to its ImageItem. The first null result stops the loop and the batch reports CommonError
     * -10001, although earlier files were already uploaded. A null listener is allowed.
     */
    public static void uploadImage(final Map<String,String> files,  final OnNetworkDataListener listener) {
        final Observable<NetworkData> networkDataObservable = new Observable<NetworkData>() {
            @Override
            protected void subscribeActual(Observer<? super NetworkData> observer) {
                Set<String> keys=files.keySet();
                boolean result=true;
                Map<String,ImageItem> haveBackKeyImageItems=new HashMap<>();
                for (String itemKey:keys){
                    String filePath=files.get(itemKey);
                    ImageItem imageItem = uploadImage(new File(filePath));
                    if (imageItem != null) {
                        haveBackKeyImageItems.put(itemKey,imageItem);
                    } else {
                        result=false;
                        break;
                    }
                }
                if (result){
                    NetworkData networkData = new NetworkData.Builder().build();
                    networkData.setData(haveBackKeyImageItems);
                    observer.onNext(networkData);
                }else {
                    observer.onError(new CommonError(-10001));
                }
                observer.onComplete();
            }
        };
        networkDataObservable.compose(RxUtils.schedulersTransformer()).subscribe(new Consumer<NetworkData>() {
            @Override
            public void accept(NetworkData networkData) throws Exception {
                if (listener!=null){
                    listener.onComplete(networkData);
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (listener!=null){
                    CommonError error = new CommonError(throwable);
                    listener.onError(error.getErrorCode(), error.getErrorMessage());
                }
            }
        });
    }

    /**
     * Built by uploadImage, the two path fields hold uploaded file names. Built by loadImageItems,
     * they hold local gallery paths. uploadImage also fills the two sizes.
     */
    public static class ImageItem {

        public String mImagePath;//原图路径
        /**
         * Null from loadImageItems when the image has no media store thumbnail and is 200 KB or
         * larger.
         */
        public String mThumbnail;//缩略图路径
        public String imageLocalPath;
        public long mThumbnailSize;
        public long mImagePathSize;

        public ImageItem(String mImagePath, String mThumbnail) {
            super();
            this.mImagePath = mImagePath;
            this.mThumbnail = mThumbnail;
        }

        public String getImageLocalPath() {
            return imageLocalPath;
        }

        public String getmImagePath() {
            return mImagePath;
        }


        public long getmImagePathSize() {
            return mImagePathSize;
        }

        public String getmThumbnail() {
            return mThumbnail;
        }

        public long getmThumbnailSize() {
            return mThumbnailSize;
        }

        public void setImageLocalPath(String imageLocalPath) {
            this.imageLocalPath = imageLocalPath;
        }

        public void setmImagePath(String mImagePath) {
            this.mImagePath = mImagePath;
        }

        public void setmImagePathSize(long mImagePathSize) {
            this.mImagePathSize = mImagePathSize;
        }

        public void setmThumbnail(String mThumbnail) {
            this.mThumbnail = mThumbnail;
        }

        public void setmThumbnailSize(long mThumbnailSize) {
            this.mThumbnailSize = mThumbnailSize;
        }

        @Override
        public String toString() {
            return "ImageItem{" +
                    "mImagePath='" + mImagePath + '\'' +
                    ", mThumbnail='" + mThumbnail + '\'' +
                    ", mThumbnailSize=" + mThumbnailSize +
                    ", mImagePathSize=" + mImagePathSize +
                    ", imageLocalPath='" + imageLocalPath + '\'' +
                    '}';
        }

    }

    /**
     * Lists external-storage gallery images whose path matches one of the five extensions, newest
     * modified first. Each image is paired with its media store thumbnail path. When no thumbnail
     * exists, an original under 204800 bytes serves as its own thumbnail. Both queries run on the
     * calling thread.
     */
    public static List<ImageItem> loadImageItems(){
        //加载大缩略图(区分是否是小图)
        LongSparseArray<String> xLongSparseArray=loadThumbnails();
        List<ImageItem> result=new ArrayList<>();
        String[] filter = new String[] { "%.jpg", "%.jpe", "%.gif", "%.jpeg", "%.png" };//查询文件的类型
        //获取内存卡的目录
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ContentResolver cr = BaseApp.getInstance().getContentResolver();
        // Builds one "DATA like ?" clause per filter, joined by or, so the five patterns bind to
        // the five placeholders in order.
        StringBuilder where = new StringBuilder();
        where.append(MediaStore.Images.Media.DATA + " like ? ");
        for (int i = 1; i < filter.length; i++) {
            where.append(" or " + MediaStore.Images.Media.DATA + " like ? ");
        }
        //查找符合条件的图片
        Cursor cursor = cr.query(uri, new String[] { MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.SIZE }, where.toString(), filter, MediaStore.Images.Media.DATE_MODIFIED + " DESC ");//倒叙
        // Column indexes are looked up once, before the loop.
        int id_idx = cursor.getColumnIndex( MediaStore.Images.Media._ID);//ID
        int originalim_idx = cursor.getColumnIndex(MediaStore.Images.Media.DATA);//原图路径
        int originalim_size_idx = cursor.getColumnIndex(MediaStore.Images.Media.SIZE);//原图size
        while (cursor.moveToNext()) {//遍历查找到的图片
            String originalPath = cursor.getString(originalim_idx);
            long origialSize=cursor.getLong(originalim_size_idx);
            long id = cursor.getLong(id_idx);
            // Thumbnails are matched by the original image's _ID through the map from
            // loadThumbnails.
            String thumbPath = xLongSparseArray.get(id);
            if (thumbPath==null){//没有缩略图
                if (origialSize<1024*200){//小图当成缩略图(200k以下认为小图)
                    thumbPath=originalPath;
                }
            }
            result.add(new ImageItem(originalPath,thumbPath));
        }
        cursor.close();
        return result;
    }

    /**
     * Maps each original image ID to a thumbnail file path from the media store thumbnail table.
     * When several rows share an image ID, the last one read wins, because put replaces the
     * earlier entry.
     */
    private static LongSparseArray<String> loadThumbnails(){
        LongSparseArray<String> result=new LongSparseArray<>();
        Uri uri=MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI;
        ContentResolver cr = BaseApp.getInstance().getContentResolver();
        Cursor cursor = cr.query(uri,
                new String[] { MediaStore.Images.Thumbnails._ID, MediaStore.Images.Thumbnails.IMAGE_ID, MediaStore.Images.Thumbnails.DATA },
                null, null, null);
        int originalId = cursor.getColumnIndex(MediaStore.Images.Thumbnails.IMAGE_ID);//小图对应的图片ID
        int thumbPath_idx = cursor.getColumnIndex(MediaStore.Images.Thumbnails.DATA);//小图路径
        while (cursor.moveToNext()) {
            String thumbPath=cursor.getString(thumbPath_idx);
            long oid = cursor.getLong(originalId);
            result.put(oid,thumbPath);
        }
        cursor.close();
        return result;
    }


    public interface UnityImageConfig{
        public static final String SAVE_KEY="_UNITY_IMAGE_CONFIG_SAVE_KEY_";//key
        public static final String SAVE_TAG="UNITY_IMAGE_CONFIG_SAVE_TAG_";//tag
        public static final String SAVE_TYPE="UNITY_IMAGE_CONFIG_SAVE_TYPE";//type
        public static final String SAVE_TAG_INTERVAL="_";
    }


}
