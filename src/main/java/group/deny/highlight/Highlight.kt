package group.deny.highlight

import android.app.Activity
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import highlight.HighlightParameter

/**
 * A one-step highlight popup over a root view, built from a parameter provider: each show()
 * asks the provider for a fresh parameter and shows it through impl. A tap on the mask closes
 * it; the back key closes it after interceptBackPressed().
 */
class Highlight(root: ViewGroup) {

    constructor(activity: Activity) : this(activity.window.decorView as ViewGroup)

    constructor(fragment: Fragment) : this(fragment.requireActivity())

    val impl = HighlightImpl(root)

    private var provider: (() -> HighlightParameter)? = null

    fun setHighlightParameter(provider: () -> HighlightParameter) {
        this.provider = provider
    }

    /** Puts the mask back in highlight mode, before it is attached and shown. */
    fun setup() {
        impl.maskContainer.setEnableHighlight(true)
    }

    /** Same as setup(); kept for callers that prepare before attaching. */
    fun prepare() = setup()

    fun attach() = impl.attach()

    fun interceptBackPressed() {
        impl.maskContainer.setInterceptBackPressed(true)
    }

    fun dismissOnTouchOutside() {
        impl.dismissOnTouchOutside = true
    }

    fun show() {
        provider?.let {
            impl.highlightParameters.clear()
            impl.highlightParameters.add(listOf(it()))
        }
        impl.show()
    }

    fun dismiss() = impl.dismiss()
}
