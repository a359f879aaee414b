/*
 * Epoxy model for one comment row on the book-detail screen. It holds the comment, its position
 * index and an optional three-argument callback, and it builds its DetailCommentItem view in code
 * instead of from a layout. Setters call onMutation, record the required comment in assignedFlags
 * and return the builder, and addTo refuses a model whose comment was never set. Binding copies
 * the fields onto the view, and handlePostBind then has the view render them via bindComment. When
 * Epoxy rebinds over a previous CommentItemModel, only the values that differ are pushed.
 */
package app.framework.common.ui.bookdetail.epoxy_models;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import app.comment.Comment;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

/**
 * DESC:BookDetail_comment_recycler_Item_Model
 */

public final class CommentItemModel
    extends EpoxyModel<DetailCommentItem>
    implements GeneratedModel<DetailCommentItem>,
               CommentItemModelBuilder {

  /**
   * Bit 0 records that comment() was called. addTo checks it and reset clears it.
   */
  public final BitSet assignedFlags = new BitSet(3);
  public Comment comment;
  public int index = 0;
  public Function3<? super View, ? super Comment, ? super Integer, Unit> listener = null;

  @Override
  public int getDefaultLayout() {
    // There is no layout resource because buildView creates the view in code, and layout() throws
    // for the same reason.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedFlags.get(0)) {
      // comment has no default, so a model added without it fails here at add time rather than
      // later at bind.
      throw new IllegalStateException("A value is required for comment");
    }
  }

  @Override
  public View buildView(ViewGroup parent) {
    DetailCommentItem view = new DetailCommentItem(parent.getContext());
    // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so the row spans the list and
    // sizes to its content.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
    return view;
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, DetailCommentItem object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(DetailCommentItem object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Epoxy calls this after bind has copied index, listener and comment, so bindComment renders
    // from the values just assigned.
    object.bindComment();
  }

  public CommentItemModelBuilder comment(Comment comment) {
    // The flag is set even when null is passed, so addTo checks only that the setter ran.
    assignedFlags.set(0);
    // Lets the base model flag a change made after this model was added to a controller.
    onMutation();
    this.comment = comment;
    return this;
  }

  /**
   * parameter index in list
   */
  public CommentItemModelBuilder index(int index) {
    // index is optional: it sets no flag and stays 0 if never given.
    onMutation();
    this.index = index;
    return this;
  }

  public CommentItemModelBuilder listener(
      Function3<? super View, ? super Comment, ? super Integer, Unit> listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  @Override
  public void unbind(DetailCommentItem object) {
    super.unbind(object);
    // Clearing the callback stops a recycled view from calling the listener of a row it no longer
    // shows.
    object.setListener(null);
  }

  @Override
  public void bind(DetailCommentItem object) {
    super.bind(object);
    object.setIndex(index);
    object.setListener(listener);
    object.comment = comment;
  }

  @Override
  public void bind(DetailCommentItem object, EpoxyModel previousModel) {
    // With no comparable previous model, every field is pushed, as in the plain bind.
    if (!(previousModel instanceof CommentItemModel)) {
      super.bind(object);
      object.setIndex(index);
      object.setListener(listener);
      object.comment = comment;
      return;
    }
    CommentItemModel that = (CommentItemModel) previousModel;
    super.bind(object);
    if (index != that.index) {
      object.setIndex(index);
    }
    // Listeners are compared only by whether they are null, as in equals and hashCode, so the view
    // gets a new callback only when exactly one side is null.
    if ((listener == null) != (that.listener == null)) {
      object.setListener(listener);
    }
    // This is a null-safe comparison: the comment is reassigned when exactly one side is null or
    // when equals reports a difference.
    if (comment != null ? !comment.equals(that.comment) : that.comment != null) {
      object.comment = comment;
    }
  }

  @Override
  public EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public EpoxyModel reset() {
    // Clearing the flags means a reset model must be given a comment again before addTo accepts
    // it.
    assignedFlags.clear();
    comment = null;
    index = 0;
    listener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof CommentItemModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    CommentItemModel that = (CommentItemModel) o;
    if (comment != null ? !comment.equals(that.comment) : that.comment != null) {
      return false;
    }
    if (index != that.index) {
      return false;
    }
    // Callbacks count only by presence, so two models that differ only in their callback object
    // compare equal.
    return (listener == null) == (that.listener == null);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (comment != null ? comment.hashCode() : 0);
    result = 31 * result + index;
    // The listener adds 1 or 0 by presence, which keeps the hash consistent with equals.
    result = 31 * result + (listener != null ? 1 : 0);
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
  public void onVisibilityStateChanged(int visibilityState, DetailCommentItem view) {
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DetailCommentItem view) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the full span count makes the row fill a whole grid row, for example 3 of 3 spans.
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
    // The listener is left out of the text.
    return "DetailCommentItemModel_{"
        + "comment_Comment=" + comment
        + ", index_Int=" + index
        + "}"
        + super.toString();
  }

  /**
   * A chaining form of id(key) that returns the builder type.
   */
  public CommentItemModelBuilder withId(CharSequence key) {
    super.id(key);
    return this;
  }

  public CommentItemModelBuilder withSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }
}
