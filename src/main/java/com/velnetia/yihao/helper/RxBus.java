/*
 * Process-wide event bus: posted objects go to current subscribers, who filter them by class.
 */
package com.velnetia.yihao.helper;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;

public class RxBus {

    private final FlowableProcessor<Object> bus;

    private RxBus() {
        // toSerialized serializes onNext calls made from several threads.
        bus = PublishProcessor.create().toSerialized();
    }

    public static RxBus getDefault() {
        // The holder class is loaded on the first getDefault call, so the single instance is
        // created lazily.
        return RxBus.RxBusHolder.sInstance;
    }

    public void post(Object obj) {
        // A PublishProcessor does not replay, so only current subscribers receive the event.
        bus.onNext(obj);
    }

    public <T> Flowable<T> toFlowable(Class<T> eventType) {
        return bus.ofType(eventType);
    }

    public <T> Disposable toDefaultFlowable(Class<T> eventType, Consumer<T> next) {
        // Applies RxUtil's schedulers and subscribes; the caller keeps the returned Disposable to
        // stop receiving events.
        return bus.ofType(eventType).compose(RxUtil.rxFlowableSchedulers()).subscribe(next);
    }

    private static class RxBusHolder {
        private static final RxBus sInstance = new RxBus();
    }
}
