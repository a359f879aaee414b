/*
 * Builds its EndBookStatusItem view in code rather than from a layout, and copies a Book, a
 * LastPageBookInfo and an optional listener onto it. Setters record in assignedFlags which values
 * were given, and addTo rejects the model if book or lastPageBookInfo was never set. Binding
 * writes the fields to the view, only the changed ones when the previous model is of the same
 * type. handlePostBind then calls bindStatus with the fields in place. unbind drops the view's
 * listener, and reset clears the flags, so the setters must run again before the next addTo.
 */
package app.framework.common.ui.reader.end.epoxy_model;

import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function0;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;
import java.util.Objects;

import kotlin.Unit;

import app.model.LastPageBookInfo;
import app.model.Book;

public final class EndBookStatusItemModel extends EpoxyModel<EndBookStatusItem>  implements GeneratedModel<EndBookStatusItem>,
        EndBookStatusItemModelBuilder  {
  /**
   * Bit 0 marks lastPageBookInfo as set and bit 1 marks book; only these two bits are touched
   * here, and a setter marks its bit even when given null.
   */
  public final BitSet assignedFlags = new BitSet(3);
  public LastPageBookInfo lastPageBookInfo;
  public Book book;
  public Function0<Unit> listener = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // book is checked before lastPageBookInfo, so with neither set the message names book; both
    // checks run after super.addTo and addWithDebugValidation.
    if (!assignedFlags.get(1)) {
      throw new IllegalStateException("A value is required for book");
    }
    if (!assignedFlags.get(0)) {
      throw new IllegalStateException("A value is required for lastPageBookInfo");
    }
  }

  @Override
  public View buildView(ViewGroup parent) {
    // The view takes the parent's context, fills the parent's width and wraps its content's
    // height.
    EndBookStatusItem endBookStatusItem = new EndBookStatusItem(parent.getContext());
    endBookStatusItem.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT,
            ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return endBookStatusItem;
  }

  @Override
  public void bind(EndBookStatusItem endBookStatusItem) {
    // Full bind with no previous model: every field is written, including a null listener.
    super.bind(endBookStatusItem);
    endBookStatusItem.book = book;
    endBookStatusItem.setListener(listener);
    endBookStatusItem.lastPageBookInfo = lastPageBookInfo;
  }

  @Override
  public void bind(EndBookStatusItem endBookStatusItem, EpoxyModel<?> previousModel) {
    // A previous model of another type gets the full write; otherwise only values that differ are
    // written below.
    if (!(previousModel instanceof EndBookStatusItemModel)) {
      super.bind(endBookStatusItem);
      endBookStatusItem.book = book;
      endBookStatusItem.setListener(listener);
      endBookStatusItem.lastPageBookInfo = lastPageBookInfo;
      return;
    }
    EndBookStatusItemModel that = (EndBookStatusItemModel) previousModel;
    super.bind(endBookStatusItem);
    // Only push the values that differ from the previously bound model
    if (book != null ? !book.equals(that.book) : that.book != null) {
      endBookStatusItem.book = book;
    }
    // The listener is pushed only when it switches between null and non-null, the same test equals
    // uses, so replacing one non-null listener with another leaves the view's listener as it was.
    if ((listener == null) != (that.listener == null)) {
      endBookStatusItem.setListener(listener);
    }
    if (lastPageBookInfo != null ? !lastPageBookInfo.equals(that.lastPageBookInfo) : that.lastPageBookInfo != null) {
      endBookStatusItem.lastPageBookInfo = lastPageBookInfo;
    }
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, EndBookStatusItem holder, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(EndBookStatusItem holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // bindStatus runs after either bind variant, so it sees the fields just assigned.
    holder.bindStatus();
  }

  public EndBookStatusItemModelBuilder withStatusItemId() {
    // A fixed key, so at most one model built with withStatusItemId can sit in a controller
    // without two models sharing an id.
    super.id("endBookStatusItem");
    return this;
  }

  public EndBookStatusItemModelBuilder setLastPageBookInfo(LastPageBookInfo lastPageBookInfo) {
    // Bit 0 is marked even for a null value, which still passes the addTo check.
    this.assignedFlags.set(0);
    onMutation();
    this.lastPageBookInfo = lastPageBookInfo;
    return this;
  }

  public EndBookStatusItemModelBuilder setBook(Book book) {
    this.assignedFlags.set(1);
    onMutation();
    this.book = book;
    return this;
  }

  /**
   * This takes a raw Function0 and sets no flag, so a listener is never required by addTo.
   */
  public EndBookStatusItemModelBuilder setListener(Function0 listener_ActionListener) {
    onMutation();
    this.listener = listener_ActionListener;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    // book and lastPageBookInfo compare by equals and listener only by nullness, matching the
    // tests in the incremental bind.
    if (o == this) {
      return true;
    }
    if (!(o instanceof EndBookStatusItemModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    EndBookStatusItemModel that = (EndBookStatusItemModel) o;
    Objects.requireNonNull(that);
    if (lastPageBookInfo != null ? !lastPageBookInfo.equals(that.lastPageBookInfo) : that.lastPageBookInfo != null) {
      return false;
    }
    if (book != null ? !book.equals(that.book) : that.book != null) {
      return false;
    }
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // The listener adds 1 or 0 by nullness, keeping hashCode consistent with equals; with
    // superclass hash h, both objects null and a listener set, the result is h·31^7 + 1, wrapping
    // on int overflow.
    int result = super.hashCode();
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (lastPageBookInfo != null ? lastPageBookInfo.hashCode() : 0);
    result = 31 * result + (book != null ? book.hashCode() : 0);
    result = 31 * result + (listener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The listener is not included.
    return "EndBookStatusItemModel_{" +
            "lastPageBookInfo_LastPageBookInfo=" + lastPageBookInfo +
            ", book_Book=" + book +
            "}" + super.toString();
  }

  @Override
  public void unbind(EndBookStatusItem endBookStatusItem) {
    super.unbind(endBookStatusItem);
    // Clearing the listener leaves the recycled view holding no callback from this model.
    endBookStatusItem.setListener(null);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, EndBookStatusItem endBookStatusItem) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, endBookStatusItem);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, EndBookStatusItem endBookStatusItem) {
    super.onVisibilityStateChanged(visibilityState, endBookStatusItem);
  }

  @Override
  public EpoxyModel<EndBookStatusItem> id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EpoxyModel<EndBookStatusItem> id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EpoxyModel<EndBookStatusItem> id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EpoxyModel<EndBookStatusItem> id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public EpoxyModel<EndBookStatusItem> id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public EpoxyModel<EndBookStatusItem> id(Number... _epoxyIDArray) {
    super.id(_epoxyIDArray);
    return this;
  }

  @Override
  public EpoxyModel<EndBookStatusItem> show() {
    super.show();
    return this;
  }

  @Override
  public EpoxyModel<EndBookStatusItem> show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EpoxyModel<EndBookStatusItem> hide() {
    super.hide();
    return this;
  }

  @Override
  public EpoxyModel<EndBookStatusItem> spanSizeOverride(SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public EpoxyModel<EndBookStatusItem> reset() {
    // Clearing assignedFlags means a reused model fails addTo until book and lastPageBookInfo are
    // set again.
    assignedFlags.clear();
    lastPageBookInfo = null;
    book = null;
    listener = null;
    super.reset();
    return this;
  }

  @Override
  public int getViewType() {
    // A constant view type, since this model has no layout resource to derive one from;
    // getDefaultLayout and layout both throw.
    return 0;
  }

  /**
   * Always takes the full row.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // In a grid of 4 spans, 4 is returned whatever the position or item count.
    return totalSpanCount;
  }

  @Override
  public int getDefaultLayout() {
    // The view comes only from buildView, so both layout hooks refuse any resource.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public EpoxyModel<EndBookStatusItem> layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

}
