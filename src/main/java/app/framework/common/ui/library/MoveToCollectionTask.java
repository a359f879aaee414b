/*
 * Works as an RxJava Action that moves a set of book ids into a named folder through
 * bookRepository.moveToFolder, passing checked through unchanged. It first looks up the folder in
 * viewModel.bookCache. With no cached list, or an empty one, the whole set is sent. Otherwise only
 * ids whose decimal string matches no cached entry's tId are sent, and if every id is already
 * cached the repository is not called.
 */
package app.framework.common.ui.library;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import app.model.ExtendBookShelf;

public final class MoveToCollectionTask implements io.reactivex.functions.Action {
    public final LibraryViewModel viewModel;
    public final String folderName;
    /**
     * Every element must be a Number, because run casts each one.
     */
    public final Set bookIds;
    public final boolean checked;

    @Override
    public final void run() {
        LibraryViewModel viewModel = this.viewModel;
        String folderName = this.folderName;
        Set bookIds = this.bookIds;
        boolean checked = this.checked;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullParameter(folderName, "$folderName");
        Intrinsics.checkNotNullParameter(bookIds, "$bookIds");
        List<ExtendBookShelf> cachedList = viewModel.bookCache.get(folderName);
        Intrinsics.stringPlus("moveToCollection: folderName-->", folderName);
        Intrinsics.stringPlus("moveToCollection: list-->", cachedList);
        if (cachedList == null || cachedList.isEmpty()) {
            viewModel.bookRepository.moveToFolder(folderName, bookIds, checked);
        } else {
            // Only books that are not already cached in the folder are moved.
            ArrayList remoteMove = new ArrayList();
            for (Object bookId : bookIds) {
                // Ids are compared as decimal strings of their int value, so a Long 7 matches a
                // cached tId of "7".
                int id = ((Number) bookId).intValue();
                boolean availableLocal = false;
                for (ExtendBookShelf bookShelf : cachedList) {
                    if (Intrinsics.areEqual(bookShelf.bookShelf.tId, String.valueOf(id))) {
                        availableLocal = true;
                        break;
                    }
                }
                if (!availableLocal) {
                    // The caller's original element is kept, not the int, so the set passed on
                    // contains the same number objects.
                    remoteMove.add(bookId);
                }
            }
            if (!remoteMove.isEmpty()) {
                viewModel.bookRepository.moveToFolder(folderName, kotlin.collections.CollectionsKt.toSet(remoteMove), checked);
            }
        }
    }

    public MoveToCollectionTask(LibraryViewModel viewModel, String folderName, Set bookIds, boolean checked) {
        this.viewModel = viewModel;
        this.folderName = folderName;
        this.bookIds = bookIds;
        this.checked = checked;
    }
}
