/*
 * Turns any throwable from a request into a ResolvedErrorException that carries an error code, a
 * message and an HTTP status. It also publishes server messages in one code range to a shared
 * subject. single() routes a request's error through toResolvedException, and getRuntimeException
 * gives Java callers the same mapping. The subject is a PublishSubject, which does not replay, so
 * messages emitted before subscribeMessages is called are lost.
 */
package com.elritix.common.transform

import com.squareup.moshi.Moshi
import com.elritix.common.exception.ErrorModelJsonAdapter
import com.elritix.common.exception.ResolvedErrorException
import com.elritix.common.network.model.MessageModel
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import retrofit2.HttpException
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * Translates throwables into [ResolvedErrorException] and publishes server messages.
 */
object ExceptionTransform {

    private val serializer by lazy { Moshi.Builder().build() }
    /**
     * One subject is shared by every caller. Emission is synchronized because toResolvedException
     * may run on several threads at once, and a Subject's onNext is not thread-safe.
     */
    private val errorSubject: PublishSubject<MessageModel> = PublishSubject.create()

    // Server messages reach the action at most once every 5 seconds
    fun subscribeMessages(action: (MessageModel) -> Unit): Disposable = errorSubject.hide().throttleFirst(5, TimeUnit.SECONDS)
        .doOnNext { action(it) }
        .subscribe()

    /** A request's errors as [ResolvedErrorException], keeping its value. */
    fun <T> single(): io.reactivex.SingleTransformer<T, T> = io.reactivex.SingleTransformer { upstream ->
        upstream.onErrorResumeNext { e: Throwable -> io.reactivex.Single.error(toResolvedException(e)) }
    }

    /**
     * Each kind of throwable maps to a fixed result. An HttpException yields the body's code and
     * desc plus its HTTP status. An IOException yields (-1, -1). An existing resolved error is
     * returned unchanged. Anything else yields code -2 and status -2, keeping the throwable's
     * message if it has one.
     */
    fun toResolvedException(exception: Throwable): ResolvedErrorException {
        exception.printStackTrace()
        return when (exception) {
            is HttpException -> try {
                // A null response, a null parse result or a parse exception all fall into the
                // catch below.
                val cast = exception.response()!!.run {
                    ErrorModelJsonAdapter(serializer)
                        .fromJson(errorBody()?.string().orEmpty())!!
                }.also { model ->
                    if (model.code in 5003..5999) {
                        // Only codes 5003 through 5999 are published, so 5003 is sent and 5002 is
                        // not.
                        synchronized(errorSubject) {
                            errorSubject.onNext(MessageModel(model.code, model.desc))
                        }
                    }
                }
                // For example, a body with code 4001 on an HTTP 400 response gives (4001, desc,
                // 400).
                ResolvedErrorException(cast.code, cast.desc, exception.code())
            } catch (e: Exception) {
                // Any parse failure becomes -2, keeping the HTTP status.
                ResolvedErrorException(-2, "UNKNOWN SYSTEM ERROR", exception.code())
            }

            is IOException -> ResolvedErrorException(-1, "SERVER CONNECTION FAILED", -1)

            is ResolvedErrorException -> exception

            else -> ResolvedErrorException(-2, exception.message
                    ?: "UNKNOWN ERROR", -2)
        }
    }

    /** The throwable as the app's resolved error, for Java callers that re-emit it. */
    @JvmStatic
    fun getRuntimeException(exception: Throwable): Exception = toResolvedException(exception)
}
