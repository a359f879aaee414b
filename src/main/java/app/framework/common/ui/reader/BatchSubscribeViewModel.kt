package app.framework.common.ui.reader

import androidx.lifecycle.ViewModel
import app.di.ServiceLocator
import app.remote.BookApi
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

/**
 * Unlocks a run of chapters of one book in a single purchase: chapterIds holds the locked
 * chapters on offer, in catalog order, and subscribe(count) buys the first count of them.
 */
class BatchSubscribeViewModel(@JvmField val bookId: Int) : ViewModel() {

    @JvmField
    val repository: BookApi = ServiceLocator.provideBookRepository()

    @JvmField
    val chapterIds: BehaviorSubject<List<Int>> = BehaviorSubject.create()

    /** The ids of the chapters that a purchase has just unlocked. */
    @JvmField
    val subscribedSubject: PublishSubject<List<Int>> = PublishSubject.create()

    private val disposables = CompositeDisposable()

    fun subscribe(count: Int) {
        val selected = (chapterIds.value ?: emptyList()).take(count)
        if (selected.isEmpty()) return
        disposables.add(
            repository.downloadChapters(bookId, selected.toIntArray())
                .subscribeOn(Schedulers.io())
                .subscribe { subscribedSubject.onNext(selected) }
        )
    }

    override fun onCleared() {
        disposables.clear()
    }
}
