package app.framework.common.ui.payment;

import android.content.Context;

import app.framework.common.widgets.DefaultStateHelper;

import com.airbnb.epoxy.k0_2;

import errors.ErrorMessages;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import state.Resource;
import state.ResourceStatus;

import wa.g_2;

/**
 * Kind 0 forwards to the subscribe handler. Kind 1 maps a product resource onto the page state.
 * Any other value pushes a SKU resource into the presenter's subject.
 */
public final class PaymentStateConsumer implements g_2 {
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
        PaymentFragment$ensureSubscribe$1.invoke((PaymentFragment) target, (Resource) obj);
        return;
      case 1:
        PaymentFragment paymentFragment = (PaymentFragment) target;
        Resource resource = (Resource) obj;
        k0_2.n(paymentFragment, "this$0");
        k0_2.m(resource, "it");
        ResourceStatus resourceStatus = resource.status;
        // Statuses are matched as loading, success, error and empty, in that order. Any other
        // status is ignored.
        if (k0_2.e(resourceStatus, ResourceStatus.LoadingStatus.INSTANCE)) {
          DefaultStateHelper stateHelper = paymentFragment.stateHelper;
          if (stateHelper != null) {
            stateHelper.reset();
            return;
          } else {
            k0_2.P("mStateHelper");
            throw null;
          }
        } else if (k0_2.e(resourceStatus, ResourceStatus.SuccessStatus.INSTANCE)) {
          Collection collection = (Collection) resource.data;
          // Success with null or empty data shows the same empty state as LoadStateEmpty.
          if (collection == null || collection.isEmpty()) {
            DefaultStateHelper stateHelper = paymentFragment.stateHelper;
            if (stateHelper != null) {
              stateHelper.showEmpty();
              return;
            } else {
              k0_2.P("mStateHelper");
              throw null;
            }
          } else {
            DefaultStateHelper stateHelper = paymentFragment.stateHelper;
            if (stateHelper != null) {
              // Content is shown before the controller is checked. A missing controller therefore
              // throws with the content state already visible.
              stateHelper.showContent();
              // Products are appended, not replaced. Every success adds its SKUs to
              // totalProductList, so a repeated load adds them again.
              List totalProducts = (List) paymentFragment.totalProductList.getValue();
              Iterable iterable = (Iterable) resource.data;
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
                k0_2.P("controller");
                throw null;
              }
            } else {
              k0_2.P("mStateHelper");
              throw null;
            }
          }
        } else if (resourceStatus instanceof ResourceStatus.Error) {
          // The error text is set before showError, so the error view shows the message built from
          // this resource's code and desc.
          Context requireContext = paymentFragment.requireContext();
          k0_2.m(requireContext, "requireContext()");
          String errorMessage = ErrorMessages.getMessage(requireContext, ((ResourceStatus.Error) resource.status).code, ((ResourceStatus.Error) resource.status).desc);
          DefaultStateHelper stateHelper = paymentFragment.stateHelper;
          if (stateHelper != null) {
            stateHelper.setErrorDesc(errorMessage);
          } else {
            k0_2.P("mStateHelper");
            throw null;
          }
          DefaultStateHelper errorHelper = paymentFragment.stateHelper;
          if (errorHelper != null) {
            errorHelper.showError();
            return;
          } else {
            k0_2.P("mStateHelper");
            throw null;
          }
        } else if (k0_2.e(resourceStatus, ResourceStatus.LoadStateEmpty.INSTANCE)) {
          DefaultStateHelper stateHelper = paymentFragment.stateHelper;
          if (stateHelper != null) {
            stateHelper.showEmpty();
            return;
          } else {
            k0_2.P("mStateHelper");
            throw null;
          }
        } else {
          return;
        }
      default:
        PaymentPresenter paymentPresenter = (PaymentPresenter) target;
        Resource skuResource = (Resource) obj;
        k0_2.n(paymentPresenter, "this$0");
        paymentPresenter.skuListSubject.onNext(skuResource);
        return;
    }
  }
}
