package androidx.room;

import app.framework.common.MultiCallback;
import app.framework.common.ui.home.HomeViewModel;
import app.framework.common.ui.mine.MineFragment;
import app.framework.common.ui.payment.dialog.PaymentDialogViewModel;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;
import com.applovin.exoplayer2.ak;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.elritix.domain.model.PurchaseProduct;

import completion.CompletionListener;

import group.deny.platform_api.payment.IPaymentClient;

import inject.LazyValue;
import inject.ValueSource;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.model.ActOperationList;
import reactive.Stream;
import rx.RxFunction;
import sqlite.SqlDatabase;
import sync.SyncGuard;
import upload.UploadTask;
import kotlin.collections.ArraysKt;
import elritix.io.component.widget.BannerView;

/**
 * Carries two captured values, d and e, whose types depend on which interface method is called
 * and, for invoke and apply, on the kind.
 */
public final class c_2 implements Function, BannerView.OnIndicatorPositionChangedListener, RxFunction,
        com.applovin.exoplayer2.l.p_2.a_2, SyncGuard.Section, LazyValue.Handler, CompletionListener {
    public final int c;
    public final Object d;
    public final Object e;

    /**
     * Argument order matters: first goes to d, second to e, and the kind comes last.
     */
    public c_2(Object first, Object second, int kind) {
        this.c = kind;
        this.d = first;
        this.e = second;
    }

    @Override // completion.CompletionListener
    public final void c(Exception exception) {
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.d;
        com.google.firebase.crashlytics.internal.common.y_2 result =
                (com.google.firebase.crashlytics.internal.common.y_2) this.e;
        // An exception takes precedence over the result. The try variants return false instead of
        // throwing if the source is already complete.
        if (exception != null) {
            taskCompletionSource.trySetException(exception);
        } else {
            taskCompletionSource.trySetResult(result);
        }
    }

    @Override // inject.LazyValue.Handler
    public final void d(ValueSource source) {
        LazyValue.Handler firstHandler = (LazyValue.Handler) this.d;
        LazyValue.Handler secondHandler = (LazyValue.Handler) this.e;
        // The first handler always runs before the second. If it throws, the second never sees the
        // source.
        firstHandler.d(source);
        secondHandler.d(source);
    }

    @Override // sync.SyncGuard.Section
    public final Object execute() {
        UploadTask uploadTask = (UploadTask) this.d;
        Iterable events = (Iterable) this.e;
        uploadTask.store.acknowledge(events);
        return null;
    }

    @Override // com.applovin.exoplayer2.l.p_2.a_2
    public final void invoke(Object obj) {
        // Kinds 3 and 4 have their own callbacks. Any other kind must hold an Exception in e, or
        // the cast fails.
        switch (this.c) {
            case 3:
                com.applovin.exoplayer2.a.a_2.g0((com.applovin.exoplayer2.a.b_2.a_2) this.d, (ak) this.e,
                        (com.applovin.exoplayer2.a.b_2) obj);
                return;
            case 4:
                com.applovin.exoplayer2.a.a_2.R((com.applovin.exoplayer2.a.b_2.a_2) this.d,
                        (com.applovin.exoplayer2.c.e_2) this.e, (com.applovin.exoplayer2.a.b_2) obj);
                return;
            default:
                com.applovin.exoplayer2.a.a_2.x((com.applovin.exoplayer2.a.b_2.a_2) this.d, (Exception) this.e,
                        (com.applovin.exoplayer2.a.b_2) obj);
                return;
        }
    }

    @Override // elritix.io.component.widget.BannerView.OnIndicatorPositionChangedListener
    public final void onIndicatorPositionChanged(int position) {
        MineFragment mineFragment = (MineFragment) this.d;
        ActOperationList actOperationList = (ActOperationList) this.e;
        Intrinsics.checkNotNullParameter(mineFragment, "this$0");
        Intrinsics.checkNotNullParameter(actOperationList, "$it");
        HomeViewModel homeViewModel = (HomeViewModel) mineFragment.homeViewModel$delegate.getValue();
        // position indexes the banner list directly, so a position outside the list throws. The
        // same entry is read three times for id, link and operation type.
        homeViewModel.reportBannerClick("2", String.valueOf(actOperationList.list.get(position).id), String.valueOf(position), true, actOperationList.list.get(position).getUrl(), String.valueOf(actOperationList.list.get(position).getType()));
    }

    @Override // Function, rx.RxFunction
    public final Object apply(Object obj) {
        int kind = this.c;
        // Kind 0 runs a SQL statement against the incoming database. Any other kind performs the
        // payment product lookup.
        if (kind != 0) {
            PaymentDialogViewModel paymentDialogViewModel = (PaymentDialogViewModel) this.d;
            IPaymentClient paymentClient = (IPaymentClient) this.e;
            List list = (List) obj;
            Intrinsics.checkNotNullParameter(paymentDialogViewModel, "this$0");
            Intrinsics.checkNotNullParameter(paymentClient, "$paymentClient");
            Intrinsics.checkNotNullParameter(list, "products");
            // Payment type 4 queries only the view model's single productId and ignores the
            // incoming product list.
            if (paymentDialogViewModel.paymentType == 4) {
                Stream queryProductDetails = paymentClient.queryProductDetails(ArraysKt.toList(new String[]{paymentDialogViewModel.productId}), 0);
                MultiCallback multiCallback = new MultiCallback(paymentDialogViewModel, 10);
                Objects.requireNonNull(queryProductDetails);
                return new io.reactivex.internal.operators.observable.ObservableMap<>(queryProductDetails, multiCallback);
            }
            // Otherwise every product id is queried in list order. An empty list produces a query
            // with no ids.
            ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
            Iterator it = list.iterator();
            while (it.hasNext()) {
                arrayList.add(((PurchaseProduct) it.next()).productId);
            }
            Stream queryProductDetails2 = paymentClient.queryProductDetails(arrayList, 0);
            i_2 productMapper = new i_2(list, paymentDialogViewModel, 2);
            Objects.requireNonNull(queryProductDetails2);
            return new io.reactivex.internal.operators.observable.ObservableMap<>(queryProductDetails2, productMapper);
        }
        String sql = (String) this.d;
        Object[] bindArgs = (Object[]) this.e;
        ((SqlDatabase) obj).execSql(sql, bindArgs);
        return null;
    }
}
