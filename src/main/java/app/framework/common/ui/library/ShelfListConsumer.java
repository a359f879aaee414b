/*
 * Processes the full shelf listing for LibraryViewModel; non-zero types only forward a Boolean to
 * searchSubject. Type 0 clears the caches and reports on refreshSubject whether more than 100
 * entries have a positive bookId. It keeps only top-level entries, publishes the folder names, and
 * applies the recent-only filter and sort order chosen by pageSize and maxSelection. The result is
 * stored in shelfItems and emitted on shelfSubject, led by any pendingBooks not already on the
 * shelf unless edit mode is on.
 */
package app.framework.common.ui.library;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import app.model.BookShelf;
import app.model.ExtendBookShelf;

public final class ShelfListConsumer implements io.reactivex.functions.Consumer {
    public final int type;
    public final LibraryViewModel viewModel;

    @Override
    public final void accept(Object item) {
        switch (this.type) {
            case 0: {
                LibraryViewModel viewModel = this.viewModel;
                List bookShelfs = (List) item;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                // All three collections are cleared so nothing from an earlier listing survives;
                // MoveToCollectionTask reads bookCache, and GradeBooksConsumer compares against
                // shelfItems.
                viewModel.bookCache.clear();
                viewModel.shelfItems.clear();
                viewModel.selectedBookIds.clear();
                Intrinsics.checkNotNullExpressionValue(bookShelfs, "bookShelfs");
                ArrayList remoteBooks = new ArrayList();
                for (Object element : bookShelfs) {
                    ExtendBookShelf shelfItem = (ExtendBookShelf) element;
                    boolean isRemote = shelfItem.bookShelf.bookId > 0;
                    if (isRemote) {
                        remoteBooks.add(element);
                    }
                }
                // The count is taken before the folder filter, so books inside folders count too.
                // For example, 101 entries with a positive bookId emit true, and 100 emit false.
                boolean overLimit = remoteBooks.size() > 100;
                viewModel.refreshSubject.onNext(overLimit);
                ArrayList filteredShelfBooks = new ArrayList();
                ArrayList shelfBooks = filteredShelfBooks;
                for (Object element : bookShelfs) {
                    ExtendBookShelf shelfItem = (ExtendBookShelf) element;
                    BookShelf bookShelf = shelfItem.bookShelf;
                    // Keeps folder entries (bookId 0) and books with a positive bookId and no folder name; books inside a folder
                    // never reach this list.
                    boolean outsideFolder = bookShelf.bookId == 0 || bookShelf.bookId > 0 && bookShelf.folderName.length() == 0;
                    if (!outsideFolder) continue;
                    shelfBooks.add(element);
                }
                // The folders' names: the shelf's long press leaves their entries alone (LibraryDataConsumer 1).
                java.util.HashSet folderNames = new java.util.HashSet();
                for (Object element : filteredShelfBooks) if (((ExtendBookShelf) element).bookShelf.bookId == 0) folderNames.add(((ExtendBookShelf) element).bookShelf.folderName);
                viewModel.getTagsSubject().onNext(folderNames);
                // Only pageSize 1 narrows the list to books that ToastUtils.isRecent accepts;
                // bookUpdate is multiplied by 1000 before the check.
                if (viewModel.pageSize == 1) {
                    ArrayList recentBooks = new ArrayList();
                    for (Object element : shelfBooks) {
                        ExtendBookShelf shelfItem = (ExtendBookShelf) element;
                        boolean isRecent = util.ToastUtils.isRecent(shelfItem.bookShelf.bookUpdate * 1000L);
                        if (!isRecent) continue;
                        recentBooks.add(element);
                    }
                    shelfBooks = recentBooks;
                }
                List sortedBooks = shelfBooks;
                // maxSelection 11 sorts with DescendingShelfComparator and 12 with
                // DescendingBookComparator. Any other value keeps the input order.
                switch (viewModel.maxSelection) {
                    case 11: {
                        sortedBooks = kotlin.collections.CollectionsKt.sortedWith(sortedBooks, new DescendingShelfComparator());
                        break;
                    }
                    case 12: {
                        sortedBooks = kotlin.collections.CollectionsKt.sortedWith(sortedBooks, new DescendingBookComparator());
                        break;
                    }
                }
                // shelfItems gets the filtered and sorted list without pending books, which is the
                // set GradeBooksConsumer later filters against.
                viewModel.shelfItems.addAll(sortedBooks);
                // In edit mode, or when nothing is pending, the shelf is emitted alone and
                // pendingBooks is left as it is.
                if (!viewModel.pendingBooks.isEmpty() && !viewModel.isEditMode) {
                    List allBooks = new ArrayList();
                    ArrayList pendingBooks = viewModel.pendingBooks;
                    ArrayList duplicateBooks = new ArrayList();
                    // Pending books that are already on the shelf are dropped before merging.
                    for (Object element : pendingBooks) {
                        ExtendBookShelf pendingBook = (ExtendBookShelf) element;
                        boolean onShelf = false;
                        for (Object shelfElement : sortedBooks) {
                            ExtendBookShelf filteredPending = (ExtendBookShelf) shelfElement;
                            boolean sameBook = Intrinsics.areEqual(filteredPending.bookShelf.tId, pendingBook.bookShelf.tId);
                            if (!sameBook) continue;
                            onShelf = true;
                            break;
                        }
                        if (!onShelf) continue;
                        duplicateBooks.add(element);
                    }
                    // Duplicates are removed from the view model's own pendingBooks, so they stay
                    // removed for later emissions too.
                    pendingBooks.removeAll(duplicateBooks);
                    allBooks.addAll(viewModel.pendingBooks);
                    // Pending books come first. For example, pending [X] and shelf [A, B] emit [X,
                    // A, B].
                    allBooks.addAll(sortedBooks);
                    viewModel.shelfSubject.onNext(allBooks);
                } else {
                    viewModel.shelfSubject.onNext(sortedBooks);
                }
                break;
            }
            default: {
                LibraryViewModel viewModel = this.viewModel;
                Boolean searching = (Boolean) item;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                viewModel.searchSubject.onNext(searching);
            }
        }
    }

    public ShelfListConsumer(LibraryViewModel viewModel, int type) {
        this.type = type;
        this.viewModel = viewModel;
    }
}
