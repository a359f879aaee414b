/*
 * Handles two result streams of the comment float fragment, chosen by which. Zero takes a Resource
 * of Triple(position, comment id, message) and removes that comment from the list when it still
 * matches. For type 5 it tells the comment listener the smaller count, then toasts the message.
 * Any other value takes a Resource of Pair and refreshes the row at the pair's first value. In
 * both, an Error status is formatted and toasted, and other statuses do nothing.
 */
package app.framework.common.ui.reader.dialog.comment;

import android.content.Context;

import app.comment.Comment;

import app.model.Message;

import kotlin.jvm.internal.Intrinsics;

import errors.ErrorMessages;

import kotlin.jvm.functions.Function3;

import kotlin.Pair;

import kotlin.Triple;

import app.resource.Resource;

import resource.ResourceStatus;

import io.reactivex.functions.Consumer;

import util.ToastUtils;

public final class CommentEventConsumer implements Consumer {
    public final int which;
    public final CommentFloatFragment fragment;

    public CommentEventConsumer(CommentFloatFragment commentFloatFragment, int which) {
        this.which = which;
        this.fragment = commentFloatFragment;
    }

    @Override
    public final void accept(Object it) {
        int which = this.which;
        if (which == 0) {
            CommentFloatFragment fragment = this.fragment;
            Resource resource = (Resource) it;
            CommentFloatFragment.Companion companion = CommentFloatFragment.Companion;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            Intrinsics.checkNotNullExpressionValue(resource, "it");
            ResourceStatus resourceStatus = resource.status;
            Triple triple = (Triple) resource.data;
            if (resourceStatus instanceof ResourceStatus.SuccessStatus) {
                // A success without data does nothing.
                if (triple != null) {
                    // The row is removed only if the item at that position still has the given id,
                    // so a list that shifted since the request cannot lose the wrong comment. For
                    // (3, 42, msg), row 3 goes only if its commentId is 42.
                    Comment item = (Comment) fragment.getAdapter().getItem(((Number) triple.getFirst()).intValue());
                    if (item != null && item.commentId == ((Number) triple.getSecond()).intValue()) {
                        fragment.getAdapter().remove(((Number) triple.getFirst()).intValue());
                    }
                    // commentIndex holds the total from the last page load, so with a total of 4
                    // the listener gets 3. The field itself is not lowered here.
                    if (fragment.getType() == 5 && fragment.commentIndex > 0) {
                        Function3 commentListener = fragment.onCommentAction;
                        if (commentListener != null) {
                            commentListener.invoke(fragment.getChapterId(), fragment.getIndexOfParagraph(), fragment.commentIndex - 1);
                        }
                    }
                    // The message is shown even when no row was removed.
                    ToastUtils.show(fragment.requireContext(), ((Message) triple.getThird()).desc);
                }
            } else if (resourceStatus instanceof ResourceStatus.Error) {
                Context requireContext = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                ResourceStatus.Error error = (ResourceStatus.Error) resourceStatus;
                String errorMessage = ErrorMessages.format(requireContext, error.code, error.message);
                ToastUtils.show(fragment.getContext(), errorMessage);
            }
        } else {
            CommentFloatFragment fragment2 = this.fragment;
            Resource resource2 = (Resource) it;
            CommentFloatFragment.Companion companion2 = CommentFloatFragment.Companion;
            Intrinsics.checkNotNullParameter(fragment2, "this$0");
            Intrinsics.checkNotNullExpressionValue(resource2, "it");
            ResourceStatus resourceStatus2 = resource2.status;
            Pair pair = (Pair) resource2.data;
            if (resourceStatus2 instanceof ResourceStatus.SuccessStatus) {
                if (pair != null) {
                    // Payload 1 lets the adapter rebind part of the row rather than the whole
                    // item.
                    fragment2.getAdapter().notifyItemChanged(((Number) pair.getFirst()).intValue(), 1);
                }
            } else if (resourceStatus2 instanceof ResourceStatus.Error) {
                Context requireContext2 = fragment2.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
                ResourceStatus.Error error2 = (ResourceStatus.Error) resourceStatus2;
                String errorMessage2 = ErrorMessages.format(requireContext2, error2.code, error2.message);
                ToastUtils.show(fragment2.getContext(), errorMessage2);
            }
        }
    }
}
