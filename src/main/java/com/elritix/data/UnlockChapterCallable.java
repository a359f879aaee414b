/*
 * Produces a chapter-unlock result as a Single, using the cached chapter detail when allowed. A
 * cached chapter is usable if it exists and, when requireLocked is set, its lockStatus is not 1. A
 * usable chapter with content yields a ChapterUnlock built locally from the cached model, with no
 * request. Otherwise the chapter is fetched, ChapterUnlockHandler runs on success, and the
 * response is mapped to an unlock result.
 */
package com.elritix.data;

import app.framework.common.ui.search.result.ResponseMapper;
import com.elritix.data.network.model.ChapterDetailModel;
import app.model.ChapterUnlock;
import results.ResultMappers;
import io.reactivex.Single;

import java.util.concurrent.Callable;

public final class UnlockChapterCallable implements Callable {
    public final BookDataRepository repository;
    public final int bookId;
    public final int chapterId;
    public final boolean requireLocked;
    public final boolean autoBuy;

    public UnlockChapterCallable(BookDataRepository bookDataRepository, int n, int n2, boolean b, boolean b2) {
        this.repository = bookDataRepository;
        this.bookId = n;
        this.chapterId = n2;
        this.requireLocked = b;
        this.autoBuy = b2;
    }

    @Override
    public final Object call() {
        final BookDataRepository this$0 = this.repository;
        final int $bookId = this.bookId;
        final int $chapterId = this.chapterId;
        final boolean $requireLocked = this.requireLocked;
        final boolean $autoBuy = this.autoBuy;
        final ChapterDetailModel v = this$0.session.cacheClient.getChapterDetail($bookId, $chapterId);
        final ChapterUnlockHandler handleSuccess = new ChapterUnlockHandler(this$0, $bookId);
        // For example, requireLocked false with lockStatus 1 and content present still returns the
        // local result. In the last branch, BookDataResultConsumer kind 3 casts handleSuccess to
        // Function1 and invokes it with the response as a ChapterDetailNewModel.
        return v != null && (!$requireLocked || v.lockStatus != 1)
                ? v.content == null
                ? this$0.session.requestClient.fetchChapterDetail($bookId, $chapterId, $autoBuy).doOnSuccess(new ChapterDetailConsumer(handleSuccess, 1)).map(ResponseMapper.TO_UNLOCK_RESULT)
                : Single.just(new ChapterUnlock(true, 0, "", com.google.android.play.core.assetpacks.u0_2.P(v), null, false, 0, null))
                : this$0.session.requestClient.fetchChapterDetail($bookId, $chapterId, $autoBuy).doOnSuccess(new BookDataResultConsumer(handleSuccess, 3)).map(ResultMappers.UNLOCK_RESULT);
    }
}
