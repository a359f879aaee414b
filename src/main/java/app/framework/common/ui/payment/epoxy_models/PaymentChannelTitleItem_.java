/*
 * Adds chainable setters, equality, hashing and bind-time mutation checks to
 * PaymentChannelTitleItem, a heading row inflated from payment_item_channel_title. Its own state
 * is the boolean currentMode, set through setOnlyOneChannel. That flag is the only field of its
 * own that equals and hashCode compare, so flipping it makes Epoxy treat the heading as changed.
 */
package app.framework.common.ui.payment.epoxy_models;

import app.framework.common.ui.home.model_helpers.ViewBindingHolder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.idealfic.app.R;

public class PaymentChannelTitleItem_ extends PaymentChannelTitleItem implements GeneratedModel<ViewBindingHolder>, app.framework.common.ui.payment.epoxy_models.PaymentChannelTitleItemBuilder {
  @Override
  public void addTo(EpoxyController controller) {
    // No field is required, so addTo only adds the model and runs debug validation.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PaymentChannelTitleItem_)) return false;
    if (!super.equals(o)) return false;
    PaymentChannelTitleItem_ that = (PaymentChannelTitleItem_) o;
    // currentMode is the sole field checked here; everything else is left to super.equals.
    if (currentMode != that.currentMode) {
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
    // The base hash is multiplied by 923521, then by 31, and 1 is added when currentMode is true,
    // so a base of 1 with currentMode true gives 28629152.
    int result = super.hashCode();
    // four constant zero terms
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (currentMode ? 1 : 0);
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
    // currentMode goes back to false, its unset value.
    currentMode = false;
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
    // currentMode is printed under the label onlyOneChannel.
    return "PaymentChannelTitleItem_{" +
        "onlyOneChannel=" + currentMode +
        "}" + super.toString();
  }

  public PaymentChannelTitleItemBuilder setOnlyOneChannel(boolean currentMode) {
    // onMutation runs first, so a change made after adding is reported before currentMode moves.
    onMutation();
    this.currentMode = currentMode;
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

  public PaymentChannelTitleItemBuilder withDefaultId() {
    // The id is a fixed string, so two headings added this way in one build would share it.
    super.id("paymentChannelTitleItem");
    return this;
  }

  @Override
  public int getDefaultLayout() {
    // Epoxy inflates this layout unless layout(int) supplies another.
    return R.layout.payment_item_channel_title;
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
