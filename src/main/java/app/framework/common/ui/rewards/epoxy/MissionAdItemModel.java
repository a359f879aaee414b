/*
 * Epoxy model that builds a full-width MissionAdItem view in code and feeds it an AdConfig, a
 * LoadingState and a click callback. Callers set ad and adState, each recorded in
 * assignedAttributes, before addTo, which throws if either is missing. Binding copies the fields
 * to the view, then handlePostBind calls bindAd so the view renders with all three in place, and
 * unbind clears the listener. The diff-aware bind copies only the fields that differ from the
 * previous model.
 */
package app.framework.common.ui.rewards.epoxy;

import android.view.View;
import android.view.ViewGroup;

import app.framework.common.ads.LoadingState;
import app.framework.common.ui.activitycenter.ActivityCenterCallback;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import app.model.AdConfig;

public final class MissionAdItemModel extends EpoxyModel<MissionAdItem>
    implements GeneratedModel<MissionAdItem>,
    MissionAdItemModelBuilder {
  // Bit 0: ad has been set, bit 1: adState has been set.
  public final BitSet assignedAttributes = new BitSet(3);
  public AdConfig ad;
  public LoadingState adState;
  /**
   * Optional and null unless set; only whether it is null counts in equals, hashCode and diff
   * binding.
   */
  public ActivityCenterCallback adClickedListener = null;

  @Override
  public final void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // Checked after super.addTo, so the model is already registered with the controller when a
    // missing required value throws.
    if (!this.assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for ad");
    }
    if (!this.assignedAttributes.get(1)) {
      throw new IllegalStateException("A value is required for adState");
    }
  }

  @Override
  public final int getDefaultLayout() {
    // There is no layout resource because buildView creates the view in code.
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
    MissionAdItem view = new MissionAdItem(parent.getContext());
    // MATCH_PARENT width with WRAP_CONTENT height lets the row span the list and take the height
    // of its content.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  public final MissionAdItemModelBuilder ad(AdConfig ad) {
    assignedAttributes.set(0);
    onMutation();
    this.ad = ad;
    return this;
  }

  public final MissionAdItemModelBuilder adState(LoadingState adState) {
    // Null is rejected here, unlike ad, which accepts null and still counts as assigned.
    if (adState == null) {
      throw new IllegalArgumentException("adState cannot be null");
    }
    assignedAttributes.set(1);
    onMutation();
    this.adState = adState;
    return this;
  }

  public final MissionAdItemModelBuilder adClickedListener(ActivityCenterCallback adClickedListener) {
    onMutation();
    this.adClickedListener = adClickedListener;
    return this;
  }

  public final MissionAdItemModelBuilder defaultId() {
    super.id("missionAd");
    return this;
  }

  @Override
  public final void bind(MissionAdItem object) {
    super.bind(object);
    object.ad = ad;
    object.setAdClickedListener(adClickedListener);
    object.adState = adState;
  }

  @Override
  public final void bind(MissionAdItem object, EpoxyModel<?> previousModel) {
    // Without a previous model of this type there is nothing to compare against, so every field is
    // copied as in a full bind.
    if (!(previousModel instanceof MissionAdItemModel)) {
      super.bind(object);
      object.ad = ad;
      object.setAdClickedListener(adClickedListener);
      object.adState = adState;
      return;
    }

    MissionAdItemModel that = (MissionAdItemModel) previousModel;

    super.bind(object);
    if ((ad != null ? !ad.equals(that.ad) : that.ad != null)) {
      object.ad = ad;
    }
    // A listener counts as changed only when exactly one side is null, so replacing one non-null
    // listener with another leaves the view's listener as it was.
    if ((adClickedListener == null) != (that.adClickedListener == null)) {
      object.setAdClickedListener(adClickedListener);
    }
    if ((adState != null ? !adState.equals(that.adState) : that.adState != null)) {
      object.adState = adState;
    }
  }

  @Override
  public final void handlePostBind(MissionAdItem dataBinding, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // bindAd runs after either bind variant has set the view's fields, so it sees the current ad
    // and state.
    dataBinding.bindAd();
  }

  @Override
  public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, MissionAdItem dataBinding, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
        position);
  }

  @Override
  public final void unbind(MissionAdItem object) {
    super.unbind(object);
    // Clearing the listener keeps a recycled view from calling back into a model that is no longer
    // shown.
    object.setAdClickedListener(null);
  }

  @Override
  public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, MissionAdItem object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public final void onVisibilityStateChanged(int visibilityState, MissionAdItem object) {
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the full span count makes the item fill a whole grid row; for example, with 3
    // spans it takes all 3.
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
    // Clearing the bits makes addTo demand ad and adState again before the model can be added.
    assignedAttributes.clear();
    ad = null;
    adState = null;
    adClickedListener = null;
    super.reset();
    return this;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof MissionAdItemModel)) return false;
    if (!super.equals(o)) return false;
    MissionAdItemModel that = (MissionAdItemModel) o;
    if ((ad != null ? !ad.equals(that.ad) : that.ad != null)) return false;
    if ((adState != null ? !adState.equals(that.adState) : that.adState != null)) return false;
    if ((adClickedListener == null) != (that.adClickedListener == null)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    // The ad hash is added without a 31 multiplier, then adState and listener presence are each
    // folded in after multiplying by 31, the listener adding 1 when set and 0 when null.
    int result = android.support.v4.media.session.b_2.a(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
    result = result + (ad != null ? ad.hashCode() : 0);
    result = 31 * result + (adState != null ? adState.hashCode() : 0);
    result = 31 * result + (adClickedListener != null ? 1 : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "MissionAdItemModel_{" +
        "ad_AdConfig=" + ad +
        ", adState_LoadingState=" + adState +
        ", adClickedListener_OnAdClickedListener=" + adClickedListener +
        "}" + super.toString();
  }
}
