/*
 * Declares profile and shelf requests; each returns a Single emitting once, except
 * fetchChapterList, whose Flowable can emit repeatedly.
 */
package app.remote

import app.model.ActAllList
import app.model.ActOperationList
import app.model.Benefits
import app.model.DialogRecommend
import app.model.Message
import app.model.WelfareSign
import io.reactivex.Flowable
import io.reactivex.Single as ReaderCommentSource

interface ProfileApi {
    fun fetchBookInfo(code: String): ReaderCommentSource<ActAllList>
    fun fetchChapterList(id: Int): Flowable<ActOperationList>
    fun fetchConfig(): ReaderCommentSource<Benefits>
    /**
     * The id is nullable, so a call may pass null.
     */
    fun fetchBookDownloadInfo(id: Int?): ReaderCommentSource<DialogRecommend>
    fun addToShelf(id: Int): ReaderCommentSource<Message>
    fun deleteBook(id: Int): ReaderCommentSource<Message>
    /**
     * Takes many ids in one list, where deleteBook takes one.
     */
    fun deleteBooks(isEdit: List<Int>): ReaderCommentSource<Message>
    fun fetchAccountInfo(): ReaderCommentSource<WelfareSign>
}
