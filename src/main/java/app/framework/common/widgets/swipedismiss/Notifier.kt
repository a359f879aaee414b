package app.framework.common.widgets.swipedismiss

import android.content.Context
import android.view.ViewGroup

/**
 * Shows one [NotifierView] in [mTargetView]: the caller adds the view, which slides in when
 * attached and slides out by itself after its auto-hide delay, on a tap, or through [dismiss].
 */
class Notifier(context: Context) {

    lateinit var mTargetView: ViewGroup

    val notifierView: NotifierView by lazy(NotifierViewFactory(context))

    fun dismiss() {
        notifierView.animate().cancel()
        notifierView.animateOut()
    }
}
