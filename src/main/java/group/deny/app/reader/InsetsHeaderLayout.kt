/*
 * Header layout that adds the system window's top inset to its own top padding on the first inset
 * dispatch only.
 */
package group.deny.app.reader

import android.content.Context
import android.util.AttributeSet
import android.view.WindowInsets
import android.widget.LinearLayout

class InsetsHeaderLayout(
  context: Context?,
  attrs: AttributeSet?
) : LinearLayout(context, attrs) {

  private var insetsApplied = false

  override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
    // The flag stops the padding from growing on later dispatches.
    if (!insetsApplied) {
      insetsApplied = !insetsApplied
      setPadding(
        paddingLeft, paddingTop + insets.systemWindowInsetTop,
        paddingRight, paddingBottom
      )
    }
    return super.onApplyWindowInsets(insets)
  }
}
