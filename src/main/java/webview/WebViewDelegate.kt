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

    val webView: WeakReference<WebView>? = WeakReference(webView)

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Calls the page's function [functionId] with [params] as its one argument, on the main thread.
     * Nothing runs without a function name or once the view is gone.
     */
    fun callJs(functionId: String?, params: JSONObject) {
        if (functionId.isNullOrEmpty()) return
        val script = "javascript:$functionId($params)"
        mainHandler.post {
            webView?.get()?.evaluateJavascript(script, null)
        }
    }

    /** The web view's client that screens extend with their page callbacks. */
    open class Client : WebViewClient()
}
