/*
 * Adapts a mutable chapter list to ListView rows and reuses each row through a Holder stored in
 * the view's tag. A row's title color depends on whether the chapter id, as a string, is in
 * selectedIds. Vip chapters show a lock or unlock icon based on paidIds and unlockAll. getView
 * reads these sets on every draw, so changes to paidIds or unlockAll appear only after
 * notifyDataSetChanged. startReader sends a chapter to the reader screen.
 */
package app.framework.common.ui.bookdetail.index

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.framework.common.ui.reader.ReaderActivity
import com.idealfic.app.R
import app.model.Chapter

class CatalogAdapter(val context: Context, val chapters: MutableList<Chapter>) : BaseAdapter() {
    /**
     * Holds Int chapter ids, unlike selectedIds, which holds their strings.
     */
    val paidIds = LinkedHashSet<Int>()
    /**
     * When true, every vip chapter shows the unlock icon, paid or not.
     */
    var unlockAll = false
    override fun getCount(): Int {
        return chapters.size
    }

    override fun getItem(position: Int): Chapter {
        return chapters[position]
    }

    override fun getItemId(position: Int): Long {
        return chapters[position].id.toLong()
    }

    val selectedIds = LinkedHashSet<String>()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view = convertView
        val viewHolder: Holder
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_book_index, parent, false)
            viewHolder = Holder(view)
            view.tag = viewHolder
        } else {
            viewHolder = view.tag as Holder
        }

        val chapter: Chapter = chapters[position]

        viewHolder.nameView.text = chapter.title
        // For example, a chapter with id 42 is drawn in color_333333 when selectedIds holds "42"
        // and in color_A3A1A6 otherwise.
        viewHolder.nameView.setTextColor(
            if (selectedIds.contains(chapter.id.toString())) ContextCompat.getColor(
                context, R.color.color_333333
            ) else ContextCompat.getColor(context, R.color.color_A3A1A6)
        )
        // Both icons are set in every branch, since a recycled row keeps the visibility of the
        // chapter it showed before.
        if (chapter.vip == 1) {
            if (paidIds.contains(chapter.id) || unlockAll) {
                viewHolder.unlockIcon.visibility = View.VISIBLE
                viewHolder.lockIcon.visibility = View.GONE
            } else {
                viewHolder.unlockIcon.visibility = View.GONE
                viewHolder.lockIcon.visibility = View.VISIBLE
            }
        } else {
            viewHolder.unlockIcon.visibility = View.GONE
            viewHolder.lockIcon.visibility = View.GONE
        }
        return view
    }

    /** Replaces the rows with newly loaded chapters; the caller redraws the list. */
    fun updateItems(items: List<Chapter>) {
        chapters.clear()
        chapters.addAll(items)
    }

    /** Replaces the ids of the chapters drawn as selected (the cached ones) and redraws. */
    fun updateSelection(ids: Set<String>) {
        selectedIds.clear()
        selectedIds.addAll(ids)
        notifyDataSetChanged()
    }

    class Holder(view: View) {
        val nameView: TextView = view.findViewById(R.id.item_index_name)
        val lockIcon: AppCompatImageView = view.findViewById(R.id.item_vip_lock)
        val unlockIcon: AppCompatImageView = view.findViewById(R.id.item_vip_unlock)
    }
}

/**
 * Opens the reader at this chapter from the catalog. The reader loads the book, title included,
 * by its id, so bookName is not passed on.
 */
fun Chapter.startReader(fragment: Fragment, bookName: String?) {
    // requireContext throws IllegalStateException if the fragment is not attached to a context.
    ReaderActivity.start(fragment.requireContext(), bookId, id, "catalog")
}
