package com.elritix.common.transform

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

object KeyedEventBus {
    // Placeholder item emitted to trigger a reload, since Rx streams cannot carry null
    @JvmField val signal = Any()
    private val keySubject = PublishSubject.create<String>()

    /**
     * Wrapper that lets a null loader result pass through map until the filter drops it.
     */
    class Holder<T>(val value: T)

    @JvmStatic
    fun emitKey(key: String) = keySubject.onNext(key)

    // Runs the loader once on subscription and again for every emitted matching key; null results are skipped
    fun <T : Any> observeKey(key: String, loader: () -> T?) = Flowable.create<Any>({ emitter ->
        val disposable = keySubject.filter { it == key }.subscribe { emitter.onNext(signal) }
        // Disposing the Flowable also unsubscribes from keySubject.
        emitter.setDisposable(disposable)
        // The first load runs at once, without waiting for emitKey.
        emitter.onNext(signal)
    }, BackpressureStrategy.LATEST)
        .subscribeOn(Schedulers.io())
        .map { Holder(loader()) }
        .filter { it.value != null }
        .map { it.value!! }
}
