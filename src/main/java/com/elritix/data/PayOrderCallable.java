/*
 * Builds and sends the submitHuaweiCharge request at call time. It collects the package name,
 * product id, purchase token, order id and current section into a parameter map, and adds the
 * channel code and book id only when they are given. It sends the map through the ApiService held
 * by the request client and maps the reply with s_2, built from the token and sku. The section is
 * read from the cache when call() runs, not when the object is constructed.
 */
package com.elritix.data;

import kotlin.jvm.internal.Intrinsics;

import app.api.ApiService;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;

import kotlin.Pair;

public final class PayOrderCallable implements Callable {
    public final PurchaseRepository repository;
    public final String packageName;
    public final String sku;
    public final String purchaseToken;
    public final String orderId;
    public final String bookId;
    public final String channelCode;

    public PayOrderCallable(PurchaseRepository repository, String packageName, String sku, String purchaseToken, String orderId, String bookId, String channelCode) {
        this.repository = repository;
        this.packageName = packageName;
        this.sku = sku;
        this.purchaseToken = purchaseToken;
        this.orderId = orderId;
        this.bookId = bookId;
        this.channelCode = channelCode;
    }

    @Override
    public final Object call() {
        PurchaseRepository repository = this.repository;
        String packageName = this.packageName;
        String sku = this.sku;
        String purchaseToken = this.purchaseToken;
        String orderId = this.orderId;
        String bookId = this.bookId;
        String channelCode = this.channelCode;
        Intrinsics.checkNotNullParameter(repository, "this$0");
        Intrinsics.checkNotNullParameter(packageName, "$packageName");
        Intrinsics.checkNotNullParameter(sku, "$sku");
        // Only packageName, sku and purchaseToken are checked; orderId, bookId and channelCode may
        // be null.
        Intrinsics.checkNotNullParameter(purchaseToken, "$purchaseToken");
        int section = repository.coreStore.cacheClient.getSection();
        androidx.appcompat.widget.RequestClient client = repository.coreStore.requestClient;
        Objects.requireNonNull(client);
        Pair[] pairs = new Pair[5];
        pairs[0] = new Pair<>("package_name", packageName);
        pairs[1] = new Pair<>("product_id", sku);
        pairs[2] = new Pair<>("purchase_token", purchaseToken);
        // A null order id is sent as an empty string, so the order_id key is always present.
        String order = orderId == null ? "" : orderId;
        pairs[3] = new Pair<>("order_id", order);
        String sectionValue = String.valueOf(section);
        pairs[4] = new Pair<>("section", sectionValue);
        // The five required entries are placed here; the two optional keys are put into this map
        // afterwards, so a null channelCode or bookId leaves its key out entirely.
        Map map = kotlin.collections.MapsKt.mapOf(pairs);
        if (channelCode != null) {
            String previous = (String) map.put("channel_code", channelCode);
        }
        if (bookId != null) {
            String previous = (String) map.put("book_id", bookId);
        }
        return ((ApiService) client.e).submitHuaweiCharge(map)
                .map(new com.applovin.exoplayer2.a.s_2(purchaseToken, sku, 6));
    }
}
