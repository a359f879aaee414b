/*
 * Describes one full-width book introduction row for an Epoxy list, holding a required Book and an
 * optional callback that takes a Boolean. It builds a DetailBookIntroItem in code rather than from
 * a layout, and pushes both values onto that view. A controller sets the fields through book() and
 * listener() and then adds the model; addTo rejects a model whose book was never set. On bind, the
 * fields are copied onto the view, handlePostBind then calls bindBook so the view draws with the
 * book already in place, and unbind clears the callback. equals and hashCode compare the book by
 * value but the callback only by whether it is null.
 */
package app.framework.common.ui.bookdetail.epoxy_models;

import android.view.View;
import android.view.ViewGroup;

import app.model.Book;

import java.util.BitSet;
import java.util.Objects;

public final class DetailBookIntroItemModel extends com.airbnb.epoxy.EpoxyModel<DetailBookIntroItem> implements com.airbnb.epoxy.GeneratedModel<DetailBookIntroItem>, DetailBookIntroItemModelBuilder {
    /**
     * Bit 0 records that book() was called, even with a null argument; reset() clears it and addTo
     * checks it. No other bit is read in this class.
     */
    public final BitSet assignedFlags = new BitSet(3);
    public Book book;
    /**
     * Optional, and null unless listener() is called. Only its nullness takes part in equals,
     * hashCode and the diffing bind.
     */
    public kotlin.jvm.functions.Function1<? super Boolean, kotlin.Unit> listener;

    public DetailBookIntroItemModel() {
        this.listener = null;
    }

    @Override
    public final int getDefaultLayout() {
        // The view comes from buildView, so there is no layout resource to return; layout() throws
        // for the same reason.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final void addTo(com.airbnb.epoxy.EpoxyController controller) {
        // The required-book check runs after the model has been added, so the exception comes out
        // of addTo at the point where the controller adds a model built without book().
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!this.assignedFlags.get(0)) {
            throw new IllegalStateException("A value is required for book");
        }
    }

    @Override
    public final void bind(@androidx.annotation.NonNull DetailBookIntroItem object) {
        super.bind(object);
        // The book goes straight into the view's field; drawing it is left to bindBook in
        // handlePostBind, which Epoxy runs after bind.
        object.book = this.book;
        object.setListener(this.listener);
    }

    @Override
    public final View buildView(@androidx.annotation.NonNull ViewGroup parent) {
        DetailBookIntroItem v = new DetailBookIntroItem(parent.getContext());
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the row fills the parent's width and its
        // height follows its content.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return v;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DetailBookIntroItemModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        DetailBookIntroItemModel that = (DetailBookIntroItemModel) o;
        Objects.requireNonNull(that);
        Book book2 = this.book;
        // Null-safe book comparison that delegates to Book.equals; two null books count as equal.
        if (book2 == null ? that.book != null : !book2.equals(that.book)) {
            return false;
        }
        // Callbacks are compared only by nullness, so swapping one non-null callback for another
        // leaves the two models equal.
        return (this.listener == null) == (that.listener == null);
    }

    @Override
    public final void handlePostBind(@androidx.annotation.NonNull DetailBookIntroItem object, int position) {
        // Throws if the model's state changed while bind ran; then bindBook renders the book that
        // bind stored on the view.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        object.bindBook();
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Claims every span, so in a grid the row covers the whole width.
        return totalSpanCount;
    }

    @Override
    public final int hashCode() {
        // For a base hash h this prefix is h·31^5, and the method returns (h·31^5 + bookHash)·961
        // + (listener set ? 1 : 0), wrapping on int overflow. Because it mirrors equals, the
        // callback contributes at most 1.
        int result = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
        Book book2 = this.book;
        return ((((result + (book2 != null ? book2.hashCode() : 0)) * 31) + 0) * 31) + (this.listener != null ? 1 : 0);
    }

    @Override
    public final com.airbnb.epoxy.EpoxyModel<DetailBookIntroItem> id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalViewVisibleHeight, int totalViewVisibleWidth, @androidx.annotation.NonNull DetailBookIntroItem view) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalViewVisibleHeight, totalViewVisibleWidth, view);
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, @androidx.annotation.NonNull DetailBookIntroItem view) {
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, @androidx.annotation.NonNull DetailBookIntroItem object, int position) {
        // Fails if the model was changed after it was added to the controller and before this
        // bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final com.airbnb.epoxy.EpoxyModel<DetailBookIntroItem> reset() {
        // The flag and both fields are cleared before the base reset, so a reused model needs
        // book() again before addTo.
        this.assignedFlags.clear();
        this.book = null;
        this.listener = null;
        super.reset();
        return this;
    }

    @Override
    public final com.airbnb.epoxy.EpoxyModel<DetailBookIntroItem> show() {
        super.show();
        return this;
    }

    public final DetailBookIntroItemModelBuilder book(Book book2) {
        // Marks the book as supplied before storing it; null is accepted and still satisfies
        // addTo. onMutation lets Epoxy refuse changes to a model that is already added.
        this.assignedFlags.set(0);
        onMutation();
        this.book = book2;
        return this;
    }

    @Override
    public final String toString() {
        return "DetailBookIntroItemModel_{book_Book=" + this.book + ", showMoreIntro_Boolean=" + false + "}" + super.toString();
    }

    @Override
    public final void unbind(@androidx.annotation.NonNull DetailBookIntroItem object) {
        super.unbind(object);
        // Dropping the callback stops a recycled view from invoking this model's listener.
        object.setListener(null);
    }

    public final DetailBookIntroItemModelBuilder listener(kotlin.jvm.functions.Function1 listener2) {
        // Unlike book(), this sets no flag, because the callback is optional.
        onMutation();
        this.listener = listener2;
        return this;
    }

    @Override
    public final com.airbnb.epoxy.EpoxyModel<DetailBookIntroItem> id(Number[] ids) {
        super.id(ids);
        return this;
    }

    @Override
    public final com.airbnb.epoxy.EpoxyModel<DetailBookIntroItem> show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public final com.airbnb.epoxy.EpoxyModel<DetailBookIntroItem> id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public final com.airbnb.epoxy.EpoxyModel<DetailBookIntroItem> id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public final void bind(@androidx.annotation.NonNull DetailBookIntroItem object, com.airbnb.epoxy.EpoxyModel previousModel) {
        // When the previous model has another type there is nothing to diff against, so every
        // field is applied as in bind.
        if (!(previousModel instanceof DetailBookIntroItemModel)) {
            super.bind(object);
            object.book = this.book;
            object.setListener(this.listener);
            return;
        }
        DetailBookIntroItemModel that = (DetailBookIntroItemModel) previousModel;
        super.bind(object);
        Book book2 = this.book;
        // Only a changed book is written; the redraw still comes from bindBook in handlePostBind.
        if (book2 == null ? that.book != null : !book2.equals(that.book)) {
            object.book = this.book;
        }
        kotlin.jvm.functions.Function1<? super Boolean, kotlin.Unit> itemClickCallback = this.listener;
        // The callback is reassigned only when its nullness differs from the previous model's,
        // matching how equals treats it.
        if ((itemClickCallback == null) != (that.listener == null)) {
            object.setListener(itemClickCallback);
        }
    }

    @Override
    public final com.airbnb.epoxy.EpoxyModel<DetailBookIntroItem> id(CharSequence key, CharSequence[] otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public final com.airbnb.epoxy.EpoxyModel<DetailBookIntroItem> id(CharSequence key, long secondaryKey) {
        super.id(key, secondaryKey);
        return this;
    }

    @Override
    public final com.airbnb.epoxy.EpoxyModel<DetailBookIntroItem> layout(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public final com.airbnb.epoxy.EpoxyModel<DetailBookIntroItem> spanSizeOverride(@androidx.annotation.Nullable com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback arg0) {
        super.spanSizeOverride(arg0);
        return this;
    }

    public final DetailBookIntroItemModelBuilder setSpanSizeOverride(com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final com.airbnb.epoxy.EpoxyModel<DetailBookIntroItem> hide() {
        super.hide();
        return this;
    }

    public final DetailBookIntroItemModelBuilder useDefaultId() {
        // A fixed string id: every model using this method gets the same id, so one controller
        // build can rely on it for only one such row.
        super.id("detailBookIntroItem");
        return this;
    }
}
