/*
 * Consumer with two modes, set by the constructor used. The PaymentViewModel form (kind 0) handles
 * a Throwable by publishing an Error resource on productsSubject and the channel pair on
 * purchaseSubject. The PaymentDialogViewModel form (kind 1) builds a chain that fetches the
 * purchase products for the client's order id, maps and error-guards the result, hands each item
 * to ClientPaymentConsumer and subscribes, keeping the Disposable on the view model.
 */
package app.framework.common.ui.payment;

import androidx.lifecycle.ViewModel;

import app.framework.common.ui.payment.dialog.ClientPaymentConsumer;
import app.framework.common.ui.payment.dialog.PaymentDialogViewModel;

import kotlin.jvm.internal.Intrinsics;

import group.deny.platform_api.payment.IPaymentClient;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.mixed.SingleFlatMapObservable;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.Pair;

import app.resource.Resource;
import resource.ResourceStatus;

import io.reactivex.functions.Consumer;

public final class PaymentResultConsumer implements Consumer {
  public final int kind;
  public final ViewModel owner;
  /**
   * Holds the channel name in kind 0 and the IPaymentClient in kind 1.
   */
  public final Object extra;
  /**
   * Holds the channel in kind 0 but the channel name in kind 1.
   */
  public final String channel;

  public PaymentResultConsumer(PaymentDialogViewModel paymentDialogViewModel, IPaymentClient iPaymentClient, String channelName) {
    this.kind = 1;
    this.owner = paymentDialogViewModel;
    this.extra = iPaymentClient;
    this.channel = channelName;
  }

  public PaymentResultConsumer(PaymentViewModel paymentPresenter, String channel, String channelName) {
    this.kind = 0;
    this.owner = paymentPresenter;
    this.channel = channel;
    this.extra = channelName;
  }

  @Override
  public final void accept(Object obj) {
    switch (this.kind) {
      case 0:
        PaymentViewModel paymentPresenter = (PaymentViewModel) this.owner;
        String channel = this.channel;
        String channelName = (String) this.extra;
        Throwable error = (Throwable) obj;
        Intrinsics.checkNotNullParameter(paymentPresenter, "this$0");
        Intrinsics.checkNotNullParameter(channel, "$channel");
        Intrinsics.checkNotNullParameter(channelName, "$channelName");
        // The error code and description are both derived from the throwable and go into one
        // ResourceStatus.Error.
        int code = androidx.appcompat.widget.h_2.c(error, "it", error);
        String desc = androidx.appcompat.widget.j_2.e(error, "desc");
        paymentPresenter.productsSubject.onNext(new Resource<>(new ResourceStatus.Error(code, desc)));
        // After the error, the channel and channel name are emitted as a Pair inside a Resource.
        paymentPresenter.purchaseSubject.onNext(new Resource<>(new Pair(channel, channelName)));
        return;
      default:
        PaymentDialogViewModel paymentDialogViewModel = (PaymentDialogViewModel) this.owner;
        IPaymentClient iPaymentClient = (IPaymentClient) this.extra;
        String paymentChannelName = this.channel;
        Intrinsics.checkNotNullParameter(paymentDialogViewModel, "this$0");
        Intrinsics.checkNotNullParameter(iPaymentClient, "$this_run");
        Intrinsics.checkNotNullParameter(paymentChannelName, "$channelName");
        // The second argument is app when skuId has any non-whitespace character, and dialog when
        // it is empty or blank; a skuId of two spaces, for example, gives dialog.
        io.reactivex.Single orderSingle = paymentDialogViewModel.orderRepository.getPurchaseProducts(iPaymentClient.getOrderId(), !kotlin.text.StringsKt.isBlank(paymentDialogViewModel.skuId) ? "app" : "dialog");
        androidx.room.c_2 orderMapper = new androidx.room.c_2(paymentDialogViewModel, iPaymentClient, 2);
        // The order Single's value is turned into an Observable by the mapper, then mapped and
        // given an onErrorReturn fallback, so an error becomes an item instead of terminating the
        // subscriber.
        SingleFlatMapObservable observable = new SingleFlatMapObservable<>(orderSingle, orderMapper);
        androidx.room.e_2 firstOperator = androidx.room.e_2.B;
        io.reactivex.internal.operators.observable.ObservableMap firstStage = new io.reactivex.internal.operators.observable.ObservableMap<>(observable, firstOperator);
        androidx.room.d_2 secondOperator = androidx.room.d_2.v;
        io.reactivex.internal.operators.observable.ObservableOnErrorReturn secondStage = new io.reactivex.internal.operators.observable.ObservableOnErrorReturn<>(firstStage, secondOperator);
        ClientPaymentConsumer resultConsumer = new ClientPaymentConsumer(paymentDialogViewModel, iPaymentClient, paymentChannelName, 0);
        // The error and completion handlers are no-ops; results reach the view model only through
        // ClientPaymentConsumer as each item passes.
        io.reactivex.functions.Consumer errorHandler = io.reactivex.internal.functions.Functions.emptyConsumer();
        io.reactivex.functions.Action completeAction = io.reactivex.internal.functions.Functions.EMPTY_ACTION;
        Disposable disposable = new io.reactivex.internal.operators.observable.ObservableDoOnEach<>(secondStage, resultConsumer, errorHandler, completeAction, io.reactivex.internal.functions.Functions.EMPTY_ACTION).subscribe();
        // The handle is kept both as orderStateDisposable and in the container. It can be cancelled
        // alone or along with the rest.
        paymentDialogViewModel.orderStateDisposable = (AtomicReference) disposable;
        paymentDialogViewModel.disposables.add(disposable);
        return;
    }
  }
}
