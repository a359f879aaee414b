/*
 * Handles comment submission for the comment float fragment, chosen by which. Zero takes the text
 * to post, disables the post button and sends it through the comment view model with the
 * fragment's type, book, chapter and paragraph index. Any other value takes the submit result.
 * Success enables the button, clears the input and refreshes the list; an error is formatted and
 * toasted; other statuses do nothing.
 */
package app.framework.common.ui.reader.dialog.comment;

import android.content.Context;

import android.text.Editable;

import app.framework.common.ui.bookdetail.CommentViewModel;

import app.ui.binding.CommentInputBinding;

import kotlin.jvm.internal.Intrinsics;

import errors.ErrorMessages;

import kotlin.Triple;

import app.resource.Resource;

import resource.ResourceStatus;

import io.reactivex.functions.Consumer;

import util.ToastUtils;

import androidx.viewbinding.ViewBinding;

public final class CommentSubmitConsumer implements Consumer {
    public final int which;
    public final CommentFloatFragment fragment;

    public CommentSubmitConsumer(CommentFloatFragment commentFloatFragment, int which) {
        this.which = which;
        this.fragment = commentFloatFragment;
    }

    @Override
    public final void accept(Object obj) {
        int which = this.which;
        if (which == 0) {
            CommentFloatFragment fragment = this.fragment;
            String content = (String) obj;
            CommentFloatFragment.Companion companion = CommentFloatFragment.Companion;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            ViewBinding viewBinding = fragment.binding;
            Intrinsics.checkNotNull(viewBinding);
            ((CommentInputBinding) viewBinding).commentPost.setEnabled(false);
            Intrinsics.checkNotNullExpressionValue(content, "it");
            // The text is sent as received, with no trimming or empty check here.
            fragment.commentViewModel().submitComment(fragment.getType(), fragment.getBookId(), fragment.getChapterId(), content, fragment.getIndexOfParagraph());
        } else {
            CommentFloatFragment fragment2 = this.fragment;
            Resource resource = (Resource) obj;
            CommentFloatFragment.Companion companion2 = CommentFloatFragment.Companion;
            Intrinsics.checkNotNullParameter(fragment2, "this$0");
            ResourceStatus resourceStatus = resource.status;
            Triple triple = (Triple) resource.data;
            if (resourceStatus instanceof ResourceStatus.SuccessStatus) {
                ViewBinding viewBinding2 = fragment2.binding;
                Intrinsics.checkNotNull(viewBinding2);
                ((CommentInputBinding) viewBinding2).commentPost.setEnabled(true);
                ViewBinding viewBinding3 = fragment2.binding;
                Intrinsics.checkNotNull(viewBinding3);
                Editable text = ((CommentInputBinding) viewBinding3).realInput.getText();
                if (text != null) {
                    // A null Editable skips clearing.
                    text.clear();
                }
                fragment2.getViewModel().refresh();
            } else if (resourceStatus instanceof ResourceStatus.Error) {
                Context requireContext = fragment2.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                ResourceStatus.Error error = (ResourceStatus.Error) resourceStatus;
                // Code and message are turned into display text with the fragment's context.
                String errorMessage = ErrorMessages.format(requireContext, error.code, error.message);
                ToastUtils.show(fragment2.getContext(), errorMessage);
            }
        }
    }
}
