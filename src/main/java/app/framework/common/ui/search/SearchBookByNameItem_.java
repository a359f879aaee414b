/*
 * An Epoxy-generated model for a search result row that shows a book found by name, using layout
 * search_item_book_by_name. The builder setters store the book, the display name and a click
 * callback, and each one calls onMutation first so Epoxy can reject changes made after the model
 * was added. addTo plus the pre-bind and post-bind hooks check that the model's state stays fixed
 * from the moment it is added until binding is done. equals and hashCode cover these three fields,
 * and Epoxy uses them to decide whether a row needs rebinding.
 */
package app.framework.common.ui.search;

import app.framework.common.ui.home.model_helpers.ViewBindingHolder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.idealfic.app.R;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import app.search.model.SearchBook;

public class SearchBookByNameItem_ extends SearchBookByNameItem implements GeneratedModel<ViewBindingHolder>, app.framework.common.ui.search.SearchBookByNameModelBuilder {
  @Override
  public int getDefaultLayout() {
    return R.layout.search_item_book_by_name;
  }

  @Override
  public void addTo(EpoxyController modelCollector) {
    super.addTo(modelCollector);
    // After the normal add, the debug validation records the model's state, which the bind hooks
    // later compare against.
    addWithDebugValidation(modelCollector);
  }

  @Override
  public void handlePostBind(ViewBindingHolder dataBindingHolder, int position) {
    // Throws with this message if a field was changed while the view was being bound.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyHolder, ViewBindingHolder dataBindingHolder, int position) {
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

  public app.framework.common.ui.search.SearchBookByNameModelBuilder book(SearchBook book) {
    // onMutation comes before the assignment, so a model that was already added fails here before
    // its field changes.
    onMutation();
    this.book = book;
    return this;
  }

  public app.framework.common.ui.search.SearchBookByNameModelBuilder bookName(String bookName) {
    onMutation();
    this.bookName = bookName;
    return this;
  }

  /**
   * Stores the callback that is invoked with the row's SearchBook when it is clicked.
   */
  public app.framework.common.ui.search.SearchBookByNameModelBuilder setOnBookClick(
      Function1<? super SearchBook, Unit> onItemClickListener) {
    onMutation();
    this.onItemClickListener = onItemClickListener;
    return this;
  }

  @Override
  public SearchBookByNameItem_ reset() {
    // The generated fields are cleared before super.reset(), so a reset model has null book, name
    // and callback as well as the base state.
    this.onItemClickListener = null;
    this.book = null;
    this.bookName = null;
    super.reset();
    return this;
  }

  @Override
  public SearchBookByNameItem_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SearchBookByNameItem_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SearchBookByNameItem_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  // Serves both the model's and the builder's id setter.
  @Override
  public SearchBookByNameItem_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SearchBookByNameItem_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public SearchBookByNameItem_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SearchBookByNameItem_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SearchBookByNameItem_ show() {
    super.show();
    return this;
  }

  @Override
  public SearchBookByNameItem_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SearchBookByNameItem_ hide() {
    super.hide();
    return this;
  }

  @Override
  public SearchBookByNameItem_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof SearchBookByNameItem_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SearchBookByNameItem that = (SearchBookByNameItem_) o;
    // The listener is part of equality, so a listener without its own equals is compared by
    // identity. Passing a new instance on each build therefore makes the model count as changed
    // and be rebound.
    if (onItemClickListener != null ? !onItemClickListener.equals(that.onItemClickListener) : that.onItemClickListener != null) {
      return false;
    }
    if (book != null ? !book.equals(that.book) : that.book != null) {
      return false;
    }
    if (bookName != null ? !bookName.equals(that.bookName) : that.bookName != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // These zero terms only multiply the running hash by 31 and add nothing of their own. Only the
    // super hash and the three fields below add real input.
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (onItemClickListener != null ? onItemClickListener.hashCode() : 0);
    result = 31 * result + (book != null ? book.hashCode() : 0);
    result = 31 * result + (bookName != null ? bookName.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The output leaves out the click listener and shows only book and bookName, followed by the
    // base model's text.
    StringBuilder builder = new StringBuilder();
    builder.append("SearchBookByNameItem_{");
    builder.append("book=");
    builder.append(book);
    builder.append(", ");
    builder.append("bookName=");
    builder.append(bookName);
    builder.append("}");
    builder.append(super.toString());
    return builder.toString();
  }
}
