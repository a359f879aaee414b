/*
 * Loads one channel's ranking and exposes it as Rx streams for the fragment. The first page goes
 * to results, which replays its latest value to new subscribers. Later pages of ten go through a
 * UiEventConsumer built around this model. Both paths turn failures into error Resources instead
 * of ending the stream, and every subscription sits in one CompositeDisposable that is disposed
 * when the ViewModel is cleared.
 */
package app.framework.common.ui.exclusive

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.resource.Resource
import app.framework.common.ads.UiEventConsumer
import resource.ResourceStatus
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import app.model.StoreRecommend
import app.model.UpdateBookList
import app.di.ServiceLocator
import app.remote.RankingApi

class ExclusiveViewModel(
    private val repository: RankingApi,
    private val channelId: String
) : ViewModel() {
    fun loadBooks(forcePull: Boolean) {
        // forcePull goes straight to fetchWeeklyRanking. Each call adds a new subscription, so
        // repeated calls can each push a result.
        disposables.add(repository
            .fetchWeeklyRanking(channelId, null, forcePull)
            .map { Resource.success(it) }
            .onErrorReturn { Resource.error(it) }
            .doOnNext {
                results.onNext(it)
            }
            .subscribe())
    }

    /**
     * The page of the channel's book list that starts at offset, ten books, into pageEvents: an
     * empty page completes the list.
     */
    fun loadMoreBooks(offset: Int) {
        disposables.add(repository
            .fetchRankingPage(offset, channelId, limit = 10)
            .map { if (it.list.isEmpty()) Resource(ResourceStatus.Complete) else Resource.success(it) }
            .onErrorReturn { Resource.error(it) }
            .subscribe(UiEventConsumer(this, 15)))
    }

    private val disposables = CompositeDisposable()
    val results = BehaviorSubject.create<Resource<List<StoreRecommend>>>()
    val pageEvents = PublishSubject.create<Resource<UpdateBookList>>()

    /**
     * Kotlin runs property initialisers and init blocks in source order, so this block must stay
     * below disposables and results, which loadBooks uses.
     */
    init {
        loadBooks(forcePull = false)
    }

    public override fun onCleared() {
        disposables.dispose()
    }

    class Factory(private val channelId: String) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(ExclusiveViewModel::class.java)) {
                return ExclusiveViewModel(ServiceLocator.provideMessageRepository(), channelId) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
