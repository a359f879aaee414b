/*
 * Builds a Flowable source for one section's store recommendations. It reads a JSON list and its
 * save time from the ReaderCache, keyed by section id and the getBalance() value. From the refresh
 * flag and an age limit, it either completes from cache or requests the page from ApiService. On
 * the network path the emitter passes to StoreRecommendCacheConsumer and CachedListErrorConsumer,
 * and onErrorComplete stops the inner subscription from surfacing the error again.
 */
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
import kotlin.Pair;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import com.squareup.moshi.Types;
import io.reactivex.Single;
import app.util2.ReaderCache;

/**
 * Emits the cached store recommendations and, when the cache is empty or stale, fetches fresh ones.
 */
public final class StoreRecommendSource implements FlowableOnSubscribe<List<StoreRecommendModel>> {
    public final Integer section;
    public final ChannelRepository repository;
    public final boolean refresh;
    public final int page;

    @Override
    public final void subscribe(FlowableEmitter<List<StoreRecommendModel>> emitter) throws IOException {
        Integer section = this.section;
        ChannelRepository repository = this.repository;
        boolean refresh = this.refresh;
        int page = this.page;
        Intrinsics.checkNotNullParameter(repository, "this$0");
        int sectionId;
        // A null section falls back to the section id stored in the cache.
        if (section == null) {
            sectionId = repository.dataSource.cacheClient.getSection();
        } else {
            sectionId = section;
        }
        CoreStore dataSource = repository.dataSource;
        ReaderCache cache = dataSource.cacheClient;
        String userId = String.valueOf(dataSource.getBalance());
        Objects.requireNonNull(cache);
        Intrinsics.checkNotNullParameter(userId, "userId");
        String prefix = cache.keyPrefix();
        // A missing entry returns the empty default. For example, section 2 and value 7 read
        // "<prefix>:store_recommend_new_type2_7".
        String json = cache.getString(prefix + ":store_recommend_new_type" + sectionId + "_" + userId, "");
        boolean blank = kotlin.text.StringsKt.isBlank(json);
        Pair pair;
        if (blank) {
            // Blank JSON yields time 0 and no list, which always leads to a network request
            // because the freshness test needs a non-empty list.
            pair = new Pair<>(0L, null);
        } else {
            List list = (List) ((CacheClient) cache.client).getSerializer()
                    .adapter(Types.newParameterizedType(List.class, StoreRecommendModel.class)).fromJson(json);
            pair = new Pair<>(cache.getLong(prefix + ":store_recommend_new_type_time" + sectionId + "_" + userId), list);
        }
        long cachedAt = ((Number) pair.component1()).longValue();
        Collection cached = (List) pair.component2();
        boolean hasCached = cached != null && !cached.isEmpty();
        // Without refresh, a cached list is emitted before the age check, so a stale list still
        // appears while a new one loads.
        if (hasCached && !refresh) {
            emitter.onNext((List<StoreRecommendModel>) cached);
        }
        long maxAge = refresh ? repository.cacheExpiryMillis : repository.refreshDelayMillis;
        // The limit is cacheExpiryMillis on refresh, otherwise refreshDelayMillis. With cachedAt
        // 1000 and a limit of 500, a clock of 1400 completes from cache, while 1600 triggers the
        // request.
        if (kotlinx.coroutines.d0_2.e(cachedAt) && cachedAt + maxAge >= System.currentTimeMillis()
                && cached != null && !cached.isEmpty()) {
            // On refresh nothing was emitted above, so the list is emitted here only when it is
            // still fresh.
            if (refresh) {
                emitter.onNext((List<StoreRecommendModel>) cached);
            }
            emitter.onComplete();
        } else {
            Single request = ((ApiService) repository.dataSource.requestClient.e)
                    .fetchStoreRecommend(sectionId, page);
            Single mapped = request.compose(androidx.appcompat.widget.i_2.d);
            StoreRecommendCacheConsumer cacheConsumer = new StoreRecommendCacheConsumer(repository, sectionId, emitter);
            // A failure shows the cached list when there is one, else reaches the subscriber.
            CachedListErrorConsumer fallback = new CachedListErrorConsumer((List) cached, true, emitter);
            mapped.doOnSuccess(cacheConsumer).doOnError(fallback).ignoreElement().onErrorComplete().subscribe();
        }
    }

    public StoreRecommendSource(Integer section, ChannelRepository repository, boolean refresh, int page) {
        this.section = section;
        this.repository = repository;
        this.refresh = refresh;
        this.page = page;
    }
}
