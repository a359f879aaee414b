package app.framework.common.ui.activitycenter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import app.model.ActAllList

import app.di.ServiceLocator

import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.observable.ObservableFlatMapSingle
import io.reactivex.subjects.PublishSubject

import repository.ActivityRepository

import state.ViewState

class ActivityCenterViewModel(
    val repository: ActivityRepository
) : ViewModel() {
    val disposables = io.reactivex.disposables.CompositeDisposable()
    val queryInput = PublishSubject.create<String>()
    val resultSubject = io.reactivex.subjects.BehaviorSubject.create<ViewState<ActAllList>>()

    init {
        // Every value pushed to queryInput loads the matching page of activities.
        val single = ObservableFlatMapSingle(queryInput, ActionDispatcher(this, 0))
        disposables.b(
            io.reactivex.internal.operators.observable.ObservableDoOnEach(single, CallbackDispatcher(this, 0), Functions.d, Functions.c, io.reactivex.internal.functions.Functions.EMPTY_ACTION).d()
        )
        // Called after the subscription is set up because PublishSubject drops values sent before
        // anyone subscribes; the empty query loads the first page.
        search("")
    }

    public override fun onCleared() {
        disposables.e()
    }

    fun search(query: String) {
            queryInput.onNext(query)
    }

    class ViewModelFactory : ViewModelProvider.Factory {

        /**
         * The unchecked cast is only valid when the requested class is ActivityCenterViewModel.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return ActivityCenterViewModel(
                ServiceLocator.provideReadingRepository() as ActivityRepository
            ) as T
        }
    }
}
