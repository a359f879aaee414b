/*
 * Handles two streams of the comment float fragment, chosen by which. Zero reacts to a post
 * result: once it is no longer loading, the post button is enabled again, and on success the input
 * is cleared and the list refreshed. Any other value takes a Pair(position, comment), marks that
 * comment selected and refreshes its row.
 */
package app.framework.common.ui.reader.dialog.comment;

import android.text.Editable;

import app.comment.Comment;

import app.ui.binding.CommentInputBinding;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

import app.resource.Resource;
import resource.ResourceStatus;

import io.reactivex.functions.Consumer;

import androidx.viewbinding.ViewBinding;

public final class CommentPostResultConsumer implements Consumer {
    public final int which;
    public final CommentFloatFragment fragment;

    public CommentPostResultConsumer(CommentFloatFragment commentFloatFragment, int which) {
        this.which = which;
        this.fragment = commentFloatFragment;
    }

    @Override
    public final void accept(Object obj) {
        int which = this.which;
        if (which == 0) {
            CommentFloatFragment fragment = this.fragment;
            Resource resource = (Resource) obj;
            CommentFloatFragment.Companion companion = CommentFloatFragment.Companion;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            // A post still loading changes nothing; a failed one keeps the typed text for another try.
            if (resource.status instanceof ResourceStatus.LoadingStatus) return;
            ViewBinding viewBinding = fragment.binding;
            Intrinsics.checkNotNull(viewBinding);
            ((CommentInputBinding) viewBinding).commentPost.setEnabled(true);
            if (resource.status instanceof ResourceStatus.Error) return;
            ViewBinding viewBinding2 = fragment.binding;
            Intrinsics.checkNotNull(viewBinding2);
            Editable text = ((CommentInputBinding) viewBinding2).realInput.getText();
            // The Editable can be null, in which case clearing is skipped.
            if (text != null) {
                text.clear();
            }
            // The list is refreshed only after a success, never after an error.
            fragment.getViewModel().refresh();
        } else {
            CommentFloatFragment fragment2 = this.fragment;
            Pair pair = (Pair) obj;
            CommentFloatFragment.Companion companion2 = CommentFloatFragment.Companion;
            Intrinsics.checkNotNullParameter(fragment2, "this$0");
            int intValue = ((Number) pair.component1()).intValue();
            ((Comment) pair.component2()).selected = true;
            fragment2.getAdapter().notifyItemChanged(intValue, 1);
        }
    }
}
