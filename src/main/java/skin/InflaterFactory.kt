package skin

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

/**
 * The LayoutInflater factory that hands the registered tag names to [registry]; other tags are
 * left to the inflater.
 */
class InflaterFactory(private val registry: ViewFactoryRegistry) : LayoutInflater.Factory2 {
    override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? =
        registry.create(name, context, attrs)

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? =
        onCreateView(null, name, context, attrs)
}
