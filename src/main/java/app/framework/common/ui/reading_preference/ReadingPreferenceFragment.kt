/*
 * Shows the reading preference list. The view model loads the items and exposes resultSubject,
 * which the fragment filters with distinctUntilChanged, observes on the main thread and passes to
 * a dispatcher callback. The adapter draws each item with a preferred icon, and taps on that icon
 * go to a tagged item-child callback. When the screen pauses, the ids of items marked preferred
 * are passed to k_2.r.
 */
package app.framework.common.ui.reading_preference

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.framework.common.BaseFragment
import app.framework.common.ads.TaggedCallback
import app.framework.common.ui.activitycenter.ActivityCenterClickListener
import app.framework.common.ui.activitycenter.SwitchClickListener
import app.framework.common.ui.library.CallbackDispatcher
import app.framework.common.widgets.DefaultStateHelper
import app.ui.binding.PreferenceListBinding
import com.facebook.appevents.k_2
import com.idealfic.app.R
import schedulers.SchedulerProvider

class ReadingPreferenceFragment : BaseFragment<ViewBinding>() {

    companion object {
        fun newInstance() = ReadingPreferenceFragment()
    }

    lateinit var stateHelper: DefaultStateHelper

    /**
     * Lazy, so the view model and its initial load are created on first access, which is the
     * subscription at the end of onViewCreated.
     */
    val viewModel by lazy {
        ViewModelProvider(
            this,
            ReadingPreferenceViewModel.ViewModelFactory()
        ).get(ReadingPreferenceViewModel::class.java)
    }

    val adapter by lazy {
        ReadingPrefersAdapter()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        // Elsewhere the binding is cast back to PreferenceListBinding, so this layout must match
        // that binding.
        return PreferenceListBinding.bind(
            inflater.inflate(
                R.layout.fragment_reading_preference,
                container,
                false
            )
        )
    }

    override fun onPause() {
        super.onPause()

        // An empty list means nothing is shown yet, and then nothing is reported. For example, ids
        // 3, 5 and 8 with preferred values 1, 0 and 1 report [3, 8]; if no item has preferred 1,
        // an empty array is reported.
        val list = adapter.data
        if (list.isNotEmpty()) {
            val filter = list.filter { it.preferred == 1 }
            if (filter.isEmpty()) {
                k_2.r(intArrayOf())
            } else {
                val ids = filter.map { it.id }.toIntArray()

                k_2.r(ids)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        /////////////////////////////////////////////////////////////////////////
        // View
        /////////////////////////////////////////////////////////////////////////

        (mBinding!! as PreferenceListBinding).toolbar.setNavigationOnClickListener(ActivityCenterClickListener(this@ReadingPreferenceFragment, 28))

        // Attached to the view lifecycle, with an empty state and an error state whose click goes
        // to SwitchClickListener.
        stateHelper = DefaultStateHelper((mBinding!! as PreferenceListBinding).statusLayout).apply {
            attach(viewLifecycleOwner)
            setEmptyContent(R.drawable.img_list_empty_state, getString(R.string.there_is_nothing))
            setError(getString(R.string.something_went_wrong), SwitchClickListener(this@ReadingPreferenceFragment, 23))
        }

        (mBinding!! as PreferenceListBinding).prefersList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@ReadingPreferenceFragment.adapter
        }

        adapter.setOnItemChildClickListener(TaggedCallback(this@ReadingPreferenceFragment, 17))


        /////////////////////////////////////////////////////////////////////////
        // Data
        /////////////////////////////////////////////////////////////////////////


        addDisposable(
            viewModel.resultSubject
                .distinctUntilChanged()
                .observeOn(SchedulerProvider.mainThread())
                .doOnNext(CallbackDispatcher(this@ReadingPreferenceFragment, 19))
                .subscribe()
        )
    }

}
