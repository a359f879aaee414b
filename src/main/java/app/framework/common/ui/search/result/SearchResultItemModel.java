/*
 * An Epoxy model that describes one search-result row, drawn by a SearchResultItem view built in
 * code rather than from a layout. It holds the book, the row's real position and two click
 * callbacks. Each setter calls onMutation so that Epoxy can detect changes made after the model
 * was added. addTo requires that setBook was called. Binding copies the fields onto the view. When
 * a previous model of the same class is given, only fields that differ are copied, and
 * handlePostBind then asks the view to render its book. equals and hashCode compare the callbacks
 * only by whether they are present, never by identity.
 */
package app.framework.common.ui.search.result;

import android.support.v4.media.session.b_2;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.jvm.functions.Function2;

import java.util.BitSet;
import java.util.Objects;

import kotlin.Unit;

import app.search.model.SearchBook;

import text.StringBuilders;

public final class SearchResultItemModel extends EpoxyModel implements GeneratedModel, SearchResultItemModelBuilder {
    public SearchBook book;
    /**
     * Only bit 0, meaning setBook was called, is set or read in this class. reset clears it.
     */
    public final BitSet requiredFlags = new BitSet(5);
    /**
     * Copied to the view's position field on bind, so the view can report which row it is.
     */
    public int realPos = 0;

    /**
     * Called by the view with the book and an Integer. Null until set, and cleared again on unbind
     * and reset.
     */
    public Function2<? super SearchBook, ? super Integer, Unit> listener = null;

    public Function2<? super String, ? super String, Unit> flItemClick = null;

    @Override // com.airbnb.epoxy.EpoxyModel
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // The check runs after the model is added and tests only whether setBook was called.
        // setBook(null) still sets bit 0 and passes.
        if (!this.requiredFlags.get(0)) {
            throw new IllegalStateException("A value is required for book");
        }
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final void bind(Object obj) {
        bind((SearchResultItem) obj);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final View buildView(ViewGroup viewGroup) {
        SearchResultItem searchResultItem = new SearchResultItem(viewGroup.getContext());
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so the row fills the list's
        // width and sizes to its content.
        searchResultItem.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return searchResultItem;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SearchResultItemModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        SearchResultItemModel searchResultItemModel = (SearchResultItemModel) obj;
        Objects.requireNonNull(searchResultItemModel);
        SearchBook searchBook = this.book;
        // Null-safe book comparison: two null books are equal, and a null book never equals a
        // non-null one.
        if (searchBook == null ? searchResultItemModel.book != null : !searchBook.equals(searchResultItemModel.book)) {
            return false;
        }
        if (this.realPos != searchResultItemModel.realPos) {
            return false;
        }
        // Callbacks count only by whether they are present, so swapping one non-null lambda for
        // another does not make the models unequal or trigger a rebind.
        if ((this.listener == null) != (searchResultItemModel.listener == null)) {
            return false;
        }
        return (this.flItemClick == null) == (searchResultItemModel.flItemClick == null);
    }

    @Override // com.airbnb.epoxy.GeneratedModel
    public final void handlePostBind(Object obj, int i10) {
        SearchResultItem searchResultItem = (SearchResultItem) obj;
        // Throws if any setter ran during bind. After that, bindBook renders the book that bind
        // already placed on the view.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i10);
        searchResultItem.bindBook();
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final int getDefaultLayout() {
        // buildView creates the view, so Epoxy must never ask for a layout resource.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final int getSpanSize(int i10, int i11, int i12) {
        // Returns the full span count it is given, so each row takes the whole width in a grid.
        return i10;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final int getViewType() {
        return 0;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final int hashCode() {
        int hashCode = b_2.a(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        SearchBook searchBook = this.book;
        // Uses the same fields as equals, with each callback reduced to 1 or 0, so equal models
        // always produce equal hashes.
        return ((((((((hashCode + (searchBook != null ? searchBook.hashCode() : 0)) * 31) + this.realPos) * 31) + (this.listener != null ? 1 : 0)) * 31) + (this.flItemClick == null ? 0 : 1)) * 31) + 0;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final EpoxyModel hide() {
        super.hide();
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final EpoxyModel id(long j10) {
        super.id(j10);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final void onVisibilityChanged(float f10, float f11, int i10, int i11, Object obj) {
        SearchResultItem searchResultItem = (SearchResultItem) obj;
        searchResultItem.dumpState();
        super.onVisibilityChanged(f10, f11, i10, i11, searchResultItem);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final void onVisibilityStateChanged(int i10, Object obj) {
        SearchResultItem searchResultItem = (SearchResultItem) obj;
        searchResultItem.onAction(i10);
        super.onVisibilityStateChanged(i10, searchResultItem);
    }

    @Override // com.airbnb.epoxy.GeneratedModel
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyHolder, Object obj, int i10) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i10);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final EpoxyModel reset() {
        // Clearing the flag means a reused model must be given a book again before the next addTo.
        this.requiredFlags.clear();
        this.book = null;
        this.realPos = 0;
        this.listener = null;
        this.flItemClick = null;
        super.reset();
        return this;
    }

    public final void bind(SearchResultItem searchResultItem) {
        super.bind(searchResultItem);
        // The visible-change listener is cleared on every bind and on unbind, and no setter here
        // ever sets it.
        searchResultItem.setVisibleChangeListener(null);
        searchResultItem.setFlItemClick(this.flItemClick);
        // The book is only stored here. Drawing waits for handlePostBind, which runs after bind.
        searchResultItem.book = this.book;
        searchResultItem.setListener(this.listener);
        searchResultItem.position = this.realPos;
    }

    public final SearchResultItemModelBuilder setBook(SearchBook searchBook) {
        // The flag is set even when the book is null, which satisfies the addTo check.
        this.requiredFlags.set(0);
        onMutation();
        this.book = searchBook;
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final void unbind(Object obj) {
        SearchResultItem searchResultItem = (SearchResultItem) obj;
        super.unbind(searchResultItem);
        // Unbinding drops both callbacks and clears the view's pool, so a recycled view keeps no
        // references to this row's handlers or child views.
        searchResultItem.setListener(null);
        searchResultItem.setFlItemClick(null);
        searchResultItem.setVisibleChangeListener(null);
        searchResultItem.viewPool.clear();
    }

    public final SearchResultItemModelBuilder setFlItemClickListener(Function2 function2) {
        onMutation();
        this.flItemClick = function2;
        return this;
    }

    public final SearchResultItemModelBuilder setListener(Function2 function2) {
        onMutation();
        this.listener = function2;
        return this;
    }

    public final SearchResultItemModelBuilder setRealPos(int i10) {
        onMutation();
        this.realPos = i10;
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final void bind(Object obj, EpoxyModel previouslyBoundModel) {
        SearchResultItem searchResultItem = (SearchResultItem) obj;
        // Without a previous model of this class, nothing can be compared, so a full bind runs.
        if (!(previouslyBoundModel instanceof SearchResultItemModel)) {
            bind(searchResultItem);
            return;
        }
        SearchResultItemModel searchResultItemModel = (SearchResultItemModel) previouslyBoundModel;
        super.bind(searchResultItem);
        Objects.requireNonNull(searchResultItemModel);
        // The callback is reassigned only when its presence changed, matching equals. If both the
        // old and new lambdas are non-null, the view keeps the old one.
        if ((this.flItemClick == null) != (searchResultItemModel.flItemClick == null)) {
            searchResultItem.setFlItemClick(this.flItemClick);
        }
        SearchBook searchBook = this.book;
        // The book is replaced only when it differs by equals from the previously bound model's
        // book.
        if (searchBook != null ? !searchBook.equals(searchResultItemModel.book) : searchResultItemModel.book != null) {
            searchResultItem.book = this.book;
        }
        if ((this.listener == null) != (searchResultItemModel.listener == null)) {
            searchResultItem.setListener(this.listener);
        }
        int i10 = this.realPos;
        // For example, a row moving from realPos 4 to 5 gets position 5, while an unchanged
        // position is left alone.
        if (i10 != searchResultItemModel.realPos) {
            searchResultItem.position = i10;
        }
    }

    public final SearchResultItemModelBuilder withId(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final EpoxyModel id(Number[] numberArr) {
        super.id(numberArr);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final EpoxyModel show(boolean z10) {
        super.show(z10);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final EpoxyModel id(long j10, long j11) {
        super.id(j10, j11);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final EpoxyModel id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final EpoxyModel id(CharSequence charSequence, CharSequence[] charSequenceArr) {
        super.id(charSequence, charSequenceArr);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final EpoxyModel id(CharSequence charSequence, long j10) {
        super.id(charSequence, j10);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final EpoxyModel layout(int i10) {
        // This model only supports views built in code, so setting a layout id always throws.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final String toString() {
        // Shows only the book and realPos, then appends the base model's text. The callbacks are
        // left out.
        StringBuilder builder = StringBuilders.newBuilder("SearchResultItemModel_{book_SearchBook=");
        builder.append(this.book);
        builder.append(", realPos_Int=");
        builder.append(this.realPos);
        builder.append("}");
        builder.append(super.toString());
        return builder.toString();
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final EpoxyModel show() {
        super.show();
        return this;
    }
}
