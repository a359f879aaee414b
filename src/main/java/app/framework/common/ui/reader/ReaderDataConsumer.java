/*
 * Rx consumer serving three ReaderViewModel2 streams, chosen by type. Type 0 refreshes with false,
 * then loads the price for the chapter carried by a Success or Failure result. Type 1 copies
 * settings from a BookAndExtension into view model flags and republishes it on bookSubject. Any
 * other type adds a list of page ids to failedPages.
 */
package app.framework.common.ui.reader;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import app.model.Book;
import app.model.BookAndExtension;
import app.model.BookExtension;

import result.Failure;
import result.Result;
import result.Success;

public final class ReaderDataConsumer implements io.reactivex.functions.Consumer {
    public final int type;
    public final ReaderViewModel2 fragment;

    public ReaderDataConsumer(ReaderViewModel2 readerViewModel2, int type) {
        this.type = type;
        this.fragment = readerViewModel2;
    }

    @Override
    public final void accept(Object obj) {
        int type = this.type;
        boolean emptyTitle = false;
        switch (type) {
            case 0: {
                ReaderViewModel2 viewModel = this.fragment;
                Result result = (Result) obj;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                // refresh(false) runs for every result before the type check, so a result that is
                // neither Success nor Failure still refreshes but loads no price.
                viewModel.refresh(false);
                if (result instanceof Success) {
                    viewModel.loadChapterPrice(((Success) result).data.id);
                    return;
                } else if (result instanceof Failure) {
                    // A Failure also carries chapter data, so its id still drives a price load.
                    viewModel.loadChapterPrice(((Failure) result).data.id);
                    return;
                } else {
                    return;
                }
            }
            case 1: {
                ReaderViewModel2 viewModel = this.fragment;
                BookAndExtension bookAndExtension = (BookAndExtension) obj;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                BookExtension extension = bookAndExtension.extension;
                viewModel.preloadEnabled = extension.autoSubscribe;
                Book book = bookAndExtension.book;
                // autoBuy is true whenever updateTime differs from latestChapterUpdate: 100
                // against 120 gives true, equal values give false.
                viewModel.autoBuy = book.updateTime != book.latestChapterUpdate;
                // needsRefresh ends up true only for an empty chapter title; any non-empty title
                // leaves it false.
                if (extension.chapterTitle.length() == 0) {
                    emptyTitle = true;
                }
                viewModel.needsRefresh = emptyTitle;
                viewModel.bookSubject.onNext(bookAndExtension);
                return;
            }
            default: {
                ReaderViewModel2 viewModel = this.fragment;
                List pages = (List) obj;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                // A null list is ignored; otherwise every id is added, with no check here against
                // ids already present.
                if (pages != null) {
                    viewModel.failedPages.addAll(pages);
                }
                return;
            }
        }
    }
}
