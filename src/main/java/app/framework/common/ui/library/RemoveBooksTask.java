/*
 * Works as an RxJava Action that deletes the given book ids through bookRepository. When checked
 * is true, it also deletes each book's cache and reading record through shelfUseCase, one id at a
 * time.
 */
package app.framework.common.ui.library;

import kotlin.jvm.internal.Intrinsics;

import java.util.Set;

public final class RemoveBooksTask implements io.reactivex.functions.Action {
    public final LibraryViewModel viewModel;
    public final Set bookIds;
    public final boolean checked;

    @Override
    public final void run() {
        LibraryViewModel viewModel = this.viewModel;
        Set bookIds = this.bookIds;
        boolean checked = this.checked;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullParameter(bookIds, "$bookIds");
        // The repository deletion runs on every call, whatever checked is; the per-id cleanup
        // follows it.
        viewModel.bookRepository.deleteBooks(bookIds);
        for (Number bookId : (Set<Number>) bookIds) {
            // Every element must be a Number, and its int value is what shelfUseCase receives.
            int id = bookId.intValue();
            if (checked) {
                viewModel.shelfUseCase.deleteBookCache(id);
                viewModel.shelfUseCase.deleteReadingRecord(id);
            }
        }
    }

    public RemoveBooksTask(LibraryViewModel viewModel, Set bookIds, boolean checked) {
        this.viewModel = viewModel;
        this.bookIds = bookIds;
        this.checked = checked;
    }
}
