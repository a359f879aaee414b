/*
 * Pairs a book with its shelf state, read from the session DAO by the session's getBalance value
 * and the book id. When no shelf row exists, a default row of zeros, false flags and empty text
 * takes its place, so every book gets an extension.
 */
package com.elritix.data;

import app.bookshelf.AppDatabaseProvider;
import app.model.Book;
import app.model.BookAndExtension;
import app.model.BookExtension;
import app.ads.BookLibraryEntity;
import io.reactivex.functions.Function;

public final class ShelfBookMapper implements Function {
    public final BookDataRepository repository;
    public final int bookId;

    public ShelfBookMapper(BookDataRepository repository, int bookId) {
        this.repository = repository;
        this.bookId = bookId;
    }

    @Override
    public final Object apply(Object input) {
        BookDataRepository source = this.repository;
        int id = this.bookId;
        Book book = (Book) input;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(source, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(book, "it");

        CoreStore session = source.session;
        com.google.android.play.core.assetpacks.r0_2 holder = session.assetPackStore;
        int userId = session.getBalance();
        BookLibraryEntity entity = ((AppDatabaseProvider) holder.c).database.sessionDao().find(userId, id);
        if (entity == null) {
            // In this default row the user field is 0, not the value used for the lookup.
            entity = new BookLibraryEntity(id, 0, 0, 0, "", 0L, false, false, 0L, 0, 0, "", "", 0);
        }

        // isGive is stored as an int, and only the value 1 counts as given.
        BookExtension params = new BookExtension(entity.bookId, entity.chapterId, entity.getChapterPosition(),
                entity.getIndexPosition(), entity.chapterTitle, entity.readTime, entity.favorite, entity.autoSubscribe,
                entity.uid, entity.isGive == 1, entity.badgeText, entity.badgeColor, entity.firstChapterId);

        // The incoming book is returned unchanged, alongside the extension built from the row.
        return new BookAndExtension(book, params);
    }
}
