/*
 * Consumer whose target depends on kind. Kind 0 passes a Resource to
 * PaymentFragment.onChannelSwitched. Kind 1 maps the status of a product list Resource onto the
 * fragment's state helper, and on success also appends the products to getTotalProductList and
 * hands the list to the controller. Any other kind forwards the Resource to
 * PaymentViewModel.skuListSubject. The fragment's stateHelper, and the controller on success, must
 * be set before kind 1 runs, or an UninitializedPropertyAccessException is thrown.
 */
package app.framework.common.ui.payment;

import android.content.Context;

import app.framework.common.widgets.DefaultStateHelper;

import kotlin.jvm.internal.Intrinsics;

import errors.ErrorMessages;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import app.resource.Resource;
import resource.ResourceStatus;

import io.reactivex.functions.Consumer;

public final class PaymentStateConsumer implements Consumer {
  public final int kind;
  public final Object target;

  public PaymentStateConsumer(Object obj, int i) {
    this.kind = i;
    this.target = obj;
  }

  @Override
  public final void accept(Object obj) {
    int i = this.kind;
    Object target = this.target;
    switch (i) {
      case 0:
        ((PaymentFragment) target).onChannelSwitched((Resource) obj);
        return;
      case 1:
        PaymentFragment paymentFragment = (PaymentFragment) target;
        Resource resource = (Resource) obj;
        Intrinsics.checkNotNullParameter(paymentFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(resource, "it");
        // Statuses are checked as loading, success, error, then explicit empty; the first match
        // returns.
        ResourceStatus resourceStatus = resource.status;
        // Loading only resets the state helper.
        if (Intrinsics.areEqual(resourceStatus, ResourceStatus.LoadingStatus.INSTANCE)) {
          DefaultStateHelper stateHelper = paymentFragment.stateHelper;
          if (stateHelper != null) {
            stateHelper.reset();
            return;
          } else {
            Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
            throw null;
          }
        } else if (Intrinsics.areEqual(resourceStatus, ResourceStatus.SuccessStatus.INSTANCE)) {
          Collection collection = (Collection) resource.data;
          // Null or empty success data shows the empty state, the same as LoadStateEmpty below.
          if (collection == null || collection.isEmpty()) {
            DefaultStateHelper stateHelper = paymentFragment.stateHelper;
            if (stateHelper != null) {
              stateHelper.showEmpty();
              return;
            } else {
              Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
              throw null;
            }
          } else {
            DefaultStateHelper stateHelper = paymentFragment.stateHelper;
            if (stateHelper != null) {
              stateHelper.showContent();
              // Products are appended, not replaced, so two successful emissions of three SKUs
              // each leave six entries in the total list.
              List totalProducts = paymentFragment.getTotalProductList();
              Iterable iterable = (Iterable) resource.data;
              // Every element must be a SkuWrapper; only its product goes into the total list,
              // while the controller gets the wrapper list itself along with channelList.
              ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
              Iterator iterator = iterable.iterator();
              while (iterator.hasNext()) {
                arrayList.add(((SkuWrapper) iterator.next()).product);
              }
              totalProducts.addAll(arrayList);
              PaymentController paymentController = paymentFragment.controller;
              if (paymentController != null) {
                paymentController.setProducts(paymentFragment.channelList, (List) resource.data);
                return;
              } else {
                Intrinsics.throwUninitializedPropertyAccessException("controller");
                throw null;
              }
            } else {
              Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
              throw null;
            }
          }
        } else if (resourceStatus instanceof ResourceStatus.Error) {
          Context requireContext = paymentFragment.requireContext();
          Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
          String errorMessage = ErrorMessages.getMessage(requireContext, ((ResourceStatus.Error) resource.status).code, ((ResourceStatus.Error) resource.status).desc);
          DefaultStateHelper stateHelper = paymentFragment.stateHelper;
          if (stateHelper != null) {
            // The message built from the error's code and desc is set on the helper before
            // showError is called.
            stateHelper.setErrorDesc(errorMessage);
          } else {
            Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
            throw null;
          }
          DefaultStateHelper errorHelper = paymentFragment.stateHelper;
          if (errorHelper != null) {
            errorHelper.showError();
            return;
          } else {
            Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
            throw null;
          }
        } else if (Intrinsics.areEqual(resourceStatus, ResourceStatus.LoadStateEmpty.INSTANCE)) {
          DefaultStateHelper stateHelper = paymentFragment.stateHelper;
          if (stateHelper != null) {
            stateHelper.showEmpty();
            return;
          } else {
            Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
            throw null;
          }
        } else {
          // Any other status leaves the view unchanged.
          return;
        }
      default:
        // Any kind other than 0 or 1 treats target as a PaymentViewModel.
        PaymentViewModel paymentPresenter = (PaymentViewModel) target;
        Resource skuResource = (Resource) obj;
        Intrinsics.checkNotNullParameter(paymentPresenter, "this$0");
        paymentPresenter.skuListSubject.onNext(skuResource);
        return;
    }
  }
}
