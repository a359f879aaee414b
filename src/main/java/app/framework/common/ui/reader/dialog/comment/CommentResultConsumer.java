/*
 * Reacts to Resource results that carry a Triple, for a CommentsListDialog. With switchId 0, on
 * success it empties the adapter, asks the view model to refresh and shows a toast of the Message
 * held in the Triple's third element. Any other id handles a removal: if the row at the Triple's
 * first element still holds the comment whose id is the second element, it removes that row, and
 * for dialog type 5 it also lowers the count kept in pendingPosition, rewrites the title with it
 * and shows the empty state once the count reaches zero. In both branches, an Error status becomes
 * a toast built by ErrorMessages.
 */
package app.framework.common.ui.reader.dialog.comment;

import android.content.Context;
import android.widget.TextView;

import app.framework.common.widgets.DefaultStateHelper;

import app.ui.binding.CommentDialogBinding;

import kotlin.jvm.internal.Intrinsics;
import com.idealfic.app.R;

import app.comment.Comment;

import errors.ErrorMessages;

import io.reactivex.functions.Consumer;

import java.util.Arrays;

import kotlin.Triple;
import kotlin.text.Regex;

import app.model.Message;

import app.resource.Resource;
import resource.ResourceStatus;

import util.ToastUtils;

import androidx.viewbinding.ViewBinding;

/**
 * A single Consumer whose two modes, a full reload and a single-row removal, are picked by
 * switchId.
 */
public final class CommentResultConsumer implements Consumer {
    public final int switchId;
    /**
     * The dialog whose adapter, view model, title and state helper are updated.
     */
    public final CommentsListDialog dialog;

    @Override
    public final void accept(final Object value) {
        switch (this.switchId) {
            case 0: {
                final CommentsListDialog commentsListDialog = this.dialog;
                final Resource resource = (Resource)value;
                final Regex regex = CommentsListDialog.REGEX;
                Intrinsics.checkNotNullParameter(commentsListDialog, "this$0");
                final ResourceStatus status = resource.status;
                final Triple triple = (Triple)resource.data;
                if (status instanceof ResourceStatus.SuccessStatus) {
                    // A success with null data changes nothing and shows no toast.
                    if (triple != null) {
                        // The rows are cleared and the adapter is notified before refresh, so the
                        // old comments disappear at once and the refreshed data fills an empty
                        // list.
                        commentsListDialog.getCommentsAdapter().getData().clear();
                        commentsListDialog.getCommentsAdapter().notifyDataSetChanged();
                        commentsListDialog.getViewModel().refresh();
                        // The Triple's third element must be a Message; its desc is the toast
                        // text.
                        ToastUtils.show(commentsListDialog.requireContext(), ((Message)triple.getThird()).desc);
                    }
                }
                else if (status instanceof ResourceStatus.Error) {
                    final Context requireContext = commentsListDialog.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    final ResourceStatus.Error error = (ResourceStatus.Error)status;
                    final String message = ErrorMessages.getMessage(requireContext, error.code, error.desc);
                    ToastUtils.show(commentsListDialog.getContext(), message);
                }
                return;
            }
            default: {
                final CommentsListDialog commentsListDialog2 = this.dialog;
                final Resource resource2 = (Resource)value;
                final Regex regex2 = CommentsListDialog.REGEX;
                Intrinsics.checkNotNullParameter(commentsListDialog2, "this$0");
                Intrinsics.checkNotNullExpressionValue(resource2, "it");
                final ResourceStatus status2 = resource2.status;
                final Triple triple2 = (Triple)resource2.data;
                if (status2 instanceof ResourceStatus.SuccessStatus) {
                    if (triple2 != null) {
                        // The Triple's first element is the row position; a null item at that
                        // position skips the removal entirely.
                        final Comment comment = (Comment)commentsListDialog2.getCommentsAdapter().getItem(((Number)triple2.getFirst()).intValue());
                        // Only remove the row if it still holds the comment that was deleted.
                        if (comment != null && comment.commentId == ((Number)triple2.getSecond()).intValue()) {
                            commentsListDialog2.getCommentsAdapter().remove(((Number)triple2.getFirst()).intValue());
                            // Only type 5 keeps a count in the title. For other types, the row is
                            // removed and nothing else changes.
                            if (commentsListDialog2.getType() == 5) {
                                // Here pendingPosition serves as the comment count and drops by
                                // one for each removed row; for example, 3 becomes 2.
                                commentsListDialog2.pendingPosition--;
                                final ViewBinding binding = commentsListDialog2.binding;
                                Intrinsics.checkNotNull(binding);
                                final TextView titleText = ((CommentDialogBinding)binding).titleText;
                                final String string = commentsListDialog2.getString(R.string.reader_dialog_comment_total_des);
                                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.reade\u2026dialog_comment_total_des)");
                                // Fills the title resource's single format argument with the new
                                // count as a string; for example, a count of 2 is inserted as "2".
                                final String format = String.format(string, Arrays.copyOf(new Object[] { String.valueOf(commentsListDialog2.pendingPosition) }, 1));
                                Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                                titleText.setText(format);
                                // At zero or below the list is treated as empty; for example,
                                // removing the only comment takes the count from 1 to 0 and shows
                                // the empty state.
                                if (commentsListDialog2.pendingPosition <= 0) {
                                    final DefaultStateHelper defaultStateHelper = commentsListDialog2.stateHelper;
                                    if (defaultStateHelper == null) {
                                        // A missing state helper throws here, after the row has
                                        // already been removed and the title already updated.
                                        Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                                        throw null;
                                    }
                                    defaultStateHelper.showEmpty();
                                }
                            }
                        }
                    }
                }
                else if (status2 instanceof ResourceStatus.Error) {
                    final Context requireContext2 = commentsListDialog2.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
                    final ResourceStatus.Error error2 = (ResourceStatus.Error)status2;
                    final String message2 = ErrorMessages.getMessage(requireContext2, error2.code, error2.desc);
                    ToastUtils.show(commentsListDialog2.getContext(), message2);
                }
                return;
            }
        }
    }
    
    /**
     * switchId 0 selects the reload handler; any other value selects the removal handler.
     */
    public CommentResultConsumer(final CommentsListDialog dialog, final int switchId) {
        super();
        this.switchId = switchId;
        this.dialog = dialog;
    }
}
