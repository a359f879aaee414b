/*
 * Handles two kinds of values emitted to a CommentsListDialog, chosen by switchId. With 0, it
 * turns a Resource whose data is a ComplaintChapter into a toast: the chapter's desc on success,
 * or a message from ErrorMessages on error. Any other id takes a Unit signal and calls
 * startIfLoggedIn with two null arguments and a callback that does nothing.
 */
package app.framework.common.ui.reader.dialog.comment;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.framework.common.ViewBindingFragment;

import kotlin.jvm.internal.Intrinsics;

import errors.ErrorMessages;

import io.reactivex.functions.Consumer;

import kotlin.Unit;
import kotlin.text.Regex;

import app.model.ComplaintChapter;

import app.resource.Resource;
import resource.ResourceStatus;

import util.ToastUtils;

/**
 * A single RxJava Consumer that serves two subscriptions; the switchId picks which one it answers.
 */
public final class CommentErrorConsumer implements Consumer {
    public final int switchId;
    /**
     * The dialog whose context is used for toasts and whose startIfLoggedIn is called.
     */
    public final CommentsListDialog dialog;

    @Override
    public final void accept(final Object value) {
        switch (this.switchId) {
            case 0: {
                final Fragment fragment = this.dialog;
                final Resource resource = (Resource)value;
                final Regex regex = CommentsListDialog.REGEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                final ResourceStatus status = resource.status;
                // Any status that is neither SuccessStatus nor Error produces no toast.
                if (status instanceof ResourceStatus.SuccessStatus) {
                    final Context requireContext = fragment.requireContext();
                    final ComplaintChapter complaintChapter = (ComplaintChapter)resource.data;
                    // A null ComplaintChapter passes null to ToastUtils.show as the text.
                    ToastUtils.show(requireContext, complaintChapter == null ? null : complaintChapter.desc);
                }
                else if (status instanceof ResourceStatus.Error) {
                    final Context requireContext2 = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
                    final ResourceStatus.Error error = (ResourceStatus.Error)status;
                    // ErrorMessages builds the display text from the error code and description,
                    // using the required context.
                    final String message = ErrorMessages.getMessage(requireContext2, error.code, error.desc);
                    ToastUtils.show(fragment.getContext(), message);
                }
                return;
            }
            default: {
                final CommentsListDialog commentsListDialog = this.dialog;
                final Unit unit = (Unit)value;
                final Regex regex2 = CommentsListDialog.REGEX;
                Intrinsics.checkNotNullParameter(commentsListDialog, "this$0");
                // The emitted Unit is not read; the emission only triggers startIfLoggedIn, whose
                // lambda returns Unit.INSTANCE and does nothing else.
                commentsListDialog.startIfLoggedIn(null, null, () -> Unit.INSTANCE);
                return;
            }
        }
    }
    
    /**
     * switchId 0 selects the complaint-result handler; any other value selects the Unit handler.
     */
    public CommentErrorConsumer(final CommentsListDialog dialog, final int switchId) {
        super();
        this.switchId = switchId;
        this.dialog = dialog;
    }
}
