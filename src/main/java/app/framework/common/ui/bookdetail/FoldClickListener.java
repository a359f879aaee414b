/*
 * Handles the click that offers to delete a comment or block its author, for three different host
 * screens chosen by action. With action 0 on the book detail page, it opens a delete confirmation
 * when targetId equals ServiceLocator.getStoreBalance(), and a block confirmation otherwise.
 * Either way it then dismisses the tip highlight. Action 1 and every other value forward the same
 * four values, plus the view, to static handlers on the comment float fragment or the comments
 * list dialog.
 */
package app.framework.common.ui.bookdetail;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.framework.common.ui.dialog.NormalDialog;
import app.framework.common.ui.reader.dialog.comment.CommentFloatFragment;
import app.framework.common.ui.reader.dialog.comment.CommentsListDialog;
import app.framework.common.ui.settings.CommonTwoDialog;

import kotlin.jvm.internal.Intrinsics;
import com.idealfic.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.di.ServiceLocator;

/**
 * Holds the values captured when the listener was created, so a click needs no lookup. host must
 * be the fragment type that action expects, or the cast in onClick throws.
 */
public final class FoldClickListener implements View.OnClickListener {
    public final int action;
    public final int extra;
    public final Fragment host;
    public final int position;
    public final int targetId;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                int targetId = this.targetId;
                BookDetailFragment bookDetailFragment = (BookDetailFragment) this.host;
                int position = this.position;
                int extra = this.extra;
                BookDetailFragment.Companion companion = BookDetailFragment.Companion;
                Intrinsics.checkNotNullParameter(bookDetailFragment, "this$0");
                // An id equal to the stored value selects the delete dialog. Any other id selects
                // the block dialog, whose positive callback receives the id as a string.
                if (targetId == ServiceLocator.getStoreBalance()) {
                    CommonTwoDialog.Companion dialogCompanion = CommonTwoDialog.Companion;
                    CommonTwoDialog commonTwoDialog = CommonTwoDialog.Companion.newInstance(bookDetailFragment.getString(R.string.comment_delete_title),
                            bookDetailFragment.getString(R.string.comment_delete_desc), "", bookDetailFragment.getString(R.string.delete_cap), R.drawable.bg_stroke_605c64_20);
                    commonTwoDialog.setOnRightClick(new BookDetailFragmentShowMoreTips111(bookDetailFragment, position, extra));
                    // Both dialogs go on the child fragment manager, so they belong to the detail
                    // fragment rather than its activity.
                    commonTwoDialog.show(bookDetailFragment.getChildFragmentManager(), "DetailDeleteCommentDialog");
                } else {
                    String userId = String.valueOf(targetId);
                    String title = bookDetailFragment.getString(R.string.dialog_block_title);
                    Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.dialog_block_title)");
                    String desc = bookDetailFragment.getString(R.string.dialog_block_desc);
                    Intrinsics.checkNotNullExpressionValue(desc, "getString(R.string.dialog_block_desc)");
                    String negative = bookDetailFragment.getString(R.string.cancel_cap);
                    String positive = bookDetailFragment.getString(R.string.confirm_cap);
                    NormalDialog normalDialog = new NormalDialog();
                    // The dialog texts are passed as fragment arguments under the dia_ keys, not
                    // through setters.
                    Bundle bundle = new Bundle();
                    bundle.putString("dia_title", title);
                    bundle.putString("dia_desc", desc);
                    bundle.putString("dia_negative", negative);
                    bundle.putString("dia_positive", positive);
                    normalDialog.setArguments(bundle);
                    normalDialog.setOnPositive(new BookDetailFragmentShowBlockDialog1(bookDetailFragment, position, extra, userId));
                    FragmentManager childFragmentManager = bookDetailFragment.getChildFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                    NormalDialog.showDialog(normalDialog, childFragmentManager);
                }
                // Dismissed after either dialog is shown. The null check is needed because the
                // field may not be set.
                group.deny.highlight.Highlight highlighter = bookDetailFragment.tipsHighlighter;
                if (highlighter != null) {
                    highlighter.dismiss();
                }
                // Click tracking is called here only for action 0; the other branches pass the
                // view on to their handlers.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            case 1:
                CommentFloatFragment.onMoreItemAction(this.targetId, (CommentFloatFragment) this.host, this.position, this.extra, view);
                break;
            default:
                CommentsListDialog.onMoreClick(this.targetId, (CommentsListDialog) this.host, this.position, this.extra, view);
                break;
        }
    }

    /**
     * Parameter order differs from field order: targetId comes first and action last, so check
     * call sites before reordering.
     */
    public FoldClickListener(int targetId, Fragment fragment, int position, int extra, int action) {
        this.action = action;
        this.targetId = targetId;
        this.host = fragment;
        this.position = position;
        this.extra = extra;
    }
}
