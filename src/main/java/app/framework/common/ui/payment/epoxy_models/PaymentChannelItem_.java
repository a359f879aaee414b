/*
 * Adds chainable setters, equality, hashing and bind-time checks to PaymentChannelItem, a row that
 * shows one payment channel through a ViewBindingHolder inflated from payment_item_channel. Each
 * setter calls onMutation before writing a field held by the parent class. handlePreBind and
 * handlePostBind check that the model did not change between being added and being bound, or
 * during bind. equals and hashCode cover the channel, the display mode, both flags and whether a
 * listener is set, and Epoxy compares these to decide whether a row needs rebinding.
 */
package app.framework.common.ui.payment.epoxy_models;

import app.framework.common.ui.home.model_helpers.ViewBindingHolder;

import app.model.PaymentChannel;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.idealfic.app.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class PaymentChannelItem_ extends PaymentChannelItem implements GeneratedModel<ViewBindingHolder>, app.framework.common.ui.payment.epoxy_models.PaymentChannelItemBuilder {
  /**
   * Nothing is required here, so unlike the banner model addTo runs no field check after adding.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * onMutation runs before the write, so a change made after the model was added is caught before
   * the field moves. Only whether a listener is set is compared, so passing a new lambda on every
   * build does not make this model differ from its previous copy.
   */
  @Override
  public PaymentChannelItemBuilder onChannelSelected(Function1<? super String, Unit> listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PaymentChannelItem_)) return false;
    if (!super.equals(o)) return false;
    PaymentChannelItem_ that = (PaymentChannelItem_) o;
    // The listener counts only by whether it is set, in step with hashCode.
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    // paymentChannel is compared with its own equals, null-aware; the remaining fields are
    // primitives compared by value.
    if (paymentChannel != null ? !paymentChannel.equals(that.paymentChannel) : that.paymentChannel != null) {
      return false;
    }
    if (displayMode != that.displayMode) {
      return false;
    }
    if (selected != that.selected) {
      return false;
    }
    if (selectionDisabled != that.selectionDisabled) {
      return false;
    }
    return true;
  }

  @Override
  public void handlePostBind(ViewBindingHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public int hashCode() {
    // After the four zero terms the base hash is scaled by 923521. Listener presence, the channel
    // hash, displayMode and the two flags then follow in order, so displayMode 4 adds 4 at its
    // step.
    int result = super.hashCode();
    // four constant zero terms
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (listener != null ? 1 : 0);
    result = 31 * result + (paymentChannel != null ? paymentChannel.hashCode() : 0);
    result = 31 * result + displayMode;
    result = 31 * result + (selected ? 1 : 0);
    result = 31 * result + (selectionDisabled ? 1 : 0);
    return result;
  }

  @Override
  public EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PaymentChannelItemBuilder paymentChannel(PaymentChannel paymentChannel) {
    onMutation();
    this.paymentChannel = paymentChannel;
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
  public PaymentChannelItemBuilder selected(boolean selected) {
    onMutation();
    this.selected = selected;
    return this;
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyHolder, ViewBindingHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public EpoxyModel reset() {
    // The defaults are no listener and no channel, displayMode 0, and both flags false.
    listener = null;
    paymentChannel = null;
    displayMode = 0;
    selected = false;
    selectionDisabled = false;
    super.reset();
    return this;
  }

  @Override
  public PaymentChannelItemBuilder onlyOneChannel(boolean onlyOneChannel) {
    onMutation();
    // The onlyOneChannel value is kept in selectionDisabled, which equals, hashCode and reset all
    // use.
    this.selectionDisabled = onlyOneChannel;
    return this;
  }

  @Override
  public EpoxyModel show() {
    super.show();
    return this;
  }

  @Override
  public String toString() {
    // toString labels displayMode as orderType and selectionDisabled as onlyOneChannel.
    return "PaymentChannelItem_{" +
        "paymentChannel=" + paymentChannel +
        ", orderType=" + displayMode +
        ", selected=" + selected +
        ", onlyOneChannel=" + selectionDisabled +
        "}" + super.toString();
  }

  /**
   * This method is not part of PaymentChannelItemBuilder, so callers need the PaymentChannelItem_
   * type to reach it; the 4 it stores is then seen by equals and hashCode.
   */
  public PaymentChannelItemBuilder setOrderTypeFour() {
    onMutation();
    displayMode = 4;
    return this;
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

  @Override
  public app.framework.common.ui.payment.epoxy_models.PaymentChannelItemBuilder withId(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public int getDefaultLayout() {
    // Epoxy inflates this layout unless layout(int) supplies another, and unlike the banner model,
    // layout(int) is accepted here.
    return R.layout.payment_item_channel;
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
