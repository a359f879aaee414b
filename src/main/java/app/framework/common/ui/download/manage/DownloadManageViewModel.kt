/*
 * Keeps the download-management screen's list in step with the repository. Each download-task
 * emission is reordered by sublistFromFirstDownload and passed on to handleDownloadList. That
 * method either starts deleting downloads that have no progress or publishes the list, and on the
 * first list it emits a scroll position once for the book whose id equals mode. A banner-items
 * feed signals refreshSubject, and every subscription joins one CompositeDisposable that is
 * disposed in onCleared.
 */
package app.framework.common.ui.download.manage

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import app.framework.common.ui.activitycenter.SwitchCallback
import app.framework.common.ui.bookdetail.SignalRunnable

import com.elritix.data.BookDataRepository
import com.elritix.data.BookRepository2

import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import app.model.Download
import app.model.Recommend

import app.di.ServiceLocator
import androidx.room.a0_2
import io.reactivex.functions.Consumer
import repository.DownloadRepository

class DownloadManageViewModel(val mode: Int) :
        ViewModel() {

    private val disposables = CompositeDisposable()
    /**
     * Both casts throw ClassCastException at construction if the locator returns another type.
     */
    private val bookRepository = ServiceLocator.provideBookRepository() as BookDataRepository
    private val localStore = ServiceLocator.provideTaskRepository() as BookRepository2

    /** The download records that the delete tasks change. */
    @JvmField
    val repository: DownloadRepository = bookRepository

    /**
     * The BehaviorSubjects replay their latest value to each new subscriber, while the
     * PublishSubjects below reach only subscribers present at emission.
     */
    val downloadListSubject: BehaviorSubject<List<Download>> = BehaviorSubject.create()
    val statusSubject: BehaviorSubject<Recommend> = BehaviorSubject.create()
    @JvmField
    val refreshSubject = PublishSubject.create<Boolean>()
    private var initialLoad = true

    val scrollPositionSubject = PublishSubject.create<Int>()

    fun handleDownloadList(downloadList: List<Download>) {
        val toBeRemoved = mutableListOf<Download>()
        for (download in downloadList) {
            // A download in state 0 with no chapters downloaded counts as empty and is deleted.
            if (download.downloadState == 0 && download.downloadedChapterNum == 0) {
                toBeRemoved.add(download)
            }
        }
        // When anything is deleted, this pass publishes nothing and only starts the deletion.
        if (toBeRemoved.isNotEmpty()) {
            deleteBooks(toBeRemoved.map { it.bookId }.toSet())
        } else {
            if (initialLoad && mode != 0) {
                // mode is matched against book ids; for ids [5, 9, 3] and mode 9 the position is
                // 1, which is emitted.
                val currentPos = downloadList.indexOfFirst { it.bookId == mode }
                // Skips -1, when the book is not found, and 0, where the list already starts.
                if (currentPos > 0) {
                    scrollPositionSubject.onNext(currentPos)
                }
                // Cleared even when no match is found, so later lists never trigger a scroll.
                initialLoad = false
            }
            downloadListSubject.onNext(downloadList)
        }
    }

    fun deleteDownload(id: Int) {
        val disposable = Completable.fromAction(NotifyItemTask(this, id))
                .subscribeOn(Schedulers.io())
                .subscribe()

        disposables.add(disposable)
    }

    fun deleteBooks(bookIds: Set<Int>) {
        val disposable = Completable.fromAction(DeleteBooksTask(bookIds, this))
                .subscribeOn(Schedulers.io())
                .doOnComplete(SignalRunnable(this, 1))
                .subscribe()

        disposables.add(disposable)
    }

    fun observeDownloadList() {
        // No scheduler is set, so the reordering and callback run on whatever thread the
        // repository emits on.
        val disposable = bookRepository.observeDownloadTasks()
                .map { sublistFromFirstDownload(it) }
                .doOnNext(SwitchCallback(this, 8))
                .subscribe()

        disposables.add(disposable)
    }

    private fun observeNewChapters() {
        // Every emission of the download chapter list feed only signals refreshSubject; its
        // content is ignored.
        val disposable = localStore.observeBannerItems("download_chapter_list", null, null)
                .doOnNext { refreshSubject.onNext(true) }
                .subscribe()

        disposables.add(disposable)
    }

    /** Fetches the books recommended on the empty download list; they go to statusSubject. */
    fun refresh() {
        // The empty Consumer discards fetch errors.
        disposables.add(
            localStore.fetchBannerItems("download_chapter_list", null, null)
                .subscribeOn(Schedulers.io())
                .subscribe(a0_2(this, 10), Consumer { })
        )
    }

    override fun onCleared() {
        disposables.dispose()
    }

    companion object {
        /** The list as SwitchCallback(viewModel, 8) hands it on. */
        @JvmStatic
        fun updateDownloadedBooks(viewModel: DownloadManageViewModel, downloadList: List<Download>) =
            viewModel.handleDownloadList(downloadList)

        @JvmStatic
        fun sublistFromFirstDownload(list: List<Download>): List<Download> {
            if (list.isEmpty()) return list
            // For states [0, 0, 1, 0, 2] the index is 2, giving the first two items followed by
            // the items in states 2, 0, 1; a list with no nonzero state is returned unchanged.
            val index = list.indexOfFirst { it.downloadState != 0 }
            if (index >= 0) {
                // Items before the first match keep their order, the rest is reversed
                return mutableListOf<Download>().apply {
                    addAll(list.subList(0, index))
                    addAll(list.subList(index, list.size).asReversed())
                }
            }
            return list
        }
    }

    class DownloadManageViewModelFactory(private val mode: Int) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Any other requested class throws IllegalArgumentException.
            if (modelClass.isAssignableFrom(DownloadManageViewModel::class.java)) {
                return DownloadManageViewModel(mode) as T
            }
            throw IllegalArgumentException("No such ViewModel.")
        }

    }
    /**
     * Placed after every property so the disposables, repositories and subjects exist before the
     * subscriptions start, since Kotlin runs initializers in textual order.
     */
    init {
        observeDownloadList()
        observeNewChapters()
    }
}
