/*
 * Creates a new NotifierView for the held context each time it is invoked.
 */
package app.framework.common.widgets.swipedismiss

import android.content.Context

internal class NotifierViewFactory(private val context: Context) : () -> NotifierView {

    override fun invoke() = NotifierView(context)
}
