/*
 * Serves the comment float fragment in two roles. As an Rx Function it turns a Unit event into the
 * trimmed text of the input box. As the adapter's load-more listener it asks the view model to
 * load the current page.
 */
package app.framework.common.ui.reader.dialog.comment;

import app.ui.binding.CommentInputBinding;

import kotlin.jvm.internal.Intrinsics;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.functions.Function;

import androidx.viewbinding.ViewBinding;

public final class CommentLoadMoreListener implements Function, BaseQuickAdapter.RequestLoadMoreListener {
    public final CommentFloatFragment fragment;

    public CommentLoadMoreListener(CommentFloatFragment commentFloatFragment) {
        this.fragment = commentFloatFragment;
    }

    @Override
    public final Object apply(Object obj) {
        CommentFloatFragment fragment = this.fragment;
        kotlin.Unit event = (kotlin.Unit) obj;
        CommentFloatFragment.Companion companion = CommentFloatFragment.Companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(event, "it");
        ViewBinding viewBinding = fragment.binding;
        Intrinsics.checkNotNull(viewBinding);
        // Leading and trailing whitespace is removed, so input of only spaces becomes an empty
        // string.
        return kotlin.text.StringsKt.trim(String.valueOf(((CommentInputBinding) viewBinding).realInput.getText())).toString();
    }

    @Override
    public final void onLoadMoreRequested() {
        CommentFloatFragment fragment = this.fragment;
        CommentFloatFragment.Companion companion = CommentFloatFragment.Companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Which page loads and how pages advance are left to the view model.
        fragment.getViewModel().loadCurrentPage();
    }
}
