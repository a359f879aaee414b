package app.framework.common.widgets.swipedismiss

import android.view.View

/**
 * The notifier's button: runs [listener], then slides the notifier out.
 */
class NotifierButtonClickListener(
    private val listener: View.OnClickListener,
    private val notifier: Notifier
) : View.OnClickListener {

    override fun onClick(v: View) {
        listener.onClick(v)
        notifier.dismiss()
    }
}
