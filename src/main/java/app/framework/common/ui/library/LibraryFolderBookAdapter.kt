/*
 * Binds library shelf entries to grid cells, and lets callers refresh single parts of a cell with
 * integer payloads instead of a full rebind. The selection ids, expanded folder map, downloaded
 * ids and shadow flag are shared state: callers change them and then notify, and both convert and
 * convertPayloads read them. Selection counts and folder changes go out through BehaviorSubject
 * holders.
 */
package app.framework.common.ui.library

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import app.model.ExtendBookShelf
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.idealfic.app.R
import com.bumptech.glide.Glide as ImageLoader
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import kotlin.Pair

class LibraryFolderBookAdapter : BaseQuickAdapter<ExtendBookShelf, BaseViewHolder>(R.layout.item_library_folder_grid, mutableListOf()) {

    /**
     * Read on a full bind and by payload 4, so after changing it, call resetSelection or notify
     * with payload 4 to redraw cells already on screen.
     */
    var showShadow = false

    @JvmField var currentFolderName = ""

    /**
     * Clears the selection and expanded folders, publishes a zero count for the current folder,
     * then sends payload 4 to every position so each cell redraws only its shadow and checkbox.
     */
    fun resetSelection() {
        selectedIds.clear()
        selectionCountSubject.publish(0)
        expandedFolders.clear()
        folderSubject.publish(Pair(currentFolderName, 0))

        notifyItemRangeChanged(0, itemCount, 4)
    }

    /**
     * Holds bookId values; convert and payloads 0 and 4 check membership here to set each
     * checkbox.
     */
    @JvmField
    val selectedIds = androidx.collection.ArraySet<Int>(0)

    @JvmField
    val folderSubject = SubjectHolder<Pair<String, Int>>()

    @JvmField
    val selectionCountSubject = SubjectHolder<Int>(0)


    val expandedFolders = mutableMapOf<String, Int>()

    @JvmField val downloadedIds = mutableSetOf<Int>()
    override fun convert(holder: BaseViewHolder, item: ExtendBookShelf) {
        println("HYY  bind viewHolder pos --> ${holder.adapterPosition}")

        // In this adapter's view holder, setGone(id, true) shows the view and false removes it
        // from layout, so the root is always shown.
        holder.setGone(R.id.library_book_root, true)

        val book = item.bookShelf

        holder.setText(R.id.item_shelf_name, book.bookName)
            .setChecked(R.id.item_shelf_checkbox, selectedIds.contains(book.bookId))
            .setVisible(R.id.item_shelf_shadow, showShadow)
            .setGone(R.id.iv_updated_logo, book.bookUpdateState)
            .setGone(R.id.red_dot, book.bookUpdateState)
            .setGone(R.id.iv_download, downloadedIds.contains(book.bookId))
            .setProgress(R.id.read_progress, item.indexPosition, item.bookShelf.bookChapters)

        val coverWall = holder.getView<ImageView>(R.id.item_shelf_cover)
        ImageLoader.with(mContext).load(book.cover?.vert).apply(
            androidx.appcompat.widget.h_2.e(R.drawable.place_holder_cover).error(R.drawable.default_cover)
        )
            .transition(DrawableTransitionOptions.withCrossFade()).into(coverWall)

        // The badge is only shown when the book has no update marker and a badge text is set
        val hasBadge = !book.bookUpdateState && book.badgeText.isNotEmpty()
        holder.setGone(R.id.badge, hasBadge)

        if (hasBadge) {
            holder.setText(R.id.badge, book.badgeText)

            val drawable = androidx.core.graphics.drawable.DrawableCompat.wrap(holder.getView<TextView>(R.id.badge).background)
            // mutate() gives this badge its own drawable state, so the tint does not reach other
            // views that share the background. A blank color keeps the drawable's own tint.
            if (book.badgeColor.isNotBlank()) drawable.mutate().setTint(Color.parseColor(book.badgeColor))
        }

    }

    /**
     * Each Int payload redraws one part: 0 the checkbox, 1 the folder count, 2 the folder name, 3
     * the update markers, 4 the shadow and checkbox. Payloads of other types are ignored.
     */
    override fun convertPayloads(holder: BaseViewHolder, item: ExtendBookShelf, payloads: List<Any>) {
        payloads.forEach { payload ->
            if (payload is Int) {
                when (payload) {
                    0 -> holder.setChecked(R.id.item_shelf_checkbox, selectedIds.contains(item.bookShelf.bookId))
                    1 -> {
                        // Folder rows have bookId 0, and their selected count is kept in
                        // sortOrder. A count of 3 shows the label "3", and a count of 0 hides it.
                        if (item.bookShelf.bookId == 0) {
                            holder.setGone(R.id.tv_folder_select_count, item.sortOrder != 0).setText(R.id.tv_folder_select_count, "${item.sortOrder}")
                        }
                    }

                    2 -> {
                        if (item.bookShelf.bookId == 0) {
                            holder.setText(R.id.item_shelf_name_folder, item.bookShelf.folderName)
                        }
                    }

                    4 -> {
                        holder.setVisible(R.id.item_shelf_shadow, showShadow)
                        holder.setChecked(R.id.item_shelf_checkbox, selectedIds.contains(item.bookShelf.bookId))
                    }

                    3 -> {
                        holder.setGone(R.id.iv_updated_logo, item.bookShelf.bookUpdateState)
                            .setGone(R.id.red_dot, item.bookShelf.bookUpdateState)
                    }

                }
            }
        }
    }

    /**
     * Adapter positions include header rows. With one header, position 2 maps to mData[1].
     */
    override fun getItem(position: Int) = this.mData.get(position - this.getHeaderLayoutCount())


    inner class SubjectHolder<T : Any>(value: T? = null) {
        val subject: io.reactivex.subjects.BehaviorSubject<T> = io.reactivex.subjects.BehaviorSubject.create<T>()
        var value: T? = value

        // The BehaviorSubject keeps the last item, so a later subscriber gets it right away.
        fun publish(item: T) {
            subject.onNext(item)
        }
    }

}
