/*
 * Shows a discount's book list. The discount id from the arguments builds a DiscountViewModel
 * through its Factory, a DiscountController renders the books into the RecyclerView, and a
 * LoadMoreScrollListener asks for further pages as the list scrolls. onViewCreated wires up the
 * recycler, the status layout, pull-to-refresh and the toolbar, then subscribes to the view
 * model's results and refreshResults streams on the main thread. LoadMoreScrollListener reaches
 * back into this fragment for controller and viewModel, so both must stay accessible to it.
 */
package app.framework.common.ui.home.discount

import app.common.JsonWriters
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.room.f_2
import app.framework.common.BaseFragment
import app.framework.common.ads.UiEventConsumer
import app.framework.common.ui.activitycenter.ActivityCenterClickListener
import app.framework.common.ui.activitycenter.SwitchClickListener
import app.framework.common.ui.bookdetail.BookDetailActivity
import app.framework.common.ui.genre.more.LoadMoreRefreshListener
import app.framework.common.widgets.DefaultStateHelper
import com.idealfic.app.R
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.observable.ObservableDoOnEach
import app.ui.binding.ListScreenBinding
import schedulers.SchedulerProvider

class DiscountFragment : BaseFragment<ListScreenBinding>() {
    /**
     * Reads the discount_id that DiscountActivity puts in the arguments; without arguments it is
     * 0.
     */
    private val discountId: Int by lazy {
        arguments?.getInt("discount_id", 0) ?: 0
    }

    val viewModel: DiscountViewModel by lazy {
        ViewModelProvider(this, DiscountViewModel.Factory(discountId))
            .get(DiscountViewModel::class.java)
    }
    lateinit var stateHelper: DefaultStateHelper
    /**
     * Created on first use, which is when onViewCreated adds it as a scroll listener. That happens
     * after the LinearLayoutManager is assigned, so the listener takes that manager rather than
     * the fallback.
     */
    val loadMoreListener: LoadMoreScrollListener by lazy {
        LoadMoreScrollListener(this, binding!!.recyclerView.layoutManager ?: LinearLayoutManager(requireContext()))
    }

    val controller: DiscountController by lazy {
        DiscountController().apply {
            // Every click opens the book detail screen with only the book id; the other callback
            // values are ignored.
            setOnBookItemClickedListener { bookId, discountId, tagsName, paragraph ->
                BookDetailActivity.start(requireContext(), bookId)
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ListScreenBinding =
        ListScreenBinding.bind(inflater.inflate(R.layout.discount_list_frag, null, false))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = controller.adapter
            addItemDecoration(DiscountSpacingDecoration())
            addOnScrollListener(loadMoreListener)
        }
        stateHelper = DefaultStateHelper(binding!!.statusLayout).apply {
            attach(viewLifecycleOwner)
            setEmptyContent(R.drawable.img_list_empty_state, getString(R.string.there_is_nothing))
            setError(getString(R.string.something_went_wrong), SwitchClickListener(this@DiscountFragment, 10))
        }
        binding!!.refreshLayout.setOnRefreshListener(
            LoadMoreRefreshListener(this, 1)
        )
        binding!!.toolbar.setNavigationOnClickListener(
            ActivityCenterClickListener(this, 10)
        )

        // Each stream is observed on the main thread, and its items go to the consumer passed as
        // ObservableDoOnEach's onNext. Errors, completion and termination get empty handlers. The
        // subscriptions are kept in the fragment's disposables.
        val results = viewModel.results
        disposables.add(
            ObservableDoOnEach(
                JsonWriters.asObservable(results, results).observeOn(SchedulerProvider.mainThread()),
                UiEventConsumer(this, 27),
                Functions.emptyConsumer(),
                Functions.EMPTY_ACTION,
                io.reactivex.internal.functions.Functions.EMPTY_ACTION
            ).subscribe()
        )
        // refreshResults is handled the same way, but with its own consumer.
        val refreshResults = viewModel.refreshResults
        disposables.add(
            ObservableDoOnEach(
                JsonWriters.asObservable(refreshResults, refreshResults).observeOn(SchedulerProvider.mainThread()),
                f_2(this, 21),
                Functions.emptyConsumer(),
                Functions.EMPTY_ACTION,
                io.reactivex.internal.functions.Functions.EMPTY_ACTION
            ).subscribe()
        )
    }

    companion object {

    }
}
