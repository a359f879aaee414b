package app.remote

import app.model.Message
import io.reactivex.Completable
import io.reactivex.Single as ReaderCommentSource

interface AccountApi {
    fun loginByPassword(phone: String, code: String, source: String): ReaderCommentSource<Message>
    fun registerByPhone(phone: String, code: String): ReaderCommentSource<Message>
    fun sendSmsCode(phone: String): ReaderCommentSource<Boolean>
    /**
     * Unlike the other methods, checkSmsCode takes the code as an Int, so leading zeros in the
     * code are not carried.
     */
    fun checkSmsCode(phone: String, code: Int): ReaderCommentSource<Boolean>
    fun loginByPhone(phone: String, code: String): ReaderCommentSource<Message>
    fun loginByThirdParty(type: String, code: String, extra: String): ReaderCommentSource<Message>
    /**
     * Completable signals only completion or error, with no value.
     */
    fun logout(): Completable
    fun resetPassword(phone: String, code: String, source: String, password: String): ReaderCommentSource<Boolean>
    fun changePassword(phone: String, code: String): ReaderCommentSource<Boolean>
    fun checkAccountExists(code: String): ReaderCommentSource<Boolean>
    /**
     * The star-projected result gives callers no typed value to read.
     */
    fun bindAccount(bind: Long, code: String): ReaderCommentSource<*>
}
