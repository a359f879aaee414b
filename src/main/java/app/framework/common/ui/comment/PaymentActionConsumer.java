/*
 * Consumer whose behaviour depends on caseIndex, with three captured objects whose types change
 * from case to case. The cases cover a failed comment vote, a Boolean event from a payment client,
 * a failed product-list load in the payment dialog and a completed purchase. Each case casts
 * first, second and third to the types it needs, so the constructor arguments must match the case
 * index.
 */
package app.framework.common.ui.comment;

import app.framework.common.ads.TaggedCallback;
import app.framework.common.ui.activitycenter.FunctionDispatcher;
import app.framework.common.ui.bookdetail.BookDetailActionConsumer;
import app.framework.common.ui.payment.PaymentViewModel;
import app.framework.common.ui.payment.SkuWrapper;
import app.framework.common.ui.payment.dialog.PaymentDialogViewModel;

import kotlin.jvm.internal.Intrinsics;
import com.elritix.data.PurchaseRepository;
import com.elritix.data.network.model.PaymentResultModel;

import app.comment.Comment;

import group.deny.platform_api.payment.IPaymentClient;

import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.mixed.SingleFlatMapObservable;
import io.reactivex.subjects.PublishSubject;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Pair;

import app.remote.AuthApi;

import app.resource.Resource;
import resource.ResourceStatus;

import io.reactivex.Single;

import io.reactivex.functions.Consumer;

public final class PaymentActionConsumer implements Consumer {

    public final int caseIndex;

    /**
     * first, second and third are untyped, and caseIndex fixes their meaning; in case 0, for
     * example, they are the comment, its view model and the pair.
     */
    public final Object first;

    public final Object second;

    public final Object third;

    public PaymentActionConsumer(Object obj, Object obj2, Object obj3, int i10) {
        this.caseIndex = i10;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final void accept(Object event) {
        switch (this.caseIndex) {
            // Vote failure for CommentViewModel: the vote counts stay as they were and selected is
            // cleared. likeSubject receives the pair, followed by an Error Resource built from the
            // throwable's code and desc.
            case 0:
                Comment comment = (Comment) this.first;
                CommentViewModel commentViewModel = (CommentViewModel) this.second;
                Pair pair2 = (Pair) this.third;
                Throwable th2 = (Throwable) event;
                Intrinsics.checkNotNullParameter(comment, "$comment");
                Intrinsics.checkNotNullParameter(commentViewModel, "this$0");
                Intrinsics.checkNotNullParameter(pair2, "$pair");
                comment.selected = false;
                commentViewModel.likeSubject.onNext(new Resource<>(pair2));
                PublishSubject<Resource<Pair<Integer, Comment>>> likeSubject = commentViewModel.likeSubject;
                int code = androidx.appcompat.widget.h_2.c(th2, "it", th2);
                String desc = androidx.appcompat.widget.j_2.e(th2, "desc");
                likeSubject.onNext(new Resource<>(new ResourceStatus.Error(code, desc)));
                return;
            // The Boolean value is not read. The chain fetches the purchase products for the
            // client's current order id with the literal "app", maps each emission, turns errors
            // into a fallback value and runs a side-effect consumer on every emission.
            case 1:
                PaymentViewModel paymentViewModel = (PaymentViewModel) this.first;
                IPaymentClient iPaymentClient = (IPaymentClient) this.second;
                String channelName = (String) this.third;
                Boolean it = (Boolean) event;
                Intrinsics.checkNotNullParameter(paymentViewModel, "this$0");
                Intrinsics.checkNotNullParameter(iPaymentClient, "$this_run");
                Intrinsics.checkNotNullParameter(channelName, "$channelName");
                Single orderSingle = paymentViewModel.purchaseRepository.getPurchaseProducts(iPaymentClient.getOrderId(), "app");
                TaggedCallback taggedCallback = new TaggedCallback(iPaymentClient, 10);
                SingleFlatMapObservable observable = new SingleFlatMapObservable(orderSingle, taggedCallback);
                androidx.room.ResourceMappers roomStep = androidx.room.ResourceMappers.s;
                io.reactivex.internal.operators.observable.ObservableMap firstStep = new io.reactivex.internal.operators.observable.ObservableMap<>(observable,
                        roomStep);
                FunctionDispatcher dispatcher = FunctionDispatcher.ERROR_RESOURCE_0;
                io.reactivex.internal.operators.observable.ObservableOnErrorReturn secondStep = new io.reactivex.internal.operators.observable.ObservableOnErrorReturn<>(firstStep,
                        dispatcher);
                BookDetailActionConsumer actionConsumer = new BookDetailActionConsumer(paymentViewModel, iPaymentClient, channelName, 1);
                Consumer errorConsumer = Functions.emptyConsumer();
                io.reactivex.functions.Action emptyAction = Functions.EMPTY_ACTION;
                // The chain is subscribed here. Its Disposable is stored in channelSubscription
                // and also added to the view model's disposables.
                io.reactivex.disposables.Disposable disposable = new io.reactivex.internal.operators.observable.ObservableDoOnEach<>(secondStep, actionConsumer,
                        errorConsumer, emptyAction, io.reactivex.internal.functions.Functions.EMPTY_ACTION).subscribe();
                paymentViewModel.channelSubscription = (AtomicReference) disposable;
                paymentViewModel.disposables.add(disposable);
                return;
            // Product-list failure: the product-list subject gets an Error Resource first, and
            // messageSubject then gets the channel paired with its name, so observers learn which
            // channel was involved.
            case 2:
                PaymentDialogViewModel paymentDialogViewModel = (PaymentDialogViewModel) this.first;
                String channel = (String) this.second;
                String channelName2 = (String) this.third;
                Throwable it2 = (Throwable) event;
                Intrinsics.checkNotNullParameter(paymentDialogViewModel, "this$0");
                Intrinsics.checkNotNullParameter(channel, "$channel");
                Intrinsics.checkNotNullParameter(channelName2, "$channelName");
                io.reactivex.subjects.BehaviorSubject<Resource<List<SkuWrapper>>> productListSubject = paymentDialogViewModel.productListSubject;
                int code2 = androidx.appcompat.widget.h_2.c(it2, "it", it2);
                String desc2 = androidx.appcompat.widget.j_2.e(it2, "desc");
                productListSubject.onNext(new Resource<>(new ResourceStatus.Error(code2, desc2)));
                PublishSubject<Resource<Pair<String, String>>> messageSubject = paymentDialogViewModel.messageSubject;
                Pair pair3 = new Pair<>(channel, channelName2);
                messageSubject.onNext(new Resource<>(pair3));
                return;
            // Purchase result: the result model itself is not read. sku must be non-null, while
            // the third value may be null.
            default:
                PurchaseRepository purchaseRepository = (PurchaseRepository) this.first;
                String sku = (String) this.second;
                String str = (String) this.third;
                PaymentResultModel paymentResultModel = (PaymentResultModel) event;
                Intrinsics.checkNotNullParameter(purchaseRepository, "this$0");
                Intrinsics.checkNotNullParameter(sku, "$sku");
                // The cached balance is invalidated before the stored order is removed.
                purchaseRepository.coreStore.invalidateBalance();
                // The order stored for the sku and channel is dropped. A null channel stands for the fixed
                // default name.
                purchaseRepository.coreStore.local.getDatabase().keyValueDao().deleteOrder(sku, str == null ? "huawei" : str);
                return;
        }
    }
}
