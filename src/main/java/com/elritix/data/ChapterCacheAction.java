/*
 * Records a chapter visit for the current user. It looks up the user's row for chapterId in
 * sessionDao. When none exists it inserts a new BookLibraryEntity; when one exists it writes a new
 * entity that keeps the stored flags and badges. It then passes the user, chapter, book and
 * current time in seconds to the store's b method. All of this happens each time run is called.
 */
package com.elritix.data;

import app.ads.BookLibraryEntity;
import app.bookshelf.AppDatabaseProvider;
import app.dao.SessionDao;
import io.reactivex.functions.Action;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.play.core.assetpacks.r0_2;

import java.util.Objects;

public final class ChapterCacheAction implements Action {
    public final BookDataRepository repository;
    public final int chapterId;
    public final int bookId;
    public final String chapterTitle;
    public final int chapterOrder;
    /**
     * May be null; it fills the position slot of the written entity.
     */
    public final Integer price;

    @Override
    public final void run() {
        BookDataRepository repository = this.repository;
        int chapterId = this.chapterId;
        int bookId = this.bookId;
        String chapterTitle = this.chapterTitle;
        int chapterOrder = this.chapterOrder;
        Integer price = this.price;
        Intrinsics.checkNotNullParameter(repository, "this$0");
        Intrinsics.checkNotNullParameter(chapterTitle, "$chapterTitle");
        r0_2 localStore = repository.coreStore.assetPackStore;
        int position;
        // A null price is written as 0.
        if (price == null) {
            position = 0;
        } else {
            position = price;
        }
        // getBalance supplies the user id for the lookup, for the new row and for the final store
        // call.
        int userId = repository.coreStore.getBalance();
        Objects.requireNonNull(localStore);
        SessionDao sessionDao = ((AppDatabaseProvider) localStore.c).database.sessionDao();
        BookLibraryEntity libraryEntity = sessionDao.find(userId, chapterId);
        if (libraryEntity == null) {
            // Times are whole seconds from integer division: 5,999 ms gives 5.
            long now = System.currentTimeMillis() / 1000L;
            // The fields not given here keep their defaults.
            sessionDao.insert(new BookLibraryEntity(chapterId, bookId, chapterOrder, position, chapterTitle, now, false, false, 0L, 0, userId, "", "", 0));
        } else {
            // For an existing row, favorite, autoSubscribe, favTime, isGive, uid, badgeText,
            // badgeColor and firstChapterId are copied over. chapterOrder, position, chapterTitle
            // and the time take the new values.
            long now = System.currentTimeMillis() / 1000L;
            int entityBookId = libraryEntity.bookId;
            boolean favorite = libraryEntity.favorite;
            boolean autoSubscribe = libraryEntity.autoSubscribe;
            long favTime = libraryEntity.favTime;
            int isGive = libraryEntity.isGive;
            int uid = libraryEntity.uid;
            String badgeText;
            String checkedBadgeText = badgeText = libraryEntity.badgeText;
            String badgeColor;
            String checkedBadgeColor = badgeColor = libraryEntity.badgeColor;
            int firstChapterId = libraryEntity.firstChapterId;
            // Stored badge text and color must be non-null, or these checks throw before anything
            // is written.
            Intrinsics.checkNotNullParameter(checkedBadgeText, "badgeText");
            Intrinsics.checkNotNullParameter(checkedBadgeColor, "badgeColor");
            sessionDao.insert(new BookLibraryEntity(entityBookId, bookId, chapterOrder, position, chapterTitle, now, favorite, autoSubscribe, favTime, isGive, uid, badgeText, badgeColor, firstChapterId));
        }
        // Here the seconds are cast to int, unlike the long time stored in the entity.
        localStore.b(userId, chapterId, bookId, (int) (System.currentTimeMillis() / 1000L));
    }

    public ChapterCacheAction(BookDataRepository repository, int chapterId, int bookId, String chapterTitle, int chapterOrder, Integer price) {
        this.repository = repository;
        this.chapterId = chapterId;
        this.bookId = bookId;
        this.chapterTitle = chapterTitle;
        this.chapterOrder = chapterOrder;
        this.price = price;
    }
}
