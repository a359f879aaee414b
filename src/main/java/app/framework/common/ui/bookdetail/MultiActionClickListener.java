/*
 * Dispatches clicks from items with a position across several fragments, and the kind code chooses
 * the fragment type and the action. Kind 0 starts a comment report flow on the book-detail screen
 * behind a login check, then hides the tips highlight. Kind 1 moves the discover pager to the
 * clicked tab. Kind 2 and any other kind delegate to static report handlers on the comment float
 * fragment or the comments list dialog. The constructor takes position before kind.
 */
package app.framework.common.ui.bookdetail;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.framework.common.ui.discover.DiscoverFragment;
import app.framework.common.ui.reader.dialog.comment.CommentFloatFragment;
import app.framework.common.ui.reader.dialog.comment.CommentsListDialog;

import app.ui.binding.HomeBinding;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import group.deny.highlight.Highlight;

public final class MultiActionClickListener implements View.OnClickListener {
    public final Fragment fragment;
    public final int kind;
    public final int position;

    public MultiActionClickListener(Fragment fragment, int i, int i2) {
        this.kind = i2;
        this.fragment = fragment;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                BookDetailFragment bookDetailFragment = (BookDetailFragment) this.fragment;
                int i = this.position;
                BookDetailFragment.Companion companion = BookDetailFragment.Companion;
                Intrinsics.checkNotNullParameter(bookDetailFragment, "this$0");
                // The report dialog for this position is wrapped in a callback and handed to the
                // login-gated helper with request code 665 and no extra data.
                bookDetailFragment.startLoginIfNeededWithDefaults(665, null, new BookDetailFragmentShowCommentReportDialog1(bookDetailFragment, i));
                // The highlight overlay is optional and is dismissed only when one exists.
                Highlight highlighter = bookDetailFragment.tipsHighlighter;
                if (highlighter != null) {
                    highlighter.dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 1:
                DiscoverFragment discoverFragment = (DiscoverFragment) this.fragment;
                int i2 = this.position;
                Intrinsics.checkNotNullParameter(discoverFragment, "this$0");
                int i3 = DiscoverFragment.defaultIndex;
                ViewBinding viewBinding = discoverFragment.binding;
                Intrinsics.checkNotNull(viewBinding);
                // The binding must be non-null, so this click works only while the fragment's view
                // exists; otherwise checkNotNull throws.
                int currentItem = ((HomeBinding) viewBinding).mainTypePager.getCurrentItem();
                ViewBinding viewBinding2 = discoverFragment.binding;
                Intrinsics.checkNotNull(viewBinding2);
                ((HomeBinding) viewBinding2).mainTypePager.setCurrentItem(i2, Math.abs(currentItem - i2) == 1);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 2:
                // Click tracking is not done here for kinds 2 and above; the view is passed on to
                // the delegate instead.
                CommentFloatFragment.onCommentReportClick((CommentFloatFragment) this.fragment, this.position, view);
                return;
            default:
                CommentsListDialog.onReportClick((CommentsListDialog) this.fragment, this.position, view);
                return;
        }
    }
}
