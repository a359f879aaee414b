/*
 * Builds one Retrofit instance that uses Moshi conversion and RxJava2 call adapters over an OkHttp
 * client carrying a HeaderInterceptor, and creates service implementations from it. The three lazy
 * properties chain together, so the first create call builds the interceptor, the client and
 * Retrofit in that order. Later calls reuse them.
 */
package com.elritix.common.network

import com.squareup.moshi.Moshi
import io.reactivex.schedulers.Schedulers
import java.util.Objects
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

class ApiClient {
    /**
     * Read once for each ApiClient; setting the api.baseUrl system property before construction
     * overrides the default.
     */
    val baseUrl: String = System.getProperty("api.baseUrl", "https://api.example/")

    /**
     * Public, so that callers can set authorization and read timeOffset on the same instance the
     * client uses.
     */
    val mHeaderInterceptor: HeaderInterceptor by lazy {
        HeaderInterceptor()
    }

    private val httpClient: OkHttpClient by lazy {
        OkHttpClient.Builder().also { client ->
            client.addInterceptor(mHeaderInterceptor)
            // At level NONE the logging interceptor produces no log lines, so logInChunks is not
            // reached from here.
            client.addInterceptor(HttpLoggingInterceptor { logInChunks(it) }.also { logging ->
                logging.level = HttpLoggingInterceptor.Level.NONE
            })
        }.build()
    }

    /**
     * Calls made through the created services are subscribed on the io scheduler.
     */
    private val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Objects.requireNonNull(Schedulers.io(), "scheduler == null")))
            .client(httpClient)
            .build()
    }

    fun <T> create(serviceClass: Class<T>): T = retrofit.create(serviceClass)

    /**
     * Walks the message in 1984-character steps; for example, a 5000-character message passes two
     * full chunks and ends with its last 1032 characters in str.
     */
    private fun logInChunks(message: String) {
        var str = message
        while (true) {
            if (str.length > 1984) {
                // The chunk is cut off but not written anywhere.
                str.substring(0, 1984)
                str = str.substring(1984)
            } else {
                break
            }
        }
    }
}
