/*
 * Sends a reader's chapter error report to ApiService.addChapterError as one map of five string
 * fields. The reply is mapped with k0_2::R, composed with i_2.d and returned as Single<Message>.
 */
package com.elritix.data

import app.api.ApiService
import app.model.Message
import app.remote.ReportApi
import io.reactivex.Single

class FeedRepository(@JvmField val coreStore: CoreStore) : ReportApi {
    /**
     * All ids are sent as strings, together with the feedback text and the reported chapter text.
     */
    override fun submitReport(
        bookId: Int,
        chapterId: Int,
        feedType: Int,
        feedContent: String,
        chapterErrorContent: String
    ): Single<Message> {
        // The Single from compose is cast back to Single<Message>.
        return (coreStore.requestClient.e as ApiService).addChapterError(
            mapOf(
                "book_id" to bookId.toString(),
                "chapter_id" to chapterId.toString(),
                "feed_type" to feedType.toString(),
                "feed_content" to feedContent,
                "chapter_error_content" to chapterErrorContent
            )
        ).map(com.airbnb.epoxy.k0_2::R)
            .compose(androidx.appcompat.widget.i_2.d) as Single<Message>
    }
}
