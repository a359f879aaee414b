/*
 * Shows a filter panel with three single-choice chip groups (tag, status, sort), built by setData
 * from a SearchFilter. Each group gets a leading "all" or "default" chip. Chip taps change only
 * the pending selected* values. Tapping outside the chips discards those pending values, restores
 * the chip highlight from the applied *Filter values, and hides the panel. setData must run before
 * any chips exist, and it clears the applied filters.
 */
package app.framework.common.ui.search.result

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.forEachIndexed
import app.framework.common.ui.home.tag.TrackedClickListener
import app.framework.common.ui.search.DispatchingClickListener
import com.idealfic.app.R
import app.ui.binding.FilterSearchItemBinding
import app.ui.binding.SortFilterBinding
import app.search.model.SearchFilter
import app.search.model.SortItem
import app.search.model.StatusItem
import app.search.model.TagItem
import elritix.io.component.widget.FlowLayout

class SearchFilterLayout(context: Context) : FrameLayout(context, null, 0) {

    /**
     * Loaded lazily from resources and compared by text to find each group's "all" or "default"
     * chip.
     */
    private val mLayoutInflater by lazy { LayoutInflater.from(context) }
    private val mFilterAll by lazy { context.getString(R.string.search_filter_all) }
    private val mFilterDefault by lazy { context.getString(R.string.search_filter_default) }
    private var mBinding: SortFilterBinding? = null

    /**
     * Pending choices in the open panel. Null means the group's leading chip. The Int is 0 for
     * tags, which are identified by name, and the chip's id for status and sort.
     */
    var selectedTag: Pair<Int, String>? = null
    var selectedStatus: Pair<Int, String>? = null
    var selectedSort: Pair<Int, String>? = null

    /**
     * Applied filters. When the panel is dismissed, the chip highlight is rebuilt by matching chip
     * text against the String part. setData clears them, and so does updateFilterSelection with
     * isReset.
     */
    var tagFilter: Pair<Int, String>? = null
    var statusFilter: Pair<Int, String>? = null
    var sortFilter: Pair<Int, String>? = null

    /**
     * Receives whether the filters changed, followed by the applied tag, status and sort. A
     * null entry means no filter for that group.
     */
    var submitListener: ((Boolean, Pair<Int, String>?, Pair<Int, String>?, Pair<Int, String>?) -> Unit)? = null

    init {
        // Inflated with attachToRoot false and then added by hand, so the binding is bound to the
        // inflated root view.
        mLayoutInflater.inflate(R.layout.search_filter_layout, this, false).also {
            addView(it)
            mBinding = SortFilterBinding.bind(it)
        }

        mBinding?.let { binding ->
            binding.filterTag.setItemClickListener {
                // Tapping the chip that is already selected clears the pending tag.
                // updateFilterSelection(1, false) then selects the "all" chip again without
                // touching tagFilter.
                if (it.isSelected) {
                    selectedTag = null
                    updateFilterSelection(1, false)
                } else {
                    // Clearing every chip first leaves at most one selected chip in the group.
                    binding.filterTag.clearSelection()
                    it.isSelected = true
                    (it as TextView)
                    val name = it.text.toString()
                    // Tapping "all" stores null. Tapping any other chip stores 0 paired with its
                    // text, so a chip reading "Romance" gives (0, "Romance").
                    selectedTag = if (name != mFilterAll) 0 to name else null
                }
            }

            binding.filterStatus.setItemClickListener {
                if (it.isSelected) {
                    selectedStatus = null
                    updateFilterSelection(2, false)
                } else {
                    binding.filterStatus.clearSelection()
                    it.isSelected = true
                    (it as TextView)
                    // setData stores statusId as the chip's view tag, with 0 for the "all" chip,
                    // so id 0 means no status filter. A chip tagged 2 with text X gives (2, X).
                    val id = it.tag as Int
                    selectedStatus = if (id != 0) id to (it.text.toString()) else null
                }
            }

            binding.filterSort.setItemClickListener {
                if (it.isSelected) {
                    selectedSort = null
                    updateFilterSelection(3, false)
                } else {
                    binding.filterSort.clearSelection()
                    it.isSelected = true
                    (it as TextView)
                    val id = it.tag as Int
                    // The "default" sort chip carries id 0, so choosing it leaves selectedSort
                    // null.
                    selectedSort = if (id != 0) id to (it.text.toString()) else null
                }
            }

            binding.filterSubmit.setOnClickListener(DispatchingClickListener(this, 2))
            // Dismissing drops unsubmitted choices and restores the applied filters.
            binding.root.setOnClickListener {
                selectedTag = null
                selectedStatus = null
                selectedSort = null
                // With no applied filter the first chip is selected. Otherwise only the chip whose
                // text equals the stored name is selected.
                binding.filterTag.forEachIndexed { index, child ->
                    (child as TextView).isSelected =
                        if (tagFilter == null) index == 0 else child.text == tagFilter?.second
                }
                binding.filterStatus.forEachIndexed { index, child ->
                    (child as TextView).isSelected =
                        if (statusFilter == null) index == 0 else child.text == statusFilter?.second
                }
                binding.filterSort.forEachIndexed { index, child ->
                    (child as TextView).isSelected =
                        if (sortFilter == null) index == 0 else child.text == sortFilter?.second
                }
                // Hides this whole layout. The applied *Filter values stay as they are.
                visibility = View.GONE
            }

            binding.filterGroup.setOnClickListener(TrackedClickListener.SEARCH_INSTANCE)
        }
    }

    /**
     * Assumes every child is a TextView, like the rest of this class.
     */
    private fun FlowLayout.clearSelection() {
        children.forEach {
            (it as TextView).isSelected = false
        }
    }

    /**
     * which picks the group: 1 tag, 2 status, 3 sort. Any other value changes nothing. isReset
     * also clears that group's applied filter.
     */
    fun updateFilterSelection(which: Int, isReset: Boolean) {
        val target = when (which) {
            1 -> {
                if (isReset) {
                    tagFilter = null
                }
                mBinding?.filterTag
            }
            2 -> {
                if (isReset) {
                    statusFilter = null
                }
                mBinding?.filterStatus
            }
            3 -> {
                if (isReset) {
                    sortFilter = null
                }
                mBinding?.filterSort
            }
            else -> null
        }
        target?.children?.forEach { child ->
            (child as TextView).also {
                // Selection is chosen by text, not by position. Chips labelled with the "all" or
                // "default" string become selected, and every other chip is deselected.
                it.isSelected = it.text == mFilterAll || it.text == mFilterDefault
            }
        }
    }

    /**
     * Rebuilds all three groups from scratch. The pending selected* values are left as they were.
     */
    fun setData(filterData: SearchFilter) {
        tagFilter = null
        statusFilter = null
        sortFilter = null

        mBinding?.filterTag?.removeAllViews()
        // A mutable copy lets the "all" chip be prepended without changing filterData. It sits at
        // index 0 and starts selected, which the dismiss handler's index check relies on.
        filterData.tags.toMutableList().also {
            it.add(0, TagItem(mFilterAll, 0))
        }.forEachIndexed { index, tag ->
            FilterSearchItemBinding.inflate(mLayoutInflater).also {
                it.root.text = tag.tagName
                // Tag chips carry their name as the view tag, not a number, which is why the tag
                // listener reads text instead.
                it.root.tag = tag.tagName
            }.root.also {
                if (index == 0) {
                    it.isSelected = true
                }
                mBinding?.filterTag?.addView(it)
            }
        }

        mBinding?.filterStatus?.removeAllViews()
        filterData.status.toMutableList().also {
            // The "all" status chip gets id 0, the value the status listener treats as no filter.
            it.add(0, StatusItem(0, mFilterAll))
        }.forEachIndexed { index, status ->
            FilterSearchItemBinding.inflate(mLayoutInflater).also {
                it.root.text = status.statusName
                it.root.tag = status.statusId
            }.root.also {
                if (index == 0) {
                    it.isSelected = true
                }
                mBinding?.filterStatus?.addView(it)
            }
        }

        mBinding?.filterSort?.removeAllViews()
        filterData.sort.toMutableList().also {
            // The "default" sort chip uses the default label as both of its strings and id 0.
            it.add(0, SortItem(0, mFilterDefault, mFilterDefault))
        }.forEachIndexed { index, sort ->
            FilterSearchItemBinding.inflate(mLayoutInflater).also {
                it.root.text = sort.name
                it.root.tag = sort.id
            }.root.also {
                if (index == 0) {
                    it.isSelected = true
                }
                mBinding?.filterSort?.addView(it)
            }
        }
    }

    fun setOnSubmitListener(listener: (Boolean, Pair<Int, String>?, Pair<Int, String>?, Pair<Int, String>?) -> Unit) {
        // Equivalent to assigning submitListener directly.
        submitListener = listener
    }

    companion object {
        const val INITIAL_FILTER_INDEX = 0

        /** ResultActionClickListener 0: the same as tapping outside the panel (drops pending choices, hides it). */
        @JvmStatic
        fun onResetClick(layout: SearchFilterLayout, view: View) {
            // Runs the root's click handler, so the restore-and-hide logic lives in one place.
            layout.mBinding?.root?.callOnClick()
        }

        /** A status chip's click, as the status group's own listener handles it. */
        @JvmStatic
        fun onStatusClick(layout: SearchFilterLayout, view: View) {
            val group = layout.mBinding?.filterStatus ?: return
            // Forwards to the group's item listener with the chip's index, so the click behaves
            // like a direct tap. indexOfChild gives -1 if the view is not in this group.
            group.itemClickListener?.onTagClick(group, view, group.indexOfChild(view))
        }

        /** A tag chip's click, as the tag group's own listener handles it. */
        @JvmStatic
        fun onTagClick(layout: SearchFilterLayout, view: View) {
            val group = layout.mBinding?.filterTag ?: return
            // Does the same for the tag group.
            group.itemClickListener?.onTagClick(group, view, group.indexOfChild(view))
        }
    }
}
