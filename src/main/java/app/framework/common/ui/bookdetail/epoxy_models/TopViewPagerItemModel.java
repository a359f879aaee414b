/*
 * Epoxy model for the top pager row of the book-detail screen. It holds a BookDetailViewPagerInfo
 * and an optional selection callback that takes an Integer, and builds a DetailTopViewPagerItem in
 * code. bookDetailViewPagerInfo is required: its setter marks bit 0 of assignedFlags and addTo
 * checks that bit. A full bind assigns the info, sets the view's separate setListener slot to null
 * and installs listenerSelect, while the diffing bind pushes only changed values. handlePostBind
 * then calls setupViewPager so the pager is built from the freshly bound data, and unbind and
 * reset clear what bind and the setters installed.
 */
package app.framework.common.ui.bookdetail.epoxy_models;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import app.model.BookDetailViewPagerInfo;

/**
 * DESC:BookDetail_top_viewPager_Item_Model
 */

public final class TopViewPagerItemModel
    extends EpoxyModel<DetailTopViewPagerItem>
    implements GeneratedModel<DetailTopViewPagerItem>,
               TopViewPagerItemModelBuilder {

  /**
   * Only bit 0, for bookDetailViewPagerInfo, is set and checked.
   */
  public final BitSet assignedFlags = new BitSet(3);
  public BookDetailViewPagerInfo bookDetailViewPagerInfo;
  public Function1<? super Integer, Unit> listenerSelect = null;

  @Override
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedFlags.get(0)) {
      // Adding the model without ever calling bookDetailViewPagerInfo() fails here, before any
      // bind.
      throw new IllegalStateException("A value is required for bookDetailViewPagerInfo");
    }
  }

  @Override
  public View buildView(ViewGroup parent) {
    DetailTopViewPagerItem view = new DetailTopViewPagerItem(parent.getContext());
    // -1 gives MATCH_PARENT width and -2 gives WRAP_CONTENT height.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
    return view;
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, DetailTopViewPagerItem object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(DetailTopViewPagerItem object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Runs after bind, so setupViewPager sees the info and listenerSelect just copied onto the
    // view.
    object.setupViewPager();
  }

  public TopViewPagerItemModelBuilder bookDetailViewPagerInfo(
      BookDetailViewPagerInfo bookDetailViewPagerInfo) {
    // The flag is set even when null is passed, so addTo checks only that the setter ran.
    assignedFlags.set(0);
    // Lets the base model flag a change made once the model sits in a controller.
    onMutation();
    this.bookDetailViewPagerInfo = bookDetailViewPagerInfo;
    return this;
  }

  public TopViewPagerItemModelBuilder listenerSelect(
      Function1<? super Integer, Unit> listenerSelect) {
    // Optional, with no flag, so it stays null unless set.
    onMutation();
    this.listenerSelect = listenerSelect;
    return this;
  }

  @Override
  public void unbind(DetailTopViewPagerItem object) {
    super.unbind(object);
    object.setListenerSelect(null);
    // This model only ever gives setListener null, so clearing it here matches what bind leaves.
    object.setListener(null);
  }

  @Override
  public void bind(DetailTopViewPagerItem object) {
    super.bind(object);
    object.bookDetailViewPagerInfo = bookDetailViewPagerInfo;
    // setListener always receives null from this model; only listenerSelect carries a callback.
    object.setListener(null);
    object.setListenerSelect(listenerSelect);
  }

  @Override
  public void bind(DetailTopViewPagerItem object, EpoxyModel previousModel) {
    // A previous model of another type gives nothing to compare, so every value is pushed.
    if (!(previousModel instanceof TopViewPagerItemModel)) {
      super.bind(object);
      object.bookDetailViewPagerInfo = bookDetailViewPagerInfo;
      object.setListener(null);
      object.setListenerSelect(listenerSelect);
      return;
    }
    TopViewPagerItemModel that = (TopViewPagerItemModel) previousModel;
    super.bind(object);
    // Unlike the full bind, this path leaves setListener untouched and pushes only the info or
    // listenerSelect values that differ.
    if (bookDetailViewPagerInfo != null ? !bookDetailViewPagerInfo.equals(that.bookDetailViewPagerInfo) : that.bookDetailViewPagerInfo != null) {
      object.bookDetailViewPagerInfo = bookDetailViewPagerInfo;
    }
    // Compared by null-ness only, in line with equals, so a new callback is set only when exactly
    // one side is null.
    if ((listenerSelect == null) != (that.listenerSelect == null)) {
      object.setListenerSelect(listenerSelect);
    }
  }

  @Override
  public EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public EpoxyModel reset() {
    // Clearing the flags forces bookDetailViewPagerInfo to be set again before addTo accepts the
    // model.
    assignedFlags.clear();
    bookDetailViewPagerInfo = null;
    listenerSelect = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof TopViewPagerItemModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    TopViewPagerItemModel that = (TopViewPagerItemModel) o;
    if (bookDetailViewPagerInfo != null ? !bookDetailViewPagerInfo.equals(that.bookDetailViewPagerInfo) : that.bookDetailViewPagerInfo != null) {
      return false;
    }
    // Models that differ only in which non-null callback they hold compare equal.
    return (listenerSelect == null) == (that.listenerSelect == null);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (bookDetailViewPagerInfo != null ? bookDetailViewPagerInfo.hashCode() : 0);
    result = 31 * result + (listenerSelect != null ? 1 : 0);
    // The final step multiplies by 31 once more and adds nothing, so equal models still get equal
    // hashes.
    result = 31 * result + 0;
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
  public void onVisibilityStateChanged(int visibilityState, DetailTopViewPagerItem view) {
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DetailTopViewPagerItem view) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row spans every column, for example 4 of 4 in a 4-span grid.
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
    // listenerSelect is left out of the text.
    return "DetailTopViewPagerItemModel_{"
        + "bookDetailViewPagerInfo_BookDetailViewPagerInfo=" + bookDetailViewPagerInfo
        + "}"
        + super.toString();
  }

  /**
   * Gives this model its fixed id.
   */
  public TopViewPagerItemModelBuilder useDefaultId() {
    // A constant id, so two rows both using this default would collide in one controller.
    super.id("detailTopViewPagerItem");
    return this;
  }

  /**
   * Chaining form of spanSizeOverride that returns the builder type.
   */
  public TopViewPagerItemModelBuilder withSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }
}
