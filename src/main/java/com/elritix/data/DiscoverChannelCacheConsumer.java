/*
 * An RxJava Consumer that turns each incoming DiscoverChannelListModel into JSON with the cache
 * client's Moshi serializer. It then writes that string into the repository's ReaderCache.
 */
package com.elritix.data;

import kotlin.jvm.internal.Intrinsics;
import com.elritix.data.cache.CacheClient;
import com.elritix.data.network.model.DiscoverChannelListModel;
import com.elritix.data.network.model.DiscoverChannelListModelJsonAdapter;

import java.util.Objects;

import io.reactivex.functions.Consumer;
import app.util2.ReaderCache;

/**
 * Stores the received discover channel list in the local cache under its type.
 */
public final class DiscoverChannelCacheConsumer implements Consumer {
    public final ChannelRepository repository;
    public final int type;

    @Override
    public final void accept(Object object) {
        ChannelRepository repository = this.repository;
        int type = this.type;
        DiscoverChannelListModel model = (DiscoverChannelListModel) object;
        Intrinsics.checkNotNullParameter(repository, "this$0");
        ReaderCache cache = repository.dataSource.cacheClient;
        // The cast above runs first, so a value of another type throws ClassCastException there;
        // only a null value reaches this check.
        Intrinsics.checkNotNullExpressionValue(model, "it");
        Objects.requireNonNull(cache);
        String json = new DiscoverChannelListModelJsonAdapter(((CacheClient) cache.client).getSerializer()).toJson(model);
        // stringPlus appends the type with no separator, so type 3 writes to the key
        // "discover_channel_list3". Each type keeps its own entry, and a later list for the same
        // type overwrites the earlier one.
        cache.putString(Intrinsics.stringPlus("discover_channel_list", type), json);
    }

    public DiscoverChannelCacheConsumer(ChannelRepository repository, int type) {
        this.repository = repository;
        this.type = type;
    }
}
