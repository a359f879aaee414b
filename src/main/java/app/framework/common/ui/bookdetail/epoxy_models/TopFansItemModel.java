/*
 * Epoxy model for the book-detail row showing the top reward fans. It carries a RewardTopThree
 * value and an optional no-argument callback, listenerLookTopFans, and builds a DetailTopFansItem
 * in code. Setters call onMutation and return DetailModelBuilder2, and rewardTopThree is required:
 * its setter marks bit 0 of assignedFlags, which addTo checks. bind copies both values to the
 * view, the diffing bind copies only what changed, and handlePostBind then calls updateTopFans so
 * the view redraws from what was bound. unbind clears the callback, and reset clears the data and
 * the flags.
 */
package app.framework.common.ui.bookdetail.epoxy_models;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import app.model.RewardTopThree;

/**
 * DESC:BookDetail_RewardTopFans_recycler_Item_Model
 */
public final class TopFansItemModel
    extends EpoxyModel<DetailTopFansItem>
    implements GeneratedModel<DetailTopFansItem>,
               DetailModelBuilder2 {

  /**
   * Only bit 0, for rewardTopThree, is set and checked.
   */
  public final BitSet assignedFlags = new BitSet(2);
  public RewardTopThree rewardTopThree;
  public Function0<Unit> listenerLookTopFans = null;

  @Override
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedFlags.get(0)) {
      // The data has no default, so a model added without calling rewardTopThree() fails here at
      // add time.
      throw new IllegalStateException("A value is required for rewardTopThree");
    }
  }

  @Override
  public View buildView(ViewGroup parent) {
    DetailTopFansItem view = new DetailTopFansItem(parent.getContext());
    // Full width (-1, MATCH_PARENT) and content height (-2, WRAP_CONTENT).
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
    return view;
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, DetailTopFansItem object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(DetailTopFansItem object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // This runs after bind, so updateTopFans reads the rewardTopThree just assigned.
    object.updateTopFans();
  }

  public DetailModelBuilder2 rewardTopThree(RewardTopThree rewardTopThree) {
    // Set even for a null argument, so addTo only proves the setter was called.
    assignedFlags.set(0);
    onMutation();
    this.rewardTopThree = rewardTopThree;
    return this;
  }

  public DetailModelBuilder2 listenerLookTopFans(Function0<Unit> listenerLookTopFans) {
    // The callback is optional and sets no flag, so it stays null when never given.
    onMutation();
    this.listenerLookTopFans = listenerLookTopFans;
    return this;
  }

  @Override
  public void unbind(DetailTopFansItem object) {
    super.unbind(object);
    // Detaching the callback keeps a recycled view from calling back into a model it no longer
    // displays.
    object.setListenerLookTopFans(null);
  }

  @Override
  public void bind(DetailTopFansItem object) {
    super.bind(object);
    object.setListenerLookTopFans(listenerLookTopFans);
    object.rewardTopThree = rewardTopThree;
  }

  @Override
  public void bind(DetailTopFansItem object, EpoxyModel previousModel) {
    if (!(previousModel instanceof TopFansItemModel)) {
      super.bind(object);
      object.setListenerLookTopFans(listenerLookTopFans);
      object.rewardTopThree = rewardTopThree;
      return;
    }
    TopFansItemModel that = (TopFansItemModel) previousModel;
    super.bind(object);
    // Callbacks are compared by null-ness only, consistent with equals, so the view's callback
    // changes only when exactly one side is null.
    if ((listenerLookTopFans == null) != (that.listenerLookTopFans == null)) {
      object.setListenerLookTopFans(listenerLookTopFans);
    }
    // A null-safe check: the data is reassigned when exactly one side is null or when equals says
    // the two differ.
    if (rewardTopThree != null ? !rewardTopThree.equals(that.rewardTopThree) : that.rewardTopThree != null) {
      object.rewardTopThree = rewardTopThree;
    }
  }

  @Override
  public EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public EpoxyModel reset() {
    // After this, addTo throws again until rewardTopThree is set anew.
    assignedFlags.clear();
    rewardTopThree = null;
    listenerLookTopFans = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof TopFansItemModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    TopFansItemModel that = (TopFansItemModel) o;
    if (rewardTopThree != null ? !rewardTopThree.equals(that.rewardTopThree) : that.rewardTopThree != null) {
      return false;
    }
    // Two models that differ only in which non-null callback they hold compare equal.
    return (listenerLookTopFans == null) == (that.listenerLookTopFans == null);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (rewardTopThree != null ? rewardTopThree.hashCode() : 0);
    // Adds 1 or 0 for the callback's presence, so equal models hash equally.
    result = 31 * result + (listenerLookTopFans != null ? 1 : 0);
    return result;
  }

  @Override
  public EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EpoxyModel id(long id1,
      long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EpoxyModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EpoxyModel id(CharSequence key,
      CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public EpoxyModel id(CharSequence key,
      long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public EpoxyModel id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DetailTopFansItem view) {
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DetailTopFansItem view) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always takes every span, so in a 2-span grid the row gets both.
    return totalSpanCount;
  }

  @Override
  public EpoxyModel layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public EpoxyModel show() {
    super.show();
    return this;
  }

  @Override
  public EpoxyModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EpoxyModel hide() {
    super.hide();
    return this;
  }

  @Override
  public String toString() {
    // The callback is left out of the text.
    return "DetailTopFansItemModel_{"
        + "rewardTopThree_RewardTopThree=" + rewardTopThree
        + "}"
        + super.toString();
  }

  /**
   * Gives this model its fixed id.
   */
  public DetailModelBuilder2 useDefaultId() {
    // A constant id, so using this default on two rows in one controller would give them the same
    // id.
    super.id("detailTopFansItem");
    return this;
  }

  /**
   * Like spanSizeOverride, but returns the builder type so chaining can continue.
   */
  public DetailModelBuilder2 withSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }
}
