/*
 * Handles each loaded recommended book page. It emits the book, then either requests the following
 * offset through the page subject or completes the book stream. Each instance holds one offset,
 * and that offset is compared against the row count of the page received.
 */
package app.framework.common.ui.reader.end;

import kotlin.jvm.internal.Intrinsics;

import app.model.EndPageBook;

public final class PageLoadConsumer implements io.reactivex.functions.Consumer {
    public final EndPageViewModel owner;
    public final Integer offset;

    @Override
    public final void accept(Object t) {
        EndPageViewModel viewModel = this.owner;
        Integer currentOffset = this.offset;
        EndPageBook endPageBook = (EndPageBook) t;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullParameter(currentOffset, "$offset");
        viewModel.bookClickSubject.onNext(endPageBook);
        // Request the next page until the last available one (at most five pages).
        if (currentOffset.intValue() < Math.min(endPageBook.totalRows - 1, 4)) {
            // For example, offset 2 with totalRows 10 gives min(9, 4) = 4, so offset 3 is
            // requested.
            viewModel.pageSubject.onNext(Integer.valueOf(currentOffset.intValue() + 1));
        } else {
            // For example, totalRows 3 gives a limit of 2, so offset 2 completes the stream.
            // totalRows 0 gives -1, so even offset 0 completes it.
            viewModel.bookClickSubject.onComplete();
        }
    }

    public PageLoadConsumer(EndPageViewModel owner, Integer offset) {
        this.owner = owner;
        this.offset = offset;
    }
}
