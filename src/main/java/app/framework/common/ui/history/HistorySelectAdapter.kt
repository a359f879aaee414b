/*
 * Binds ReadLogItem rows for the history list and holds the multi-select state. selectedIds and
 * selectedPositions are changed by the fragment and its click listener, and each change is
 * followed by selectionState.emit with the id count, which the fragment observes to enable
 * deletion. Each row's checkbox is shown according to selectMode and checked according to
 * selectedIds.
 */
package app.framework.common.ui.history

import android.view.ViewGroup
import android.widget.ImageView
import androidx.collection.ArraySet
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.idealfic.app.R
import com.bumptech.glide.Glide
import io.reactivex.subjects.BehaviorSubject
import app.model.ReadLogItem
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

class HistorySelectAdapter : BaseQuickAdapter<ReadLogItem, BaseViewHolder>(ArrayList()) {
    var selectMode: Boolean = false
    /**
     * Each row's checked state is taken from this set, matched by book id.
     */
    val selectedIds = ArraySet<Int>()
    val selectedPositions = ArraySet<Int>()
    val selectionState = ObservableValue(0)

    fun clearSelection() {
        selectedIds.clear()
        selectedPositions.clear()
        selectionState.emit(0)
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: ReadLogItem) {
        // readTime is read as seconds and multiplied by 1000L as a Long, e.g. 90 becomes 90000 ms
        // for Date, then formatted in the device locale.
        helper.setText(R.id.history_item_book_name, item.bookName)
            .setText(
                R.id.history_item_book_time, SimpleDateFormat(
                    mContext.getString(R.string.datetime_format_seconds),
                    Locale.getDefault()
                ).format(Date(item.readTime * 1000L))
            )
            .setText(
                R.id.history_item_book_chapter,
                String.format(mContext.getString(R.string.history_read_progress), item.chapterCode)
            )
            .setChecked(R.id.history_item_book_checkbox, selectedIds.contains(item.bookId))
            .setVisible(R.id.history_item_book_checkbox, selectMode)
        val cover = helper.getView<ImageView>(R.id.history_item_book_cover)
        Glide
            .with(mContext)
            .load(item.bookCover)
            .apply(RequestOptions().placeholder(R.drawable.place_holder_cover).error(R.drawable.default_cover))
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(cover)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // Binds every position as a data item by calling convert directly with getItem.
        convert(holder, getItem(position))
    }

    override fun getItem(position: Int): ReadLogItem {
        // Subtracts the header count, so with one header view, position 1 maps to mData[0].
        return mData[position - headerLayoutCount]
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return createBaseViewHolder(parent, R.layout.item_history_list)
    }

    inner class ObservableValue<T : Any>(
        value: T
    ) {
        /**
         * The BehaviorSubject hands a new subscriber the last emitted count; nothing is replayed
         * before the first emit.
         */
        val subject: BehaviorSubject<T> = BehaviorSubject.create()

        var value = value

        fun emit(value: T) {
            subject.onNext(value)
        }

    }
}
