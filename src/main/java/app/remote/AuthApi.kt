/*
 * Declares a synchronous encodeParams returning String and two searches emitting a PaymentResult
 * once; their encodeParams and type are nullable, and the by-tag one adds a nullable cid.
 */
package app.remote

import app.model.PaymentResult
import io.reactivex.Single as ReaderCommentSource

interface AuthApi {
    fun encodeParams(plat: String, decodeParams: String): String
    fun fetchBookSearch(bookIndex: String, url: String, kmac: String, encodeParams: String?, type: String?): ReaderCommentSource<PaymentResult>
    fun fetchBookSearchByTag(bookIndex: String, url: String, kmac: String, encodeParams: String?, type: String?, cid: String?): ReaderCommentSource<PaymentResult>
}
