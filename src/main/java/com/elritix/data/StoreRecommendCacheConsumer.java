/*
 * Caches a store recommend list for one channel type and user, then emits it. The list is turned
 * into JSON with the cache client's Moshi serializer for List of StoreRecommendModel, and the JSON
 * and the current time are written under matching keys. The same list object is then sent to the
 * emitter, which is completed.
 */
package com.elritix.data;

import io.reactivex.functions.Consumer;
import io.reactivex.Emitter;
import app.util2.ReaderCache;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.Types;
import com.elritix.data.cache.CacheClient;
import com.elritix.data.network.model.StoreRecommendModel;

import java.util.List;
import java.util.Objects;

public final class StoreRecommendCacheConsumer implements Consumer {
    public final ChannelRepository repository;
    /**
     * Part of both cache keys, so each channel type keeps its own cached list per user.
     */
    public final int channelType;
    public final Emitter emitter;

    @Override
    public final void accept(Object value) {
        ChannelRepository repository = this.repository;
        int channelType = this.channelType;
        Emitter emitter = this.emitter;
        List list = (List) value;
        Intrinsics.checkNotNullParameter(repository, "this$0");
        Intrinsics.checkNotNullParameter(emitter, "$emitter");
        ReaderCache cache = repository.dataSource.cacheClient;
        long currentTimeMillis = System.currentTimeMillis();
        Intrinsics.checkNotNullExpressionValue(list, "it");
        String userId = String.valueOf(repository.dataSource.getBalance());
        Objects.requireNonNull(cache);
        Intrinsics.checkNotNullParameter(userId, "userId");
        // Example keys for prefix "p", channelType 3 and user 7:
        // "p:store_recommend_new_type_time3_7" for the time and "p:store_recommend_new_type3_7"
        // for the JSON.
        String prefix = cache.keyPrefix();
        String json = ((CacheClient) cache.client).getSerializer().adapter(Types.newParameterizedType(List.class, StoreRecommendModel.class)).toJson(list);
        // Both writes happen before the emitter is called, so a subscriber never sees a list that
        // has not been cached.
        cache.putLong(prefix + ":store_recommend_new_type_time" + channelType + "_" + userId, currentTimeMillis);
        cache.putString(prefix + ":store_recommend_new_type" + channelType + "_" + userId, json);
        // The emitted list is the same object that was just serialized, not a copy read back from
        // the cache.
        emitter.onNext(list);
        emitter.onComplete();
    }

    public StoreRecommendCacheConsumer(ChannelRepository repository, int channelType, Emitter emitter) {
        this.repository = repository;
        this.channelType = channelType;
        this.emitter = emitter;
    }
}
