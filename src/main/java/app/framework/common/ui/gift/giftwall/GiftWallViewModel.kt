/*
 * Loads a book's reward list from BookApi, publishing each non-empty result on rewardsSubject and
 * each outcome on pageStateSubject. Both are BehaviorSubjects, so a subscriber that joins later
 * gets the latest value at once. The first load starts in init, and every request's disposable is
 * kept until onCleared disposes them.
 */
package app.framework.common.ui.gift.giftwall

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.framework.common.ui.payment.log.PageState
import app.di.ServiceLocator
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import app.model.BookReward
import app.remote.BookApi

class GiftWallViewModel(private val bookId: Int, private val repository: BookApi) : ViewModel() {

    private val disposables = CompositeDisposable()
    /**
     * Both subjects are var so the fragment can swap in a fresh rewardsSubject after a restore.
     */
    var pageStateSubject = BehaviorSubject.create<PageState>()
    var rewardsSubject = BehaviorSubject.create<List<BookReward>>()

    init {
        loadGifts(0)
    }

    fun loadGifts(page: Int) {
        // An empty result emits nothing, so neither subject changes for it.
        val disposable = repository.fetchBookRelation(bookId, page)
            .filter { it.isNotEmpty() }
            // A loaded page replaces an earlier ERROR, which a new view would otherwise replay.
            .doOnSuccess { pageStateSubject.onNext(PageState.COMPLETE) }
            .subscribe({ rewardsSubject.onNext(it) }) {
                it.printStackTrace()
                // Errors are printed and published as ERROR, while rewardsSubject keeps its last
                // page.
                pageStateSubject.onNext(PageState.ERROR)
            }
        disposables.add(disposable)

    }

    override fun onCleared() {
        disposables.dispose()

    }
    class GiftWallViewModelFactory(private val bookId: Int) :
        ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Only GiftWallViewModel or one of its supertypes can be built; any other class
            // throws.
            if (modelClass.isAssignableFrom(GiftWallViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return GiftWallViewModel(bookId, ServiceLocator.provideBookRepository()) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
