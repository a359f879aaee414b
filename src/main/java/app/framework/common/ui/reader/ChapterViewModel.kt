/*
 * Feeds each IntArray pushed into pageIndexSubject through a Single-returning function, and hands
 * every result to a CallbackDispatcher as onNext. The pipeline is subscribed once in init and
 * disposed in onCleared. resultSubject is a PublishSubject, so a subscriber only receives values
 * emitted after it subscribes.
 */
package app.framework.common.ui.reader

import app.framework.common.ui.library.CallbackDispatcher
import app.di.ServiceLocator
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.observable.ObservableFlatMapSingle
import io.reactivex.subjects.PublishSubject
import app.model.Message
import app.remote.ProfileApi
import app.resource.Resource

internal class ChapterViewModel(val repository: ProfileApi) : androidx.lifecycle.ViewModel() {
    val disposables = io.reactivex.disposables.CompositeDisposable()
    @JvmField val pageIndexSubject = PublishSubject.create<IntArray>()
    @JvmField val resultSubject: PublishSubject<Resource<Message>> = PublishSubject.create()
    override fun onCleared() {
        disposables.clear()
    }

    class ChapterViewModelFactory : androidx.lifecycle.ViewModelProvider.Factory {
        /**
         * modelClass is ignored. Every call builds a ChapterViewModel with the repository from
         * ServiceLocator.provideBenefitsRepository and casts it to T without a check.
         */
        override fun <T : androidx.lifecycle.ViewModel> create(modelClass: Class<T>): T {
            val repository = ServiceLocator.provideBenefitsRepository()
            @Suppress("UNCHECKED_CAST")
            return ChapterViewModel(repository) as T
        }
    }

    /**
     * Kotlin runs property initializers and init blocks in the order they appear. This block must
     * therefore stay below disposables and pageIndexSubject, or it would see them as null.
     */
    init {
        // Because delayErrors is false, the inner Singles can run at the same time and finish in
        // any order. An error from any of them ends the whole stream.
        val single = ObservableFlatMapSingle<IntArray, Any>(pageIndexSubject, androidx.room.f_2(this, 12) as io.reactivex.functions.Function<IntArray, io.reactivex.SingleSource<Any>>, false)
        val disposable = io.reactivex.internal.operators.observable.ObservableDoOnEach(
            single, CallbackDispatcher(this, 14), Functions.emptyConsumer(), Functions.EMPTY_ACTION,
            io.reactivex.internal.functions.Functions.EMPTY_ACTION
        ).subscribe()
        disposables.add(disposable)
    }

}
