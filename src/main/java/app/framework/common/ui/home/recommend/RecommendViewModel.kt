/*
 * Fetches one recommendation page by its id through the ranking API and keeps the latest outcome,
 * success or error, in a replaying subject for the screen to observe. Loading starts in the
 * constructor. The nested Factory builds the model with the id it was given.
 */
package app.framework.common.ui.home.recommend

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.ServiceLocator
import app.model.SubRecommend
import app.remote.RankingApi
import app.resource.Resource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject

class RecommendViewModel(private val recommendId: Int, private val repository: RankingApi) : ViewModel() {

    private val disposables = CompositeDisposable()
    /**
     * A BehaviorSubject replays the latest Resource to each new observer, so a recreated view gets
     * the last result without a new request.
     */
    val resultSubject = BehaviorSubject.create<Resource<SubRecommend>>()
    init {
        fetchRecommend()
    }

    /**
     * Loads the recommend data and publishes the result to [resultSubject].
     */
    fun fetchRecommend() {
        disposables.add(repository.fetchRankingInfo(recommendId, null).map {
            Resource.success(it)
        }.onErrorReturn {
            Resource.error(it)
        }.doOnSuccess {
            resultSubject.onNext(it)
        }.subscribe())
    }

    override fun onCleared() {
        // Disposes any fetch still in flight, so its result is not pushed after the model is
        // cleared.
        disposables.clear()
    }

    class Factory(val recommendId: Int) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(RecommendViewModel::class.java)) {
                return RecommendViewModel(
                    recommendId, ServiceLocator.provideMessageRepository()
                ) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

    /** Loads the recommendation again, as the retry button of the error state does. */
    fun refresh() = fetchRecommend()
}
