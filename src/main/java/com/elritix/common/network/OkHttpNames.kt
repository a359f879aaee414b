package com.elritix.common.network

import okhttp3.HttpUrl
import okhttp3.Request

/*
 * The shrunk names HeaderInterceptor calls on okhttp's builders, as their real members.
 */

/** HttpUrl.Builder.addQueryParameter. */
internal fun HttpUrl.Builder.a(name: String, value: String?): HttpUrl.Builder = addQueryParameter(name, value)

/** Request.Builder.header: sets the header, replacing one of the same name. */
internal fun Request.Builder.a(name: String, value: String): Request.Builder = header(name, value)
