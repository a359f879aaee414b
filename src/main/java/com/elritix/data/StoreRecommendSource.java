package com.elritix.data;

import kotlin.jvm.internal.Intrinsics;
import com.elritix.common.transform.ExceptionTransform;
import com.elritix.data.cache.CacheClient;
import com.elritix.data.network.model.StoreRecommendModel;

import java.io.IOException;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import app.api.ApiService;
import app.framework.common.CallbackDispatcher;
import kotlin.Pair;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Single;
import app.util2.ReaderCache;

/**
 * Emits the cached store recommendations and, when the cache is empty or stale, fetches fresh ones.
 */
public final class StoreRecommendSource implements ObservableOnSubscribe {
    public final Integer section;
    public final ChannelRepository repository;
    public final boolean refresh;
    public final int page;

    @Override
    public final void subscribe(ObservableEmitter emitter) throws IOException {
        Integer section = this.section;
        ChannelRepository repository = this.repository;
        boolean refresh = this.refresh;
        int page = this.page;
        Intrinsics.checkNotNullParameter(repository, "this$0");
        int sectionId;
        // Without an explicit section, the section stored in the cache is used.
        if (section == null) {
            sectionId = repository.dataSource.cacheClient.getSection();
        } else {
            sectionId = section;
        }
        DataSession dataSource = repository.dataSource;
        ReaderCache cache = dataSource.cacheClient;
        String userId = String.valueOf(dataSource.getBalance());
        Objects.requireNonNull(cache);
        Intrinsics.checkNotNullParameter(userId, "userId");
        String prefix = cache.getKeyPrefix();
        // The key joins prefix, section id and the getBalance() value; with section 3 and value 7
        // it ends in store_recommend_new_type3_7, and the timestamp key ends in
        // store_recommend_new_type_time3_7.
        String json = cache.getString(prefix + ":store_recommend_new_type" + sectionId + "_" + userId, "");
        boolean blank = kotlin.text.StringsKt.isBlank(json);
        Pair pair;
        if (blank) {
            // A blank entry gives timestamp 0 and no list, so the fetch below always runs.
            pair = new Pair<>(0L, null);
        } else {
            List list = (List) ((CacheClient) cache.client).getSerializer()
                    .b(com.squareup.moshi.r_2.e(List.class, StoreRecommendModel.class)).b(json);
            pair = new Pair<>(cache.getLong(prefix + ":store_recommend_new_type_time" + sectionId + "_" + userId), list);
        }
        long cachedAt = ((Number) pair.component1()).longValue();
        Collection cached = (List) pair.component2();
        boolean hasCached = cached != null && !cached.isEmpty();
        // A refresh skips this early emission of the cached list.
        if (hasCached && !refresh) {
            emitter.onNext(cached);
        }
        // A refresh measures freshness against cacheExpiryMillis, a normal load against
        // refreshDelayMillis.
        long maxAge = refresh ? repository.cacheExpiryMillis : repository.refreshDelayMillis;
        // Completes without a network call only while a non-empty cached list is no older than
        // maxAge: stored at 1000 with maxAge 500, it counts as fresh up to 1500 inclusive.
        if (kotlinx.coroutines.d0_2.e(cachedAt) && cachedAt + maxAge >= System.currentTimeMillis()
                && cached != null && !cached.isEmpty()) {
            emitter.onComplete();
        } else {
            Single request = ((ApiService) repository.dataSource.requestClient.e)
                    .fetchStoreRecommend(sectionId, page);
            ExceptionTransform exceptionTransform = ExceptionTransform.Companion;
            Single mapped = request.map(androidx.appcompat.widget.i_2.d);
            StoreRecommendCacheConsumer cacheConsumer = new StoreRecommendCacheConsumer(repository, sectionId, emitter);
            io.reactivex.internal.operators.single.SingleDoOnSuccess withCache =
                    new io.reactivex.internal.operators.single.SingleDoOnSuccess<>(mapped, cacheConsumer);
            CallbackDispatcher dispatcher = new CallbackDispatcher(cached, emitter, 3);
            io.reactivex.internal.operators.single.c_2 withFallback =
                    new io.reactivex.internal.operators.single.c_2<>(withCache, dispatcher);
            io.reactivex.internal.operators.completable.CompletableFromSingle completable =
                    new io.reactivex.internal.operators.completable.CompletableFromSingle<>(withFallback);
            new io.reactivex.internal.operators.completable.f_2(completable).j();
        }
    }

    public StoreRecommendSource(Integer section, ChannelRepository repository, boolean refresh, int page) {
        this.section = section;
        this.repository = repository;
        this.refresh = refresh;
        this.page = page;
    }
}
