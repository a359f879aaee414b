/*
 * Rebuilds each request with a lang value and header values taken from RequestHeaders and
 * authorization, then times the call. It uses the response's Date header to estimate how far the
 * local clock is from the server's. authorization is read and timeOffset written on every request,
 * so all calls through this interceptor share both.
 */
package com.elritix.common.network

import com.bumptech.glide.RequestHeaders
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor : Interceptor {
    /**
     * Seconds by which the local clock runs ahead of the server, negative when it runs behind. It
     * stays 0 until a response with a parsable Date arrives.
     */
    var timeOffset: Long = 0L
    var authorization: String = ""

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url.newBuilder().a("lang", RequestHeaders.LANG).build()

        val newRequest = request.newBuilder()
            .a("Accept", "application/vnd.api.v1.0+json; charset: utf-8")
            .a("User-Agent", RequestHeaders.UA)
            .a("X-App-Version", RequestHeaders.APP_VERSION)
            .a("X-App-Fc", RequestHeaders.CHANNEL)
            .a("Authorization", authorization)
            .a("Device-Uuid", RequestHeaders.DEVICE_ID)
            .a("Accept-Language", RequestHeaders.LANG)
            .a("X-TIMEZONE", RequestHeaders.TIMEZONE)
            .a("X-OPERATOR", RequestHeaders.OPERATOR_INFO)
            .url(url)
            .build()

        // These timestamps bracket only chain.proceed, so tookMillis covers the network and later
        // interceptors, not the rebuilding above. nanoTime is unaffected by wall-clock changes.
        val t1 = System.nanoTime()

        val result = chain.proceed(newRequest)

        val tookMillis = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - t1)

        result.header("Date")?.let {
            try {
                // Locale.US lets English day and month names parse on devices set to other
                // locales.
                val sdf =
                    SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US).parse(it)

                // Offset of the local clock from the server clock in seconds, allowing half the round trip.
                val serverTimeMillis = sdf.time + (tookMillis / 2)
                // Example: a 400 ms round trip adds 200 ms to the parsed server time T. If the
                // local clock then reads T + 1700, the offset is 1500 / 1000 = 1, because integer
                // division drops the fraction.
                timeOffset =
                    (System.currentTimeMillis() - serverTimeMillis) / 1000
            } catch (e: Exception) {
                // An unparsable Date header leaves the offset unchanged.
            }
        }

        // The response is returned unchanged whether or not the Date header parsed.
        return result
    }


}
