/*
 * Function for PaymentDialogViewModel with two roles, chosen by kind. Kind 0 takes a CompleteOrder
 * and records it as paymentCallback. It returns a Single that completes the order through
 * orderRepository, maps success to a Resource, and handles errors through SingleOnErrorReturn. Any
 * other kind turns a product list into SkuWrapper entries. When quantity is 4, that is one fuel
 * bag built from the view model's own fields; otherwise it is the given products filtered by
 * skuId.
 */
package app.framework.common.ui.payment.dialog;

import androidx.room.a0_2;

import app.framework.common.ui.payment.CompleteOrder;
import app.framework.common.ui.payment.OrderResultMapper;
import app.framework.common.ui.payment.SkuWrapper;

import kotlin.jvm.internal.Intrinsics;
import com.elritix.domain.model.PurchaseProduct;

import io.reactivex.functions.Function;
import io.reactivex.internal.operators.single.SingleOnErrorReturn;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class OrderProductMapper implements Function {
    public final int kind;
    public final PaymentDialogViewModel owner;

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                PaymentDialogViewModel paymentDialogViewModel = this.owner;
                CompleteOrder order = (CompleteOrder) obj;
                Intrinsics.checkNotNullParameter(paymentDialogViewModel, "this$0");
                Intrinsics.checkNotNullParameter(order, "order");
                // The log message is built but never printed.
                PrintStream out = System.out;
                Intrinsics.stringPlus("PaymentViewModel   completeOrderAction--> ", order.channel);
                Objects.requireNonNull(out);
                // paymentCallback is set before either request is built, so it holds this order whatever
                // the request's outcome.
                paymentDialogViewModel.paymentCallback = order;
                // Channels accepted by StringsKt.equals against "huawei" use completeOrderWithChannel, which
                // also gets the channel; all others use completeOrder.
                if (StringsKt.equals(order.channel, "huawei", true)) {
                    return new SingleOnErrorReturn(paymentDialogViewModel.orderRepository.completeOrderWithChannel(order.packageName, order.sku, order.purchaseToken, order.orderId, paymentDialogViewModel.source, order.channel).map(new a0_2(order, 9)), androidx.room.d_2.u, null);
                }
                // On this path, success is mapped through OrderResultMapper, which sets the
                // order's channel on the PaymentResult and wraps it in a Resource.
                return new SingleOnErrorReturn(paymentDialogViewModel.orderRepository.completeOrder(order.packageName, order.sku, order.purchaseToken, order.orderId, paymentDialogViewModel.source).map(new OrderResultMapper(order, 1)), androidx.room.ResourceMappers.t, null);
            default:
                PaymentDialogViewModel paymentDialogViewModel2 = this.owner;
                List<PurchaseProduct> products = (List) obj;
                Intrinsics.checkNotNullParameter(paymentDialogViewModel2, "this$0");
                Intrinsics.checkNotNullParameter(products, "products");
                // For quantity 4, the incoming products are ignored and only the built fuel bag is
                // returned.
                if (paymentDialogViewModel2.quantity == 4) {
                    // The price string is parsed as a float, scaled by 100 and truncated to int,
                    // so "1.50" gives 150. A non-numeric price makes parseFloat throw.
                    PurchaseProduct fuelBag = new PurchaseProduct(paymentDialogViewModel2.skuId, (int) (Float.parseFloat(paymentDialogViewModel2.price) * 100), paymentDialogViewModel2.currencyCode, PurchaseProduct.ProductType.FUELBAG);
                    ArrayList single = new ArrayList();
                    // The fuel bag carries no SkuItem.
                    single.add(new SkuWrapper(fuelBag, null));
                    return single;
                }
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(products, 10));
                for (PurchaseProduct purchaseProduct : products) {
                    arrayList.add(new SkuWrapper(purchaseProduct, null));
                }
                ArrayList arrayList2 = new ArrayList();
                for (Object item : arrayList) {
                    SkuWrapper skuWrapper = (SkuWrapper) item;
                    // A blank skuId keeps every product. Otherwise only wrappers whose productId
                    // equals skuId remain, so an unmatched skuId yields an empty list.
                    if (!kotlin.text.StringsKt.isBlank(paymentDialogViewModel2.skuId) ? Intrinsics.areEqual(skuWrapper.product.productId, paymentDialogViewModel2.skuId) : true) {
                        arrayList2.add(item);
                    }
                }
                return arrayList2;
        }
    }

    public OrderProductMapper(PaymentDialogViewModel paymentDialogViewModel, int kind) {
        this.kind = kind;
        this.owner = paymentDialogViewModel;
    }
}
