package webview

import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import android.webkit.WebViewClient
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

    /** The web view's client that screens extend with their page callbacks. */
    open class Client : WebViewClient()
}
