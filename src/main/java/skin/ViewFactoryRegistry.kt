package skin

import android.content.Context
import android.util.AttributeSet
import android.view.View
import java.lang.ref.WeakReference

/**
 * Tag names (as written in layouts, e.g. "TextView") mapped to the factories that build them. The
 * views built keep their colour resources, so refresh can resolve them again after a
 * configuration change.
 */
class ViewFactoryRegistry {
    private val factories = HashMap<String, TintViewFactory>()
    private val tinted = ArrayList<Pair<WeakReference<View>, Int>>()

    fun register(name: String, factory: TintViewFactory) {
        factories[name] = factory
    }

    /**
     * Builds the view for [name] when a factory is registered for it, else null (the inflater
     * builds it).
     */
    fun create(name: String, context: Context, attrs: AttributeSet): View? {
        val factory = factories[name] ?: return null
        val view = factory.create(name, context, attrs) ?: return null
        val colorRes = factory.textColorRes(attrs)
        if (colorRes != 0) {
            tinted.add(Pair(WeakReference(view), colorRes))
        }
        return view
    }

    /**
     * Resolves the recorded text colours against [context] for the views still under [root];
     * views that are gone are dropped.
     */
    fun refresh(context: Context, root: View?) {
        val iterator = tinted.iterator()
        while (iterator.hasNext()) {
            val (ref, colorRes) = iterator.next()
            val view = ref.get()
            if (view == null) {
                iterator.remove()
            } else if (root != null && isUnder(view, root)) {
                TintViewFactory.applyTextColor(view, context, colorRes)
            }
        }
    }

    private fun isUnder(view: View, root: View): Boolean {
        var current: Any? = view
        while (current is View) {
            if (current === root) return true
            current = current.parent
        }
        return false
    }
}
