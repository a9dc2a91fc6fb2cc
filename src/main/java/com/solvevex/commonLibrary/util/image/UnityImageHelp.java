/*
 * Serves image bytes identified by a function type and a list of integer args. getData first
 * checks the local database cache: a hit goes straight to the listener, and a miss registers the
 * listener under a new message id and sends a GetImage request as JSON to the Unity side. When
 * Unity replies through saveUnityImageData, the Base64 image is decoded and inserted or updated in
 * the cache, and the listener waiting on that message id gets the bytes or an error. Two maps hold
 * the pending requests: one from message id to a weakly held listener, and one from listener tag
 * to its ids. Synchronized methods guard both maps so listeners can be dropped all at once or by
 * tag.
 */
package com.solvevex.commonLibrary.util.image;

import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.solvevex.baseLibrary.log.AppLog;
import com.solvevex.baseLibrary.utils.RxUtils;
import com.solvevex.commonLibrary.data.CommonDataBase;
import com.solvevex.commonLibrary.data.LocalDataEntity;
import com.solvevex.commonLibrary.error.CommonError;
import com.solvevex.commonLibrary.unity.CommonUnityData;
import com.solvevex.commonLibrary.unity.CommonUnityHelp;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;

public class UnityImageHelp {

    /**
     * Pending requests keyed by message id. Each listener is held weakly, so it can be garbage
     * collected while it waits. An entry leaves the map when its reply arrives or when a clean
     * method runs.
     */
    private HashMap<Long, WeakReference<AppPicuterHelp.AppPicuterByteDataListener>> hashMap = new HashMap<>();

    /**
     * Maps a listener tag to the message ids still pending for it, so that cleanListenerByTag can
     * find them all.
     */
    private HashMap<String, Set<Long>> tagId = new HashMap<>();


    private static final String MSG_ID = "MSG_ID_";

    /**
     * Static counter shared by every request, so the first id handed out is 1.
     */
    private static int msgIdCounter = 0;

    private static final String TAG = "UnityImageHelp";

    /**
     * Registers the listener and then sends the request. The new id is written into args before
     * serialization so that Unity's reply carries it back to sendMessagData.
     */
    private synchronized void addListener(int funcHashCode, CommonUnityData.GetImageData args, AppPicuterHelp.AppPicuterByteDataListener appPicuterDataListener) {
        WeakReference<AppPicuterHelp.AppPicuterByteDataListener> weakReference = new WeakReference<>(appPicuterDataListener);
        long toId = getMsgId();
        hashMap.put(toId, weakReference);
        String listenerTag = appPicuterDataListener.getListenerTag();
        Set<Long> longs = tagId.get(listenerTag);
        // The set for a tag is created on the tag's first pending request.
        if (null == longs) {
            longs = new TreeSet<>();
            tagId.put(listenerTag, longs);
        }
        longs.add(toId);
        args.setMsgId(toId);
        args.setMainType(0);
        args.setType(CommonUnityData.CommonDataType.GetImage.getTypeCode());
        CommonUnityHelp.messageFromSdk(new Gson().toJson(args));
    }


    public static UnityImageHelp getInstance() {
        return UnityImageHelpHolder.UNITY_IMAGE_HELP;
    }

    private static final class UnityImageHelpHolder {
        private static final UnityImageHelp UNITY_IMAGE_HELP = new UnityImageHelp();

    }

    private UnityImageHelp() {
    }

    /**
     * The counter is incremented before it is returned, so ids run 1, 2, 3 and so on. It is only
     * called from inside addListener's lock.
     */
    private long getMsgId() {
        msgIdCounter = msgIdCounter + 1;
        return msgIdCounter;
    }

    /**
     * Removing the entry before notifying means each message id is answered at most once. If the
     * listener was collected or already cleaned away, the reply is only logged.
     */
    private synchronized void sendMessagData(long msgId, boolean isError, String data, Throwable throwable) {
        WeakReference<AppPicuterHelp.AppPicuterByteDataListener> appPicuterByteDataListenerWeakReference = hashMap.remove(msgId);
        if (null != appPicuterByteDataListenerWeakReference && null != appPicuterByteDataListenerWeakReference.get()) {
            AppPicuterHelp.AppPicuterByteDataListener appPicuterByteDataListener = appPicuterByteDataListenerWeakReference.get();
            String listenerTag = appPicuterByteDataListener.getListenerTag();
            Set<Long> longs = tagId.get(listenerTag);
            if (longs != null) {
                longs.remove(msgId);
            }

            if (isError) {
                CommonError commonError = new CommonError(throwable);
                appPicuterByteDataListener.onError(commonError.getErrorCode(), commonError.getErrorMessage());
            } else {
                // The reply arrives as Base64 text and is turned back into raw bytes for the
                // listener.
                appPicuterByteDataListener.onComplete(Base64.decode(data, Base64.NO_WRAP));
            }

        } else {
            AppLog.e(TAG, "--------没有找到对应回调---->");
        }
    }

    /**
     * Clears each weak reference and then both maps, so later replies find no listener.
     */
    public synchronized void cleanListener() {
        Set<Long> longs = hashMap.keySet();
        for (Long aLong : longs) {
            WeakReference<AppPicuterHelp.AppPicuterByteDataListener> appPicuterByteDataListenerWeakReference = hashMap.get(aLong);
            if (null != appPicuterByteDataListenerWeakReference) {
                appPicuterByteDataListenerWeakReference.clear();
            }
        }
        tagId.clear();
        hashMap.clear();
    }


    /**
     * Drops only the requests registered under this tag. An unknown tag returns without changing
     * anything.
     */
    public synchronized void cleanListenerByTag(String s) {
        Set<Long> longSet = tagId.remove(s);
        if (null == longSet) {
            return;
        }
        Iterator<Long> iterator = longSet.iterator();
        while (iterator.hasNext()) {
            Long next = iterator.next();
            WeakReference<AppPicuterHelp.AppPicuterByteDataListener> remove = hashMap.remove(next);
            if (null != remove) {
                remove.clear();
            }
        }
    }


    public void getData(int someHashCode, CommonUnityData.GetImageData someData, AppPicuterHelp.AppPicuterByteDataListener appPicuterByteDataListener) {
        new Observable<LocalDataEntity>() {
            @Override
            protected void subscribeActual(Observer<? super LocalDataEntity> observer) {
                // Runs the database lookup inside a custom Observable, which is moved onto the
                // threads chosen by RxUtils.schedulersTransformer.
                AppLog.e(TAG, "----getData----1---->");
                // The cache tag must be built exactly as in saveUnityImageData. For example, args
                // [3, 7] give "UNITY_IMAGE_CONFIG_SAVE_TAG__3_7", and funcType 5 gives the key
                // "_UNITY_IMAGE_CONFIG_SAVE_KEY_5".
                StringBuilder myObject = new StringBuilder("UNITY_IMAGE_CONFIG_SAVE_TAG_");
                for (Integer someArg : someData.getArgs()) {
                    myObject.append("_").append(someArg);
                }
                String key = "_UNITY_IMAGE_CONFIG_SAVE_KEY_" + someData.getFuncType();
                LocalDataEntity data = CommonDataBase
                        .getDataBase()
                        .localDao()
                        .getLocalData(key, "UNITY_IMAGE_CONFIG_SAVE_TYPE", myObject.toString());
                if (data == null) {
                    AppLog.e(TAG, "----getData---->", "_UNITY_IMAGE_CONFIG_SAVE_KEY_" + someData.getArgs(), "UNITY_IMAGE_CONFIG_SAVE_TAG_" + someData.getFuncType());
                    // On a miss an empty entity is emitted instead of null, because RxJava 2
                    // rejects null items. Its null byteData is what marks the miss downstream.
                    observer.onNext(new LocalDataEntity.Builder()
                            .build());
                } else {
                    observer.onNext(data);
                }
                observer.onComplete();
            }
        }.compose(RxUtils.schedulersTransformer()).subscribe(new Consumer<LocalDataEntity>() {
            @Override
            public void accept(LocalDataEntity myLocalDataEntity) throws Exception {
                // With a null listener the result is dropped. A cached image skips the round trip
                // to Unity entirely.
                if (null != appPicuterByteDataListener) {
                    if (myLocalDataEntity.byteData == null) {
                        addListener(someHashCode, someData, appPicuterByteDataListener);
                    } else {
                        appPicuterByteDataListener.onComplete(myLocalDataEntity.byteData);
                    }
                }
            }
        }, RxUtils.commErrorConsumer());
    }

    public void saveUnityImageData(CommonUnityData.SendImageData sendImageData) {
        // Replies with a null body, a funcType of zero or below, or an empty image return early,
        // so the listener waiting on that id is never notified.
        if (null == sendImageData || sendImageData.getFuncType() <= 0 || TextUtils.isEmpty(sendImageData.getImage())) {
            return;
        }
        AppLog.e(TAG, "-----saveUnityImageData--->", "_UNITY_IMAGE_CONFIG_SAVE_KEY_" + sendImageData.getArgs(), "UNITY_IMAGE_CONFIG_SAVE_TAG_" + sendImageData.getFuncType());
        new Observable<CommonUnityData.SendImageData>() {
            @Override
            protected void subscribeActual(Observer<? super CommonUnityData.SendImageData> observer) {
                if (TextUtils.isEmpty(sendImageData.getImage())) {
                    observer.onError(new CommonError("sendImageData.getImage is null"));
                } else {
                    try {
                        // The image is decoded before any database work, so malformed Base64
                        // throws here and the error goes to onError without touching the cache.
                        byte[] decode = Base64.decode(sendImageData.getImage(), Base64.NO_WRAP);
                        StringBuilder myObject = new StringBuilder("UNITY_IMAGE_CONFIG_SAVE_TAG_");
                        for (Integer someArg : sendImageData.getArgs()) {
                            myObject.append("_").append(someArg);
                        }
                        LocalDataEntity data = CommonDataBase
                                .getDataBase()
                                .localDao()
                                .getLocalData("_UNITY_IMAGE_CONFIG_SAVE_KEY_" + sendImageData.getFuncType(), "UNITY_IMAGE_CONFIG_SAVE_TYPE", myObject.toString());
                        // Reuses the row with the same key, type and tag when one exists, so later
                        // getData calls for these args find the fresh bytes.
                        if (data == null) {
                            LocalDataEntity myLocalDataEntity = new LocalDataEntity.Builder()
                                    .cacheType("UNITY_IMAGE_CONFIG_SAVE_TYPE")
                                    .cacheTag(myObject.toString())
                                    .cacheKey("_UNITY_IMAGE_CONFIG_SAVE_KEY_" + sendImageData.getFuncType())
                                    .byteData(decode)
                                    .build();
                            CommonDataBase
                                    .getDataBase()
                                    .localDao()
                                    .insertAll(myLocalDataEntity);
                        } else {
                            data.byteData = decode;
                            CommonDataBase
                                    .getDataBase()
                                    .localDao()
                                    .update(data);
                        }
                        observer.onNext(sendImageData);
                    } catch (Throwable e) {
                        observer.onError(e);
                    }
                }
                observer.onComplete();
            }
        }.compose(RxUtils.schedulersTransformer()).subscribe(new Consumer<CommonUnityData.SendImageData>() {
            @Override
            public void accept(CommonUnityData.SendImageData someSendData) throws Exception {
                // Passes the original Base64 string on, and sendMessagData decodes it a second
                // time.
                sendMessagData(someSendData.getMsgId(), false, someSendData.getImage(), null);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // No item exists on the error path, so the message id comes from the captured
                // sendImageData.
                sendMessagData(sendImageData.getMsgId(), true, null, throwable);
            }
        });
    }
}
