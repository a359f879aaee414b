/*
 * Loads the hot-tag genre list as soon as the view model is created and publishes the outcome,
 * success or mapped error, on a BehaviorSubject. The request's subscription is held in a
 * CompositeDisposable that onCleared clears. The nested factory builds the model with an API taken
 * from ServiceLocator.
 */
package app.framework.common.ui.genre

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.framework.common.ui.bookdetail.BookDetailMapper
import app.framework.common.ui.comment.MultiCaseDispatcher
import app.di.ServiceLocator
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import app.model.NewGenreList
import app.remote.RecommendApi
import app.resource.Resource

class GenreViewModel(val api: RecommendApi) :
    ViewModel() {
    val disposables = CompositeDisposable()
    /**
     * Replays the latest Resource to each new subscriber, so a screen that subscribes after the
     * response arrives still receives it.
     */
    val result: BehaviorSubject<Resource<NewGenreList>> = BehaviorSubject.create()

    init{
        loadGenres()
    }

    fun loadGenres(){
        disposables.add(
            api.fetchHotTags(null)
                .map(MultiCaseDispatcher.RESPONSE_TO_RESULT_F)
                .onErrorReturn(BookDetailMapper.ERROR_RESOURCE_3)
                .doOnNext { it->result.onNext(it as Resource<NewGenreList>) }
                .subscribe()
        )
    }

    override fun onCleared() {
        disposables.clear()
    }


    @Suppress("UNCHECKED_CAST")
    class ViewModelFactory :
        ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(GenreViewModel::class.java)) {
                return GenreViewModel(
                    ServiceLocator.provideTaskRepository()
                ) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
