/*
 * A scrolling-view behavior for content under an AppBarLayout. After the usual offsetting, it sets
 * the content's bottom padding to the bar's total scroll range plus its current top. As the bar
 * collapses, top falls toward minus the range, so range 200 and top -50 give 150, and full
 * collapse gives 0.
 */
package app.framework.common.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

class FixScrollHeightBehavior : AppBarLayout.ScrollingViewBehavior {

    constructor() : super()

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun onDependentViewChanged(
        parent: CoordinatorLayout,
        view: View,
        dependency: View
    ): Boolean {
        // Any dependency that is not an AppBarLayout throws here.
        val appBarLayout: AppBarLayout = dependency as AppBarLayout
        super.onDependentViewChanged(parent, view, dependency)
        val height = appBarLayout.totalScrollRange + appBarLayout.top
        var padding = false
        if (height != view.paddingBottom) {
            padding = true
        }
        // Bottom padding follows the app bar's top plus its total scroll range
        if (padding) {
            view.setPadding(
                view.paddingLeft,
                view.paddingTop,
                view.paddingRight,
                height
            )
            view.requestLayout()
        }
        // Returns true only when the padding changed, which tells CoordinatorLayout that the view
        // was altered.
        return padding
    }
}
