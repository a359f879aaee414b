package app.dao

import android.graphics.Path
import android.os.Bundle
import org.json.JSONObject
import io.reactivex.Flowable

/**
 * Holds no state and no default behaviour. Every operation is left to the subclass.
 */
abstract class Store {
    abstract fun deleteAll()

    abstract fun saveEvent(i: Int, str: String, j: Long)

    abstract fun setMode(mode: Int)

    abstract fun restoreState(bundle: Bundle)

    abstract fun getItems(id: Int): List<*>

    abstract fun loadItem(id: Int): Flowable<*>

    /**
     * Builds a Path from four float arguments supplied by the caller.
     */
    abstract fun buildPath(f1: Float, f2: Float, f3: Float, f4: Float): Path

    abstract fun getName(): String

    abstract fun size(): Int

    abstract fun getTitle(): String

    abstract fun insertAll(lst: List<*>)

    abstract fun hasKey(str: String): Boolean

    abstract fun putState(key: String, bundle: Bundle)

    abstract fun flush()

    abstract fun setName(str: String)

    abstract fun importJson(jSONObject: JSONObject, str: String)

    abstract fun updateAll(lst: List<*>)

    abstract fun reset()

    abstract fun removeKey(str: String)

    abstract fun storeMeta(st: String, title: String, image: String, id: String)
}
