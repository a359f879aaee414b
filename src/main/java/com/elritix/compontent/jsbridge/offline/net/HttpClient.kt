/*
 * Sends asynchronous requests through one lazily built OkHttpClient. Each request carries app
 * headers for version, device id, language, timezone and operator, read from AppConfig when the
 * call is made. The callback runs on OkHttp's thread.
 */
package com.elritix.compontent.jsbridge.offline.net

import app.config.AppConfig
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request

class HttpClient {
    /**
     * Each HttpClient instance builds its own client on its first request.
     */
    private val okClient by lazy { OkHttpClient.Builder().build() }

    fun enqueueRequest(url: String, callback: Callback) {
        val request = Request.Builder()
            .url(url)
            .addHeader("Accept", "application/vnd.api.v1.0+json; charset: utf-8")
            .addHeader("User-Agent", AppConfig.UA)
            .addHeader("X-App-Version", AppConfig.APP_VERSION)
            .addHeader("X-App-Fc", AppConfig.FC)
            .addHeader("Device-Uuid", AppConfig.DEVICE_ID)
            .addHeader("Accept-Language", AppConfig.LANG)
            .addHeader("X-TIMEZONE", AppConfig.TIMEZONE)
            .addHeader("X-OPERATOR", AppConfig.OPERATOR_INFO)
            .build()
        okClient.newCall(request).enqueue(callback)
    }
}
