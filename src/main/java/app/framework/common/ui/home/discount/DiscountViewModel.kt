/*
 * Loads one page of ranking data for a category and exposes it through RxJava subjects that UI
 * code can observe. Creating the ViewModel starts the first request at once: loadData calls
 * fetchRankingCount with categoryId and page, maps the result, and uses SingleOnErrorReturn to
 * turn an error into a success value. It then passes that value to SwitchCallback. Each
 * subscription is kept in disposables, and onCleared disposes them when the ViewModel ends.
 * Factory creates instances for a given category id.
 */
package app.framework.common.ui.home.discount

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.framework.common.ui.activitycenter.SwitchCallback
import app.resource.Resource
import app.di.ServiceLocator
import io.reactivex.internal.operators.single.SingleOnErrorReturn
import app.model.StoreRecommend
import app.remote.RankingApi

class DiscountViewModel(val repository: RankingApi, val categoryId: Int) :
    ViewModel() {

    val disposables = io.reactivex.disposables.CompositeDisposable()
    /**
     * A BehaviorSubject replays its latest Resource to each new subscriber, so a screen that
     * subscribes late still gets the current state.
     */
    @JvmField val results: io.reactivex.subjects.BehaviorSubject<Resource<StoreRecommend>> = io.reactivex.subjects.BehaviorSubject.create()
    val refreshResults: io.reactivex.subjects.BehaviorSubject<Resource<StoreRecommend>> = io.reactivex.subjects.BehaviorSubject.create()

    /**
     * Read only when loadData builds the request, so it must be changed before calling loadData to
     * fetch a later page.
     */
    @JvmField var page = 0

    init {
        // Runs during construction, so the first request always uses page 0.
        loadData()
    }

    fun loadData() {

        val subscribe = io.reactivex.internal.operators.single.SingleDoOnSuccess(
            SingleOnErrorReturn(
                repository.fetchRankingCount(categoryId, page).map(androidx.room.e_2.v),
                androidx.room.d_2.o,
                null
            ),
            SwitchCallback(this, 18)
        ).subscribe()
        disposables.add(subscribe)
    }


    override fun onCleared() {
        // After dispose, CompositeDisposable also disposes anything added to it later at once.
        disposables.dispose()
    }

    class Factory(private val categoryId: Int) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Accepts DiscountViewModel or any supertype of it; any other class reaches the throw
            // below.
            if (modelClass.isAssignableFrom(DiscountViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return DiscountViewModel(ServiceLocator.provideMessageRepository(),categoryId) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

}
