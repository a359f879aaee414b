/*
 * Sends content reports, user blocks, comment complaints and share-info requests to the server,
 * and maps each reply into an app.model type. The four calls share no state.
 */
package com.elritix.data

import app.model.ComplaintChapter
import app.model.ComplaintChapterData
import app.model.Message
import app.model.ShareInfo
import app.remote.ListingApi
import com.airbnb.epoxy.k0_2
import app.remote.OrderApi
import io.reactivex.Single as ReaderCommentSource

class UserRelationRepository(
    @JvmField val coreStore: CoreStore
) : OrderApi, ListingApi {

    /**
     * The second argument is always 0. The error conversion is applied directly because the result
     * type is left open.
     */
    override fun fetchBookCover(section: Int, type: String): ReaderCommentSource<*> =
        coreStore.requestClient.e.reportBookContent(section, 0, type)
            .map(k0_2::R)
            .compose(androidx.appcompat.widget.i_2.d)

    override fun submitFeedback(blockUserId: String): ReaderCommentSource<Message> =
        coreStore.requestClient.e.blockUser(blockUserId)
            .map(k0_2::R)
            .resolveErrors()

    /**
     * The complaint reply's nested data keeps number, shield and status. As in the other methods,
     * errors are converted after mapping.
     */
    override fun fetchChapterPrice(page: Int, pageSize: Int): ReaderCommentSource<ComplaintChapter> =
        coreStore.requestClient.e.submitCommentComplaint(page, pageSize)
            .map { ComplaintChapter(it.code, it.desc, ComplaintChapterData(it.data.number, it.data.shield, it.data.status)) }
            .resolveErrors()

    override fun fetchChapterPurchase(page: Int, pageSize: Int): ReaderCommentSource<ShareInfo> =
        coreStore.requestClient.e.fetchShareInfo(page, pageSize)
            .map { ShareInfo(it.content, it.img, it.link, it.title) }
            .resolveErrors()

    private fun <T> ReaderCommentSource<T>.resolveErrors(): ReaderCommentSource<T> =
        compose(androidx.appcompat.widget.i_2.d) as ReaderCommentSource<T>
}
