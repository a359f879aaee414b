/*
 * Declares a profile fetch that emits once, plus a synchronous server-time read and token save.
 */
package app.remote

import app.model.ErrorNotice
import io.reactivex.Single as ReaderCommentSource

interface UserSessionApi {
    fun fetchUserProfile(id: Int, flag: Int): ReaderCommentSource<ErrorNotice>
    fun getServerTime(): Long
    fun saveToken(token: String)
}
