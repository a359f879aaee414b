/*
 * Epoxy list model for the book-detail screen's empty-comments row. It carries no data of its own
 * and inflates a fixed layout resource, and useDefaultId gives the row a fixed string id. Every
 * chained setter calls the EpoxyModel base and returns this, so configuration calls can be strung
 * together before addTo hands the model to a controller. Between adding and binding, Epoxy's debug
 * validation compares the model's hash to catch changes made after it was added.
 */
package app.framework.common.ui.bookdetail.epoxy_models;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.idealfic.app.R;

public final class CommentEmptyItemModel
    extends EpoxyModel<View>
    implements GeneratedModel<View>,
               CommentEmptyItemModelBuilder {

  @Override
  public int getDefaultLayout() {
    // The row's whole look comes from this layout, since no fields are bound into it.
    return R.layout.item_book_detail_comment_empty;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the base add so Epoxy can record this model's state for the pre-bind and
    // post-bind checks when debug validation is on.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, View object, int position) {
    // Fails if anything changed the model's hash after addTo recorded it.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(View object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(View object) {
    super.unbind(object);
  }

  @Override
  public EpoxyModel reset() {
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof CommentEmptyItemModel)) {
      return false;
    }
    // With no fields of its own, equality rests entirely on the base model's state.
    if (!super.equals(o)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each of these steps multiplies by 31 and adds nothing, so a base hash h ends as h times
    // 923521 (31 to the fourth), wrapping on int overflow. Equal models still get equal hashes.
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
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
  public void onVisibilityStateChanged(int visibilityState, View view) {
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, View view) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public EpoxyModel layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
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
  public EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public String toString() {
    return "DetailCommentEmptyItem_{"
        + "}"
        + super.toString();
  }

  /**
   * Gives this model its fixed id.
   */
  public CommentEmptyItemModelBuilder useDefaultId() {
    // The id is a constant string, so two rows that both use this default would share one id in
    // the same controller.
    super.id("detailCommentEmptyItem");
    return this;
  }

  /**
   * Same effect as spanSizeOverride, but typed to the builder so chained calls keep the builder's
   * methods.
   */
  public CommentEmptyItemModelBuilder withSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }
}
