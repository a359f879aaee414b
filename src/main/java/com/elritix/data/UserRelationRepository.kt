package com.elritix.data

import app.remote.ListingApi
import app.remote.OrderApi
import io.reactivex.Single as ReaderCommentSource

/**
 * Serves both OrderApi and ListingApi over the same coreStore.
 */
class UserRelationRepository(
    @JvmField val coreStore: CoreStore
) : OrderApi, ListingApi {

    override fun fetchBookCover(section: Int, type: String): ReaderCommentSource<*> =
        coreStore.requestClient.e.getChaptersDetail(section, 0, type)
            .map(a_2.l)
            .compose(androidx.appcompat.widget.i_2.d)

    override fun submitFeedback(blockUserId: String): ReaderCommentSource<*> =
        coreStore.requestClient.e.getBlockUsers(blockUserId)
            .map(com.applovin.exoplayer2.d.x_2.w)
            .compose(androidx.appcompat.widget.i_2.d)

    override fun fetchChapterPrice(page: Int, pageSize: Int): ReaderCommentSource<*> =
        coreStore.requestClient.e.balancePayOptions(page, pageSize)
            .map(com.applovin.exoplayer2.m.v_2.p)
            .compose(androidx.appcompat.widget.i_2.d)

    override fun fetchChapterPurchase(page: Int, pageSize: Int): ReaderCommentSource<*> =
        coreStore.requestClient.e.getDiscountInfo(page, pageSize)
            .map(m6.a_2.q)
            .compose(androidx.appcompat.widget.i_2.d)
}
