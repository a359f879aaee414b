/*
 * Describes one full-width row in an Epoxy list that shows a SearchBook through a
 * BookGenreListItem view built in code. The book is required and may not be null, while the two
 * callbacks are optional; each setter calls onMutation before storing. On bind the values are
 * copied onto the view and the view's own bind runs afterwards, and unbind removes every callback.
 * Visibility changes are passed to the view before Epoxy's own handling, so the view can reset
 * state and react to visibility events.
 */
package app.framework.common.ui.genre.more;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import app.search.model.SearchBook;

public final class BookGenreListItemModel_ extends EpoxyModel<BookGenreListItem> implements GeneratedModel<BookGenreListItem>, BookGenreListItemModelBuilder {
    /**
     * Only bit 0, set by book(), is checked in addTo; reset clears all bits.
     */
    public final BitSet assignedFlags = new BitSet(5);
    public SearchBook book;
    public Function1<? super SearchBook, Unit> listener = null;
    /**
     * Receives two strings from the view's item click; like listener, it is compared only by
     * whether it is null.
     */
    public Function2<? super String, ? super String, Unit> clickListener = null;

    public BookGenreListItemModel_() {
    }

    @Override
    public View buildView(android.view.ViewGroup parent) {
        BookGenreListItem v = new BookGenreListItem(parent.getContext());
        // Match-parent width with wrap-content height makes the row span the list and size its
        // height to the content.
        v.setLayoutParams(new android.view.ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);

        // Because book() throws on null, a set flag here also means book is non-null until reset
        // is called.
        if (!assignedFlags.get(0)) {
            throw new IllegalStateException("A value is required for book");
        }
    }

    @Override
    public void handlePostBind(final BookGenreListItem object, final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // Called after bind has copied book and both callbacks, so the view renders with all of
        // them present.
        object.bind();
    }

    @Override
    public int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public EpoxyModel<BookGenreListItem> id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public EpoxyModel<BookGenreListItem> id(long id) {
        super.id(id);
        return this;
    }

    public BookGenreListItemModel_ book(SearchBook book) {
        // Rejects null at once, before touching the flag or calling onMutation, so the model is
        // left unchanged on failure.
        if (book == null) {
            throw new IllegalArgumentException("book cannot be null");
        }
        assignedFlags.set(0);
        onMutation();
        this.book = book;
        return this;
    }

    public BookGenreListItemModel_ listener(Function1<? super SearchBook, Unit> listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    public BookGenreListItemModel_ clickListener(Function2<? super String, ? super String, Unit> clickListener) {
        onMutation();
        this.clickListener = clickListener;
        return this;
    }

    @Override
    public EpoxyModel<BookGenreListItem> id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public BookGenreListItemModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public EpoxyModel<BookGenreListItem> id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public EpoxyModel<BookGenreListItem> id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    public BookGenreListItemModelBuilder withId(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public EpoxyModel<BookGenreListItem> layout(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public EpoxyModel<BookGenreListItem> show() {
        super.show();
        return this;
    }

    @Override
    public EpoxyModel<BookGenreListItem> show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public EpoxyModel<BookGenreListItem> hide() {
        super.hide();
        return this;
    }

    @Override
    public EpoxyModel<BookGenreListItem> spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public void onVisibilityChanged(final float percentVisibleHeight, final float percentVisibleWidth, final int totalViewHeight, final int totalViewWidth, final BookGenreListItem object) {
        // The view clears its state before Epoxy's base handling of the new visible percentages.
        object.clearState();
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth, object);
    }

    @Override
    public void onVisibilityStateChanged(final int visibilityState, final BookGenreListItem object) {
        // The visibility state value is handed to the view first, then to Epoxy's default
        // handling.
        object.dispatchEvent(visibilityState);
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public void handlePreBind(final com.airbnb.epoxy.EpoxyViewHolder holder, final BookGenreListItem object, final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public int getSpanSize(final int totalSpanCount, final int position, final int itemCount) {
        return totalSpanCount;
    }

    @Override
    public void bind(BookGenreListItem object) {
        super.bind(object);
        // The visibility-change callback is always reset to null on a full bind; no setter here
        // supplies one.
        object.setVisibleChangeListener(null);
        object.setFlItemClick(clickListener);
        object.book = book;
        // The raw Function1 cast assigns the wildcard-typed callback to the view's field.
        object.listener = (Function1) listener;
    }

    @Override
    public void bind(BookGenreListItem object, EpoxyModel<?> previousModel) {
        // Any other previous model type falls back to the full bind, which also clears the
        // visibility-change callback.
        if (!(previousModel instanceof BookGenreListItemModel_)) {
            bind(object);
            return;
        }
        BookGenreListItemModel_ that = (BookGenreListItemModel_) previousModel;
        super.bind(object);
        // As in equals, callbacks count as changed only when they switch between null and
        // non-null.
        if ((clickListener == null) != (that.clickListener == null)) {
            object.setFlItemClick(clickListener);
        }
        // Null-safe check: book is reassigned when exactly one side is null or equals reports a
        // difference.
        if (book != null ? !book.equals(that.book) : that.book != null) {
            object.book = book;
        }
        if ((listener == null) != (that.listener == null)) {
            object.listener = (Function1) listener;
        }
    }

    @Override
    public void unbind(BookGenreListItem object) {
        super.unbind(object);
        // All three callbacks are cleared so a recycled view holds nothing from this model.
        object.listener = null;
        object.setFlItemClick(null);
        object.setVisibleChangeListener(null);
    }

    @Override
    public String toString() {
        return "BookGenreListItemModel_{" +
                "book_SearchBook=" + book +
                ", realPos_Int=" + 0 +
                "}" + super.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BookGenreListItemModel_)) return false;
        if (!super.equals(o)) return false;

        BookGenreListItemModel_ that = (BookGenreListItemModel_) o;

        if (book != null ? !book.equals(that.book) : that.book != null) return false;
        // Callbacks are compared by presence only, matching hashCode, which adds 1 for a set
        // callback and 0 otherwise.
        if ((listener == null) != (that.listener == null)) return false;
        return (clickListener == null) == (that.clickListener == null);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // slots without a stored value always contribute 0
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + (book != null ? book.hashCode() : 0);
        result = 31 * result + 0;
        result = 31 * result + (listener != null ? 1 : 0);
        result = 31 * result + (clickListener != null ? 1 : 0);
        result = 31 * result + 0;
        return result;
    }

    @Override
    public EpoxyModel<BookGenreListItem> reset() {
        // After clearing, addTo throws again until book() is called with a non-null value.
        assignedFlags.clear();
        book = null;
        listener = null;
        clickListener = null;
        super.reset();
        return this;
    }

}
