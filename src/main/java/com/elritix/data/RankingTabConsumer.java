/*
 * Caches a fetched ranking-tab list for one rank id as JSON in the reader cache, with a save time
 * in milliseconds. It then emits the list and completes the emitter. It does for ranking tabs what
 * PaymentResultConsumer's genre variant does for genre lists.
 */
package com.elritix.data;

import com.elritix.data.cache.CacheClient;
import com.elritix.data.network.model.RankingTabListModel;
import com.elritix.data.network.model.RankingTabListModelJsonAdapter;

import java.util.Objects;

import io.reactivex.functions.Consumer;
import io.reactivex.Emitter;
import app.util2.ReaderCache;

public final class RankingTabConsumer implements Consumer {
    public final RankRepository repository;
    public final int rankId;
    public final Emitter emitter;

    @Override
    public final void accept(Object obj) {
        RankRepository repository = this.repository;
        int rankId = this.rankId;
        Emitter emitter = this.emitter;
        RankingTabListModel model = (RankingTabListModel) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(repository, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(emitter, "$emitter");
        ReaderCache cache = repository.coreStore.cacheClient;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(model, "it");
        Objects.requireNonNull(cache);
        String prefix = cache.keyPrefix();
        // With prefix P and rank 3, the data key is 'P:rank_tab:3' and the time key below is
        // 'P:P:rank_tab:3:time', because the full key is placed after the prefix again.
        String key = prefix + ":rank_tab:" + rankId;
        com.squareup.moshi.Moshi json = ((CacheClient) cache.client).getSerializer();
        String jsonStr = new RankingTabListModelJsonAdapter(json).toJson(model);
        cache.putString(key, jsonStr);
        String timeKey = prefix + ":" + key + ":time";
        long currentTime = System.currentTimeMillis();
        cache.putLong(timeKey, currentTime);

        // Emitting after both writes means subscribers only see a list that is already cached; if
        // either write throws, nothing is emitted.
        emitter.onNext(model);
        emitter.onComplete();
    }

    public RankingTabConsumer(RankRepository repository, int rankId, Emitter emitter) {
        this.repository = repository;
        this.rankId = rankId;
        this.emitter = emitter;
    }
}
