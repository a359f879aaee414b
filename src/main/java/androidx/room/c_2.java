/*
 * Holds two captured objects and a kind, and serves both as a banner indicator listener and as an
 * Rx Function. As a listener it reports exposure of the banner item at the new indicator position
 * through the fragment's view model. As a Function, kind 0 runs one SQL statement with its bind
 * arguments on the supplied database. Any other kind turns a list of purchase products into an
 * Observable of product details from a payment client. The meaning of d and e is set by whoever
 * constructs the instance, and a mismatch surfaces as a ClassCastException at the first call.
 */
package androidx.room;

import app.framework.common.MultiCallback;
import app.framework.common.ui.home.HomeViewModel;
import app.framework.common.ui.home.SensorReportViewModel;
import app.framework.common.ui.mine.MineFragment;
import app.framework.common.ui.payment.dialog.PaymentDialogViewModel;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;
import com.elritix.domain.model.PurchaseProduct;


import group.deny.platform_api.payment.IPaymentClient;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.model.ActOperationList;
import io.reactivex.Observable;
import android.database.sqlite.SQLiteDatabase;
import kotlin.collections.ArraysKt;
import elritix.io.component.widget.BannerView;

/**
 * Carries two captured values, d and e, whose types depend on which interface method is called
 * and, for apply, on the kind.
 */
public final class c_2 implements Function, BannerView.OnIndicatorPositionChangedListener {
    /**
     * Only zero versus nonzero matters to apply, and the listener ignores it entirely.
     */
    public final int c;
    public final Object d;
    public final Object e;

    public c_2(Object first, Object second, int kind) {
        this.c = kind;
        this.d = first;
        this.e = second;
    }

    @Override // elritix.io.component.widget.BannerView.OnIndicatorPositionChangedListener
    public final void onIndicatorPositionChanged(int position) {
        // The listener path needs d to be a MineFragment and e an ActOperationList.
        MineFragment mineFragment = (MineFragment) this.d;
        ActOperationList actOperationList = (ActOperationList) this.e;
        Intrinsics.checkNotNullParameter(mineFragment, "this$0");
        Intrinsics.checkNotNullParameter(actOperationList, "$it");
        SensorReportViewModel homeViewModel = mineFragment.homeViewModel.getValue();
        // The position indexes the operation list directly, so it must be below the list size or
        // get throws IndexOutOfBoundsException. The id, position and type are sent as strings
        // together with the item URL.
        homeViewModel.updateBannerExposure("2", String.valueOf(actOperationList.list.get(position).id), String.valueOf(position), true, actOperationList.list.get(position).getUrl(), String.valueOf(actOperationList.list.get(position).getType()));
    }

    @Override
    public final Object apply(Object obj) {
        int kind = this.c;
        // Every nonzero kind takes the payment path, not just kind 1.
        if (kind != 0) {
            PaymentDialogViewModel paymentDialogViewModel = (PaymentDialogViewModel) this.d;
            IPaymentClient paymentClient = (IPaymentClient) this.e;
            List list = (List) obj;
            Intrinsics.checkNotNullParameter(paymentDialogViewModel, "this$0");
            Intrinsics.checkNotNullParameter(paymentClient, "$paymentClient");
            Intrinsics.checkNotNullParameter(list, "products");
            // For payment type "4" the products list is ignored and only the dialog's single skuId
            // is queried; a null paymentType falls through to the list path.
            if ("4".equals(paymentDialogViewModel.paymentType)) {
                Observable queryProductDetails = paymentClient.queryProductDetails(ArraysKt.toList(new String[]{paymentDialogViewModel.skuId}), 0);
                MultiCallback multiCallback = new MultiCallback(paymentDialogViewModel, 10);
                // A null Observable from the client stops the chain here with a
                // NullPointerException.
                Objects.requireNonNull(queryProductDetails);
                return new io.reactivex.internal.operators.observable.ObservableMap<>(queryProductDetails, multiCallback);
            }
            // Product IDs keep the order of the incoming list.
            ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
            Iterator it = list.iterator();
            while (it.hasNext()) {
                arrayList.add(((PurchaseProduct) it.next()).productId);
            }
            Observable queryProductDetails2 = paymentClient.queryProductDetails(arrayList, 0);
            // The mapper is built from the original products list, so each details result is
            // mapped with those products at hand.
            app.framework.common.ui.payment.ProductSkuMerger productMapper = new app.framework.common.ui.payment.ProductSkuMerger(list);
            Objects.requireNonNull(queryProductDetails2);
            return new io.reactivex.internal.operators.observable.ObservableMap<>(queryProductDetails2, productMapper);
        }
        // Kind 0 needs d to be the SQL text, e its bind arguments and obj a SQLiteDatabase.
        String sql = (String) this.d;
        Object[] bindArgs = (Object[]) this.e;
        ((SQLiteDatabase) obj).execSQL(sql, bindArgs);
        // execSQL produces no result, so the function yields null.
        return null;
    }
}
