/*
 * Gives Epoxy holders property delegates that find child views by ID inside the item view stored
 * by bindView. Each delegate looks its view up on first read, throws if the ID is absent, and
 * keeps the result afterwards.
 */
package app.framework.common.ui.home.model_helpers

import android.view.View
import androidx.annotation.IdRes
import com.airbnb.epoxy.EpoxyHolder
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

abstract class KotlinEpoxyHolder : EpoxyHolder() {
  lateinit var view: View

  fun <V : View> bind(@IdRes id: Int): ReadOnlyProperty<KotlinEpoxyHolder, V> {
    return Lazy { epoxyHolder: KotlinEpoxyHolder, property: KProperty<*> ->
      epoxyHolder.view.findViewById(id) as V? ?: throw IllegalStateException("View ID $id for '${property.name}' not found.")
    }
  }

  override fun bindView(itemView: View) {
    view = itemView
  }

  // Resolves the value once on first access and caches it.
  class Lazy<out V : Any>(
    private val initializer: (KotlinEpoxyHolder, KProperty<*>) -> V
  ) : ReadOnlyProperty<KotlinEpoxyHolder, V> {
    /**
     * EMPTY marks an unresolved value; if the initializer throws, it stays set and the next read
     * tries again.
     */
    private var value: Any? = EMPTY

    override fun getValue(thisRef: KotlinEpoxyHolder, property: KProperty<*>): V {
      if (value == EMPTY) {
        value = initializer(thisRef, property)
      }

      @Suppress("UNCHECKED_CAST")
      return value as V
    }

    object EMPTY
  }
}
