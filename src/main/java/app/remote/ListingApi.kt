/*
 * Declares one lookup by id and type that emits a ShareInfo once.
 */
package app.remote

import app.model.ShareInfo
import io.reactivex.Single as ReaderCommentSource

interface ListingApi {
    fun fetchChapterPurchase(id: Int, type: Int): ReaderCommentSource<ShareInfo>
}
