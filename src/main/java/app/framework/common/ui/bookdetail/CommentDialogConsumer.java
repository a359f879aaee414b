/*
 * Reacts to two CommentDialogFragment streams chosen by kind: 0 dismisses the dialog when an event
 * arrives, and any other value re-enables the submit button and the input field when a Resource
 * arrives, whatever its status.
 */
package app.framework.common.ui.bookdetail;

import app.ui.binding.CommentEditBinding;
import kotlin.jvm.internal.Intrinsics;
import app.resource.Resource;

public final class CommentDialogConsumer implements io.reactivex.functions.Consumer {
    public final int kind;
    public final CommentDialogFragment fragment;

    @Override
    public final void accept(Object item) {
        switch (this.kind) {
            case 0:
                CommentDialogFragment this$0 = this.fragment;
                kotlin.Unit it = (kotlin.Unit) item;
                CommentDialogFragment.Companion companion = CommentDialogFragment.Companion;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.dismiss();
                break;
            default:
                CommentDialogFragment this$02 = this.fragment;
                Resource resource = (Resource) item;
                CommentDialogFragment.Companion companion2 = CommentDialogFragment.Companion;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                CommentEditBinding commentEditBinding = this$02.mBinding;
                if (commentEditBinding != null) {
                    // Any status, including loading, turns both controls back on; nothing in this
                    // file disables them.
                    commentEditBinding.submit.setEnabled(true);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                // By this point mBinding is known to be set, because the unset case above throws.
                commentEditBinding.input.setEnabled(true);
        }
    }

    /**
     * kind 0 selects dismissal, and any other value selects re-enabling.
     */
    public CommentDialogConsumer(CommentDialogFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
