/*
 * Shared RxJava 2 pieces: a transformer that runs upstream work on the io scheduler and delivers
 * to the Android main thread, and an error consumer that only logs. Apply the transformer with
 * compose() before subscribe, and pass commErrorConsumer as the onError argument.
 */
package com.solvevex.baseLibrary.utils;

import com.solvevex.baseLibrary.log.AppLog;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class RxUtils {

    private static final String TAG = "RxUtils";

    /**
     * 在 io 线程执行, 在主线程接收
     */
    public static <T> ObservableTransformer<T, T> schedulersTransformer() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // subscribeOn sets where the upstream runs and observeOn where the subscriber
                // runs, so operators chained after compose also run on the main thread.
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * 通用错误处理: 写日志
     */
    public static Consumer<Throwable> commErrorConsumer() {
        return new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Only logs and prints, so the error is treated as handled and nothing is
                // rethrown.
                AppLog.e(TAG, "error", throwable.toString());
                throwable.printStackTrace();
            }
        };
    }
}
