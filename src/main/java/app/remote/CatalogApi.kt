/*
 * Declares five catalogue lookups taking Int arguments, each returning a Single that emits one
 * list, or an error, when subscribed.
 */
package app.remote

import app.model.BatchSubscribeDetail
import app.model.CostBook
import app.model.CostDetail
import app.model.PremiumDetail
import app.model.PurchaseDetail
import io.reactivex.Single as ReaderCommentSource

interface CatalogApi {
    fun fetchBannerList(id: Int): ReaderCommentSource<List<PremiumDetail>>
    fun fetchCategories(id: Int): ReaderCommentSource<List<CostBook>>
    fun fetchRankedBooks(idno: Int, b: Int, c: Int): ReaderCommentSource<List<BatchSubscribeDetail>>
    fun fetchBookList(id: Int): ReaderCommentSource<List<PurchaseDetail>>
    fun fetchBookRecords(id: Int, page: Int): ReaderCommentSource<List<CostDetail>>
}
