/*
 * Turns RxJava emissions into LibraryViewModel state, and the type given at construction picks the
 * branch. Type 0 turns a list of ShelfGradeBook records into ExtendBookShelf entries in the
 * model's pendingBooks. It then drops any entry whose tId matches one already in shelfItems and
 * pushes the rest to changeSubject. Type 1 forwards an ActOperationList to errorSubject and then
 * calls loadCategoryBooks. Any other type stores a Recommend as selectedShelf. pendingBooks is
 * shared with ShelfListConsumer, which puts the surviving pending entries ahead of the shelf list.
 */
package app.framework.common.ui.library;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import app.model.BookShelf;
import app.model.Image;
import app.model.ExtendBookShelf;
import app.model.ActOperationList;
import app.model.Recommend;
import app.model.ShelfGradeBook;

public final class GradeBooksConsumer implements io.reactivex.functions.Consumer {
    /**
     * Picks the branch in accept: 0, 1, or anything else for the default branch.
     */
    public final int type;
    public final LibraryViewModel viewModel;

    public GradeBooksConsumer(LibraryViewModel viewModel, int type) {
        this.type = type;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object item) {
        switch (this.type) {
            case 0: {
                LibraryViewModel viewModel = this.viewModel;
                List gradeBooks = (List) item;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                // Clearing first makes each emission replace the earlier pending set instead of
                // adding to it.
                viewModel.pendingBooks.clear();
                Intrinsics.checkNotNullExpressionValue(gradeBooks, "gradeBooks");
                ArrayList results = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(gradeBooks, 10));
                for (ShelfGradeBook gradeBook : (Iterable<ShelfGradeBook>) gradeBooks) {
                    ArrayList rawBookShelfs = viewModel.pendingBooks;
                    int sectionId = gradeBook.sectionId;
                    Image bookCover = gradeBook.bookCover;
                    String badgeText = gradeBook.badgeText;
                    String badgeColor = gradeBook.badgeColor;
                    String bookId = String.valueOf(gradeBook.bookId);
                    String bookName = gradeBook.bookName;
                    // Every field not taken from the grade book gets a fixed zero, empty, -1 or
                    // false value, and the numeric bookId is passed as its decimal string, e.g. 42
                    // becomes "42".
                    BookShelf bookShelf = new BookShelf(sectionId, 0, 0L, 0, 0, "", 0, bookCover, badgeText, badgeColor, bookId, -1, "", 0, bookName, "", 0.0f, 0.0f, 0, 0L, false, "");
                    ExtendBookShelf extendBookShelf = new ExtendBookShelf(bookShelf, 0, 0, 0, "", 0L, false, false, 0L, new ArrayList<>());
                    // The grade book's groupId travels in sortIndex, which LibraryDataConsumer
                    // later reports as group_id.
                    extendBookShelf.sortIndex = gradeBook.groupId;
                    results.add(Boolean.valueOf(rawBookShelfs.add(extendBookShelf)));
                }
                // Duplicates are filtered only once a shelf listing has been stored; while
                // shelfItems is empty every pending entry is kept. Matches go into a separate list
                // and are removed afterwards, so pendingBooks is not changed while it is being
                // iterated.
                if (!viewModel.shelfItems.isEmpty()) {
                    ArrayList pendingBooks = viewModel.pendingBooks;
                    ArrayList duplicateBooks = new ArrayList();
                    for (Object element : pendingBooks) {
                        ExtendBookShelf pendingBook = (ExtendBookShelf) element;
                        boolean onShelf = false;
                        for (Object shelfElement : viewModel.shelfItems) {
                            ExtendBookShelf shelfItem = (ExtendBookShelf) shelfElement;
                            boolean sameBook = Intrinsics.areEqual(shelfItem.bookShelf.tId, pendingBook.bookShelf.tId);
                            if (!sameBook) continue;
                            onShelf = true;
                            break;
                        }
                        if (!onShelf) continue;
                        duplicateBooks.add(element);
                    }
                    pendingBooks.removeAll(duplicateBooks);
                }
                // If filtering left nothing, no emission happens and subscribers keep whatever
                // they last received.
                if (viewModel.pendingBooks.isEmpty()) break;
                // The emitted list is the view model's own pendingBooks object, so later clears
                // and removals affect what subscribers hold.
                viewModel.changeSubject.onNext(viewModel.pendingBooks);
                break;
            }
            case 1: {
                LibraryViewModel viewModel = this.viewModel;
                ActOperationList error = (ActOperationList) item;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                // The operation list is emitted first, and only then is the category reload
                // started.
                viewModel.errorSubject.onNext(error);
                viewModel.loadCategoryBooks();
                break;
            }
            default: {
                LibraryViewModel viewModel = this.viewModel;
                Recommend recommend = (Recommend) item;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                viewModel.selectedShelf = recommend;
            }
        }
    }
}
