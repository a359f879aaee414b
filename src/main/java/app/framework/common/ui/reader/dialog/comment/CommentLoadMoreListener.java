package app.framework.common.ui.reader.dialog.comment;

import app.ui.binding.CommentInputBinding;

import com.airbnb.epoxy.k0_2;

import com.chad.library.adapter.base.BaseQuickAdapter;

import rx.Function;

import viewbinding.ViewBinding;

/**
 * Serves two roles: it maps a post-button event to the current input text, and it requests the
 * next page when the adapter reaches its end.
 */
public final class CommentLoadMoreListener implements Function, BaseQuickAdapter.RequestLoadMoreListener {
    public final CommentFloatFragment fragment;

    public CommentLoadMoreListener(CommentFloatFragment commentFloatFragment) {
        this.fragment = commentFloatFragment;
    }

    @Override
    public final Object apply(Object obj) {
        CommentFloatFragment fragment = this.fragment;
        kotlin.m_2 event = (kotlin.m_2) obj;
        CommentFloatFragment.Companion companion = CommentFloatFragment.companion;
        k0_2.n(fragment, "this$0");
        k0_2.n(event, "it");
        ViewBinding viewBinding = fragment.binding;
        k0_2.l(viewBinding);
        // The event value is not used; the input is read at the moment of the event, and a null
        // text becomes "null" through String.valueOf.
        return kotlin.text.n_2.J1(String.valueOf(((CommentInputBinding) viewBinding).realInput.getText())).toString();
    }

    @Override
    public final void onLoadMoreRequested() {
        CommentFloatFragment fragment = this.fragment;
        CommentFloatFragment.Companion companion = CommentFloatFragment.companion;
        k0_2.n(fragment, "this$0");
        // Paging goes through the view model; the result comes back through CommentListConsumer.
        fragment.getViewModel().loadMore();
    }
}
