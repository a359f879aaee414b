/*
 * Consumer with two jobs, chosen by kind. Kind 0 forwards a loaded Resource to a
 * PaymentViewModel's productsSubject, then publishes the channel code and name as a Pair on
 * purchaseSubject. Any other kind stores a fetched PaymentChannelsModel in the repository's
 * ReaderCache: it writes a timestamp and a JSON copy under keys built from the balance value and
 * mark. It then emits the model once and completes the emitter. The channel and extra fields mean
 * different things in each kind.
 */
package app.framework.common.ui.payment;

import kotlin.jvm.internal.Intrinsics;
import com.elritix.data.PurchaseRepository;
import com.elritix.data.cache.CacheClient;
import com.elritix.data.network.model.PaymentChannelsModel;
import com.elritix.data.network.model.PaymentChannelsModelJsonAdapter;

import io.reactivex.functions.Consumer;
import io.reactivex.Emitter;
import io.reactivex.ObservableEmitter;
import app.resource.Resource;
import app.util2.ReaderCache;

import java.util.Objects;

import kotlin.Pair;

public final class PaymentResultConsumer2 implements Consumer {
    public final int kind;
    public final Object target;
    public final String channel;
    public final Object extra;

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                PaymentViewModel paymentViewModel = (PaymentViewModel) this.target;
                String channel = this.channel;
                String channelName = (String) this.extra;
                Resource resource = (Resource) obj;
                Intrinsics.checkNotNullParameter(paymentViewModel, "this$0");
                Intrinsics.checkNotNullParameter(channel, "$channel");
                Intrinsics.checkNotNullParameter(channelName, "$channelName");
                // productsSubject receives the resource before purchaseSubject gets the channel
                // pair.
                paymentViewModel.productsSubject.onNext(resource);
                paymentViewModel.purchaseSubject.onNext(new Resource(new Pair(channel, channelName)));
                return;
            default:
                PurchaseRepository purchaseRepository = (PurchaseRepository) this.target;
                String mark = this.channel;
                Emitter emitter = (ObservableEmitter) this.extra;
                PaymentChannelsModel it = (PaymentChannelsModel) obj;
                Intrinsics.checkNotNullParameter(purchaseRepository, "this$0");
                Intrinsics.checkNotNullParameter(mark, "$mark");
                Intrinsics.checkNotNullParameter(emitter, "$emitter");
                ReaderCache readerCache = purchaseRepository.coreStore.cacheClient;
                long currentTimeMillis = System.currentTimeMillis();
                Intrinsics.checkNotNullExpressionValue(it, "it");
                // The middle key segment is the string form of coreStore.getBalance(), checked
                // under the label "userId". For example, a balance of 120 and mark "vip" give the
                // keys "payment_channel_time_120_vip" and "payment_channel_120_vip".
                String valueOf = String.valueOf(purchaseRepository.coreStore.getBalance());
                Objects.requireNonNull(readerCache);
                Intrinsics.checkNotNullParameter(valueOf, "userId");
                readerCache.putLong("payment_channel_time_" + valueOf + "_" + mark, currentTimeMillis);
                readerCache.putString("payment_channel_" + valueOf + "_" + mark, new PaymentChannelsModelJsonAdapter(((CacheClient) readerCache.delegate).getSerializer()).toJson(it));
                // onNext runs only after both cache writes, and onComplete follows it, so each
                // accepted model ends the stream with exactly one value.
                emitter.onNext(it);
                emitter.onComplete();
                return;
        }
    }

    public PaymentResultConsumer2(Object target, String channel, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.channel = channel;
        this.extra = extra;
    }
}
