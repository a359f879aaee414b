/*
 * Puts an EndPageBook and a no-argument listener on a row drawn from the layout_end_adapter
 * layout, and takes them through the chained setters of EndBookRecommendTopItemBuilder. Each field
 * setter calls onMutation before writing, so Epoxy can catch a change to a model already given to
 * a controller. The pre- and post-bind hooks check again that the model's state still matches what
 * was added. equals and hashCode both cover endPageBook and listener, so a change to either makes
 * Epoxy treat the row as changed.
 */
package app.framework.common.ui.reader.end.epoxy_model;

import app.framework.common.ui.home.model_helpers.ViewBindingHolder;

import kotlin.jvm.functions.Function0;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.idealfic.app.R;

import java.util.Objects;

import app.model.EndPageBook;

import kotlin.Unit;

public class EndBookRecommendTopItem_ extends EndBookRecommendTopItem implements GeneratedModel<ViewBindingHolder>, EndBookRecommendTopItemBuilder {
  /**
   * Runs the superclass addTo first, then addWithDebugValidation, which lets the bind hooks later
   * compare against the state the model had when it was added.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.layout_end_adapter;
  }

  /**
   * Called before binding; fails with this message, naming the row's position, if the model's
   * state differs from when it was added.
   */
  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, ViewBindingHolder holder, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Same check after the bind call, catching a change made while binding.
   */
  @Override
  public void handlePostBind(ViewBindingHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * onMutation comes before the write so the mutation check runs while the old value is still in
   * place; null is accepted and later compares equal only to null.
   */
  @Override
  public EndBookRecommendTopItemBuilder setEndPageBook(EndPageBook endPageBook) {
    onMutation();
    this.endPageBook = endPageBook;
    return this;
  }

  @Override
  public EndBookRecommendTopItemBuilder setListener(Function0<Unit> listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  /**
   * Sets the id through id(CharSequence) and, unlike the two field setters, makes no onMutation
   * call of its own.
   */
  @Override
  public EndBookRecommendTopItemBuilder setIdSequence(CharSequence idSequence) {
    super.id(idSequence);
    return this;
  }

  /**
   * Models match only when both are EndBookRecommendTopItem_, super.equals holds, and endPageBook
   * and listener are each equal or both null; listener goes through its own equals, unlike
   * EndBookStatusItemModel, which compares only whether a listener is set.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof EndBookRecommendTopItem_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    EndBookRecommendTopItem_ that = (EndBookRecommendTopItem_) o;
    Objects.requireNonNull(that);
    if (endPageBook != null ? !endPageBook.equals(that.endPageBook) : that.endPageBook != null) {
      return false;
    }
    if (listener != null ? !listener.equals(that.listener) : that.listener != null) {
      return false;
    }

    return true;
  }

  /**
   * Each of the four constant steps adds nothing but multiplies by 31, so with superclass hash h
   * and both fields null the result is h·923521 (31^4), wrapping on int overflow; the two field
   * terms keep hashCode in step with equals.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (endPageBook != null ? endPageBook.hashCode() : 0);
    result = 31 * result + (listener != null ? listener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The listener is left out of the text.
    return "EndBookRecommendTopItem_{" +
        "endPageBook=" + endPageBook +
        "}" + super.toString();
  }

  @Override
  public void unbind(ViewBindingHolder holder) {
    super.unbind(holder);
  }

  /**
   * The id, show, hide, layout and span overrides forward to the superclass and return this, so a
   * chained call keeps working on this same model.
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
    // Both fields are cleared before the superclass reset, leaving the model unset.
    endPageBook = null;
    listener = null;
    super.reset();
    return this;
  }
}
