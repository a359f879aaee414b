/*
 * After a reading-report response, deletes the given user's link records from the app database,
 * both those under book id 0 and those under this consumer's book id. The report value itself is
 * not read.
 */
package com.elritix.data;

import com.elritix.data.network.model.ReadingReportModel;

import app.dao.LinkDao;
import app.bookshelf.AppDatabaseProvider;
import io.reactivex.functions.Consumer;

public final class ReadingReportConsumer implements Consumer {
    public final BookDataRepository repository;
    public final int bookId;
    public final int userId;

    @Override
    public final void accept(Object obj) {
        BookDataRepository repository = this.repository;
        int bookId = this.bookId;
        int userId = this.userId;
        ReadingReportModel report = (ReadingReportModel) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(repository, "this$0");
        LinkDao recordDao = ((AppDatabaseProvider) repository.session.assetPackStore.c).database.linkDao();
        // Both deletes use the user id passed to the constructor; when bookId is 0, the second
        // call repeats the first.
        recordDao.delete(0, userId);
        recordDao.delete(bookId, userId);
    }

    public ReadingReportConsumer(BookDataRepository repository, int bookId, int userId) {
        this.repository = repository;
        this.bookId = bookId;
        this.userId = userId;
    }
}
