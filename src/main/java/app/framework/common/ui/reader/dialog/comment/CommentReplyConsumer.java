/*
 * Two reactions for a CommentsListDialog, chosen by switchId. With 0, it consumes a Resource whose
 * data is a Pair: on success it rebinds the row whose position is the Pair's first element, and on
 * error it shows a toast built by ErrorMessages. Any other id takes the typed comment text,
 * disables the submit button and the input, and passes the text to CommentViewModel.submitComment
 * together with the dialog's type, book id, chapter id and paragraph index. Nothing in this class
 * enables the two views again.
 */
package app.framework.common.ui.reader.dialog.comment;

import android.content.Context;

import app.framework.common.ui.bookdetail.CommentViewModel;

import app.ui.binding.CommentDialogBinding;

import kotlin.jvm.internal.Intrinsics;

import errors.ErrorMessages;

import io.reactivex.functions.Consumer;

import kotlin.Pair;
import kotlin.text.Regex;

import app.resource.Resource;
import resource.ResourceStatus;

import util.ToastUtils;

import androidx.viewbinding.ViewBinding;

/**
 * A single Consumer shared by a result subscription and a submit subscription, told apart only by
 * switchId.
 */
public final class CommentReplyConsumer implements Consumer {
    public final int switchId;
    public final CommentsListDialog dialog;

    @Override
    public final void accept(final Object value) {
        switch (this.switchId) {
            case 0: {
                final CommentsListDialog commentsListDialog = this.dialog;
                final Resource resource = (Resource)value;
                final Regex regex = CommentsListDialog.REGEX;
                Intrinsics.checkNotNullParameter(commentsListDialog, "this$0");
                // A null emission throws here, before its status is read.
                Intrinsics.checkNotNullExpressionValue(resource, "it");
                final ResourceStatus status = resource.status;
                // data may be null even on success. In that case no row is rebound and no toast is
                // shown.
                final Pair pair = (Pair)resource.data;
                if (status instanceof ResourceStatus.SuccessStatus) {
                    if (pair != null) {
                        // Only the Pair's first element, the row position, is used; rebinding that
                        // row lets it show its updated state.
                        commentsListDialog.getCommentsAdapter().notifyItemChanged(((Number)pair.getFirst()).intValue());
                    }
                }
                else if (status instanceof ResourceStatus.Error) {
                    final Context requireContext = commentsListDialog.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    final ResourceStatus.Error error = (ResourceStatus.Error)status;
                    final String message = ErrorMessages.getMessage(requireContext, error.code, error.desc);
                    // The message is built with requireContext, but shown with getContext.
                    ToastUtils.show(commentsListDialog.getContext(), message);
                }
                return;
            }
            default: {
                final CommentsListDialog commentsListDialog2 = this.dialog;
                final String content = (String)value;
                final Regex regex2 = CommentsListDialog.REGEX;
                Intrinsics.checkNotNullParameter(commentsListDialog2, "this$0");
                final ViewBinding buttonBinding = commentsListDialog2.binding;
                Intrinsics.checkNotNull(buttonBinding);
                ((CommentDialogBinding)buttonBinding).submitButton.setEnabled(false);
                final ViewBinding inputBinding = commentsListDialog2.binding;
                Intrinsics.checkNotNull(inputBinding);
                ((CommentDialogBinding)inputBinding).commentInput.setEnabled(false);
                final CommentViewModel commentViewModel = (CommentViewModel)commentsListDialog2.commentViewModel.getValue();
                final int type = commentsListDialog2.getType();
                final int bookId = commentsListDialog2.getBookId();
                final int chapterId = commentsListDialog2.getChapterId();
                // A null text throws here, before anything is submitted, but only after the two
                // views have already been disabled.
                Intrinsics.checkNotNullExpressionValue(content, "it");
                // Sends the comment with the dialog's current type, book, chapter and paragraph
                // index, so it is attached to the place the dialog is showing.
                commentViewModel.submitComment(type, bookId, chapterId, content, commentsListDialog2.getIndexOfParagraph());
                return;
            }
        }
    }
    
    /**
     * switchId 0 selects the result handler; any other value selects the submit handler.
     */
    public CommentReplyConsumer(final CommentsListDialog dialog, final int switchId) {
        super();
        this.switchId = switchId;
        this.dialog = dialog;
    }
}
