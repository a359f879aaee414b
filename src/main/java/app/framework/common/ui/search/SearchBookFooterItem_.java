/*
 * An Epoxy-generated model for the footer row beneath the name-search results, using layout
 * search_item_book_by_name_footer. It has no fields of its own, so reset, the id and visibility
 * setters and equality all pass to the base model and return this for chaining. addTo and the bind
 * hooks add the same debug checks that the model is not changed between being added and being
 * bound.
 */
package app.framework.common.ui.search;

import app.framework.common.ui.home.model_helpers.ViewBindingHolder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.idealfic.app.R;

public class SearchBookFooterItem_ extends SearchBookFooterItem implements GeneratedModel<ViewBindingHolder> {
  @Override
  public int getDefaultLayout() {
    return R.layout.search_item_book_by_name_footer;
  }

  @Override
  public void addTo(EpoxyController modelCollector) {
    super.addTo(modelCollector);
    // Records the state that handlePreBind and handlePostBind compare against later.
    addWithDebugValidation(modelCollector);
  }

  @Override
  public void handlePostBind(ViewBindingHolder dataBindingHolder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyHolder, ViewBindingHolder dataBindingHolder, int position) {
    // Throws with this message if the model changed after being added and before binding began.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ViewBindingHolder dataBindingHolder) {
    super.onVisibilityStateChanged(visibilityState, dataBindingHolder);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ViewBindingHolder dataBindingHolder) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, dataBindingHolder);
  }

  @Override
  public void unbind(ViewBindingHolder dataBindingHolder) {
    super.unbind(dataBindingHolder);
  }

  @Override
  public SearchBookFooterItem_ reset() {
    // There is no field here to clear, so reset is just the base reset, returning the subtype so
    // calls can be chained.
    super.reset();
    return this;
  }

  @Override
  public SearchBookFooterItem_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SearchBookFooterItem_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SearchBookFooterItem_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SearchBookFooterItem_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SearchBookFooterItem_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public SearchBookFooterItem_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SearchBookFooterItem_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SearchBookFooterItem_ show() {
    super.show();
    return this;
  }

  @Override
  public SearchBookFooterItem_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SearchBookFooterItem_ hide() {
    super.hide();
    return this;
  }

  @Override
  public SearchBookFooterItem_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof SearchBookFooterItem_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    // Having no fields, two footers are equal exactly when the base model says they are, for
    // example when ids and layout match.
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each zero term is just a multiplication by 31, so the result depends only on
    // super.hashCode().
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append("SearchBookFooterItem_{");
    builder.append("bookName=");
    // The printed bookName is always the constant null, because this model keeps no name.
    builder.append((String) null);
    builder.append("}");
    builder.append(super.toString());
    return builder.toString();
  }
}
