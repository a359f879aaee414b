package app.framework.common.ui.payment;

import com.airbnb.epoxy.k0_2;
import com.elritix.domain.model.PurchaseProduct;

import app.payment.model.SkuItem;
import functions.Function;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.b0_2;
import kotlin.collections.o_2;

/**
 * Pairs each product with the SkuItem whose id equals its productId, keeping product order.
 */
public final class ProductSkuMerger implements Function {
    public final List products;

    @Override
    public final Object apply(Object obj) {
        List products = this.products;
        List skuItems = (List) obj;
        k0_2.n(products, "$products");
        k0_2.n(skuItems, "skuItems");
        ArrayList arrayList = new ArrayList(o_2.Z0(skuItems, 10));
        Iterator it = skuItems.iterator();
        while (it.hasNext()) {
            SkuItem skuItem = (SkuItem) it.next();
            arrayList.add(new Pair(skuItem.id, skuItem));
        }
        Map skuMap = b0_2.Z(arrayList);
        ArrayList arrayList2 = new ArrayList(o_2.Z0(products, 10));
        Iterator it2 = products.iterator();
        while (it2.hasNext()) {
            PurchaseProduct purchaseProduct = (PurchaseProduct) it2.next();
            // The result has one wrapper per product; a product without a matching SkuItem gets
            // null, and SkuItems matching no product are dropped.
            arrayList2.add(new SkuWrapper(purchaseProduct, (SkuItem) skuMap.get(purchaseProduct.productId)));
        }
        return arrayList2;
    }

    public ProductSkuMerger(List list) {
        this.products = list;
    }
}
