/*
 * Supplies a row from end_book_title_layout through a model with no fields of its own, hooked into
 * Epoxy by the same add, bind-check and chaining overrides as EndBookRecommendTopItem_. Since it
 * adds no state, equals and hashCode reduce to the superclass's, and two such models with the same
 * superclass state count as the same content. withTitleItemId gives it the fixed id "titleItem".
 */
package app.framework.common.ui.reader.end.epoxy_model;

import app.framework.common.ui.home.model_helpers.ViewBindingHolder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.idealfic.app.R;

import java.util.Objects;

public class EndBookTitleItem_ extends EndBookTitleItem implements GeneratedModel<ViewBindingHolder>, EndBookTitleItemBuilder {

  /**
   * super.addTo runs first, then addWithDebugValidation, so the bind hooks can compare against the
   * state at the time of adding.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.end_book_title_layout;
  }

  /**
   * Both hooks fail with their message if the model changed after being added, before or during
   * the bind.
   */
  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, ViewBindingHolder holder, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(ViewBindingHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public EndBookTitleItemBuilder withTitleItemId() {
    // A fixed key, so at most one model built with withTitleItemId per controller avoids an id
    // clash.
    super.id("titleItem");
    return this;
  }

  /**
   * Past the identity and type tests only super.equals decides; no field comparison follows the
   * cast.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof EndBookTitleItem_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    EndBookTitleItem_ that = (EndBookTitleItem_) o;
    Objects.requireNonNull(that);

    return true;
  }

  @Override
  public int hashCode() {
    // With superclass hash h the result is h·923521 (31^4), wrapping on int overflow.
    int result = super.hashCode();
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    return result;
  }

  @Override
  public String toString() {
    // Prints an empty brace pair followed by the superclass text.
    return "EndBookTitleItem_{" +
        "}" + super.toString();
  }

  @Override
  public void unbind(ViewBindingHolder holder) {
    super.unbind(holder);
  }

  /**
   * The id, show, hide, layout and span overrides forward to the superclass and return this for
   * chaining.
   */
  @Override
  public EpoxyModel<ViewBindingHolder> id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EpoxyModel<ViewBindingHolder> id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EpoxyModel<ViewBindingHolder> id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EpoxyModel<ViewBindingHolder> id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public EpoxyModel<ViewBindingHolder> id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public EpoxyModel<ViewBindingHolder> id(Number... _epoxyIDArray) {
    super.id(_epoxyIDArray);
    return this;
  }

  @Override
  public EpoxyModel<ViewBindingHolder> show() {
    super.show();
    return this;
  }

  @Override
  public EpoxyModel<ViewBindingHolder> show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EpoxyModel<ViewBindingHolder> hide() {
    super.hide();
    return this;
  }

  @Override
  public EpoxyModel<ViewBindingHolder> layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public EpoxyModel<ViewBindingHolder> spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public  void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalViewHeight, int totalViewWidth, ViewBindingHolder holder) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth, holder);
  }

  @Override
  public  void onVisibilityStateChanged(int visibilityState, ViewBindingHolder holder) {
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public EpoxyModel<ViewBindingHolder> reset() {
    // Nothing of its own to clear, so reset only delegates.
    super.reset();
    return this;
  }
}
