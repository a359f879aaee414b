/*
 * Handles a tap on a comment's more-options button. If the comment's author is the current user,
 * it opens a delete confirmation; otherwise it opens a dialog to block that author. Both dialogs
 * go on the fragment's child fragment manager and receive an action object built from the
 * fragment, list position and comment id. Whichever dialog opens, the more-options highlight popup
 * is then dismissed and the click is reported to the Sensors Data tracker.
 */
package app.framework.common.ui.comment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.framework.common.ui.dialog.NormalDialog;
import app.framework.common.ui.settings.CommonTwoDialog;

import com.idealfic.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import group.deny.highlight.Highlight;

import app.di.ServiceLocator;

public final class CommentMoreClickListener implements View.OnClickListener {
    public final int userId;
    public final CommentFragment fragment;
    public final int commentId;
    public final int position;

    public CommentMoreClickListener(int userId, CommentFragment fragment, int commentId, int position) {
        this.userId = userId;
        this.fragment = fragment;
        this.commentId = commentId;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The author id is compared with ServiceLocator's current user id. Only an exact match
        // counts as the user's own comment.
        if (userId == ServiceLocator.currentUserId()) {
            // own comment: offer to delete it
            CommonTwoDialog dialog = CommonTwoDialog.Companion.newInstance(fragment.getString(R.string.comment_delete_title),
                    fragment.getString(R.string.comment_delete_desc), "", fragment.getString(R.string.delete_cap), R.drawable.bg_stroke_605c64_20);
            // The right-hand button carries the delete action, given the position and comment id
            // so that row can be handled.
            dialog.setOnRightClick(new CommentMoreAction(fragment, position, commentId));
            dialog.show(fragment.getChildFragmentManager(), "DetailDeleteCommentDialog");
        } else {
            // another user's comment: offer to block its author
            String blockedUserId = String.valueOf(userId);
            String title = fragment.getString(R.string.dialog_block_title);
            String desc = fragment.getString(R.string.dialog_block_desc);
            String negative = fragment.getString(R.string.cancel_cap);
            String positive = fragment.getString(R.string.confirm_cap);
            NormalDialog dialog = new NormalDialog();
            Bundle bundle = new Bundle();
            // The four texts go into the dialog's arguments Bundle under the dia_ keys instead of
            // being set on the dialog directly.
            bundle.putString("dia_title", title);
            bundle.putString("dia_desc", desc);
            bundle.putString("dia_negative", negative);
            bundle.putString("dia_positive", positive);
            dialog.setArguments(bundle);
            // The block action gets the author id as a String, along with the row's position and
            // comment id.
            dialog.setOnPositive(new BlockCommentUserAction(fragment, position, commentId, blockedUserId));
            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
            NormalDialog.showDialog(dialog, childFragmentManager);
        }
        // The popup may not exist, so it is dismissed only when present.
        Highlight tipsPopWindow = fragment.getMoreHighlight();
        if (tipsPopWindow != null) {
            tipsPopWindow.dismiss();
        }
        // Reports the click to the Sensors Data auto-track helper after the dialog and popup are
        // handled.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
