package app.framework.common.ui.bookdetail;

import app.ui.binding.CommentEditBinding;
import com.airbnb.epoxy.k0_2;
import resource.Resource;

public final class CommentDialogConsumer implements functions.Consumer {
    /**
     * kind 0 dismisses the dialog on any unit event. Every other kind treats the item as a
     * Resource.
     */
    public final int kind;
    public final CommentDialogFragment fragment;

    @Override
    public final void accept(Object item) {
        switch (this.kind) {
            case 0:
                CommentDialogFragment this$0 = this.fragment;
                kotlin.m_2 it = (kotlin.m_2) item;
                CommentDialogFragment.Companion companion = CommentDialogFragment.Companion;
                k0_2.n(this$0, "this$0");
                this$0.dismiss();
                break;
            default:
                CommentDialogFragment this$02 = this.fragment;
                Resource resource = (Resource) item;
                CommentDialogFragment.Companion companion2 = CommentDialogFragment.Companion;
                k0_2.n(this$02, "this$0");
                // Submit and input are re-enabled for every resource, success or error, so editing
                // can resume. mBinding must already be set or this throws.
                CommentEditBinding commentEditBinding = this$02.mBinding;
                if (commentEditBinding != null) {
                    commentEditBinding.submit.setEnabled(true);
                } else {
                    k0_2.P("mBinding");
                    throw null;
                }
                commentEditBinding.input.setEnabled(true);
        }
    }

    public CommentDialogConsumer(CommentDialogFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
