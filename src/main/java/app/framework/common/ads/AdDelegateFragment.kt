package app.framework.common.ads

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.room.f_2
import app.di.ServiceLocator
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.operators.observable.m_2
import app.common.JsonWriters
import schedulers.SchedulerProvider

class AdDelegateFragment : Fragment() {

    val disposables by lazy { CompositeDisposable() }

    val adManager by lazy { AdManager.getInstance() }
    val adRepo by lazy { ServiceLocator.provideCategoryRepository() }
    /**
     * A missing pages argument gives an empty list, so no page states are tracked.
     */
    val pages by lazy { arguments?.getStringArrayList("pages") ?: arrayListOf() }
    val pageAdReadyState by lazy { mutableMapOf<String, LoadingState>() }
    val pageList = arrayListOf<String>()

    val viewModel: AdsDelegateViewModel by viewModels {
        AdsDelegateViewModel.Factory(pages)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Each page starts at NONE, so it has a state before the first loading update arrives.
        pages.forEach { pageAdReadyState.put(it, LoadingState.NONE) }
        lifecycle.a(adManager)
        val manager = adManager
        val applicationContext = requireContext().applicationContext
        // The ad manager keeps the first application context it is given.
        if (manager.appContext == null) {
            manager.appContext = applicationContext
        }
        adManager.isLoading.f(this, AdRefreshObserver(this))
        m_2(adManager.loadingStates.doOnNext(AdStateConsumer(this, 0))).subscribe().apply {
            disposables.d(this)
        }
        val showAd = viewModel.showAd
        JsonWriters.asObservable(showAd, showAd).c(SchedulerProvider.mainThread())
            .doOnNext(f_2(this, 1))
            .subscribe()
            .apply {
                disposables.d(this)
            }
    }

    override fun onDetach() {
        super.onDetach()
        // pageList is emptied so that a later attach starts without pages from this one.
        pageList.clear()
        disposables.e()
    }

    companion object {
        const val INITIAL_FLAG = 0
    }
}
