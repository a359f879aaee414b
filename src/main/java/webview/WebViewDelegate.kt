package webview

import android.os.Handler
import android.os.Looper
import android.webkit.MimeTypeMap
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import app.config.AppConfig
import app.offline.OfflineFileIndex
import com.elritix.compontent.jsbridge.offline.util.DownloadUtils
import java.io.File
import org.json.JSONObject
import java.lang.ref.WeakReference

/**
 * Runs JavaScript callbacks in the page of [webView]. The view is held weakly, so a delegate kept
 * after its screen is gone does not keep the view alive.
 */
class WebViewDelegate(webView: WebView) {

    val webView: ViewRef? = ViewRef(webView)

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Calls the page's function [functionId] with [params] as its one argument, on the main thread.
     * Nothing runs without a function name or once the view is gone.
     */
    fun callJs(functionId: String?, params: JSONObject) {
        if (functionId.isNullOrEmpty()) return
        val script = "javascript:$functionId($params)"
        mainHandler.post {
            webView?.getOrNull()?.evaluateJavascript(script, null)
        }
    }

    /** A weak hold on the web view; [get] throws once the view is gone. */
    class ViewRef(view: WebView) {
        private val ref = WeakReference(view)

        fun get(): WebView = ref.get() ?: throw IllegalStateException("WebView is gone")

        fun getOrNull(): WebView? = ref.get()
    }

    /**
     * The web view's client that screens extend with their page callbacks. A file that a page of the offline
     * packages' hosts ([AppConfig.HOSTS]) asks for is served from the unpacked packages, found in
     * [OfflineFileIndex] by the MD5 of its file name; anything else loads from the network.
     */
    open class Client : WebViewClient() {
        override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
            val url = request.url
            val host = url.host.orEmpty()
            if (AppConfig.HOSTS.none { host == it.removePrefix(".") || host.endsWith(it) }) return null
            val name = url.lastPathSegment ?: return null
            val file = OfflineFileIndex.pathIndex[DownloadUtils.md5(name)]?.let(::File)?.takeIf { it.isFile } ?: return null
            val type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension) ?: "application/octet-stream"
            return WebResourceResponse(type, "utf-8", file.inputStream())
        }
    }
}
