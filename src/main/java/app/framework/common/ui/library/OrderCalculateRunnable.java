/*
 * An RxJava Action that computes a new sort order for a bookshelf entry moved from one position to
 * another and saves it through the library view model's book repository. It reads the folder's
 * cached list if one exists, or else the full shelf list. It then takes the entry at the source
 * position and derives an order that places it beside the target, usually the midpoint of two
 * neighbours' orders.
 */
package app.framework.common.ui.library;

import kotlin.jvm.internal.Intrinsics;
import com.elritix.data.BookshelfRepository;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import io.reactivex.functions.Action;
import kotlin.collections.CollectionsKt;
import app.model.BookShelf;
import app.model.ExtendBookShelf;

public final class OrderCalculateRunnable implements Action {
    public final String folderName;
    public final int fromPosition;
    public final LibraryViewModel viewModel;
    public final int toPosition;

    public OrderCalculateRunnable(LibraryViewModel libraryViewModel, String str, int i, int i2) {
        this.viewModel = libraryViewModel;
        this.folderName = str;
        this.fromPosition = i;
        this.toPosition = i2;
    }

    @Override
    public final void run() {
        LibraryViewModel viewModel = this.viewModel;
        String folderName = this.folderName;
        int fromPosition = this.fromPosition;
        int toPosition = this.toPosition;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullParameter(folderName, "$folderName");
        List list;
        if (viewModel.bookCache.containsKey(folderName)) {
            Object cached = viewModel.bookCache.get(folderName);
            Intrinsics.checkNotNull(cached);
            list = (List) cached;
        } else {
            list = viewModel.shelfItems;
        }
        Intrinsics.checkNotNullExpressionValue(list, "if (folderNamesSet.conta\u2026 mAllEntity\n            }");
        // fromPosition and toPosition must be valid indexes into this list, or get throws before
        // anything is saved.
        BookShelf bookShelf = ((ExtendBookShelf) list.get(fromPosition)).bookShelf;
        BookshelfRepository bookshelfRepository = viewModel.bookRepository;
        ArrayList shelves = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            shelves.add(((ExtendBookShelf) iterator.next()).bookShelf);
        }
        float newOrder;
        if (shelves.isEmpty()) {
            newOrder = 0.0F;
        } else {
            BookShelf listSource = (BookShelf) shelves.get(fromPosition);
            BookShelf listTarget = (BookShelf) shelves.get(toPosition);
            // When the target's top flag is 1, the source keeps its current order.
            if (listTarget.top != 1) {
                newOrder = listSource.order;
                // Example: orders 5,4,3,2 moving index 0 to 2: 5 > 3 is a move down, giving (3 +
                // 2) / 2 = 2.5. Moving index 3 to 1: 2 < 4 is a move up, giving (5 + 4) / 2 = 4.5.
                // A target at index 0 gives its order plus 1.
                boolean movingDown = newOrder > listTarget.order;
                int index = 0;
                for (Object element : shelves) {
                    int nextIndex = index + 1;
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    BookShelf shelf = (BookShelf) element;
                    // The target is found by matching both tId and folderName; if none matches,
                    // the source order is saved unchanged.
                    if (!Intrinsics.areEqual(shelf.tId, listTarget.tId)
                            || !Intrinsics.areEqual(shelf.folderName, listTarget.folderName)) {
                        index = nextIndex;
                        continue;
                    }
                    float sum;
                    if (movingDown) {
                        // At the last slot the last entry's order is halved, so an order of 2
                        // gives 1.
                        if (index == shelves.size() - 1) {
                            sum = ((BookShelf) shelves.get(shelves.size() - 1)).order;
                        } else {
                            sum = ((BookShelf) shelves.get(nextIndex)).order + shelf.order;
                        }
                    } else {
                        if (index == 0) {
                            newOrder = listTarget.order + 1;
                            break;
                        }
                        sum = ((BookShelf) shelves.get(index - 1)).order + shelf.order;
                    }
                    newOrder = sum / 2;
                    break;
                }
                Intrinsics.stringPlus("getNewOrderAll: order-->", newOrder);
            } else {
                newOrder = listSource.order;
            }
        }
        // The last argument is true only when the entry's bookId is positive.
        bookshelfRepository.updateOrder(newOrder, bookShelf.tId, bookShelf.folderName, bookShelf.bookId > 0);
    }
}
