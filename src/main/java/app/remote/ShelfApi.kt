/*
 * Declares one shelf read; onlyEdit is false unless a call passes it.
 */
package app.remote

import app.model.Book
import io.reactivex.Single as ReaderCommentSource

interface ShelfApi {
    fun fetchShelfItems(code: Int, onlyEdit: Boolean = false): ReaderCommentSource<Book>
}
