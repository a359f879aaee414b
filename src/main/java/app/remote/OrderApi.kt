/*
 * Declares three one-shot requests; fetchBookCover returns Single<*>, leaving its result type
 * unchecked, unlike the other two.
 */
package app.remote

import app.model.ComplaintChapter
import app.model.Message
import io.reactivex.Single as ReaderCommentSource

interface OrderApi {
    fun submitFeedback(cona: String): ReaderCommentSource<Message>
    fun fetchChapterPrice(id: Int, type: Int): ReaderCommentSource<ComplaintChapter>
    fun fetchBookCover(id: Int, click: String): ReaderCommentSource<*>
}
