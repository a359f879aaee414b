/*
 * Sends each page number pushed into pageSubject through a Single-returning function and hands
 * every result to TaggedCallback as onNext. The subscription starts in init and is disposed in
 * onCleared. chapterSubject replays its latest FinishNotice resource to each new subscriber.
 */
package app.framework.common.ui.reader

import app.framework.common.ads.TaggedCallback
import app.framework.common.ui.bookdetail.BookDetailMapper
import com.elritix.data.BookDataRepository
import app.di.ServiceLocator
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.observable.ObservableFlatMapSingle
import io.reactivex.subjects.PublishSubject
import app.model.FinishNotice
import app.resource.Resource

internal class ReaderViewModel : androidx.lifecycle.ViewModel() {
    /**
     * This cast throws if ServiceLocator returns a repository of another type.
     */
    val repository = ServiceLocator.provideBookRepository() as BookDataRepository
    val chapterSubject = io.reactivex.subjects.BehaviorSubject.create<Resource<FinishNotice>>()
    val disposables = io.reactivex.disposables.CompositeDisposable()
    @JvmField
    val pageSubject = PublishSubject.create<Int>()

    init {
        // The identity map passes each Int through unchanged.
        val source = io.reactivex.internal.operators.observable.ObservableMap(pageSubject, Functions.identity<Int>())
        // With delayErrors false, the inner Singles may run at the same time and finish out of
        // order, and the first error ends the stream.
        val single = ObservableFlatMapSingle(source, androidx.room.a0_2(this, 14) as io.reactivex.functions.Function<Int, io.reactivex.SingleSource<Any>>, false)
        val disposable = io.reactivex.internal.operators.observable.ObservableDoOnEach(
            single, TaggedCallback(this, 5), Functions.emptyConsumer(), Functions.EMPTY_ACTION,
            io.reactivex.internal.functions.Functions.EMPTY_ACTION
        ).subscribe()
        disposables.add(disposable)
    }

    override fun onCleared() {
        // clear disposes the subscription and leaves the container usable.
        disposables.clear()
    }

}
