/*
 * Consumer whose target and input type depend on kind. Kind 0 hands a channel list to
 * PaymentFragment.onChannelsLoaded. Kind 1 follows the status of a purchase order Resource: it
 * shows a purchasing dialog while loading, opens the order's PayPal URL or launches the store
 * client on success, and shows a toast on error. Any other kind treats target as PaymentViewModel
 * and saves each PurchaseInfo through its purchaseRepository.
 */
package app.framework.common.ui.payment;

import android.content.Context;

import app.payment.model.PurchaseInfo;

import kotlin.jvm.internal.Intrinsics;
import com.idealfic.app.R;

import errors.ErrorMessages;

import group.deny.platform_api.payment.IPaymentClient;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.dialog.LoadingDialog;

import app.model.PaymentOrder;

import app.navigation.UrlNavigator;

import app.resource.Resource;
import resource.ResourceStatus;

import util.ToastUtils;

import io.reactivex.functions.Consumer;

public final class PaymentDialogConsumer implements Consumer {
  public final int kind;
  /**
   * Holds a PaymentFragment for kinds 0 and 1 and a PaymentViewModel otherwise; a wrong pairing
   * fails with a ClassCastException in accept.
   */
  public final Object target;

  public PaymentDialogConsumer(Object obj, int i) {
    this.kind = i;
    this.target = obj;
  }

  @Override
  public final void accept(Object obj) {
    int i = this.kind;
    Object target = this.target;
    switch (i) {
      case 0:
        ((PaymentFragment) target).onChannelsLoaded((List) obj);
        return;
      case 1:
        PaymentFragment paymentFragment = (PaymentFragment) target;
        Resource resource = (Resource) obj;
        Intrinsics.checkNotNullParameter(paymentFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(resource, "it");
        ResourceStatus resourceStatus = resource.status;
        // Loading, success and error are checked in that order; loading and success are compared
        // against singletons, while error is matched by type.
        if (Intrinsics.areEqual(resourceStatus, ResourceStatus.LoadingStatus.INSTANCE)) {
          LoadingDialog loadingDialog = paymentFragment.getLoadingDialog();
          String string = paymentFragment.getString(R.string.dialog_text_purchasing);
          Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.dialog_text_purchasing)");
          Objects.requireNonNull(loadingDialog);
          // The message is stored on the dialog before show is called; requireNonNull above throws
          // if getLoadingDialog returns null.
          loadingDialog.pendingMessage = string;
          paymentFragment.getLoadingDialog().show();
          return;
        }
        if (Intrinsics.areEqual(resourceStatus, ResourceStatus.SuccessStatus.INSTANCE)) {
          PaymentOrder paymentOrder = (PaymentOrder) resource.data;
          // A success with no order data returns without touching the dialog.
          if (paymentOrder != null) {
            paymentFragment.getLoadingDialog().dismiss();
            String platform = paymentFragment.currPlatform;
            if (platform == null) {
              Intrinsics.throwUninitializedPropertyAccessException("currPlatform");
              throw null;
            } else if (!Intrinsics.areEqual(platform, "huawei")) {
              String checkedPlatform = paymentFragment.currPlatform;
              if (checkedPlatform == null) {
                Intrinsics.throwUninitializedPropertyAccessException("currPlatform");
                throw null;
              } else if (!Intrinsics.areEqual(checkedPlatform, "googleplay")) {
                UrlNavigator urlNavigator = new UrlNavigator();
                Context requireContext = paymentFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                String paypalUrl = paymentOrder.paypalUrl;
                String source = paymentFragment.getSource();
                Intrinsics.checkNotNullExpressionValue(source, "source");
                urlNavigator.navigate(requireContext, paypalUrl, "other", source);
                return;
              }
            }
            Map<String, IPaymentClient> paymentClients = paymentFragment.getPaymentClients();
            String clientPlatform = paymentFragment.currPlatform;
            if (clientPlatform != null) {
              // When no client is registered for the platform, nothing is launched; otherwise the
              // order's skuId is passed with an empty third argument.
              IPaymentClient iPaymentClient = paymentClients.get(clientPlatform);
              if (iPaymentClient != null) {
                iPaymentClient.launchPayment(paymentFragment, paymentOrder.skuId, "");
                return;
              }
              return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("currPlatform");
            throw null;
          }
          return;
        } else if (resourceStatus instanceof ResourceStatus.Error) {
          paymentFragment.getLoadingDialog().dismiss();
          Context errorContext = paymentFragment.requireContext();
          Intrinsics.checkNotNullExpressionValue(errorContext, "requireContext()");
          // The toast text is built from the error's code and desc via ErrorMessages.
          String errorMessage = ErrorMessages.getMessage(errorContext, ((ResourceStatus.Error) resource.status).code, ((ResourceStatus.Error) resource.status).desc);
          ToastUtils.showToast(paymentFragment.requireContext(), errorMessage);
          return;
        } else {
          return;
        }
      default:
        PaymentViewModel paymentPresenter = (PaymentViewModel) target;
        Iterable iterable = (List) obj;
        Intrinsics.checkNotNullParameter(paymentPresenter, "this$0");
        Intrinsics.checkNotNullExpressionValue(iterable, "list");
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
          PurchaseInfo purchaseInfo = (PurchaseInfo) it.next();
          // Each record is saved with its skuId, purchaseToken and channel, and null as the fourth
          // argument.
          paymentPresenter.purchaseRepository.saveRecord(purchaseInfo.skuId, purchaseInfo.purchaseToken, purchaseInfo.channel, null);
        }
        return;
    }
  }
}
