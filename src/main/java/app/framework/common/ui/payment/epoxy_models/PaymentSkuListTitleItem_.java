/*
 * Adds chainable id, show, hide, layout and span setters plus bind-time mutation checks to
 * PaymentSkuListTitleItem, a heading row inflated from payment_item_sku_list_title. It holds no
 * fields of its own. As a result equals and hashCode add nothing of their own to what the parent
 * class decides, and reset only resets the parent class. Each setter returns this so calls chain,
 * and withDefaultId gives the heading a fixed string id.
 */
package app.framework.common.ui.payment.epoxy_models;

import app.framework.common.ui.home.model_helpers.ViewBindingHolder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.idealfic.app.R;

public class PaymentSkuListTitleItem_ extends PaymentSkuListTitleItem implements GeneratedModel<ViewBindingHolder>, app.framework.common.ui.payment.epoxy_models.PaymentSkuListTitleItemBuilder {
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // No field is required, so addTo only adds the model and runs debug validation.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PaymentSkuListTitleItem_)) return false;
    // With no state of its own, equality is whatever super.equals decides once the type matches.
    if (!super.equals(o)) return false;
    return true;
  }

  @Override
  public void handlePostBind(ViewBindingHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public int hashCode() {
    // Only the four zero terms follow, so the result is the base hash times 923521 in wrapping int
    // arithmetic; a base of 2 gives 1847042.
    int result = super.hashCode();
    // four constant zero terms
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    return result;
  }

  @Override
  public EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ViewBindingHolder holder) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ViewBindingHolder holder) {
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyHolder, ViewBindingHolder holder, int position) {
    // Throws if the model was changed after being added and before this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public EpoxyModel reset() {
    // No fields of its own need clearing, so only the parent class's state is reset.
    super.reset();
    return this;
  }

  @Override
  public EpoxyModel show() {
    super.show();
    return this;
  }

  @Override
  public String toString() {
    return "PaymentSkuListTitleItem_{" +
        "}" + super.toString();
  }

  @Override
  public void unbind(ViewBindingHolder holder) {
    super.unbind(holder);
  }

  @Override
  public EpoxyModel id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EpoxyModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EpoxyModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EpoxyModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EpoxyModel id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public EpoxyModel id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  public PaymentSkuListTitleItemBuilder withDefaultId() {
    // The id is a fixed string, so adding two of these in one build would give both the same id.
    super.id("paymentSkuListTitleItem");
    return this;
  }

  @Override
  public int getDefaultLayout() {
    // Epoxy inflates this layout unless layout(int) supplies another.
    return R.layout.payment_item_sku_list_title;
  }

  @Override
  public EpoxyModel hide() {
    super.hide();
    return this;
  }

  @Override
  public EpoxyModel layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }
}
