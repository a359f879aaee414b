/*
 * Holds a channel's ranking load: creating the view model starts a fetch for its channelId, and
 * the Factory builds it with the repository from ServiceLocator. The request's disposable goes
 * into a CompositeDisposable that is disposed in onCleared, so a fetch still pending is dropped
 * when the view model is cleared.
 */
package app.framework.common.ui.home.channel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.room.e_2
import androidx.room.z_2
import app.framework.common.ui.bookdetail.BookDetailMapper
import app.resource.Resource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.BehaviorSubject
import app.model.Book
import app.model.SubRecommend
import app.di.ServiceLocator
import app.remote.RankingApi

class ChannelViewModel(
    val channelId: String,
    val repository: RankingApi
) : ViewModel() {
    val disposables = CompositeDisposable()
    val stateSubject = BehaviorSubject.create<Resource<SubRecommend>>()
    val resultSubject = PublishSubject.create<Resource<List<Book>>>()

    init {
        refresh()
    }

    fun refresh() {
        // The ranking is mapped through BookDetailMapper.SUB_RECOMMEND_RESOURCE before it reaches the
        // handler.
        val fd = repository.fetchMonthlyRanking(channelId, null).map(BookDetailMapper.SUB_RECOMMEND_RESOURCE).onErrorReturn { e_2.u.apply(it) }
            .doOnSuccess(z_2(this, 17)).subscribe()
        disposables.add(fd)
    }

    override fun onCleared() {
        disposables.dispose()
    }

    /**
     * modelClass.isAssignableFrom accepts only ChannelViewModel or one of its supertypes. Any
     * other class throws.
     */
    class Factory(val channelId: String) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return if (modelClass.isAssignableFrom(ChannelViewModel::class.java)) {
                ChannelViewModel(channelId, ServiceLocator.provideMessageRepository()) as T
            } else {
                throw IllegalArgumentException("Unknown ViewModel class")
            }
        }
    }
}
