/*
 * Epoxy model that builds a full-width MissionCheckInItem view in code and passes it a
 * WelfareSign, today's position and two callbacks: one takes the tapped WelfareSignItem and one
 * takes no argument. Sign is the only required value; setting it records bit 0, and addTo throws
 * if it was never set. Binding copies the fields to the view, then handlePostBind calls
 * updateDayViews so the day views redraw from the values just set, and unbind clears both
 * callbacks.
 */
package app.framework.common.ui.rewards.epoxy;

import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import kotlin.Unit;

import app.model.WelfareSign;
import app.model.WelfareSignItem;

public final class MissionCheckInItemModel extends EpoxyModel<MissionCheckInItem>
    implements GeneratedModel<MissionCheckInItem>,
    MissionCheckInItemModelBuilder {
  // Bit 0: sign has been set.
  public final BitSet assignedAttributes = new BitSet(4);
  public WelfareSign sign;
  /**
   * Defaults to 0 when never set, and reset returns it to 0.
   */
  public int todayPosition = 0;
  /**
   * Only whether it is null matters for equals, hashCode and diff binding.
   */
  public Function1<? super WelfareSignItem, Unit> checkInListener = null;
  public Function0<Unit> checkRuleListener = null;

  @Override
  public final void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // Checked after the model is registered with the controller; todayPosition and both listeners
    // are optional.
    if (!this.assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for sign");
    }
  }

  @Override
  public final int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public final EpoxyModel hide() {
    super.hide();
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
  public final EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public final View buildView(ViewGroup parent) {
    MissionCheckInItem view = new MissionCheckInItem(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  /**
   * Null is accepted and still marks sign as assigned, so addTo does not throw for a sign set to
   * null.
   */
  public final MissionCheckInItemModelBuilder sign(WelfareSign sign) {
    assignedAttributes.set(0);
    // onMutation comes before the write so Epoxy can reject changes made after the model was
    // added.
    onMutation();
    this.sign = sign;
    return this;
  }

  public final MissionCheckInItemModelBuilder todayPosition(int todayPosition) {
    onMutation();
    this.todayPosition = todayPosition;
    return this;
  }

  public final MissionCheckInItemModelBuilder checkInListener(
      Function1<? super WelfareSignItem, Unit> checkInListener) {
    onMutation();
    this.checkInListener = checkInListener;
    return this;
  }

  public final MissionCheckInItemModelBuilder checkRuleListener(Function0<Unit> checkRuleListener) {
    onMutation();
    this.checkRuleListener = checkRuleListener;
    return this;
  }

  public final MissionCheckInItemModelBuilder defaultId() {
    super.id("missionCheckIn");
    return this;
  }

  @Override
  public final void bind(MissionCheckInItem object) {
    super.bind(object);
    // The full bind sets all four view fields in this order: rule listener, sign, check-in
    // listener, then today position.
    object.setCheckRuleListener(checkRuleListener);
    object.sign = sign;
    object.setCheckInListener(checkInListener);
    object.setToDayPosition(todayPosition);
  }

  @Override
  public final void bind(MissionCheckInItem object, EpoxyModel<?> previousModel) {
    // With no comparable previous model, the full bind is reused instead of repeating each copy
    // here.
    if (!(previousModel instanceof MissionCheckInItemModel)) {
      bind(object);
      return;
    }

    MissionCheckInItemModel that = (MissionCheckInItemModel) previousModel;

    super.bind(object);
    // A listener is re-set only when its null-ness differs from the previous model's, so swapping
    // one non-null lambda for another keeps the old one on the view.
    if ((checkRuleListener == null) != (that.checkRuleListener == null)) {
      object.setCheckRuleListener(checkRuleListener);
    }
    if ((sign != null ? !sign.equals(that.sign) : that.sign != null)) {
      object.sign = sign;
    }
    if ((checkInListener == null) != (that.checkInListener == null)) {
      object.setCheckInListener(checkInListener);
    }
    // Compared by value, so a change from 2 to 3 calls setToDayPosition while an unchanged 3 skips
    // it.
    if ((todayPosition != that.todayPosition)) {
      object.setToDayPosition(todayPosition);
    }
  }

  @Override
  public final void handlePostBind(MissionCheckInItem dataBinding, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // updateDayViews runs once binding has set sign and todayPosition, so the day views reflect
    // the new values.
    dataBinding.updateDayViews();
  }

  @Override
  public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, MissionCheckInItem dataBinding, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
        position);
  }

  @Override
  public final void unbind(MissionCheckInItem object) {
    super.unbind(object);
    // Both callbacks are cleared so a recycled view cannot invoke listeners of a model that is
    // gone.
    object.setCheckInListener(null);
    object.setCheckRuleListener(null);
  }

  @Override
  public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, MissionCheckInItem object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public final void onVisibilityStateChanged(int visibilityState, MissionCheckInItem object) {
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The full span count makes the item fill a whole grid row.
    return totalSpanCount;
  }

  @Override
  public final int getViewType() {
    return 0;
  }

  @Override
  public final EpoxyModel layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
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
  public final EpoxyModel reset() {
    // Clearing assignedAttributes forces sign to be set again before the next addTo.
    assignedAttributes.clear();
    sign = null;
    todayPosition = 0;
    checkInListener = null;
    checkRuleListener = null;
    super.reset();
    return this;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof MissionCheckInItemModel)) return false;
    if (!super.equals(o)) return false;
    MissionCheckInItemModel that = (MissionCheckInItemModel) o;
    if ((sign != null ? !sign.equals(that.sign) : that.sign != null)) return false;
    if (todayPosition != that.todayPosition) return false;
    if ((checkInListener == null) != (that.checkInListener == null)) return false;
    if ((checkRuleListener == null) != (that.checkRuleListener == null)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    // The sign hash is added without a multiplier; then todayPosition and a 1 or 0 for each
    // listener's presence are folded in after multiplying by 31, so only the presence of a
    // listener affects the hash, not which listener it is.
    int result = android.support.v4.media.session.b_2.a(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
    result = result + (sign != null ? sign.hashCode() : 0);
    result = 31 * result + todayPosition;
    result = 31 * result + (checkInListener != null ? 1 : 0);
    result = 31 * result + (checkRuleListener != null ? 1 : 0);
    return result;
  }

  @Override
  public final String toString() {
    // The listeners are left out of the text; only sign and todayPosition are printed ahead of the
    // parent's description.
    return "MissionCheckInItemModel_{" +
        "sign_WelfareSign=" + sign +
        ", todayPosition_Int=" + todayPosition +
        "}" + super.toString();
  }
}
