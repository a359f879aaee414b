/*
 * Declares comment reads: fetchComments streams through a Flowable, fetchCommentsPage emits once;
 * both accept a null id.
 */
package app.remote

import app.model.RankingBookList
import app.model.RankingTabList
import io.reactivex.Flowable
import io.reactivex.Single as ReaderCommentSource

interface CommentApi {
    fun fetchComments(id: Int?): Flowable<RankingTabList>
    fun fetchCommentsPage(id: Int?, translateTime: String?, bookId: Int?, sectionId: Int, bookIndex: Int): ReaderCommentSource<RankingBookList>
}
