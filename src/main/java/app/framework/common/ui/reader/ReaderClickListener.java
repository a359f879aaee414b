/*
 * One click listener class serves three reader buttons, picked by the type given to the
 * constructor. Type 0 retries when the main status layout shows ERROR and the fragment allows a
 * retry. Type 1 reloads bookmarks, records book-open and read analytics, then retries. Any other
 * type resets the book index state helper and refreshes the view model. Every branch ends with the
 * analytics click hook.
 */
package app.framework.common.ui.reader;

import android.view.View;
import android.view.ViewPropertyAnimator;

import app.framework.common.widgets.DefaultStateHelper;
import app.framework.common.widgets.StatusLayout;

import kotlin.jvm.internal.Intrinsics;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.ui.binding.ReaderBinding;

import group.deny.app.analytics.Analytics;
import group.deny.app.analytics.AnalyticsTracker;
import group.deny.app.util.MarketUtils;
import group.deny.platform_api.PlatformCallback;

import app.model.Book;

public final class ReaderClickListener implements View.OnClickListener {
    public final int type;
    public final ReaderFragment fragment;

    public ReaderClickListener(ReaderFragment readerFragment, int type) {
        this.type = type;
        this.fragment = readerFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                ReaderFragment fragment = this.fragment;
                ReaderFragment.Companion companion = ReaderFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Starts true and is cleared below unless the status layout is in ERROR; a missing
                // status layout counts as not ERROR.
                boolean isError = true;
                // A retry happens only when canRetry holds and the layout is in ERROR. If canRetry
                // is true but the state is anything else, control falls through to the checks
                // below.
                if (fragment.canRetry()) {
                    DefaultStateHelper defaultStateHelper = fragment.stateHelper;
                    // stateHelper must be set before any click; otherwise the click throws an
                    // uninitialized-property exception.
                    if (defaultStateHelper == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                        throw null;
                    }
                    StatusLayout statusLayout = defaultStateHelper.statusLayout;
                    if ((statusLayout == null ? null : statusLayout.getState()) == StatusLayout.State.ERROR) {
                        fragment.retry();
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                }
                DefaultStateHelper defaultStateHelper2 = fragment.stateHelper;
                if (defaultStateHelper2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                    throw null;
                }
                StatusLayout statusLayout2 = defaultStateHelper2.statusLayout;
                if ((statusLayout2 == null ? null : statusLayout2.getState()) != StatusLayout.State.ERROR) {
                    isError = false;
                }
                // Reached only when ERROR is shown but no retry is allowed, for example canRetry
                // false while an error is shown. In every non-error state the click does nothing
                // but record analytics.
                if (isError) {
                    ReaderBinding readerBinding = (ReaderBinding) fragment.binding;
                    Intrinsics.checkNotNull(readerBinding);
                    // A visible panel is hidden: the keyboard closes and the panel slides up by
                    // its own height (a 120 px panel ends at translationY -120). ReaderViewUpdater
                    // type 1 runs when the animation ends.
                    if (readerBinding.topPanel.isShown()) {
                        MarketUtils.hideKeyboard(fragment.requireView());
                        ReaderBinding readerBinding2 = (ReaderBinding) fragment.binding;
                        Intrinsics.checkNotNull(readerBinding2);
                        ViewPropertyAnimator animate = readerBinding2.topPanel.animate();
                        ReaderBinding readerBinding3 = (ReaderBinding) fragment.binding;
                        Intrinsics.checkNotNull(readerBinding3);
                        animate.translationY(-readerBinding3.topPanel.getHeight()).withEndAction(new ReaderViewUpdater(fragment, 1));
                    } else {
                        View requireView = fragment.requireView();
                        // The keyboard is asked to show 50 ms later, posted on the fragment's root
                        // view, while the top panel is shown at once.
                        requireView.postDelayed(() -> MarketUtils.setKeyboardVisible(requireView, true), 50L);
                        fragment.showTopPanel();
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 1: {
                ReaderFragment fragment = this.fragment;
                ReaderFragment.Companion companion = ReaderFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.getViewModel().loadBookmarks();
                String bookId = String.valueOf(fragment.getBookId());
                Intrinsics.checkNotNullParameter(bookId, "bookId");
                Analytics.setBookId(bookId);
                PlatformCallback platformCallback = Analytics.mAnalytics;
                // The analytics platform callback must have been set up; if not, the click throws
                // before the read event and the retry.
                if (platformCallback == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAnalytics");
                    throw null;
                }
                platformCallback.trackBookOpen();
                String currentBookId = String.valueOf(fragment.getBookId());
                Book book = fragment.getViewModel().getAccount();
                // When getAccount returns no book, the section id is sent as the text "null",
                // because String.valueOf of a null Integer gives "null".
                AnalyticsTracker.trackRead(currentBookId, String.valueOf(book == null ? null : Integer.valueOf(book.sectionId)), true, "2");
                fragment.retry();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            default: {
                ReaderFragment fragment = this.fragment;
                ReaderFragment.Companion companion = ReaderFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                DefaultStateHelper defaultStateHelper = fragment.mBookIndexStateHelper;
                if (defaultStateHelper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBookIndexStateHelper");
                    throw null;
                }
                // Resets the book index status helper, then asks the view model to refresh with
                // true; throws if the helper was never set.
                defaultStateHelper.reset();
                fragment.getViewModel().refresh(true);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
        }
    }
}
