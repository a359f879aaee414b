/*
 * Loads pages of activities for queries pushed into queryInput. Each query goes through
 * ActionDispatcher kind 0, which fetches it and turns errors into a value. SwitchCallback kind 0
 * then sees every notification. The subscription lives in disposables until onCleared. loadMore
 * derives the next query from the latest state held in resultSubject.
 */
package app.framework.common.ui.activitycenter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import app.model.ActAllList

import app.di.ServiceLocator

import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.observable.ObservableFlatMapSingle
import io.reactivex.subjects.PublishSubject

import app.remote.ProfileApi as ActivityRepository

import app.resource.Resource as ViewState

class ActivityCenterViewModel(
    val repository: ActivityRepository
) : ViewModel() {
    val disposables = io.reactivex.disposables.CompositeDisposable()
    val queryInput = PublishSubject.create<String>()
    /**
     * Holds the latest state, which loadMore reads back.
     */
    @JvmField val resultSubject = io.reactivex.subjects.BehaviorSubject.create<ViewState<ActAllList>>()

    init {
        // Every value pushed to queryInput loads the matching page of activities.
        @Suppress("UNCHECKED_CAST")
        val single = ObservableFlatMapSingle(queryInput, ActionDispatcher(this, 0) as io.reactivex.functions.Function<String, io.reactivex.SingleSource<ViewState<ActAllList>>>, false)
        // flatMapSingle runs each query's fetch as soon as it arrives and emits results as they
        // complete, so two quick queries can answer out of order.
        disposables.add(
            io.reactivex.internal.operators.observable.ObservableDoOnEach(single, SwitchCallback(this, 0), Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION).subscribe()
        )
        // Runs after the subscription above because a PublishSubject drops values sent while
        // nothing subscribes. The empty query loads the first page.
        searchActivity("")
    }

    public override fun onCleared() {
        // After clearing, values pushed to queryInput no longer load anything.
        disposables.clear()
    }

    fun searchActivity(query: String) {
            queryInput.onNext(query)
    }

    /** Loads the page after the last one received, by its next id. */
    fun loadMore() {
        // Nothing loads when there is no state or its data is null. With a nextId of 7, the query
        // is "7".
        resultSubject.value?.data?.let { searchActivity(it.nextId.toString()) }
    }

    class ViewModelFactory : ViewModelProvider.Factory {

        /**
         * modelClass is ignored: the factory builds an ActivityCenterViewModel for any requested
         * class.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return ActivityCenterViewModel(
                ServiceLocator.provideBenefitsRepository()
            ) as T
        }
    }
}
