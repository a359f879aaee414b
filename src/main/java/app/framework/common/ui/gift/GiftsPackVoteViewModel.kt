package app.framework.common.ui.gift

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.elritix.data.BookDataRepository
import com.elritix.data.UserDataRepository

import app.resource.Resource
import resource.ResourceStatus

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import app.model.RewardTopThree
import app.model.User
import app.model.GiftPackItem
import app.model.MonTicket
import app.model.Message

import app.di.ServiceLocator

import app.remote.BookApi
import app.remote.DownloadApi

/**
 * Holds the gift dialog's data for one book. Construction starts four loads whose results land in
 * BehaviorSubjects, so late subscribers still get the latest value. sendGift posts a gift and
 * reports through pairSubject and sendResultSubject. Every subscription sits in one
 * CompositeDisposable disposed in onCleared, which also cancels any send still in flight.
 */
class GiftsPackVoteViewModel(
    private val bookId: Int,
    private val userRepository: DownloadApi,
    private val bookRepository: BookApi
) : ViewModel() {

    @JvmField val pairSubject: BehaviorSubject<Resource<Pair<Int, Int>>> = BehaviorSubject.create()

    private val disposables = CompositeDisposable()
    val giftSubject: BehaviorSubject<User> = BehaviorSubject.create()

    val infoSubject: BehaviorSubject<MonTicket> = BehaviorSubject.create()
    val configSubject: BehaviorSubject<RewardTopThree> = BehaviorSubject.create()
    val sendResultSubject: PublishSubject<Resource<Message>> = PublishSubject.create()

    val listSubject: BehaviorSubject<Resource<List<GiftPackItem>>> = BehaviorSubject.create()
    val messageSubject: PublishSubject<Resource<String>> = PublishSubject.create()

    override fun onCleared() {
        disposables.dispose()
    }

    init {
        // The constructor's interface types are cast to the concrete repositories, so any other
        // implementation makes construction throw ClassCastException.
        val repository = userRepository as UserDataRepository
        disposables.add(
            repository.observeTaskChanges()
                .doOnNext { giftSubject.onNext(it) }
                .subscribe({}, {})
        )

        disposables.add(
            (bookRepository as BookDataRepository).fetchBookTags(bookId)
                .doOnSuccess { configSubject.onNext(it) }
                .subscribe({}, {})
        )

        disposables.add(
            repository.loadPrivilegeList()
                .doOnSuccess { infoSubject.onNext(it) }
                .subscribe({}, {})
        )

        disposables.add(
            repository.loadLevelList()
                .doOnError { listSubject.onNext(Resource.error(it)) }
                .doOnSuccess { listSubject.onNext(Resource(ResourceStatus.SuccessStatus, it)) }
                .subscribe({}, {})
        )
    }

    /** The user's coins as last loaded, 0 before the user arrives. */
    fun getUserBalance(): Int = giftSubject.value?.coin ?: 0

    /**
     * Sends the gift to the book. On success pairSubject carries the gift id and its image, then
     * sendResultSubject the result; a failure reaches both as an error.
     */
    fun sendGift(prizeId: Int, img: Int) {
        // Each call starts its own request; nothing cancels or merges earlier ones, so two quick
        // calls issue two requests.
        disposables.add(
            bookRepository.sendGift(bookId, prizeId)
                .doOnComplete(PageRangeEmitter(this, prizeId, img))
                .subscribe({ sendResultSubject.onNext(Resource(ResourceStatus.SuccessStatus, Message(200, ""))) },
                    { pairSubject.onNext(Resource.error(it)); sendResultSubject.onNext(Resource.error(it)) })
        )
    }

    class GiftsPackVoteViewModelFactory(private val bookId: Int) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Builds the view model with repositories from ServiceLocator; any other requested
            // class gets IllegalArgumentException.
            if (modelClass.isAssignableFrom(GiftsPackVoteViewModel::class.java)) {
                return GiftsPackVoteViewModel(
                    bookId,
                    ServiceLocator.provideUserRepository(),
                    ServiceLocator.provideBookRepository()
                ) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

}
