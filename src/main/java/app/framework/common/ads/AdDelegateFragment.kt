/*
 * Binds the shared AdManager to this fragment and its activity, and tracks ad loading state for
 * each page named in the arguments. onAttach seeds those states and wires up the manager's live
 * data, its loading stream and the view model's state stream. It collects the subscriptions, which
 * onDetach clears together with pageList.
 */
package app.framework.common.ads

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.room.f_2
import app.di.ServiceLocator
import io.reactivex.disposables.CompositeDisposable
import app.common.JsonWriters
import schedulers.SchedulerProvider

class AdDelegateFragment : Fragment() {

    val disposables by lazy { CompositeDisposable() }

    val adManager by lazy { AdManager.instance }
    val adRepo by lazy { ServiceLocator.provideCategoryRepository() }
    /**
     * A missing argument gives an empty list, so no page states are seeded.
     */
    val pages by lazy { arguments?.getStringArrayList("pages") ?: arrayListOf() }
    val pageAdReadyState by lazy { mutableMapOf<String, LoadingState>() }
    @JvmField
    val pageList = arrayListOf<AdStateListener>()

    val viewModel: AdsDelegateViewModel by viewModels {
        AdsDelegateViewModel.Factory(pages)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        pages.forEach { pageAdReadyState.put(it, LoadingState.NONE) }
        lifecycle.addObserver(adManager)
        val manager = adManager
        val applicationContext = requireContext().applicationContext
        // The ad manager keeps the first application context it is given.
        manager.attach(applicationContext, requireActivity())
        adManager.isLoading.observe(this, AdRefreshObserver(this))
        adManager.loadingStates.hide().doOnNext(UiEventConsumer(this, 0)).subscribe().apply {
            disposables.add(this)
        }
        val showAd = viewModel.stateSubject
        // observeOn delivers each state to the handler on the main thread.
        JsonWriters.asObservable(showAd, showAd).observeOn(SchedulerProvider.mainThread())
            .doOnNext(f_2(this, 1))
            .subscribe()
            .apply {
                disposables.add(this)
            }
    }

    override fun onDetach() {
        super.onDetach()
        pageList.clear()
        // clear disposes the current subscriptions but keeps the container usable for a later
        // onAttach.
        disposables.clear()
    }

    companion object {
        const val INITIAL_FLAG = 0
    }
}
