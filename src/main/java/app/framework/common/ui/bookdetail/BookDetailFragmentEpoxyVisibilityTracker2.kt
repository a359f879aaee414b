/*
 * Lazy initializer for the fragment's tracker. Lazy runs it once, so one tracker is built.
 */
package app.framework.common.ui.bookdetail

import com.airbnb.epoxy.EpoxyVisibilityTracker

internal object BookDetailFragmentEpoxyVisibilityTracker2 : () -> EpoxyVisibilityTracker{

    override fun invoke(): EpoxyVisibilityTracker = EpoxyVisibilityTracker()
}
