package app.util

import java.util.concurrent.ConcurrentHashMap

/**
 * Page HTML read back from a web view ([HtmlCallback] stores what evaluateJavascript returns),
 * kept per page url for the app's run.
 */
class HtmlCache {

    /** Cached page HTML by url; a later page for a url replaces the earlier one. */
    val pages: MutableMap<String, String> = ConcurrentHashMap()

    /** Identifies the page a callback stores. */
    data class CacheKey(val url: String)
}
