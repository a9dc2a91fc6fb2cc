/*
 * Singleton event bus over one PublishSubject: post wraps its arguments in a DefEvent and pushes
 * it, and toObservable filters the stream by type and tag. Subscribers see only events posted
 * after they subscribe, because nothing is replayed.
 */
package com.solvevex.baseLibrary.event;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * 事件总线: 按 (type, tag) 投递, 订阅者收到投递时的 EventData
 */
public class RxBus {

    private final Subject<DefEvent> bus = PublishSubject.create();

    private RxBus() {
    }

    private static class Holder {
        /**
         * Created on the first getInstance; class initialization runs once even when several
         * threads call at the same time.
         */
        private static final RxBus INSTANCE = new RxBus();
    }

    public static RxBus getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * 一次一个投递, 每个事件在投递它的线程上送出
     */
    public synchronized void post(String type, String tag, EventData data) {
        // Rx subjects must not receive overlapping onNext calls, hence the lock.
        bus.onNext(new DefEvent(type, tag, data));
    }

    /**
     * 在投递的线程上收到事件
     */
    public Observable<DefEvent> toObservable(final String type, final String tag) {
        return bus.filter(new Predicate<DefEvent>() {
            @Override
            public boolean test(DefEvent event) {
                // type and tag must be non-null; an event whose type or tag is null never matches.
                return type.equals(event.getType()) && tag.equals(event.getTag());
            }
        });
    }

    /**
     * 在主线程上收到事件
     */
    public Observable<DefEvent> toObservableUiThread(String type, String tag) {
        return toObservable(type, tag).observeOn(AndroidSchedulers.mainThread());
    }
}
