/*
 * Deletes every book in bookIds through the view model's repository when run as an RxJava Action,
 * removing each book's chapters before the book record itself, one book at a time in set order.
 */
package app.framework.common.ui.download.manage;

import io.reactivex.functions.Action;

import java.util.Set;

public final class DeleteBooksTask implements Action {

    public final Set<Integer> bookIds;
    public final DownloadManageViewModel viewModel;

    @Override
    public final void run() {
        for (Number number : this.bookIds) {
            int bookId = number.intValue();
            this.viewModel.repository.deleteChapters(bookId);
            this.viewModel.repository.deleteBook(bookId);
        }
    }

    public DeleteBooksTask(Set<Integer> bookIds, DownloadManageViewModel viewModel) {
        this.bookIds = bookIds;
        this.viewModel = viewModel;
    }
}
