/*
 * Pairs each product in the captured list with the SkuItem whose id equals its productId. The
 * incoming SKU list is first turned into a map keyed by id. The products are then walked in order
 * to build one SkuWrapper each.
 */
package app.framework.common.ui.payment;

import kotlin.jvm.internal.Intrinsics;
import com.elritix.domain.model.PurchaseProduct;

import app.payment.model.SkuItem;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;

public final class ProductSkuMerger implements Function {
    public final List products;

    @Override
    public final Object apply(Object obj) {
        List products = this.products;
        List skuItems = (List) obj;
        Intrinsics.checkNotNullParameter(products, "$products");
        Intrinsics.checkNotNullParameter(skuItems, "skuItems");
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(skuItems, 10));
        Iterator it = skuItems.iterator();
        while (it.hasNext()) {
            SkuItem skuItem = (SkuItem) it.next();
            arrayList.add(new Pair(skuItem.id, skuItem));
        }
        // If two SkuItems share an id, the later one wins, because toMap keeps the last pair for a
        // key.
        Map skuMap = MapsKt.toMap(arrayList);
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(products, 10));
        Iterator it2 = products.iterator();
        while (it2.hasNext()) {
            PurchaseProduct purchaseProduct = (PurchaseProduct) it2.next();
            // A product with no matching SKU gets null. The output therefore always has one
            // wrapper per product, in product order.
            arrayList2.add(new SkuWrapper(purchaseProduct, (SkuItem) skuMap.get(purchaseProduct.productId)));
        }
        return arrayList2;
    }

    public ProductSkuMerger(List list) {
        this.products = list;
    }
}
