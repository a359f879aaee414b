/*
 * Implements AccountApi by sending each account request through dataSource.requestClient.e and
 * reshaping the reply. Sign-in calls wrap the request Single in SingleDoOnSuccess, so a consumer
 * receives the raw reply before compose(i_2.d) runs. Their success then maps to true, or to a Pair
 * of true and the platform name. Email and code calls instead turn the reply into a Message with
 * k0_2.R and store nothing. Every method shares only dataSource, and coreStore is the same
 * reference under a second name.
 */
package com.elritix.data

import androidx.appcompat.widget.i_2
import app.framework.common.ui.profile.nickname.SwitchConsumer
import app.framework.common.ui.reader.ReaderDelayedTask
import com.elritix.data.network.model.AuthModel
import com.elritix.data.network.model.AuthUuidModel
import com.airbnb.epoxy.k0_2
import com.google.android.play.core.assetpacks.u0_2
import app.model.Message
import app.remote.AccountApi
import io.reactivex.Completable
import io.reactivex.Single as ReaderCommentSource
import schedulers.AppSchedulers

/**
 * 记录账号信息
 */
class AccountRepository(
    @JvmField val dataSource: CoreStore
) : AccountApi {

    /** The same store under the name the Java helpers of this repository read. */
    @JvmField val coreStore: CoreStore = dataSource

    /**
     * The consumer SwitchConsumer(this, 21) sits before compose(i_2.d), so it sees only the raw
     * reply; a failed request skips both it and the final Pair.
     */
    override fun facebookLogin(
        token: String
    ): ReaderCommentSource<Pair<Boolean, String>> {
        val source = dataSource.requestClient.e.fetchUserSns(
            mapOf(
                "sns_platform" to "facebook",
                "access_token" to token
            )
        )
        return io.reactivex.internal.operators.single.SingleDoOnSuccess(source, SwitchConsumer(this, 21))
            .compose(i_2.d)
            .map { Pair(true, "facebook") }
    }

    /**
     * The arguments go in the order email, oldPassword, code, newPassword, not in this method's
     * parameter order; on success saveAuth keeps the user with login type 6.
     */
    override fun resetPassword(
        email: String,
        code: String,
        oldPassword: String,
        newPassword: String
    ): ReaderCommentSource<Boolean> {
        val source = dataSource.requestClient.e.setEmailPassword(
            email, oldPassword, code, newPassword
        )
        return io.reactivex.internal.operators.single.SingleDoOnSuccess(source, saveAuth(6))
            .resolveErrors()
            .map { true }
    }

    /**
     * Calls loginByEmailCode with the email and code; AuthStoreConsumer(this, 1) gets the reply
     * before errors are resolved, and success maps to true.
     */
    override fun changePassword(email: String, code: String): ReaderCommentSource<Boolean> {
        val source = dataSource.requestClient.e.loginByEmailCode(email, code)
        return io.reactivex.internal.operators.single.SingleDoOnSuccess(source, AuthStoreConsumer(this, 1))
            .resolveErrors()
            .map { true }
    }

    /**
     * Calls setEmail with the email and password and makes the reply a Message.
     */
    override fun registerByPhone(email: String, password: String): ReaderCommentSource<Message> {
        return dataSource.requestClient.e.setEmail(email, password)
            .map { k0_2.R(it) }
            .resolveErrors()
    }

    /**
     * Sends the Google authorization under the key code, where the Facebook and Line calls send
     * access_token.
     */
    override fun googleLogin(code: String): ReaderCommentSource<Pair<Boolean, String>> {
        val source = dataSource.requestClient.e.fetchUserSns(
            mapOf(
                "sns_platform" to "google",
                "code" to code
            )
        )
        return io.reactivex.internal.operators.single.SingleDoOnSuccess(source, AuthStoreConsumer(this, 0))
            .compose(i_2.d)
            .map { Pair(true, "google") }
    }


    override fun loginByPhone(email: String, type: String): ReaderCommentSource<Message> {
        return dataSource.requestClient.e.sendEmail(email, type)
            .map { k0_2.R(it) }
            .resolveErrors()
    }


    /**
     * The map holds strings, so autoRegister goes as its decimal text, for example 1 as "1".
     */
    override fun lineLogin(accessToken: String, autoRegister: Int): ReaderCommentSource<Pair<Boolean, String>> {
        val source = dataSource.requestClient.e.fetchUserSns(
            mapOf(
                "sns_platform" to "line",
                "access_token" to accessToken,
                "auto_register" to autoRegister.toString()
            )
        )
        return io.reactivex.internal.operators.single.SingleDoOnSuccess(source, BookDataResultConsumer(this, 1))
            .compose(i_2.d)
            .map { Pair(true, "line") }
    }

    /**
     * Sends uid and authToken in an AuthUuidModel; on success saveAuth keeps the user with login
     * type 0, and the result maps to true.
     */
    override fun bindAccount(uid: Long, authToken: String): ReaderCommentSource<*> {

        val source = dataSource.requestClient.e.autoRegister(
            AuthUuidModel("", uid, authToken)
        )
        return io.reactivex.internal.operators.single.SingleDoOnSuccess(source, saveAuth(0))
            .resolveErrors()
            .map { true }

    }


    override fun loginByPassword(
        email: String,
        password: String,
        code: String
    ): ReaderCommentSource<Message> {
        return dataSource.requestClient.e.setEmailWithCode(
            email, password, code
        ).map { k0_2.R(it) }
            .resolveErrors()
    }


    override fun loginByThirdParty(
        accessToken: String,
        snsType: String,
        code: String
    ): ReaderCommentSource<Message> {
        return dataSource.requestClient.e.checkEmailCode(
            accessToken, snsType, code
        ).map { k0_2.R(it) }
            .resolveErrors()
    }


    /**
     * ReaderDelayedTask(this, 1) runs only once the Completable is subscribed, and then on
     * AppSchedulers.IO.
     */
    override fun logout(): Completable {
        return Completable.fromAction(ReaderDelayedTask(this, 1))
            .subscribeOn(AppSchedulers.IO)
    }

    /** Keeps the signed-in user with its token and the way it signed in (loginType). */
    private fun saveAuth(loginType: Int) = io.reactivex.functions.Consumer<AuthModel> { auth ->
        val user = u0_2.entityOf(auth.user, auth.token.ifEmpty { auth.user.token })
        // The token falls back to auth.user.token only when auth.token is empty, and the login
        // type is set before the entity is handed to dataSource.assetPackStore.o.
        user.lastLoginType = loginType
        dataSource.assetPackStore.o(user)
    }

    /** The request's errors as ResolvedErrorException, keeping the value's type. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> ReaderCommentSource<T>.resolveErrors(): ReaderCommentSource<T> =
        compose(i_2.d) as ReaderCommentSource<T>
}
