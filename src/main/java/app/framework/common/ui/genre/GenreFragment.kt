/*
 * Hosts the genre page: a horizontal strip of group tabs above a two-column grid of genres, kept
 * in step in both directions. Tapping a tab scrolls the grid to that group's title through
 * scrollToPosition. GenrePageScrollListener selects the tab of the group shown at the top whenever
 * the grid stops. The needsScroll, pendingPosition and syncTopWithScroll fields are the state
 * shared with that listener. Tapping a genre opens GenreMoreActivity and logs analytics, while
 * refresh, search and view-model results go to callback objects built with this fragment.
 */
package app.framework.common.ui.genre

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.ViewModelProvider

import app.framework.common.BaseFragment
import app.framework.common.ads.SwitchConsumer
import app.framework.common.ui.activitycenter.SwitchCallback
import androidx.room.a0_2
import app.framework.common.ui.activitycenter.singleEntryJson
import app.framework.common.ui.genre.more.GenreMoreActivity
import app.framework.common.widgets.DefaultStateHelper

import com.idealfic.app.R

import app.ui.binding.GenrePageBinding
import group.deny.app.analytics.Analytics
import group.deny.app.analytics.AnalyticsTracker
import app.rx.refresh.SwipeRefreshObservable
import com.jakewharton.rxbinding3.view.clicks
import schedulers.SchedulerProvider

import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker

import org.json.JSONObject

class GenreFragment : BaseFragment<GenrePageBinding>(), ScreenAutoTracker {

    /**
     * Set by scrollToPosition when the target lies below the visible rows; the scroll listener
     * clears it and finishes the jump once scrolling stops.
     */
    var needsScroll = false
    /**
     * Turned off by a tab click so the first idle after that scroll does not reselect a tab from
     * the top row; the scroll listener turns it back on at that idle.
     */
    var syncTopWithScroll = true
    var pendingPosition = 0
    @JvmField var stateHelper: DefaultStateHelper? = null
    val mViewModel by lazy {
        ViewModelProvider(this, GenreViewModel.ViewModelFactory()).get(GenreViewModel::class.java)
    }
    val controller by lazy {
        GenreController().apply {
            setDefaultSpanSize(2)
            setOnGenreItemClickedListener { genre ->
                val context = requireContext()
                val intent = Intent(context, GenreMoreActivity::class.java)
                intent.putExtra("genre_name", genre.groupName)
                intent.putExtra("genre_id", genre.groupId.toString())
                context.startActivity(intent)
                Analytics.mFbLogger.logEvent("genres_click")
                Analytics.mAnalytics.onClear()
                val properties = JSONObject()
                properties.put("genres_id", genre.groupId.toString())
                AnalyticsTracker.sensorsDataApi?.track("view_genres", properties)
            }
        }
    }
    val topController by lazy {
        GenreTopController().apply {
            setOnGenreItemClickedListener {
                setSelect(it)
                syncTopWithScroll = false
                // Group indices map to the adapter position of the group's title; an unknown index
                // falls back to the top of the list.
                scrollToPosition(mBinding.genreList, controller.topMap.get(it) ?: 0)
            }
        }
    }

    val genreBinding: GenrePageBinding
        get() = mBinding

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        GenrePageBinding.bind(inflater.inflate(R.layout.genre_frag, container, false))

    override fun getTrackProperties(): JSONObject? {
        return singleEntryJson("\$title", "genres")
    }

    override fun getScreenUrl(): String {
        return "genres"
    }

    /**
     * Smoothly scrolls so that the item at [position] ends up at the top. When the item is
     * below the visible range, scrolling continues once the list has stopped.
     */
    fun scrollToPosition(view: RecyclerView, position: Int) {
        val firstPos = view.getChildLayoutPosition(view.getChildAt(0))
        val lastPos = view.getChildLayoutPosition(view.getChildAt(view.childCount - 1))
        // Targets at or above the first visible row are brought in by smoothScrollToPosition,
        // which stops with an item coming from above at the top edge.
        if (position <= firstPos) {
            view.smoothScrollToPosition(position)
        } else if (position <= lastPos) {
            // A visible target is scrolled by exactly its view's top offset; with rows 10-17 shown
            // and target 13, child index 3 is used.
            val index = position - firstPos
            if (index >= 0 && index < view.childCount) {
                view.smoothScrollBy(0, view.getChildAt(index).top)
            }
        } else {
            // smoothScrollToPosition alone stops once the target enters at the bottom, so the
            // position is saved. The scroll listener calls this method again at idle, when the
            // middle branch can align it.
            view.smoothScrollToPosition(position)
            pendingPosition = position
            needsScroll = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.topList.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            adapter = topController.adapter
            addItemDecoration(TopItemSpacingDecoration())
        }
        mBinding.genreList.apply {
            layoutManager = GridLayoutManager(requireContext(), 2).apply {
                // Without the controller's lookup every model would take one span, so titles would
                // not fill a row.
                spanSizeLookup = controller.spanSizeLookup
            }
            adapter = controller.adapter
            addItemDecoration(GenreItemSpacingDecoration())
            addOnScrollListener(GenrePageScrollListener(this@GenreFragment))
        }
        stateHelper = DefaultStateHelper(mBinding.stateLayout).apply {
            attach(viewLifecycleOwner)
            setEmptyContent(
                R.drawable.img_list_empty_state,
                getString(R.string.there_is_nothing),
                )
            setError(getString(R.string.something_went_wrong)) {
            }
        }

        // Each subscription is added to disposables; view-model results are observed on the main
        // thread before their handler runs.
        SwipeRefreshObservable(mBinding.refreshLayout)
            .doOnNext(SwitchCallback(this, 12))
            .subscribe()
            .also { disposables.add(it) }
        disposables.add(
            mBinding.searchIcon.clicks()
                .subscribe(a0_2(this, 16))
        )

        mViewModel
            .result
            .hide()
            .observeOn(SchedulerProvider.mainThread())
            .doOnNext(SwitchConsumer(this, 13))
            .subscribe()
            .also { disposables.add(it) }
    }

    companion object {
        const val INITIAL_POSITION = 0
    }

}
