/*
 * Epoxy model for a voucher row in the check-in dialog; it holds one int amount and inflates
 * dialog_checkin_prize_item. Callers set amount and an id through the VoucherItemModelBuilder
 * methods, then add the model to a controller, and Epoxy checks before and after each bind that
 * nothing changed since the add. Amount takes part in equals, hashCode and reset, so a different
 * amount makes Epoxy treat the row as changed and rebind it.
 */
package app.framework.common.ui.rewards.dialog;

import app.framework.common.ui.home.model_helpers.ViewBindingHolder;

import app.checkin.ui.VoucherItemModelBuilder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.idealfic.app.R;

public class VoucherItem_ extends VoucherItem
    implements GeneratedModel<ViewBindingHolder>,
    VoucherItemModelBuilder {

  @Override
  public final void handlePostBind(ViewBindingHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyHolder, ViewBindingHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
        position);
  }

  public final VoucherItemModelBuilder amount(int amount) {
    // onMutation runs before the write so Epoxy can throw if the model is altered after being
    // added to a controller.
    onMutation();
    this.amount = amount;
    return this;
  }

  public final VoucherItemModelBuilder defaultId() {
    // Every voucher built with defaultId shares the key voucherItem, so a controller holding
    // several needs a distinct id for each of them.
    super.id("voucherItem");
    return this;
  }

  @Override
  public final int getDefaultLayout() {
    return R.layout.dialog_checkin_prize_item;
  }

  @Override
  public final void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public final EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final EpoxyModel id(Number[] ids) {
    super.id(ids);
    return this;
  }

  @Override
  public final EpoxyModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public final EpoxyModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public final EpoxyModel id(CharSequence key, CharSequence[] otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public final EpoxyModel id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public final EpoxyModel layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public final EpoxyModel show() {
    super.show();
    return this;
  }

  @Override
  public final EpoxyModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public final EpoxyModel hide() {
    super.hide();
    return this;
  }

  @Override
  public final EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public final EpoxyModel reset() {
    // Zeroes amount before the parent reset, so a reused model starts again from the field's
    // default.
    amount = 0;
    super.reset();
    return this;
  }

  @Override
  public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ViewBindingHolder object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public final void onVisibilityStateChanged(int visibilityState, ViewBindingHolder object) {
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public final void unbind(ViewBindingHolder holder) {
    super.unbind(holder);
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof VoucherItem_)) return false;
    if (!super.equals(o)) return false;
    VoucherItem_ that = (VoucherItem_) o;
    // Two vouchers with equal parent state are equal only if their amounts match, which lets
    // Epoxy's diff skip rows whose amount is unchanged.
    if (amount != that.amount) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    // Amount is added directly to the result of b_2.a over the parent hash, so two vouchers with
    // equal parent state and amounts 5 and 7 get hashes exactly 2 apart.
    return android.support.v4.media.session.b_2.a(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31) + amount;
  }

  @Override
  public final String toString() {
    return "VoucherItem_{"
        + "premium=" + amount
        + "}" + super.toString();
  }
}
