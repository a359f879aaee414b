/*
 * Builds the submitGoogleCharge request at call time from the purchase details and the current
 * section in the reader cache. It sends the request through the ApiService held by the request
 * client and maps the reply with s_2, built from the purchase token and sku. It follows the same
 * steps as PayOrderCallable except that no channel code is sent.
 */
package com.elritix.data;

import kotlin.jvm.internal.Intrinsics;

import app.api.ApiService;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;

import kotlin.Pair;

public final class VerifyOrderCallable implements Callable {
    public final PurchaseRepository repository;
    public final String packageName;
    public final String sku;
    public final String purchaseToken;
    public final String orderId;
    public final String bookId;

    public VerifyOrderCallable(PurchaseRepository repository, String packageName, String sku, String purchaseToken, String orderId, String bookId) {
        this.repository = repository;
        this.packageName = packageName;
        this.sku = sku;
        this.purchaseToken = purchaseToken;
        this.orderId = orderId;
        this.bookId = bookId;
    }

    @Override
    public final Object call() {
        PurchaseRepository repository = this.repository;
        String packageName = this.packageName;
        String sku = this.sku;
        String purchaseToken = this.purchaseToken;
        String orderId = this.orderId;
        String bookId = this.bookId;
        Intrinsics.checkNotNullParameter(repository, "this$0");
        Intrinsics.checkNotNullParameter(packageName, "$packageName");
        Intrinsics.checkNotNullParameter(sku, "$sku");
        // Only these three arguments are checked; orderId and bookId may be null.
        Intrinsics.checkNotNullParameter(purchaseToken, "$purchaseToken");
        int section = repository.coreStore.cacheClient.getSection();
        androidx.appcompat.widget.RequestClient client = repository.coreStore.requestClient;
        Objects.requireNonNull(client);
        Pair[] pairs = new Pair[5];
        pairs[0] = new Pair<>("package_name", packageName);
        pairs[1] = new Pair<>("product_id", sku);
        pairs[2] = new Pair<>("purchase_token", purchaseToken);
        // A null orderId becomes an empty string, so the map always holds package_name,
        // product_id, purchase_token, order_id and section.
        String order = orderId == null ? "" : orderId;
        pairs[3] = new Pair<>("order_id", order);
        // The section int is sent as its decimal string; for example, 3 becomes "3".
        String sectionValue = String.valueOf(section);
        pairs[4] = new Pair<>("section", sectionValue);
        Map map = kotlin.collections.MapsKt.mapOf(pairs);
        // book_id is added only when a book id was given; otherwise the key is absent from the
        // request.
        if (bookId != null) {
            String previous = (String) map.put("book_id", bookId);
        }
        return ((ApiService) client.e).submitGoogleCharge(map).map(new com.applovin.exoplayer2.a.s_2(purchaseToken, sku, 6));
    }
}
