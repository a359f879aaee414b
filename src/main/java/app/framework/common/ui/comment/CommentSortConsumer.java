/*
 * Acts as an RxJava consumer for the comment screen, with two roles chosen by kind. Kind 0 stores
 * each emitted value as the fragment's current Book. Any other kind marks the sort control as
 * selected and builds a Highlight popup from SortOptionsProvider, with a dismiss listener that
 * clears the selection. It then stores the popup on the fragment and shows it.
 */
package app.framework.common.ui.comment;

import app.ui.binding.BookCommentListBinding;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

import group.deny.highlight.Highlight;
import group.deny.highlight.HighlightImpl;

import app.model.Book;

public final class CommentSortConsumer implements Consumer {
    public final int kind;
    public final CommentFragment fragment;

    public CommentSortConsumer(CommentFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                // The cast throws if the value is not a Book. A null value is stored as null.
                fragment.book = (Book) obj;
                return;
            default: {
                BookCommentListBinding binding = (BookCommentListBinding) fragment.binding;
                Intrinsics.checkNotNull(binding);
                binding.sortRightLl.setSelected(true);
                Highlight highlight = new Highlight(fragment);
                // prepare and attach run before the parameters and listener are set, and show runs
                // last.
                highlight.prepare();
                highlight.attach();
                highlight.setHighlightParameter(new SortOptionsProvider(fragment));
                ClearSelectionAction dismissListener = new ClearSelectionAction(fragment);
                HighlightImpl impl = highlight.getImpl();
                impl.setOnDismissListener(dismissListener);
                // The popup is stored so that SortPopupClickListener can dismiss it after a sort
                // option is picked.
                fragment.setSortHighlight(highlight);
                highlight.show();
                return;
            }
        }
    }
}
