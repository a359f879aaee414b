package elritix.io.component.widget

import android.content.Context
import android.util.AttributeSet

/**
 * A list that scrolls inside another scrolling list (the home page's horizontal channel row):
 * drags along its own axis stay with it while it can still scroll, as in [NoConflictRecyclerView],
 * and it does not take part in its parent's nested scrolling.
 */
class NestedScrollableRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NoConflictRecyclerView(context, attrs, defStyleAttr) {

    init {
        isNestedScrollingEnabled = false
    }
}
