/*
 * Epoxy model for a spacer row in the search book list, drawn from R.layout.search_book_item_space
 * and holding no data of its own. Each fluent setter forwards to the superclass and returns this
 * so calls can chain through the builder interface. addTo, handlePreBind and handlePostBind hook
 * Epoxy's debug checks that the model is not changed after it is added to a controller. Equality
 * and hashing rest on the superclass alone.
 */
package app.framework.common.ui.search;

import android.view.View;

import app.framework.common.ui.bookdetail.epoxy_models.DetailBaseModel;

import app.common.JsonWriters;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.idealfic.app.R;

import java.util.Objects;

public final class SearchBookSpaceItemModel extends DetailBaseModel implements GeneratedModel, SearchBookSpaceItemBuilder {
    /**
     * Each id overload only forwards to the superclass and returns this as an EpoxyModel, so
     * chained builder calls keep working.
     */
    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final EpoxyModel show() {
        super.show();
        return this;
    }

    @Override
    public final String toString() {
        // The fixed label is handed to JsonWriters.newBuilder, and the superclass description is
        // appended after it.
        StringBuilder builder = JsonWriters.newBuilder("SearchBookSpaceItem_{}");
        builder.append(super.toString());
        return builder.toString();
    }

    @Override
    public final int getDefaultLayout() {
        // Epoxy uses this layout whenever none has been set through layout(int).
        return R.layout.search_book_item_space;
    }

    @Override
    public final EpoxyModel layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Debug validation is registered after the superclass has added the model, so later
        // changes to it can be caught at bind time.
        addWithDebugValidation(controller);
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, Object view) {
        super.onVisibilityStateChanged(visibilityState, (View) view);
    }

    @Override
    public final EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public final EpoxyModel reset() {
        super.reset();
        return this;
    }

    @Override
    public final EpoxyModel hide() {
        super.hide();
        return this;
    }

    @Override
    public final EpoxyModel show(boolean show) {
        super.show(show);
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
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The class declares no fields, so beyond the type check, equality is whatever the
        // superclass decides.
        if (!(obj instanceof SearchBookSpaceItemModel) || !super.equals(obj)) {
            return false;
        }
        Objects.requireNonNull((SearchBookSpaceItemModel) obj);
        return true;
    }

    @Override
    public final int hashCode() {
        // Three zero terms are folded after the superclass hash. A superclass hash of 1 gives
        // 31*31*31*31 = 923521, and larger values wrap in int arithmetic.
        return ((((((super.hashCode() * 31) + 0) * 31) + 0) * 31) + 0) * 31;
    }

    @Override
    public final EpoxyModel id(Number[] ids) {
        super.id(ids);
        return this;
    }

    @Override
    public final SearchBookSpaceItemBuilder searchBookSpaceId() {
        // Every model built through this call gets the same string id, so two of them in one
        // controller share an id.
        super.id("searchBookSpaceItem");
        return this;
    }

    @Override
    public final void handlePostBind(Object obj, int position) {
        View view = (View) obj;
        // This runs after the view is bound and reports an error if binding changed the model's
        // state; handlePreBind does the same check before binding.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyHolder, Object obj, int position) {
        View view = (View) obj;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void unbind(Object obj) {
        super.unbind((View) obj);
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object view) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (View) view);
    }
}
