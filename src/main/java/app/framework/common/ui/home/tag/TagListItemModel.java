/*
 * Epoxy model that shows one SearchBook in a TagListItem view, which buildView creates in code
 * instead of from a layout resource. A book is required and checked in addTo; a book callback and
 * an item-click callback are optional. Each setter calls onMutation before writing its field.
 * Binding writes the fields onto the view, and handlePostBind then makes the view render its book.
 * equals, hashCode and the partial bind compare listeners only by whether they are null, so
 * replacing one non-null listener with another is not seen as a change.
 */
package app.framework.common.ui.home.tag;

import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import app.search.model.SearchBook;

/**
 * Epoxy model for a TagListItem view that is built in code.
 */
public final class TagListItemModel extends EpoxyModel implements GeneratedModel, TagListItemModelBuilder {
    /**
     * Optional; compared only by null-ness, never by identity.
     */
    public Function1<? super SearchBook, Unit> bookListener = null;
    public SearchBook book;
    public Function2<? super String, ? super String, Unit> itemClickListener = null;
    /**
     * Only bit 0, which records that book() was called, is ever set or read.
     */
    public final BitSet requiredFields = new BitSet(5);

    @Override
    public final View buildView(ViewGroup viewGroup) {
        TagListItem tagListItem = new TagListItem(viewGroup.getContext());
        // Width -1 is MATCH_PARENT and height -2 is WRAP_CONTENT, so each item spans its parent's
        // width and sizes its own height.
        tagListItem.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return tagListItem;
    }

    @Override
    public final int getDefaultLayout() {
        // Views come only from buildView, so there is no layout to report.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    public final void bind(TagListItem tagListItem) {
        super.bind(tagListItem);
        // A full bind clears any visible-change listener and then writes all three values; the
        // book is only stored here and drawn later in handlePostBind.
        tagListItem.setVisibleChangeListener(null);
        tagListItem.setFlItemClick(this.itemClickListener);
        tagListItem.book = this.book;
        tagListItem.setListener(this.bookListener);
    }

    @Override
    public final void bind(Object obj, EpoxyModel previousModel) {
        TagListItem tagListItem = (TagListItem) obj;
        // With no previous model of this type to diff against, every property is written.
        if (!(previousModel instanceof TagListItemModel)) {
            bind(tagListItem);
            return;
        }
        TagListItemModel tagListItemModel = (TagListItemModel) previousModel;
        super.bind(tagListItem);
        // Only push the properties that differ from the previously bound model
        if ((this.itemClickListener == null) != (tagListItemModel.itemClickListener == null)) {
            tagListItem.setFlItemClick(this.itemClickListener);
        }
        SearchBook searchBook = this.book;
        // Null-safe equals check; a book equal to the previous one is not reassigned.
        if (searchBook == null ? tagListItemModel.book != null : !searchBook.equals(tagListItemModel.book)) {
            tagListItem.book = this.book;
        }
        if ((this.bookListener == null) != (tagListItemModel.bookListener == null)) {
            tagListItem.setListener(this.bookListener);
        }
    }

    @Override
    public final void unbind(Object obj) {
        TagListItem tagListItem = (TagListItem) obj;
        super.unbind(tagListItem);
        tagListItem.setListener(null);
        tagListItem.setVisibleChangeListener(null);
        tagListItem.setFlItemClick(null);
    }

    @Override
    public final void handlePostBind(Object obj, int i) {
        TagListItem tagListItem = (TagListItem) obj;
        // Runs after either bind variant, so bindBook draws whatever book the view now holds,
        // whether it was just assigned or kept from before.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
        tagListItem.bindBook();
    }

    @Override
    public final void addTo(com.airbnb.epoxy.EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // The check comes after the model is added; it throws if book() was never called since
        // creation or the last reset, while a null book still passes.
        if (!this.requiredFields.get(0)) {
            throw new IllegalStateException("A value is required for book");
        }
    }

    @Override
    public final void onVisibilityStateChanged(int i, Object obj) {
        TagListItem tagListItem = (TagListItem) obj;
        // The view handles the visibility state before the base model sees it.
        tagListItem.dispatchAction(i);
        super.onVisibilityStateChanged(i, tagListItem);
    }

    @Override
    public final void onVisibilityChanged(float f, float f2, int i, int i2, Object obj) {
        TagListItem tagListItem = (TagListItem) obj;
        // The view logs its state before the base model receives the visibility change.
        tagListItem.logState();
        super.onVisibilityChanged(f, f2, i, i2, tagListItem);
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder viewHolder, Object obj, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    public final TagListItemModel book(SearchBook searchBook) {
        // The flag is set before the value, so even book(null) satisfies the requirement in addTo.
        this.requiredFields.set(0);
        // Calling onMutation before the write lets Epoxy reject edits to a model that is already
        // added.
        onMutation();
        this.book = searchBook;
        return this;
    }

    public final TagListItemModel listener(Function1<? super SearchBook, Unit> listener) {
        onMutation();
        this.bookListener = listener;
        return this;
    }

    public final TagListItemModel itemClick(Function2<? super String, ? super String, Unit> function2) {
        onMutation();
        this.itemClickListener = function2;
        return this;
    }

    /**
     * Same as id(CharSequence), but returns TagListItemModel so builder calls keep chaining.
     */
    public final TagListItemModel withStringId(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public final EpoxyModel reset() {
        // Clearing the flags means book() must be called again before the next addTo.
        this.requiredFields.clear();
        this.book = null;
        this.bookListener = null;
        this.itemClickListener = null;
        super.reset();
        return this;
    }

    @Override
    public final String toString() {
        // realPos_Int is always printed as 0, as no such field is stored.
        return "TagListItemModel_{book_SearchBook=" + this.book + ", realPos_Int=" + 0 + "}" + super.toString();
    }

    @Override
    public final int getSpanSize(int i, int i2, int i3) {
        // Returns the total span count it is given, so the item fills a whole row in a grid.
        return i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TagListItemModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        TagListItemModel that = (TagListItemModel) obj;
        SearchBook searchBook = this.book;
        // Books are compared by equals, with two nulls counting as equal.
        if (searchBook != null ? !searchBook.equals(that.book) : that.book != null) {
            return false;
        }
        if ((this.bookListener == null) != (that.bookListener == null)) {
            return false;
        }
        return (this.itemClickListener == null) == (that.itemClickListener == null);
    }

    @Override
    public final int hashCode() {
        // Each fixed zero term is multiplied through by 31 like a field; the book adds its
        // hashCode or 0, and each listener adds 1 when present, so a model with a book and only a
        // click listener differs from one with only a book listener.
        int hashCode = (((((((super.hashCode() * 31) + 0) * 31) + 0) * 31) + 0) * 31) + 0;
        SearchBook searchBook = this.book;
        return (((((((((hashCode * 31) + (searchBook != null ? searchBook.hashCode() : 0)) * 31) + 0) * 31) + (this.bookListener != null ? 1 : 0)) * 31) + 0) * 31) + (this.itemClickListener != null ? 1 : 0);
    }

    @Override
    public final void bind(Object obj) {
        bind((TagListItem) obj);
    }

    @Override
    public final EpoxyModel id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence charSequence, long j) {
        super.id(charSequence, j);
        return this;
    }

    @Override
    public final EpoxyModel hide() {
        super.hide();
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence charSequence, CharSequence[] charSequenceArr) {
        super.id(charSequence, charSequenceArr);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public final EpoxyModel show(boolean z) {
        super.show(z);
        return this;
    }

    @Override
    public final EpoxyModel layout(int i) {
        // Rejects any layout id, since the view is always built in code.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public final EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public final EpoxyModel show() {
        super.show();
        return this;
    }

    @Override
    public final EpoxyModel id(long j, long j2) {
        super.id(j, j2);
        return this;
    }

    @Override
    public final EpoxyModel id(Number[] numberArr) {
        super.id(numberArr);
        return this;
    }

    @Override
    public final int getViewType() {
        return 0;
    }
}
