/*
 * Stores each received string in cache.pages under the key's URL.
 */
package app.util

import android.webkit.ValueCallback

class HtmlCallback<T>(val cache: HtmlCache, val key: HtmlCache.CacheKey) : ValueCallback<String> {
    override fun onReceiveValue(value: String) {
        cache.pages[key.url] = value
    }
}
