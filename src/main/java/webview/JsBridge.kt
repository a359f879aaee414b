package webview

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import app.dao.Store
import org.json.JSONArray
import org.json.JSONObject

/**
 * The object the in-app web page reaches as `AndroidProxy`. Each call is handed to [listener]:
 * actions on the main thread, queries at once on the page's thread. Objects arrive from the page
 * as JSON text; a page that sends malformed JSON gets an empty object instead.
 */
class JsBridge(val context: Context) {

    var listener: Store? = null

    private val mainHandler = Handler(Looper.getMainLooper())

    private fun onMain(action: (Store) -> Unit) {
        mainHandler.post { listener?.let(action) }
    }

    /** Closes the page's screen. */
    @JavascriptInterface
    fun close() = onMain { it.reset() }

    /** Styles the title bar from the page's meta values, e.g. "jssdk:titlebar:themeLight". */
    @JavascriptInterface
    fun setTitleBar(metas: String?) {
        val bundle = toBundle(parseObject(metas))
        onMain { it.restoreState(bundle) }
    }

    @JavascriptInterface
    fun showToast(message: String?) = onMain { it.setName(message) }

    /** Starts a payment for the product; [functionId] is called back once it is paid. */
    @JavascriptInterface
    fun pay(product: String?, functionId: String?) {
        val json = parseObject(product)
        onMain { it.importJson(json, functionId.orEmpty()) }
    }

    @JavascriptInterface
    fun share(title: String?, desc: String?, image: String?, url: String?) =
        onMain { it.storeMeta(title.orEmpty(), desc, image, url) }

    /** Whether the app can open [uri] itself. */
    @JavascriptInterface
    fun hasDeeplink(uri: String?): Boolean = listener?.hasKey(uri.orEmpty()) ?: false

    @JavascriptInterface
    fun openDeeplink(uri: String?) = onMain { it.removeKey(uri.orEmpty()) }

    /** Reports an analytics event of the page, e.g. "purchase" with amount and currency. */
    @JavascriptInterface
    fun logEvent(eventName: String?, params: String?) {
        val bundle = toBundle(parseObject(params))
        onMain { it.putState(eventName.orEmpty(), bundle) }
    }

    /** Sets the page's own items of the menu: a JSON array of objects with title, icon and action. */
    @JavascriptInterface
    fun setMenus(menus: String?) {
        val array = try {
            JSONArray(menus.orEmpty())
        } catch (e: Exception) {
            JSONArray()
        }
        val items = (0 until array.length()).mapNotNull { array.optJSONObject(it) }.map { toBundle(it) }
        onMain { it.insertAll(items) }
    }

    @JavascriptInterface
    fun showMenu() = onMain { it.release() }

    @JavascriptInterface
    fun login() = onMain { it.flush() }

    /** The signed-in user's id, or -1 for a guest. */
    @JavascriptInterface
    fun getUserId(): Int = listener?.getCount() ?: -1

    @JavascriptInterface
    fun getToken(): String = listener?.getName() ?: ""

    @JavascriptInterface
    fun getInstallId(): String = listener?.getTitle() ?: ""

    private fun parseObject(json: String?): JSONObject = try {
        JSONObject(json.orEmpty())
    } catch (e: Exception) {
        JSONObject()
    }

    /** Each value of [json] as a string under its key. */
    private fun toBundle(json: JSONObject): Bundle {
        val bundle = Bundle()
        json.keys().forEach { key -> bundle.putString(key, json.optString(key)) }
        return bundle
    }
}
