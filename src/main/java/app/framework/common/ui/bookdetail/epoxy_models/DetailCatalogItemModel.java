/*
 * Describes one full-width catalog row for an Epoxy list, holding a required Book and an optional
 * no-argument callback. It builds a DetailCatalogItem in code, bind copies the book and callback
 * onto it, and handlePostBind then calls bindCatalog so the view draws from the book it has just
 * received. The setters book() and listener() return DetailCatalogItemModelMarker for chaining,
 * and addTo rejects a model whose book was never set. equals and hashCode use the book by value
 * and the callback only by nullness, and the diffing bind touches the view only where those
 * differ.
 */
package app.framework.common.ui.bookdetail.epoxy_models;

import android.view.View;
import android.view.ViewGroup;

import app.model.Book;

import java.util.BitSet;
import java.util.Objects;

public final class DetailCatalogItemModel extends com.airbnb.epoxy.EpoxyModel<DetailCatalogItem> implements com.airbnb.epoxy.GeneratedModel<DetailCatalogItem>, DetailCatalogItemModelMarker {
    /**
     * Only bit 0 is used; book() sets it, addTo requires it, and reset() clears it.
     */
    public final BitSet assignedFlags = new BitSet(2);
    public Book book;
    /**
     * Optional and null by default; unbind sets the view's copy back to null.
     */
    public kotlin.jvm.functions.Function0<kotlin.Unit> listener;

    public DetailCatalogItemModel() {
        this.listener = null;
    }

    @Override
    public final int getDefaultLayout() {
        // No layout resource exists because buildView constructs the view; layout() throws as
        // well.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final void addTo(com.airbnb.epoxy.EpoxyController controller) {
        // The book check runs only after the add, so a model missing book() fails inside addTo
        // itself.
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!this.assignedFlags.get(0)) {
            throw new IllegalStateException("A value is required for book");
        }
    }

    @Override
    public final void bind(@androidx.annotation.NonNull DetailCatalogItem object) {
        super.bind(object);
        // The book is stored on the view without drawing it; bindCatalog in handlePostBind does
        // the drawing afterwards.
        object.book = this.book;
        object.setListener(this.listener);
    }

    @Override
    public final View buildView(@androidx.annotation.NonNull ViewGroup parent) {
        DetailCatalogItem v = new DetailCatalogItem(parent.getContext());
        // Full parent width (-1, MATCH_PARENT) and content height (-2, WRAP_CONTENT).
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return v;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DetailCatalogItemModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        DetailCatalogItemModel that = (DetailCatalogItemModel) o;
        Objects.requireNonNull(that);
        Book book2 = this.book;
        if (book2 == null ? that.book != null : !book2.equals(that.book)) {
            return false;
        }
        // Callbacks count as equal whenever both are null or both are non-null, whatever they do.
        return (this.listener == null) == (that.listener == null);
    }

    @Override
    public final void handlePostBind(@androidx.annotation.NonNull DetailCatalogItem object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // After checking that bind left the state untouched, bindCatalog renders the book already
        // placed on the view.
        object.bindCatalog();
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Every span is taken, so the row is never placed beside another item in a grid.
        return totalSpanCount;
    }

    @Override
    public final int hashCode() {
        int result = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
        Book book2 = this.book;
        // For a base hash h the result is (h·31^5 + bookHash)·31 + (listener set ? 1 : 0); with
        // book null and a callback set, for example, it is h·31^6 + 1, all in wrapping int
        // arithmetic.
        return ((result + (book2 != null ? book2.hashCode() : 0)) * 31) + (this.listener != null ? 1 : 0);
    }

    @Override
    public final com.airbnb.epoxy.EpoxyModel<DetailCatalogItem> id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalViewVisibleHeight, int totalViewVisibleWidth, @androidx.annotation.NonNull DetailCatalogItem view) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalViewVisibleHeight, totalViewVisibleWidth, view);
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, @androidx.annotation.NonNull DetailCatalogItem view) {
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, @androidx.annotation.NonNull DetailCatalogItem object, int position) {
        // Rejects binding a model whose state changed after it was added.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final com.airbnb.epoxy.EpoxyModel<DetailCatalogItem> reset() {
        // Leaves the model needing book() again before its next addTo.
        this.assignedFlags.clear();
        this.book = null;
        this.listener = null;
        super.reset();
        return this;
    }

    @Override
    public final com.airbnb.epoxy.EpoxyModel<DetailCatalogItem> show() {
        super.show();
        return this;
    }

    public final DetailCatalogItemModelMarker book(Book book2) {
        // The flag is set even for a null book, so null satisfies addTo; onMutation guards against
        // editing an added model.
        this.assignedFlags.set(0);
        onMutation();
        this.book = book2;
        return this;
    }

    @Override
    public final String toString() {
        return "DetailCatalogItemModel_{book_Book=" + this.book + "}" + super.toString();
    }

    @Override
    public final void unbind(@androidx.annotation.NonNull DetailCatalogItem object) {
        super.unbind(object);
        // Clearing the callback keeps a recycled view from calling back into this model.
        object.setListener(null);
    }

    public final DetailCatalogItemModelMarker listener(kotlin.jvm.functions.Function0<kotlin.Unit> actionListener) {
        // Sets no flag, so omitting the callback is allowed.
        onMutation();
        this.listener = actionListener;
        return this;
    }

    @Override
    public final com.airbnb.epoxy.EpoxyModel<DetailCatalogItem> id(Number[] ids) {
        super.id(ids);
        return this;
    }

    @Override
    public final com.airbnb.epoxy.EpoxyModel<DetailCatalogItem> show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public final com.airbnb.epoxy.EpoxyModel<DetailCatalogItem> id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public final com.airbnb.epoxy.EpoxyModel<DetailCatalogItem> id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public final void bind(@androidx.annotation.NonNull DetailCatalogItem object, com.airbnb.epoxy.EpoxyModel previousModel) {
        // With no previous model of this type to compare, all fields are applied in full.
        if (!(previousModel instanceof DetailCatalogItemModel)) {
            super.bind(object);
            object.book = this.book;
            object.setListener(this.listener);
            return;
        }
        DetailCatalogItemModel that = (DetailCatalogItemModel) previousModel;
        super.bind(object);
        Book book2 = this.book;
        // Null-safe check: the view's book is replaced only when it differs from the previous
        // model's.
        if (book2 == null ? that.book != null : !book2.equals(that.book)) {
            object.book = this.book;
        }
        kotlin.jvm.functions.Function0<kotlin.Unit> actionListener = this.listener;
        // Only a change in nullness reassigns the callback, consistent with equals.
        if ((actionListener == null) != (that.listener == null)) {
            object.setListener(actionListener);
        }
    }

    @Override
    public final com.airbnb.epoxy.EpoxyModel<DetailCatalogItem> id(CharSequence key, CharSequence[] otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public final com.airbnb.epoxy.EpoxyModel<DetailCatalogItem> id(CharSequence key, long secondaryKey) {
        super.id(key, secondaryKey);
        return this;
    }

    @Override
    public final com.airbnb.epoxy.EpoxyModel<DetailCatalogItem> layout(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public final com.airbnb.epoxy.EpoxyModel<DetailCatalogItem> spanSizeOverride(@androidx.annotation.Nullable com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback arg0) {
        super.spanSizeOverride(arg0);
        return this;
    }

    public final DetailCatalogItemModelMarker setSpanSizeOverride(com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final com.airbnb.epoxy.EpoxyModel<DetailCatalogItem> hide() {
        super.hide();
        return this;
    }

    public final DetailCatalogItemModelMarker useDefaultId() {
        // Uses one fixed id string, shared by every model that calls this method.
        super.id("detailCatalogItem");
        return this;
    }
}
