package app.framework.common.ui.search.hint

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.observable.j_2
import io.reactivex.internal.operators.single.SingleToObservable
import app.di.ServiceLocator
import app.remote.RecommendApi
import com.elritix.data.BookRepository
import app.search.model.SearchHotBook

class SearchHintViewModel(
    val repository: BookRepository,
    val userRepository: RecommendApi
) : ViewModel() {

    class Factory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Only SearchHintViewModel or one of its supertypes can be created; any other class
            // throws.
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

    /**
     * Every load subscription is kept here so onCleared can dispose all of them.
     */
    val disposables = io.reactivex.disposables.CompositeDisposable()

    val keywordSubject = io.reactivex.subjects.BehaviorSubject.create<List<String>>()

    val historySubject = io.reactivex.subjects.BehaviorSubject.create<List<String>>()

    //推荐数据
    val bookSubject = io.reactivex.subjects.BehaviorSubject.create<SearchHotBook>()

    /**
     * Starts loading when created; the fragment also calls loadData on each resume.
     */
    init {
        loadData()
    }

    fun loadData() {
        // At most 5 keywords are requested. The empty error handlers ignore failures, so a failed
        // load emits nothing.
        disposables.b(j_2(repository.getSearchKeywords(5))
            .f(keywordSubject::onNext, {}, Functions.d))
        disposables.b(repository.getSearchHistory()
            .h(historySubject::onNext, {}))
        val hotBook = repository.searchHotBook()
        // searchHotBook may return a ya.c_2 or a Single; both are turned into an observable before
        // subscribing.
        @Suppress("UNCHECKED_CAST")
        val hotBookObservable = if (hotBook is ya.c_2<*>) {
            (hotBook as ya.c_2<SearchHotBook>).a()
        } else {
            SingleToObservable(hotBook)
        }
        disposables.b(hotBookObservable
            .f(bookSubject::onNext, {}, Functions.d))
    }


    override fun onCleared() {
        disposables.e()
    }
}
