/*
 * Caches and then emits the recommend list of a SubRecommendModel. The list is turned into JSON
 * with the cache client's Moshi serializer for List of StoreRecommendModel. The JSON and the
 * current time are written under keys built from the channel type, channel id and user. The list
 * is then sent to the emitter, which is completed.
 */
package com.elritix.data;

import io.reactivex.functions.Consumer;
import io.reactivex.Emitter;
import app.util2.ReaderCache;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.Types;
import com.elritix.data.cache.CacheClient;
import com.elritix.data.network.model.StoreRecommendModel;
import com.elritix.data.network.model.SubRecommendModel;

import java.util.List;
import java.util.Objects;

public final class ExclusiveRecommendCacheConsumer implements Consumer {
    public final ChannelRepository repository;
    /**
     * Part of both cache keys, with channelId, so each channel keeps its own cached list.
     */
    public final int channelType;
    public final String channelId;
    public final Emitter emitter;

    @Override
    public final void accept(Object value) {
        ChannelRepository repository = this.repository;
        int channelType = this.channelType;
        String channelId = this.channelId;
        Emitter emitter = this.emitter;
        SubRecommendModel model = (SubRecommendModel) value;
        Intrinsics.checkNotNullParameter(repository, "this$0");
        Intrinsics.checkNotNullParameter(channelId, "$channelId");
        Intrinsics.checkNotNullParameter(emitter, "$emitter");
        ReaderCache cache = repository.dataSource.cacheClient;
        long currentTimeMillis = System.currentTimeMillis();
        List<StoreRecommendModel> recommends = model.getRecommends();
        String userId = String.valueOf(repository.dataSource.getBalance());
        Objects.requireNonNull(cache);
        Intrinsics.checkNotNullParameter(recommends, "recommend");
        Intrinsics.checkNotNullParameter(userId, "userId");
        // Example keys for prefix "p", channelType 2, channelId "abc" and user 7: the time key is
        // "p:exclusive_recommend_time2_abc_7" and the list key is "p:exclusive_recommend_2_abc_7".
        // The time key has no underscore before the type.
        String prefix = cache.keyPrefix();
        String json = ((CacheClient) cache.client).getSerializer().adapter(Types.newParameterizedType(List.class, StoreRecommendModel.class)).toJson(recommends);
        // The time is written before the JSON, and both writes finish before the emitter receives
        // anything.
        cache.putLong(prefix + ":exclusive_recommend_time" + channelType + "_" + channelId + "_" + userId, currentTimeMillis);
        cache.putString(prefix + ":exclusive_recommend_" + channelType + "_" + channelId + "_" + userId, json);
        // getRecommends is read again here, so the emitted list is whatever it returns now.
        emitter.onNext(model.getRecommends());
        emitter.onComplete();
    }

    public ExclusiveRecommendCacheConsumer(ChannelRepository repository, int channelType, String channelId, Emitter emitter) {
        this.repository = repository;
        this.channelType = channelType;
        this.channelId = channelId;
        this.emitter = emitter;
    }
}
