/*
 * Action that stores one bookmark row for the view model's current book. It records the chapter
 * id, start and end as given, the chapter title and description, the local time in milliseconds
 * and the balance read from ServiceLocator. The row is inserted through the chapter repository's
 * local data source and its database DAO, on whatever thread runs the action.
 */
package app.framework.common.ui.reader;

import kotlin.jvm.internal.Intrinsics;
import com.elritix.data.ActivityRepository;
import app.bookshelf.AppDatabaseProvider;
import app.ads.BookmarkEntity;
import io.reactivex.functions.Action;
import app.di.ServiceLocator;

import java.util.Objects;

public final class ReadingRecordTask implements Action {
    public final ReaderViewModel2 viewModel;
    public final int chapterId;
    public final int start;
    public final int end;
    public final String chapterTitle;
    public final String markDesc;

    @Override
    public final void run() {
        ReaderViewModel2 viewModel = this.viewModel;
        int chapterId = this.chapterId;
        int start = this.start;
        int end = this.end;
        String title = this.chapterTitle;
        String desc = this.markDesc;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        // Title and description must be non-null; a null throws before any row is built.
        Intrinsics.checkNotNullParameter(title, "$chapterTitle");
        Intrinsics.checkNotNullParameter(desc, "$markDesc");
        ActivityRepository activityRepository = viewModel.chapterRepository;
        int bookId = viewModel.bookId;
        // The timestamp is raw local milliseconds, unlike the read-time action, which stores
        // server-adjusted seconds.
        long currentTimeMillis = System.currentTimeMillis();
        // The balance is read when the action runs, not when it was created, so it reflects the
        // value at insert time.
        int storeBalance = ServiceLocator.getStoreBalance();
        com.google.android.play.core.assetpacks.r0_2 store = activityRepository.coreStore.localDataSource;
        BookmarkEntity bookmarkEntity = new BookmarkEntity(bookId, chapterId, start, end, title, desc, currentTimeMillis, storeBalance);
        // The local data source must exist; a null store throws NullPointerException and nothing
        // is inserted.
        Objects.requireNonNull(store);
        ((AppDatabaseProvider) store.c).database.taskDao().insertBookmark(bookmarkEntity);
    }

    public ReadingRecordTask(ReaderViewModel2 viewModel, int chapterId, int start, int end, String chapterTitle, String markDesc) {
        this.viewModel = viewModel;
        this.chapterId = chapterId;
        this.start = start;
        this.end = end;
        this.chapterTitle = chapterTitle;
        this.markDesc = markDesc;
    }
}
