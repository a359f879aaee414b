/*
 * Backs the nickname screen with the same set of subjects as the profile view model, without the
 * avatar stream. The second init casts the repository to UserDataRepository. It subscribes to task
 * changes, download tasks, VIP details, names pushed into nameSubject and a local update subject,
 * each through its own consumer. It keeps every subscription in disposables until onCleared.
 * NickNameFragment reads eventSubject and userInfoSubject.
 */
package app.framework.common.ui.profile.nickname

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.room.a0_2

import app.framework.common.ui.activitycenter.ActionDispatcher
import app.framework.common.ui.library.CallbackDispatcher
import app.framework.common.ui.profile.ProfileEvent

import com.elritix.data.UserDataRepository

import app.di.ServiceLocator

import app.remote.AccountApi
import app.remote.DownloadApi

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import app.model.User
import app.model.UserVipOwner

class NickViewModel(
    val repository: DownloadApi,
    val config: AccountApi
) : ViewModel() {

    init {
        // These two subjects are created but never kept.
        BehaviorSubject.create<Any>()
        BehaviorSubject.create<Any>()
    }

    val disposables = CompositeDisposable()

    @JvmField val userInfoSubject = BehaviorSubject.create<User>()

    val nameSubject = PublishSubject.create<String>()

    @JvmField var eventSubject = PublishSubject.create<ProfileEvent>()

    @JvmField val booksSubject = BehaviorSubject.create<List<User>>()

    @JvmField val userSubject = BehaviorSubject.create<UserVipOwner>()

    val clickSubject = PublishSubject.create<Any>()

    /**
     * Kotlin runs property initializers and init blocks in source order, so this block must stay
     * below disposables and the subjects it uses, which would otherwise still be null here.
     */
    init {
        val updateInfoSubject = BehaviorSubject.create<Any>()

        val userRepository = repository as UserDataRepository

        disposables.add(
            userRepository.observeTaskChanges()
                .doOnNext(CallbackDispatcher(this, 11))
                .subscribe()
        )

        // Each name is mapped to a Completable and merged, so a second save does not cancel one
        // still running.
        disposables.add(
            nameSubject.flatMapCompletable(
                { a0_2(this, 11).apply(it) as io.reactivex.CompletableSource }
            ).subscribe()
        )

        disposables.add(
            userRepository.observeDownloadTasks()
                .doOnNext(SwitchConsumer(this, 0))
                .subscribe()
        )

        disposables.add(
            userRepository.getUserVIPDetailInfo()
                .doOnNext(NicknameResultConsumer(this, 0))
                .subscribe()
        )

        // ActionDispatcher maps each value from updateInfoSubject to a Completable, and the
        // subscription is held in disposables like the others.
        disposables.add(
            updateInfoSubject.flatMapCompletable(
                ActionDispatcher(this, 13) as io.reactivex.functions.Function<Any, io.reactivex.CompletableSource>
            ).subscribe()
        )

    }

    override fun onCleared() {
        disposables.clear()
    }

    class NickViewModelFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // As in the profile factory, a supertype such as ViewModel also passes this check, and
            // any unrelated class throws.
            if (modelClass.isAssignableFrom(NickViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return NickViewModel(
                    ServiceLocator.provideUserRepository(),
                    ServiceLocator.provideRankRepository()
                ) as T
            }
            throw IllegalArgumentException("No such ViewModel.")
        }
    }
}
