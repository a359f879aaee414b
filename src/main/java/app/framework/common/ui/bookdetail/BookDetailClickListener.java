/*
 * Handles clicks on the book-detail screen, and the kind code given at construction picks the
 * action. Kind 0 closes the hosting activity, letting any shared-element exit transition run
 * first. Every other kind asks the view model for the fragment's book id again and resets the page
 * state helper. Both paths then report the click to the analytics auto-tracker.
 */
package app.framework.common.ui.bookdetail;

import android.view.View;

import androidx.core.app.ActivityCompat;

import app.framework.common.widgets.DefaultStateHelper;

import kotlin.jvm.internal.Intrinsics;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class BookDetailClickListener implements View.OnClickListener {
    public final int kind;
    public final BookDetailFragment fragment;

    public BookDetailClickListener(BookDetailFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Every nonzero kind takes this retry branch, not only the value 1.
        if (this.kind != 0) {
            BookDetailFragment fragment = this.fragment;
            BookDetailFragment.Companion companion = BookDetailFragment.Companion;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            fragment.getViewModel().requestBookDetail(fragment.bookId);

            DefaultStateHelper defaultStateHelper = fragment.stateHelper;
            if (defaultStateHelper != null) {
                defaultStateHelper.reset();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // The state helper must be set up before this listener fires; if it is null, an
            // uninitialized-property exception is thrown and the click is not tracked.
            Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
            throw null;
        }
        BookDetailFragment fragment2 = this.fragment;
        BookDetailFragment.Companion companion2 = BookDetailFragment.Companion;
        Intrinsics.checkNotNullParameter(fragment2, "this$0");
        ActivityCompat.finishAfterTransition(fragment2.requireActivity());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
