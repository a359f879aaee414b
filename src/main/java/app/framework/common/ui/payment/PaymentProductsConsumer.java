/*
 * Consumer for PaymentViewModel. Kind 0 filters the loaded payment channels for the current store
 * platforms, caches them, publishes them and starts loading products for the first one, or
 * publishes an empty state when none remain. Other kinds pass a payment Resource on to
 * paymentResultSubject.
 */
package app.framework.common.ui.payment;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

import app.model.PaymentChannel;
import app.model.PaymentChannels;

import app.resource.Resource;
import resource.ResourceStatus;

import io.reactivex.functions.Consumer;

public final class PaymentProductsConsumer implements Consumer {
  public final int kind;
  public final PaymentViewModel presenter;

  public PaymentProductsConsumer(PaymentViewModel paymentPresenter, int i) {
    this.kind = i;
    this.presenter = paymentPresenter;
  }

  @Override
  public final void accept(Object obj) {
    int i = this.kind;
    PaymentViewModel presenter = this.presenter;
    switch (i) {
      case 0:
        PaymentChannels paymentChannels = (PaymentChannels) obj;
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        Iterable iterable = paymentChannels.channels;
        ArrayList arrayList = new ArrayList();
        Iterator it = iterable.iterator();
        while (true) {
          // keep is reset to true for every channel, so channels are dropped only by the
          // single-platform rule below.
          boolean keep = true;
          if (!it.hasNext()) {
            break;
          }
          Object next = it.next();
          PaymentChannel paymentChannel = (PaymentChannel) next;
          // With a single store platform, hide the channel of the other store
          if (presenter.platforms.size() == 1) {
            if (presenter.platforms.contains("googleplay")) {
              // With platforms exactly {googleplay}, a channel coded huawei is dropped, and the
              // reverse holds for {huawei}; with two or more platforms, or one that is neither,
              // every channel is kept.
              keep = true ^ Intrinsics.areEqual("huawei", paymentChannel.channelCode);
            } else if (presenter.platforms.contains("huawei")) {
              keep = true ^ Intrinsics.areEqual("googleplay", paymentChannel.channelCode);
            }
          }
          if (keep) {
            arrayList.add(next);
          }
        }
        // cachedItems is replaced on every emission, even with an empty list.
        presenter.cachedItems = arrayList;
        if (!arrayList.isEmpty()) {
          presenter.channelListSubject.onNext(arrayList);
          presenter.loadProducts(((PaymentChannel) arrayList.get(0)).channelCode, ((PaymentChannel) arrayList.get(0)).channelName, false);
          return;
        }
        // In the empty case channelListSubject is not notified.
        presenter.productsSubject.onNext(new Resource<>(ResourceStatus.LoadStateEmpty.INSTANCE));
        return;
      default:
        Resource resource = (Resource) obj;
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        presenter.paymentResultSubject.onNext(resource);
        return;
    }
  }
}
