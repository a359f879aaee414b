/*
 * Compares two shelf lists for DiffUtil. Entries are the same item when their bookShelf.tId
 * matches. Contents are equal when bookId, child list size, bookUpdateState and indexPosition all
 * agree. For entries with bookId 0, folderName and the children's order must agree too. A changed
 * pair gets payload 2 for a new folderName, or 3 for a new update state.
 */
package app.framework.common.ui.library

import androidx.recyclerview.widget.DiffUtil
import app.model.ExtendBookShelf

class ShelfDiffCallback(
    val oldList: List<ExtendBookShelf>,
    val mNewList: List<ExtendBookShelf>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return mNewList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].bookShelf.tId == mNewList[newItemPosition].bookShelf.tId
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = mNewList[newItemPosition]
        val oldBook = oldItem.bookShelf
        val oldRead = oldItem.indexPosition
        val oldBooks = oldItem.list
        val newBook = newItem.bookShelf
        val newRead = newItem.indexPosition
        val newBooks = newItem.list

        var isTheSame =
            oldBook.bookId == newBook.bookId && oldBooks.size == newBooks.size && oldBook.bookUpdateState == newBook.bookUpdateState
        // The name counts only when both entries have bookId 0.
        if (oldBook.bookId == 0 && newBook.bookId == 0) {
            isTheSame = isTheSame && oldBook.folderName == newBook.folderName
        }
        isTheSame = oldRead == newRead && isTheSame
        // Orders are compared index by index only when both child lists are the same size, so
        // newBooks[index] stays in range. For example, orders [1, 2] against [2, 1] mark the entry
        // changed.
        if (oldBooks.size == newBooks.size && oldBook.bookId == 0 && newBook.bookId == 0) {
            oldBooks.forEachIndexed { index, book ->
                if (book.bookShelf.order != newBooks[index].bookShelf.order) {
                    isTheSame = false
                }
            }
        }

        return isTheSame
    }

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        val oldItem = oldList[oldItemPosition]
        val newItem = mNewList[newItemPosition]
        val oldBook = oldItem.bookShelf
        val newBook = newItem.bookShelf
        return when {
            // The name check comes first, so a pair with both a new name and a new update state
            // gets 2. Null means no partial payload, and DiffUtil then does a full rebind.
            oldBook.bookId == 0 && newBook.bookId == 0 && oldBook.folderName != newBook.folderName -> 2
            oldBook.bookUpdateState != newBook.bookUpdateState -> 3
            else -> null
        }


    }
}
