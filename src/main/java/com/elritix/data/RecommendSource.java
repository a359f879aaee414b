/*
 * Flowable source for a page's recommendation list that serves the cached copy first and refreshes
 * it from the network when needed. The cache is keyed by page, section and user, and a cached list
 * with books is emitted at once. If its timestamp passes the repository's TTL check, the stream
 * completes without a request. Otherwise fetchRecommend is called, with RecommendCacheConsumer
 * handling success and FallbackConsumer, given the cached model, handling failure.
 */
package com.elritix.data;

import com.elritix.common.transform.ExceptionTransform;
import com.elritix.data.cache.CacheClient;
import com.elritix.data.network.model.RecommendModel;
import com.elritix.data.network.model.RecommendModelJsonAdapter;

import java.io.IOException;
import java.util.Collection;
import java.util.Objects;

import app.api.ApiService;
import kotlin.Pair;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.Single;
import app.util2.ReaderCache;

public final class RecommendSource implements FlowableOnSubscribe<RecommendModel> {
    public final Integer sectionId;
    public final BookRepository2 repository;
    public final String appPage;
    public final Integer genreId;

    public RecommendSource(
            Integer sectionId,
            BookRepository2 repository,
            String appPage,
            Integer genreId) {
        this.sectionId = sectionId;
        this.repository = repository;
        this.appPage = appPage;
        this.genreId = genreId;
    }

    @Override
    public final void subscribe(FlowableEmitter<RecommendModel> observableEmitter) throws IOException {
        Integer sectionId = this.sectionId;
        BookRepository2 repo = this.repository;
        String pg = this.appPage;
        Integer gid = this.genreId;

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(repo, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pg, "$appPage");

        int section;
        // A null section falls back to the cache's default section, and the resolved value is used
        // for both the cache keys and the request.
        if (sectionId == null) {
            section = repo.coreStore.cacheClient.defaultSectionId();
        } else {
            section = sectionId;
        }

        ReaderCache cache = repo.coreStore.cacheClient;
        Integer sectionRef = section;
        String userIdStr = String.valueOf(repo.coreStore.getBalance());
        Objects.requireNonNull(cache);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userIdStr, "userId");

        String p = cache.keyPrefix();
        int cacheSection;
        if (sectionRef == null) {
            cacheSection = cache.defaultSectionId();
        } else {
            cacheSection = sectionRef;
        }
        // For prefix P, page 'home', section 4 and user value 12, the data key is
        // 'P:home:recommend:4_12' and the time key read below is 'P:home:recommend_time:4_12'.
        String cached = cache.getString(p + ":" + pg + ":recommend:" + cacheSection + "_" + userIdStr, "");
        Pair resPair;
        if (kotlin.text.StringsKt.isBlank(cached)) {
            // A blank entry gives time 0 and an empty model; a stored string that decodes to null
            // also gets an empty model but keeps its saved time.
            resPair = new Pair<>(0L, new RecommendModel());
        } else {
            long ts = cache.getLong(p + ":" + pg + ":recommend_time:" + cacheSection + "_" + userIdStr);
            com.squareup.moshi.Moshi json = ((CacheClient) cache.client).getSerializer();
            RecommendModel model = (RecommendModel) new RecommendModelJsonAdapter(json).fromJson(cached);
            if (model == null) {
                model = new RecommendModel();
            }
            resPair = new Pair<>(ts, model);
        }

        long timestamp = ((Number) resPair.component1()).longValue();
        RecommendModel dataModel = (RecommendModel) resPair.component2();

        Collection dataList = dataModel.books;
        // Only a non-null, non-empty book list is emitted.
        if (dataList != null && !dataList.isEmpty()) {
            observableEmitter.onNext(dataModel);
        }

        long cacheDuration = repo.cacheTtl;
        // Completing early needs d0_2.e to return true for the timestamp, the saved time plus
        // cacheTtl to be at or after now, and a non-empty list; with a TTL of 60,000 ms, a list
        // saved 30 s ago completes here, while one saved 90 s ago is refetched.
        if (kotlinx.coroutines.d0_2.e(timestamp) && timestamp + cacheDuration >= System.currentTimeMillis()) {
            Collection freshList = dataModel.books;
            if (freshList != null && !freshList.isEmpty()) {
                observableEmitter.onComplete();
                return;
            }
        }

        // gid may be null and is passed to the request unchanged.
        Single request = ((ApiService) repo.coreStore.requestClient.e).fetchRecommend(pg, section, gid);
        ExceptionTransform transform = ExceptionTransform.INSTANCE;
        Single chainedSingle = request.compose(androidx.appcompat.widget.i_2.d);
        RecommendCacheConsumer cacheConsumer = new RecommendCacheConsumer(repo, section, pg, observableEmitter);
        // The fallback gets the cached model, which may be the empty placeholder.
        FallbackConsumer errorHandler = new FallbackConsumer(dataModel, observableEmitter, 0);
        // The emitter is not completed here; the consumers do that, and onErrorComplete swallows
        // the error after FallbackConsumer sees it, so this inner subscription does not fail.
        chainedSingle.doOnSuccess(cacheConsumer).doOnError(errorHandler).ignoreElement().onErrorComplete().subscribe();
    }
}
