package app.framework.common.ui.home.epoxy_models

import android.view.View

/**
 * A click on one tag of a book item. Type 0: a [BookLikeItem] tag, handed to its tagListener with
 * the book's section id, the two values that open the tag's book list.
 */
class TagClickListener(private val target: Any, private val tag: String, private val type: Int) :
    View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> (target as BookLikeItem).apply {
                tagListener?.invoke(tag, book.sectionId.toString())
            }
        }
    }
}
