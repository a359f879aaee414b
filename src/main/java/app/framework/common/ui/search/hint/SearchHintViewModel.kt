/*
 * Loads hot keywords, search history and hot books from SearchRepository, and publishes each into
 * its own BehaviorSubject for the fragment to observe. loadData runs once in init and again
 * whenever a caller asks. Each call adds new subscriptions to one composite, which is disposed in
 * onCleared. Error handlers are empty, so a failed load leaves each subject with its previous
 * value.
 */
package app.framework.common.ui.search.hint

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.internal.functions.Functions
import app.di.ServiceLocator
import app.remote.RecommendApi
import app.search.SearchRepository
import app.search.model.SearchHotBook

class SearchHintViewModel(
    @JvmField val repository: SearchRepository,
    val userRepository: RecommendApi
) : ViewModel() {

    /**
     * Any other ViewModel class requested through this factory gets an IllegalArgumentException.
     */
    class Factory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(SearchHintViewModel::class.java)) {
                // 使用 ServiceLocator 提供的实例
                @Suppress("UNCHECKED_CAST")
                return SearchHintViewModel(
                    ServiceLocator.provideSearchRepository(),
                    ServiceLocator.provideTaskRepository()
                ) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

    val disposables = io.reactivex.disposables.CompositeDisposable()

    @JvmField val keywordSubject = io.reactivex.subjects.BehaviorSubject.create<List<String>>()

    @JvmField
    val historySubject = io.reactivex.subjects.BehaviorSubject.create<List<String>>()

    //推荐数据
    @JvmField val bookSubject = io.reactivex.subjects.BehaviorSubject.create<SearchHotBook>()

    init {
        loadData()
    }

    fun loadData() {
        // take(5) keeps at most the first five hot words, so a list of eight is cut to five and a
        // list of three stays three.
        disposables.add(repository.getHotWords().map { it.take(5) }
            .subscribe(keywordSubject::onNext, {}, Functions.EMPTY_ACTION))
        disposables.add(repository.getSearchHistory()
            .subscribe(historySubject::onNext, {}))
        disposables.add(repository.searchHotBook()
            .subscribe(bookSubject::onNext, {}))
    }


    override fun onCleared() {
        // Cancels any loads still running; the subjects themselves are never completed.
        disposables.dispose()
    }
}
