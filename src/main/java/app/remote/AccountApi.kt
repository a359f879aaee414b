package app.remote

import app.model.Message
import io.reactivex.Completable
import io.reactivex.Single as ReaderCommentSource

interface AccountApi {
    fun loginByPassword(phone: String, code: String, source: String): ReaderCommentSource<Message>
    fun registerByPhone(phone: String, code: String): ReaderCommentSource<Message>
    fun googleLogin(code: String): ReaderCommentSource<Pair<Boolean, String>>
    /**
     * autoRegister goes as an Int and is sent as its text.
     */
    fun lineLogin(accessToken: String, autoRegister: Int): ReaderCommentSource<Pair<Boolean, String>>
    fun loginByPhone(phone: String, code: String): ReaderCommentSource<Message>
    fun loginByThirdParty(type: String, code: String, extra: String): ReaderCommentSource<Message>
    /**
     * Completable signals only completion or error, with no value.
     */
    fun logout(): Completable
    fun resetPassword(phone: String, code: String, source: String, password: String): ReaderCommentSource<Boolean>
    fun changePassword(phone: String, code: String): ReaderCommentSource<Boolean>
    fun facebookLogin(accessToken: String): ReaderCommentSource<Pair<Boolean, String>>
    /**
     * The star-projected result gives callers no typed value to read.
     */
    fun bindAccount(bind: Long, code: String): ReaderCommentSource<*>

    /**
     * Sets the password of [email]'s account with the code sent for [type] (the bind and forgot
     * password screens): the same request as resetPassword.
     */
    fun submitPassword(email: String, code: String, password: String, type: String): ReaderCommentSource<Boolean> =
        resetPassword(email, code, password, type)
}
