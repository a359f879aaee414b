/*
 * Loads and deletes notifications through the repository and publishes the results on
 * BehaviorSubjects that the UI observes, each replaying its latest value to a new subscriber.
 * Creating it starts the first load, which emits a loading state on pageState. Every subscription
 * goes into one CompositeDisposable, so refresh and onCleared can cancel them all.
 */
package app.framework.common.ui.message

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.room.b_2
import androidx.room.ResourceMappers
import app.di.ServiceLocator
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import app.model.Message
import app.model.MessageData
import app.remote.DownloadApi
import app.resource.Resource
import resource.ResourceStatus

class NotificationViewModel(
    val repository: DownloadApi,
    /** The kind of message listed (NotificationFragment's "type"; 2 is all kinds), under the name its callers read. */
    val pageSize: Int,
) : ViewModel() {

    class Factory(private val pageSize: Int) :
        ViewModelProvider.Factory {
        /**
         * Any other requested class throws, and the cast to T is unchecked.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(NotificationViewModel::class.java))
                return NotificationViewModel(
                    ServiceLocator.provideUserRepository(),
                    pageSize,
                ) as T
            throw IllegalArgumentException("No such ViewModel.")
        }
    }

    val disposables = CompositeDisposable()

    @JvmField val pageState = BehaviorSubject.create<Resource<MessageData>>()
    val loadMoreState = BehaviorSubject.create<Resource<MessageData>>()
    @JvmField val messageSubject = BehaviorSubject.create<Message>()
    @JvmField val deleteIdsSubject = BehaviorSubject.create<IntArray>()

    init {
        loadNotifications(true)
    }

    fun refresh() {
        // clear, unlike dispose, leaves the container usable, so the reload below can still be
        // added. It also cancels a load-more that is still running.
        disposables.clear()
        loadNotifications(isPagerRefresh = false)
    }

    /**
     * Always starts at offset 0. isPagerRefresh only decides whether a loading state is sent
     * first. onErrorReturn turns a failure into an item, so the bare subscribe() receives no
     * error.
     */
    fun loadNotifications(isPagerRefresh: Boolean) {
        if (isPagerRefresh) {
            pageState.onNext(Resource(ResourceStatus.LoadingStatus))
        }
        val disposable = repository.fetchDownloadList(pageSize, 0)
            .map(b_2.m)
            .onErrorReturn { ResourceMappers.q.apply(it) }
            .doOnSuccess(NotificationSubscriber(this, 1))
            .subscribe()
        disposables.add(disposable)
    }

    fun deleteNotifications(ids: IntArray) {
        val disposable = repository.deleteDownloads(ids)
            .doOnSuccess(MessageConsumer(this, ids, 0))
            .doOnError(NotificationErrorSubscriber(this, 1))
            .subscribe({ }, { })
        disposables.add(disposable)
    }

    override fun onCleared() {
        disposables.clear()
    }
}
