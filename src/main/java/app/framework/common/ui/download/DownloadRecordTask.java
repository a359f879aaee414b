/*
 * A runnable action that writes download data locally, with the work chosen by the constructor
 * that built it. The view-model constructor sets mode 0. In that mode, run builds a DownloadEntity
 * from the book's name, subclass name and vertical cover image, plus the session balance, bookId,
 * flag, index and the current time, and inserts it through the record DAO. The repository
 * constructor sets mode 1, in which run saves the given chapter map in the session cache with
 * flag, index, the current time and the balance.
 */
package app.framework.common.ui.download;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.play.core.assetpacks.r0_2;
import com.elritix.data.BookDataRepository;
import com.elritix.data.CoreStore;

import app.bookshelf.AppDatabaseProvider;

import app.ads.DownloadEntity;
import app.ads.ImageEntity;

import io.reactivex.functions.Action;

import java.util.Map;
import java.util.Objects;

import app.model.Book;
import app.model.Image;

public final class DownloadRecordTask implements Action {

    public final int mode;

    /**
     * Holds a DownloadViewModel in mode 0 and a BookDataRepository in mode 1; run casts it
     * accordingly.
     */
    public final Object target;

    public final int flag;
    public final int index;

    /**
     * Holds the Book in mode 0 and the chapter Map in mode 1.
     */
    public final Object extra;

    public DownloadRecordTask(DownloadViewModel downloadViewModel, Book book, int flag, int index) {
        this.mode = 0;
        this.target = downloadViewModel;
        this.extra = book;
        this.flag = flag;
        this.index = index;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                DownloadViewModel viewModel = (DownloadViewModel) this.target;
                Book book = (Book) this.extra;
                int currency = this.flag;
                int sequence = this.index;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(book, "$it");
                BookDataRepository bookDataRepository = viewModel.bookRepository;
                int bookId = viewModel.bookId;
                String bookName = book.bookName;
                String subClassName = book.subclassName;
                Image image = book.cover;
                // The timestamp is taken when the action runs, not when it is built.
                long currentTimeMillis = System.currentTimeMillis();
                // A null bookName or subClassName throws here, before any row is built or written.
                Intrinsics.checkNotNullParameter(bookName, "bookName");
                Intrinsics.checkNotNullParameter(subClassName, "subClassName");
                Objects.requireNonNull(bookDataRepository);
                CoreStore session = bookDataRepository.session;
                r0_2 localDataSource = session.localDataSource;
                int balance = session.getBalance();
                DownloadEntity downloadEntity;
                // A book with no cover stores a null image rather than failing; the constants 1
                // and 0 are the same for every record.
                downloadEntity = new DownloadEntity(balance, bookId, bookName, subClassName, image == null ? null : new ImageEntity(image.vert), 1, 0, currency, currentTimeMillis, sequence);
                Objects.requireNonNull(localDataSource);
                ((AppDatabaseProvider) localDataSource.c).database.recordDao().insert(downloadEntity);
                return;
            default:
                BookDataRepository this$0 = (BookDataRepository) this.target;
                int sequence2 = this.flag;
                int index2 = this.index;
                Map data = (Map) this.extra;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(data, "$data");
                // The balance is read from the session at run time, just as in mode 0.
                this$0.session.cacheClient.saveChapterMap(sequence2, index2, data, System.currentTimeMillis(), this$0.session.getBalance());
                return;
        }
    }

    public DownloadRecordTask(BookDataRepository bookDataRepository, int flag, int index, Map map) {
        this.mode = 1;
        this.target = bookDataRepository;
        this.flag = flag;
        this.index = index;
        this.extra = map;
    }
}
