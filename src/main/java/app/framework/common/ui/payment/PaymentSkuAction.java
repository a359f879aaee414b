/*
 * Action that, when run, deletes the locally stored order keyed by skuId and channel through the
 * key-value DAO of the purchase repository's database.
 */
package app.framework.common.ui.payment;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Action;

public final class PaymentSkuAction implements Action {
  public final PaymentViewModel presenter;
  public final String skuId;
  public final String channel;

  public PaymentSkuAction(PaymentViewModel paymentPresenter, String skuId, String channel) {
    this.presenter = paymentPresenter;
    this.skuId = skuId;
    this.channel = channel;
  }

  @Override
  public final void run() {
    PaymentViewModel paymentPresenter = this.presenter;
    String skuId = this.skuId;
    String channel = this.channel;
    // All three captured values must be non-null at run time; otherwise the Kotlin checks throw
    // before any database call.
    Intrinsics.checkNotNullParameter(paymentPresenter, "this$0");
    Intrinsics.checkNotNullParameter(skuId, "$skuId");
    Intrinsics.checkNotNullParameter(channel, "$channel");
    paymentPresenter.purchaseRepository.coreStore.local.getDatabase().keyValueDao().deleteOrder(skuId, channel);
  }
}
