package com.elritix.data

import app.api.ApiService
import app.model.Message
import app.remote.ReportApi
import io.reactivex.Single

class FeedRepository(@JvmField val coreStore: CoreStore) : ReportApi {
    /**
     * All ids are sent as strings. chapterErrorContent may be null and is then put into the map as
     * a null value.
     */
    override fun submitReport(
        bookId: Int,
        chapterId: Int,
        feedType: Int,
        feedContent: String,
        chapterErrorContent: String?
    ): Single<Message> {
        return (coreStore.requestClient.e as ApiService).addChapterError(
            mapOf(
                "book_id" to bookId.toString(),
                "chapter_id" to chapterId.toString(),
                "feed_type" to feedType.toString(),
                "feed_content" to feedContent,
                "chapter_error_content" to chapterErrorContent
            )
        ).m(com.applovin.exoplayer2.e.j.e_2.t)
            .c(androidx.appcompat.widget.i_2.d)
    }
}
