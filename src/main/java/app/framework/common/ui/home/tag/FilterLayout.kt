/*
 * Overlay panel for picking a status and a sort order from two chip groups, applying them on
 * submit and discarding them on a tap outside the panel. setData builds both groups from a
 * SearchFilter, and each group starts with an "all" or "default" chip tagged 0. Chip taps write
 * the pending statusSelection and sortSelection. The submit button copies those into statusFilter
 * and sortFilter, calls submitListener and hides the panel. A tap on the root drops the pending
 * choices, reselects the chips that match the last applied filters and hides the panel.
 */
package app.framework.common.ui.home.tag

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.forEachIndexed
import com.idealfic.app.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.ui.binding.FilterBinding
import app.ui.binding.FilterSearchItemBinding
import app.search.model.SearchFilter
import app.search.model.SortItem
import app.search.model.StatusItem

class FilterLayout(context: Context) : FrameLayout(context, null, 0) {

    /**
     * Called on submit with true, categorySelection, the status selection and, in the last slot,
     * the sort selection; each pair is a chip's tag id and text, or null when the leading chip is
     * chosen.
     */
    @JvmField var submitListener: ((autoSearch: Boolean, categoryId: Pair<Int, String>?, statusId: Pair<Int, String>?, tagId: Pair<Int, String>?) -> Unit)? = null

    private val mFilterAll: String by lazy { context.getString(R.string.search_filter_all) }
    private val mFilterDefault: String by lazy { context.getString(R.string.search_filter_default) }

    private val layoutInflater: LayoutInflater by lazy { LayoutInflater.from(context) }

    /**
     * Inflates without attaching so the root can be added explicitly; the first access, in init,
     * is what puts the panel into this layout.
     */
    private val binding: FilterBinding by lazy {
        val root = layoutInflater.inflate(R.layout.filter_layout, this, false)
        addView(root)
        FilterBinding.bind(root)
    }

    /**
     * Pending choices, changed by chip taps and only applied on submit.
     */
    @JvmField var tagSelection: Pair<Int, String>? = null
    @JvmField var statusSelection: Pair<Int, String>? = null
    @JvmField var sortSelection: Pair<Int, String>? = null
    @JvmField var categorySelection: Pair<Int, String>? = null

    /**
     * Choices applied by the last submit, used to restore chip state when the panel is dismissed
     * without submitting.
     */
    @JvmField var statusFilter: Pair<Int, String>? = null
    @JvmField var sortFilter: Pair<Int, String>? = null

    companion object {
        const val NO_SELECTION = 0

        /** A tap outside the panel, as the root's own listener handles it. */
        @JvmStatic
        fun onTagLayoutClick(layout: FilterLayout, view: View) {
            // Goes through the root's listener so the pending choices are dropped and the applied
            // ones restored before hiding.
            layout.binding.root.performClick()
        }

        /** A status chip's click, as the status group's own listener handles it. */
        @JvmStatic
        fun onStatusItemClick(layout: FilterLayout, view: View) {
            val group = layout.binding.filterStatus
            // Hands the listener the group, the chip and the chip's index in the group.
            group.itemClickListener?.onTagClick(group, view, group.indexOfChild(view))
        }
    }

    init {
        // Tapping an already selected chip falls back to the leading "all" chip and stores no
        // status; tapping any other chip makes it the only selected one, and the tag 0 chip also
        // stores null.
        binding.filterStatus.setItemClickListener { v ->
            val selection = if (v.isSelected) {
                updateSelection(2, false)
                null
            } else {
                val view = binding.filterStatus
                clearSelection(view)
                v.isSelected = true
                val tag = (v as TextView).tag as Int
                if (tag == NO_SELECTION) {
                    null
                } else {
                    tag to v.text.toString()
                }
            }
            statusSelection = selection
        }

        // Same toggle rules as the status group, writing sortSelection.
        binding.filterSort.setItemClickListener { v ->
            val selection = if (v.isSelected) {
                updateSelection(3, false)
                null
            } else {
                val view = binding.filterSort
                clearSelection(view)
                v.isSelected = true
                val tag = (v as TextView).tag as Int
                if (tag == NO_SELECTION) {
                    null
                } else {
                    tag to v.text.toString()
                }
            }
            sortSelection = selection
        }

        binding.filterSubmit.setOnClickListener {
            statusFilter = statusSelection
            sortFilter = sortSelection
            submitListener?.invoke(
                true,
                categorySelection,
                statusSelection,
                sortSelection
            )
            // Hides only the panel; the applied filters stay for the next time it is shown.
            visibility = View.GONE
        }

        binding.root.setOnClickListener {
            tagSelection = null
            statusSelection = null
            sortSelection = null
            // Restore the selection of the last applied filters before hiding.
            binding.filterStatus.forEachIndexed { index, view ->
                val textView = view as TextView
                // With nothing applied, the first chip (the leading "all" entry) is selected;
                // otherwise every chip whose text equals the applied label is selected.
                textView.isSelected = if (statusFilter == null) {
                    index == 0
                } else {
                    textView.text == statusFilter?.second
                }
            }
            binding.filterSort.forEachIndexed { index, view ->
                val textView = view as TextView
                textView.isSelected = if (sortFilter == null) {
                    index == 0
                } else {
                    textView.text == sortFilter?.second
                }
            }
            visibility = View.GONE
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // Keeps clicks on the filter panel from reaching the root.
        binding.filterGroup.setOnClickListener { }
    }

    private fun clearSelection(layout: ViewGroup) {
        layout.children.forEach {
            (it as TextView).isSelected = false
        }
    }

    // id 2 is the status group, 3 the sort group.
    fun updateSelection(id: Int, empty: Boolean) {
        // Any id other than 2 or 3 returns without changes. With empty true the applied filter is
        // cleared too, e.g. updateSelection(2, true) nulls statusFilter and reselects the "all"
        // chip.
        val layout = when (id) {
            2 -> {
                if (empty) {
                    statusFilter = null
                }
                binding.filterStatus
            }
            3 -> {
                if (empty) {
                    sortFilter = null
                }
                binding.filterSort
            }
            else -> null
        } ?: return
        val iterator = layout.children.iterator()
        while (iterator.hasNext()) {
            val v = iterator.next() as TextView
            // Matching is by label text, so it picks the leading chip that setData adds, plus any
            // other chip that carries the same label.
            if (v.text == mFilterAll || v.text == mFilterDefault) {
                v.isSelected = true
            } else {
                v.isSelected = false
            }
        }
    }

    /**
     * Clears the applied category, status and sort before rebuilding, so filters from earlier data
     * do not carry over.
     */
    fun setData(filterData: SearchFilter) {
        categorySelection = null
        statusFilter = null
        sortFilter = null
        binding.filterStatus.removeAllViews()
        filterData.status.toMutableList().apply {
            // Leading entry with id 0 (NO_SELECTION), so picking it stores null rather than a
            // pair.
            add(0, StatusItem(0, mFilterAll))
        }.forEachIndexed { index, statusItem ->
                val item = FilterSearchItemBinding.inflate(layoutInflater).apply {
                    root.text = statusItem.statusName
                    // The id goes in the view tag, which the click listeners read back as an Int.
                    root.tag = statusItem.statusId
                    if (index == 0) {
                        root.isSelected = true
                    }
                }
                binding.filterStatus.addView(item.root)
            }

        binding.filterSort.removeAllViews()
        filterData.sort.toMutableList().apply {
            // Only name and id of each item are read below.
            add(0, SortItem(0, mFilterDefault, mFilterDefault))
        }.forEachIndexed { index, statusItem ->
                val item = FilterSearchItemBinding.inflate(layoutInflater).apply {
                    root.text = statusItem.name
                    root.tag = statusItem.id
                    if (index == 0) {
                        root.isSelected = true
                    }
                }
                binding.filterSort.addView(item.root)
            }
    }

    fun setOnSubmitListener(listener: (autoSearch: Boolean, categoryId: Pair<Int, String>?, statusId: Pair<Int, String>?, tagId: Pair<Int, String>?) -> Unit) {
        submitListener = listener
    }
}
