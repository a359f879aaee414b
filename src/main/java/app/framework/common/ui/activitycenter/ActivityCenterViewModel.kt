package app.framework.common.ui.activitycenter

import androidx.lifecycle.j0_2
import androidx.lifecycle.l0_2

import com.elritix.domain.model.ActivityCenterInfo

import injection.RepositoryProvider

import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.observable.ObservableFlatMapSingle
import io.reactivex.subjects.PublishSubject

import repository.ActivityRepository

import state.ViewState

class ActivityCenterViewModel(
    val repository: ActivityRepository
) : j0_2() {
    val disposables = io.reactivex.disposables.a_2()
    val queryInput = PublishSubject.create<String>()
    val resultSubject = io.reactivex.subjects.a_2<ViewState<ActivityCenterInfo>>()

    init {
        // Every value pushed to queryInput loads the matching page of activities.
        val single = ObservableFlatMapSingle(queryInput, ActionDispatcher(this, 0))
        disposables.b(
            io.reactivex.internal.operators.observable.e_2(single, CallbackDispatcher(this, 0), Functions.d, Functions.c).d()
        )
        // Called after the subscription is set up because PublishSubject drops values sent before
        // anyone subscribes; the empty query loads the first page.
        search("")
    }

    public override fun a() {
        disposables.e()
    }

    fun search(query: String) {
            queryInput.onNext(query)
    }

    class ViewModelFactory : l0_2.b_2 {

        /**
         * The unchecked cast is only valid when the requested class is ActivityCenterViewModel.
         */
        override fun <T : j0_2> a(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return ActivityCenterViewModel(
                RepositoryProvider.activityRepository()
            ) as T
        }
    }
}
