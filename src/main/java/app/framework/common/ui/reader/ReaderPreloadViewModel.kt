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

/**
 * State of the batch unlock sheet: which chapters after the current one are still locked
 * (ChapterFilter), and the price of unlocking them (chapterStateSubject). sourceId is the sheet's
 * type: 1 counts the current chapter in.
 */
class ReaderPreloadViewModel(
    val bookId: Int,
    val chapterId: Int,
    val sourceId: Int
) : ViewModel() {
    private val repository: BookApi = ServiceLocator.provideBookRepository()

    private val disposables = CompositeDisposable()

    /** The price and count of the chapters that a batch unlock would buy. */
    @JvmField val chapterStateSubject: BehaviorSubject<BatchSubscribeInfo> = BehaviorSubject.create()

    /** Ids of the locked chapters that a batch unlock would buy, in catalog order. */
    val selectedIdsSubject: BehaviorSubject<List<Int>> = BehaviorSubject.create()

    /** Titles of the first and last chapter of the range. */
    @JvmField val titleSubject: BehaviorSubject<Pair<String, String>> = BehaviorSubject.create()

    /** The number of chapters chosen (10, 50, 100 or all). */
    @JvmField val rangeSubject: BehaviorSubject<Int> = BehaviorSubject.create()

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
                }, {})
        )
    }

    /** Prices the first count chapters of the selection. */
    fun selectRange(count: Int) {
        val ids = selectedIdsSubject.value ?: return
        val range = ids.take(count)
        rangeSubject.onNext(range.size)
        if (range.isEmpty()) return
        disposables.add(
            repository.fetchChapterPrices(bookId, range.toIntArray())
                .subscribeOn(Schedulers.io())
                .subscribe({ info ->
                    titleSubject.onNext(info.startChapterTitle to info.endChapterTitle)
                    chapterStateSubject.onNext(info)
                }, {})
        )
    }

    override fun onCleared() {
        disposables.clear()
    }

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
