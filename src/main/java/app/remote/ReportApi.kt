/*
 * Declares one report request that emits a Message once.
 */
package app.remote

import app.model.Message
import io.reactivex.Single as ReaderCommentSource

interface ReportApi {
    fun submitReport(bookIndex: Int, length: Int, type: Int, bookId: String, cid: String): ReaderCommentSource<Message>
}
