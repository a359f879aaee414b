/*
 * Feeds an Observable of payment channels for the current user and a mark, combining cache and
 * network. The cache keys for the JSON and its time are built from the getBalance() value and the
 * mark, so each user and mark pair has its own entry. If the cache is fresh, present and no
 * refresh was forced, the emitter completes. Otherwise a fetch runs: its success goes to
 * PaymentResultConsumer2, and its outcome goes to PaymentChannelEventHandler together with the
 * cached model and the flag. The fetch is subscribed here with its errors swallowed, so the
 * emitter learns the result only through those two helpers.
 */
package com.elritix.data;

import kotlin.jvm.internal.Intrinsics;
import com.elritix.common.transform.ExceptionTransform;
import com.elritix.data.cache.CacheClient;
import com.elritix.data.network.model.PaymentChannelsModel;
import com.elritix.data.network.model.PaymentChannelsModelJsonAdapter;

import app.api.ApiService;
import app.framework.common.ui.payment.PaymentResultConsumer2;
import reactive.EmitterSubscriber;
import io.reactivex.ObservableEmitter;
import io.reactivex.Single;
import app.util2.ReaderCache;

import java.io.IOException;
import java.util.Collection;
import java.util.Objects;

import kotlin.Pair;

public final class PaymentChannelSubscriber implements EmitterSubscriber {
    public final PurchaseRepository repository;
    public final String mark;
    public final boolean forceRefresh;

    public PaymentChannelSubscriber(PurchaseRepository repository, String mark, boolean forceRefresh) {
        this.repository = repository;
        this.mark = mark;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) throws IOException {
        PurchaseRepository repository = this.repository;
        String mark = this.mark;
        boolean forceRefresh = this.forceRefresh;
        Intrinsics.checkNotNullParameter(repository, "this$0");
        Intrinsics.checkNotNullParameter(mark, "$mark");
        CoreStore store = repository.coreStore;
        ReaderCache cache = store.cacheClient;
        String userId = String.valueOf(store.getBalance());
        Objects.requireNonNull(cache);
        Intrinsics.checkNotNullParameter(userId, "userId");
        // Example: user value 42 and mark vip read key payment_channel_42_vip, and the time below
        // comes from payment_channel_time_42_vip.
        String json = cache.getString("payment_channel_" + userId + "_" + mark, "");
        boolean blank = kotlin.text.StringsKt.isBlank(json);
        // hasChannels acts as a flag: it is 1 only when the model has a non-null, non-empty
        // channel collection.
        int hasChannels = 0;
        Pair pair;
        if (blank) {
            pair = new Pair<>(0L, null);
        } else {
            long time = cache.getLong("payment_channel_time_" + userId + "_" + mark);
            PaymentChannelsModel parsed = (PaymentChannelsModel) new PaymentChannelsModelJsonAdapter(((CacheClient) cache.client)
                    .getSerializer()).fromJson(json);
            // JSON that Moshi parses to null becomes an empty PaymentChannelsModel, so a non-blank
            // entry always yields a non-null model.
            PaymentChannelsModel channels = parsed == null ? new PaymentChannelsModel() : parsed;
            pair = new Pair<>(time, channels);
        }
        long savedTime = ((Number) pair.component1()).longValue();
        PaymentChannelsModel model = (PaymentChannelsModel) pair.component2();
        if (model != null) {
            Collection channels = model.channels;
            if (channels != null && !channels.isEmpty()) {
                hasChannels = 1;
            }
        }
        // Cached channels are shown right away, before any refresh.
        if (hasChannels != 0) {
            emitter.onNext(model);
        }
        long cacheMillis = repository.cacheTtl;
        // A model with an empty channel list still counts as cached here, so fresh empty data
        // completes without emitting anything.
        if (kotlinx.coroutines.d0_2.e(savedTime) && savedTime + cacheMillis >= System.currentTimeMillis() && model != null && !forceRefresh) {
            emitter.onComplete();
        } else {
            Single request = ((ApiService) repository.coreStore.requestClient.e).fetchPaymentChannels();
            ExceptionTransform transform = ExceptionTransform.INSTANCE;
            Single transformed = request.compose(androidx.appcompat.widget.i_2.d);
            PaymentResultConsumer2 saver = new PaymentResultConsumer2(repository, mark, emitter, 1);
            io.reactivex.internal.operators.single.SingleDoOnSuccess onSuccess = new io.reactivex.internal.operators.single.SingleDoOnSuccess<>(transformed, saver);
            PaymentChannelEventHandler handler = new PaymentChannelEventHandler(model, forceRefresh, emitter);
            io.reactivex.internal.operators.single.SingleDoOnEvent onEvent = new io.reactivex.internal.operators.single.SingleDoOnEvent<>(onSuccess, handler);
            io.reactivex.internal.operators.completable.CompletableFromSingle completable = new io.reactivex.internal.operators.completable.CompletableFromSingle<>(onEvent);
            // onErrorComplete turns a failed request into completion, so the bare subscribe() has
            // no error to route.
            completable.onErrorComplete().subscribe();
        }
    }
}
