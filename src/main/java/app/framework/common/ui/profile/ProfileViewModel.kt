/*
 * Holds the profile screen's state as Rx subjects and connects repository streams and user input
 * to side-effect consumers. The init block casts the repository to UserDataRepository. It then
 * subscribes to the task-change, download-task and VIP-detail streams and to the name and avatar
 * subjects, and keeps every subscription in disposables. Behavior subjects replay their latest
 * value to late subscribers, while Publish subjects deliver only to current subscribers. onCleared
 * ends all subscriptions.
 */
package app.framework.common.ui.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import app.framework.common.ads.TaggedCallback
import app.framework.common.ui.activitycenter.ActionDispatcher

import com.elritix.data.UserDataRepository

import app.di.ServiceLocator

import app.remote.AccountApi
import app.remote.DownloadApi

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import java.io.File

import app.model.User
import app.model.UserVipOwner

class ProfileViewModel(
    val repository: DownloadApi,
    @JvmField
    val config: AccountApi
) : ViewModel() {

    @JvmField var refreshSubject = BehaviorSubject.create<Any>()

    @JvmField var reloadSubject = BehaviorSubject.create<Any>()

    @JvmField
    val disposables = CompositeDisposable()

    @JvmField val userInfoSubject = BehaviorSubject.create<User>()

    val nameSubject = PublishSubject.create<String>()

    @JvmField var eventSubject = PublishSubject.create<ProfileEvent>()

    @JvmField val booksSubject = BehaviorSubject.create<List<User>>()

    @JvmField val userSubject = BehaviorSubject.create<UserVipOwner>()

    val avatarSubject = BehaviorSubject.create<File>()

    @JvmField val clickSubject = PublishSubject.create<Any>()

    init {
        // Construction throws ClassCastException when the given DownloadApi is not also a
        // UserDataRepository, which is why the factory passes provideUserRepository here.
        val userRepository = repository as UserDataRepository

        disposables.add(
            userRepository.observeTaskChanges()
                .doOnNext(ProfileEventConsumer2(this, 1))
                .subscribe()
        )

        // flatMapCompletable runs each name's Completable concurrently, so a second name emitted
        // before the first completes does not cancel it.
        disposables.add(
            nameSubject.flatMapCompletable(
                { TaggedCallback(this, 12).apply(it) as io.reactivex.CompletableSource }
            ).subscribe()
        )

        disposables.add(
            userRepository.observeDownloadTasks()
                .doOnNext(ProfileDataConsumer(this, 0))
                .subscribe()
        )

        disposables.add(
            userRepository.getUserVIPDetailInfo()
                .doOnNext(ProfileErrorConsumer(this, 0))
                .subscribe()
        )

        disposables.add(
            avatarSubject.flatMapCompletable(
                ActionDispatcher(this, 12) as io.reactivex.functions.Function<File, io.reactivex.CompletableSource>
            ).subscribe()
        )

    }

    override fun onCleared() {
        // Disposes every subscription made in init, so the repository streams stop calling into
        // this discarded view model.
        disposables.clear()
    }

    class ProfileViewModelFactory : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // isAssignableFrom also accepts supertypes: create(ViewModel::class.java) returns a
            // ProfileViewModel, while create(NickViewModel::class.java) reaches the throw.
            if (modelClass.isAssignableFrom(ProfileViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return ProfileViewModel(
                    ServiceLocator.provideUserRepository(),
                    ServiceLocator.provideRankRepository()
                ) as T
            }
            throw IllegalArgumentException("No such ViewModel.")
        }
    }
}
