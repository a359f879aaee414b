/*
 * Holds login state for LoginFragment. loginResult is a PublishSubject and does not replay, so
 * results emitted with no subscriber are lost. users mirrors download-task users from init and
 * replays the latest list to late subscribers. onCleared clears every held subscription.
 */
package app.framework.common.ui.login

import androidx.lifecycle.ViewModel
import app.remote.AccountApi
import app.remote.DownloadApi
import app.di.ServiceLocator
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import app.model.User
import app.resource.Resource

class SocialLoginViewModel : ViewModel() {
	val repository: AccountApi by lazy { ServiceLocator.provideRankRepository() }
	private val userRepository: DownloadApi by lazy { ServiceLocator.provideUserRepository() }
	val disposables = CompositeDisposable()
	val loginResult = PublishSubject.create<Resource<Pair<Boolean, String>>>()
	val users = BehaviorSubject.create<List<User>>()
	
	init {
		disposables.add(
				userRepository.observeDownloadTasks()
						.doOnNext { users.onNext(it) }
						.subscribe()
		)
	}
	
	override fun onCleared() = disposables.clear()
}
