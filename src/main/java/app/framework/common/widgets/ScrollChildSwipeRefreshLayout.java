/*
 * Swipe-to-refresh layout whose pull gesture can be gated by a chosen descendant view rather than
 * by its direct child.
 */
package app.framework.common.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.idealfic.app.R;

public class ScrollChildSwipeRefreshLayout extends SwipeRefreshLayout {
    public View scrollUpChild;

    public ScrollChildSwipeRefreshLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setColorSchemeResources(new int[]{R.color.colorAccent});
    }

    @Override
    public final boolean canChildScrollUp() {
        View view = this.scrollUpChild;
        // With a child set, refresh starts only once that child cannot scroll further up
        // (direction -1); without one, the default check applies.
        return view != null ? view.canScrollVertically(-1) : super.canChildScrollUp();
    }

    public void setScollUpChild(View view) {
        this.scrollUpChild = view;
    }
}
