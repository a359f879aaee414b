/*
 * Removes the reading history for every id in the captured set through the view model's
 * repository. When cascade is true, it also deletes the book and its cached content.
 */
package app.framework.common.ui.history;

import kotlin.jvm.internal.Intrinsics;

import java.util.Set;

import io.reactivex.functions.Action;

public final class BookRemovalTask implements Action {
    public final Set bookIds;
    public final boolean cascade;
    public final HistoryViewModel viewModel;

    public BookRemovalTask(Set bookIds, HistoryViewModel viewModel, boolean cascade) {
        this.bookIds = bookIds;
        this.viewModel = viewModel;
        this.cascade = cascade;
    }

    @Override
    public final void run() {
        Set<Number> set = this.bookIds;
        HistoryViewModel viewModel = this.viewModel;
        boolean cascade = this.cascade;
        Intrinsics.checkNotNullParameter(set, "$bookIds");
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        // Each id is read as a Number and narrowed with intValue before it reaches the repository.
        // An empty set makes run do nothing.
        for (Number number : set) {
            int intValue = number.intValue();
            viewModel.repository.deleteHistory(intValue);
            // With cascade set, the order per id is: history, book, history again, then book
            // cache. Without cascade, only the first history delete runs.
            if (cascade) {
                viewModel.repository.deleteBook(intValue);
                viewModel.repository.deleteHistory(intValue);
                viewModel.repository.deleteBookCache(intValue);
            }
        }
    }
}
