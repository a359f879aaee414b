/*
 * Picks how to load one chapter's detail: from the cache alone, from the network with the cache as
 * fallback, or from the network only. A cached chapter is usable only if it exists and, when
 * requireLocked is set, its lockStatus is not 1. A usable chapter with content is returned
 * directly. A usable one without content triggers a fetch that falls back to the cached model on
 * error. Every network path runs ChapterDetailNewHandler on success before mapping.
 */
package com.elritix.data;

import app.framework.common.ui.profile.nickname.SwitchConsumer;
import app.framework.common.ui.search.result.ResponseMapper;
import com.elritix.data.network.model.ChapterDetailModel;
import results.ResultMappers;
import io.reactivex.Single;

import java.util.concurrent.Callable;

public final class ChapterDetailNewCallable implements Callable {
    public final BookDataRepository repository;
    public final int bookId;
    public final int chapterId;
    public final boolean requireLocked;
    public final boolean autoBuy;
    /**
     * preview is always false, since the constructor sets it without a parameter; it is passed to
     * the success handler.
     */
    public final boolean preview;

    public ChapterDetailNewCallable(BookDataRepository bookDataRepository, int n, int n2, boolean b, boolean b2) {
        this.repository = bookDataRepository;
        this.bookId = n;
        this.chapterId = n2;
        this.requireLocked = b;
        this.autoBuy = b2;
        this.preview = false;
    }

    @Override
    public final Object call() {
        final BookDataRepository this$0 = this.repository;
        final int $bookId = this.bookId;
        final int $chapterId = this.chapterId;
        final boolean $requireLocked = this.requireLocked;
        final boolean $autoBuy = this.autoBuy;
        final boolean $preview = this.preview;
        final ChapterDetailModel v = this$0.session.cacheClient.getChapterDetail($bookId, $chapterId);
        final ChapterDetailNewHandler handleSuccess = new ChapterDetailNewHandler($preview, this$0, $bookId);
        // For example, a cached chapter with lockStatus 1 and requireLocked true skips the cache
        // and takes the last branch, which has no error fallback.
        return v != null && (!$requireLocked || v.lockStatus != 1)
                ? v.content == null
                ? this$0.session.requestClient.fetchChapterDetail($bookId, $chapterId, $autoBuy).doOnSuccess(new SwitchConsumer(handleSuccess, 23))
                .map(com.applovin.exoplayer2.d.ResponseMappers.chapterOfDetail).onErrorReturnItem(v).map(com.applovin.exoplayer2.m.v_2.o)
                : Single.just(v).map(ResultMappers.CHAPTER_DETAIL)
                : this$0.session.requestClient.fetchChapterDetail($bookId, $chapterId, $autoBuy).doOnSuccess(new ChapterDetailConsumer(handleSuccess, 0)).map(ResponseMapper.TO_CHAPTER_DETAIL)
                .map(com.applovin.exoplayer2.e.j.e_2.p);
    }
}
