package app.dao

import android.os.Bundle
import org.json.JSONObject

/**
 * What the in-app web page asks of its screen through webview.JsBridge. Holds no state and no
 * default behaviour. Every operation is left to the subclass.
 */
abstract class Store {
    abstract fun restoreState(bundle: Bundle)

    abstract fun getName(): String

    abstract fun getCount(): Int

    abstract fun getTitle(): String

    abstract fun insertAll(lst: List<Bundle>)

    abstract fun hasKey(str: String): Boolean

    abstract fun putState(key: String, bundle: Bundle)

    abstract fun flush()

    abstract fun setName(str: String?)

    abstract fun importJson(jSONObject: JSONObject, str: String)

    abstract fun release()

    abstract fun reset()

    abstract fun removeKey(str: String)

    abstract fun storeMeta(st: String, title: String?, image: String?, id: String?)
}
