package app.framework.common.ui.reader

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.ServiceLocator
import app.model.BatchSubscribeInfo
import app.remote.BookApi
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import app.framework.common.ui.profile.ProfileEventConsumer2

/**
 * State of the batch unlock sheet: which chapters after the current one are still locked
 * (ChapterFilter), and the price of unlocking them (chapterStateSubject). sourceId is the sheet's
 * type: 1 counts the current chapter in.
 */
class ReaderPreloadViewModel(
    @JvmField val bookId: Int,
    val chapterId: Int,
    val sourceId: Int
) : ViewModel() {
    @JvmField val repository: BookApi = ServiceLocator.provideBookRepository()

    @JvmField val disposables = CompositeDisposable()

    /** The price and count of the chapters that a batch unlock would buy. */
    @JvmField val chapterStateSubject: BehaviorSubject<BatchSubscribeInfo> = BehaviorSubject.create()

    /** Ids of the locked chapters that a batch unlock would buy, in catalog order. */
    @JvmField val selectedIdsSubject: BehaviorSubject<List<Int>> = BehaviorSubject.create()

    /** A failed load of the chapters or their price: the error's code and description. */
    @JvmField val loadErrorSubject: PublishSubject<Pair<Int, String>> = PublishSubject.create()

    /** The ids of the chapters that a batch unlock has just bought (ListUpdateRunnable): the sheet closes. */
    @JvmField val boughtIdsSubject: BehaviorSubject<IntArray> = BehaviorSubject.create()

    init {
        load()
    }

    fun load() {
        val purchase = repository.fetchBookDetail(bookId)
        val chapters = repository.fetchBookList(bookId, false)
        disposables.add(
            Single.zip(purchase, chapters, ChapterFilter(this))
                .subscribeOn(Schedulers.io())
                .subscribe({ ids ->
                    @Suppress("UNCHECKED_CAST")
                    val selected = ids as List<Int>
                    selectedIdsSubject.onNext(selected)
                    selectRange(selected.size)
                }, ProfileEventConsumer2(this, 6))
        )
    }

    /** Prices the first count chapters of the selection. */
    fun selectRange(count: Int) {
        val ids = selectedIdsSubject.value ?: return
        val range = ids.take(count)
        if (range.isEmpty()) return
        disposables.add(
            repository.fetchChapterPrices(bookId, range.toIntArray())
                .subscribeOn(Schedulers.io())
                .subscribe({ info ->
                    chapterStateSubject.onNext(info)
                }, ProfileEventConsumer2(this, 6))
        )
    }

    override fun onCleared() {
        disposables.clear()
    }

    /** Prices the next count chapters of the selection (the batch options). */
    fun loadBatch(count: Int) = selectRange(count)

    class ViewModelFactory(
        private val bookId: Int,
        private val chapterId: Int,
        private val type: Int
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            ReaderPreloadViewModel(bookId, chapterId, type) as T
    }
}
