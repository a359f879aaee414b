/*
 * Handles two kinds of values for the book end page, chosen by the variant set at construction.
 * Variant 0 takes a loaded Book. It titles the toolbar, switches the state helper to content,
 * hands the book to the page controller and asks the score view model to load that book id. Any
 * other variant takes a Resource holding a Score. On success, when the book is not yet scored, it
 * opens a rating dialog for the same book id. The fragment's binding and state helper must exist
 * before a Book arrives.
 */
package app.framework.common.ui.reader.end;

import android.os.Bundle;

import app.framework.common.ui.bookdetail.BookInfoViewModel;
import app.framework.common.ui.reader.dialog.end.RateDialog;
import app.framework.common.widgets.DefaultStateHelper;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.BookEndListBinding;

import app.model.Book;
import app.model.Score;

import app.resource.Resource;
import resource.ResourceStatus;

public final class BookUpdateConsumer implements io.reactivex.functions.Consumer {

    /**
     * Selects the branch in accept: 0 handles Book values, and any other number handles Score
     * resources.
     */
    public final int variant;
    public final EndFragment fragment;

    @Override
    public final void accept(Object t) {
        switch (this.variant) {
            case 0:
                EndFragment endFragment = this.fragment;
                Book book = (Book) t;
                EndFragment.Companion companion = EndFragment.Companion;
                Intrinsics.checkNotNullParameter(endFragment, "this$0");
                androidx.viewbinding.ViewBinding binding = endFragment.binding;
                Intrinsics.checkNotNull(binding);
                ((BookEndListBinding) binding).toolbar.setTitle(book.bookName);
                DefaultStateHelper defaultStateHelper = endFragment.stateHelper;
                if (defaultStateHelper != null) {
                    defaultStateHelper.showContent();
                    endFragment.getController().setBook(book);
                    ((BookInfoViewModel) endFragment.scoreViewModel.getValue()).loadBook(endFragment.getBookId());
                    return;
                }
                // Reached only when the state helper was never assigned. This throws
                // UninitializedPropertyAccessException, so the controller update and score loading
                // are skipped.
                Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                throw null;
            default:
                EndFragment currentFragment = this.fragment;
                Resource resource = (Resource) t;
                EndFragment.Companion fragmentCompanion = EndFragment.Companion;
                Intrinsics.checkNotNullParameter(currentFragment, "this$0");
                // Any status other than success falls through and nothing is shown.
                if (Intrinsics.areEqual(resource.status, ResourceStatus.SuccessStatus.INSTANCE)) {
                    Object data = resource.data;
                    Intrinsics.checkNotNull(data);
                    // A success carrying null data fails at the check above instead of showing a
                    // dialog.
                    if (!((Score) data).isScore) {
                        int bookId = currentFragment.getBookId();
                        RateDialog rateDialog = new RateDialog();
                        Bundle bundle = new Bundle();
                        // The dialog reads the book id from its arguments under this key.
                        bundle.putInt("book_id", bookId);
                        rateDialog.setArguments(bundle);
                        rateDialog.show(currentFragment.getParentFragmentManager(), (String) null);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    public BookUpdateConsumer(EndFragment fragment, int i) {
        this.variant = i;
        this.fragment = fragment;
    }
}
