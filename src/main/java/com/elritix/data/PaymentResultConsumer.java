/*
 * Consumes a successful response in one of two ways, chosen by variant, and target, id and extra
 * change meaning with it. Variant 0 takes a payment order, stores it as a local order row and
 * records its id in the reader cache. Any other variant takes a fetched genre list and caches its
 * JSON with a save time under the keys GenreSource reads, then emits the list and completes the
 * emitter.
 */
package com.elritix.data;

import com.elritix.data.cache.CacheClient;
import com.elritix.data.network.model.NewGenreListModel;
import com.elritix.data.network.model.NewGenreListModelJsonAdapter;
import com.elritix.data.network.model.PaymentOrderModel;

import java.util.Objects;

import app.bookshelf.AppDatabaseProvider;
import app.ads.PaymentOrderEntity;
import io.reactivex.functions.Consumer;
import io.reactivex.Emitter;
import app.util2.ReaderCache;

public final class PaymentResultConsumer implements Consumer {
    /**
     * 0 selects the payment order path; every other value, such as the 1 that GenreSource passes,
     * selects the genre path.
     */
    public final int variant;
    public final Object target;
    public final int id;
    /**
     * target and extra are cast according to the variant, so objects of the wrong kind for the
     * chosen variant fail with a ClassCastException when accept runs.
     */
    public final Object extra;

    @Override
    public final void accept(Object obj) {
        switch (variant) {
            case 0: {
                PurchaseRepository repo = (PurchaseRepository) target;
                int id = this.id;
                // In variant 0, extra is the SKU id; the server's order id is saved under
                // last_payment_order_id.
                String skuId = (String) extra;
                PaymentOrderModel order = (PaymentOrderModel) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(repo, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(skuId, "$skuId");

                com.google.android.play.core.assetpacks.r0_2 holder = repo.purchaseStore.assetPackStore;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(order, "it");
                // The local order row keeps the server order fields plus the id given to this
                // consumer as the order type; the purchase token starts empty.
                PaymentOrderEntity entity = new PaymentOrderEntity(order.getSkuId(), order.getId(), order.getCoin(),
                        order.getPremium(), order.getPrice(), order.getCreateTime(), order.getStatus(), order.getStatusDesc(),
                        order.getExpiryTime(), order.getChannel(), id, "");

                // The row is inserted before the cache write, so a failing insert leaves
                // last_payment_order_id at its earlier value.
                Objects.requireNonNull(holder);
                ((AppDatabaseProvider) holder.c).database.keyValueDao().insert(entity);

                ReaderCache cache = repo.purchaseStore.cache;
                Objects.requireNonNull(cache);
                // The value stored under this key is the server's order id.
                cache.putString("last_payment_order_id", order.getId());
                return;
            }
            default: {
                BookRepository2 repo2 = (BookRepository2) target;
                int genreId = this.id;
                Emitter emitter = (Emitter) extra;
                NewGenreListModel model = (NewGenreListModel) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(repo2, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(emitter, "$it");

                ReaderCache cache2 = repo2.coreStore.cacheClient;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(model, "model");

                Objects.requireNonNull(cache2);
                String prefix2 = cache2.keyPrefix();
                // The key is the prefix, ':newGenre:' and the genre id; e.g. prefix P and genre 7
                // give 'P:newGenre:7'.
                String genreKey = prefix2 + ":newGenre:" + genreId;

                com.squareup.moshi.Moshi json = ((CacheClient) cache2.client).getSerializer();
                String serialized = new NewGenreListModelJsonAdapter(json).toJson(model);

                cache2.putString(genreKey, serialized);

                // The prefix appears again in front of the full key, giving 'P:P:newGenre:7:time'
                // in the example above, which is exactly the key GenreSource reads.
                String timeKey = prefix2 + ":" + genreKey + ":time";
                // Saved in milliseconds, which is the unit GenreSource adds its one-day window to.
                cache2.putLong(timeKey, System.currentTimeMillis());

                // Emission comes after both cache writes, so the emitted list is already
                // persisted.
                emitter.onNext(model);
                emitter.onComplete();
                return;
            }
        }
    }

    public PaymentResultConsumer(Object target, int id, Object extra, int variant) {
        this.variant = variant;
        this.target = target;
        this.id = id;
        this.extra = extra;
    }
}
