package com.elritix.data

import app.remote.CatalogApi
import app.remote.WalletApi
import io.reactivex.Single as ReaderCommentSource
import session.SessionCheckTransformer

/**
 * One repository serves both CatalogApi and WalletApi over the same coreStore.
 */
class BookRepository(
    @JvmField val coreStore: CoreStore,
) : CatalogApi, WalletApi {

    /**
     * The page size is fixed at 15 regardless of the caller.
     */
    override fun fetchBookList(page: Int): ReaderCommentSource<*> =
        coreStore.requestClient.e.fetchBooks(page, 15)
            .compose(androidx.appcompat.widget.i_2.d)
            .map(a_2.d)

    /**
     * The trailing 16 is a fixed argument sent with every page.
     */
    override fun fetchBookRecords(page: Int, pageSize: Int): ReaderCommentSource<*> =
        coreStore.requestClient.e.getWalletHistory(page, pageSize, 16)
            .compose(androidx.appcompat.widget.i_2.d)
            .map(com.applovin.exoplayer2.d.x_2.k)

    override fun fetchBalance(): ReaderCommentSource<*> =
        coreStore.requestClient.e.getUserAccount("googleplay", "1")
            .map(m6.a_2.w)
            .compose(androidx.appcompat.widget.i_2.d)

    override fun fetchCategories(section: Int): ReaderCommentSource<*> =
        coreStore.requestClient.e.getCategories(section, 16)
            .compose(androidx.appcompat.widget.i_2.d)
            .map(b6.e_2.h)

    override fun fetchRankedBooks(section: Int, page: Int, pageSize: Int): ReaderCommentSource<*> =
        coreStore.requestClient.e.getRank(section, page, pageSize)
            .compose(androidx.appcompat.widget.i_2.d)
            .map(com.applovin.exoplayer2.m.v_2.h)

    override fun fetchBannerList(section: Int): ReaderCommentSource<*> =
        coreStore.requestClient.e.fetchCategories(section, 15)
            .compose(androidx.appcompat.widget.i_2.d)
            .compose(SessionCheckTransformer(coreStore))
            .map(m6.a_2.g)

    override fun fetchWalletInfo(): ReaderCommentSource<*> =
        coreStore.requestClient.i()
            .map(n1_2.e)
            .compose(androidx.appcompat.widget.i_2.d)
}
