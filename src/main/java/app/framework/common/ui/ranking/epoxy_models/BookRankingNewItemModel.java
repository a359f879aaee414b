/*
 * Epoxy model that builds a BookRankingNewItem view in code and pushes a ranked book, a rank
 * position and three callbacks into it. Setters call onMutation before they store a value, and
 * addTo rejects the model unless setBook was called. When rebinding against an earlier model of
 * the same class, only changed values are pushed: book and position by value, the callbacks only
 * when one side is null and the other is not. equals and hashCode follow the same rules, so
 * swapping one non-null lambda for another is not seen as a change. Partial-impression visibility
 * changes are forwarded to the view's visible-change listener.
 */
package app.framework.common.ui.ranking.epoxy_models;

import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import kotlin.jvm.internal.Intrinsics;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;
import java.util.Objects;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import app.model.RankBook;

import app.common.JsonWriters;

public final class BookRankingNewItemModel extends EpoxyModel<BookRankingNewItem> implements GeneratedModel, BookRankingNewItemModelBuilder {
    /**
     * Required attribute: setBook sets bit 0 of assignedFlags even when given null, and addTo
     * throws if setBook was never called.
     */
    public RankBook book;
    // Tracks which required attributes have been set.
    public final BitSet assignedFlags = new BitSet(5);
    public int realPos = 0;
    public Function2<? super RankBook, ? super Integer, Unit> listener = null;
    public Function1<? super String, Unit> itemClickListener = null;
    public Function3<? super String, ? super Boolean, ? super Integer, Unit> visibleChangeListener = null;

    @Override
    public final void addTo(EpoxyController controller) {
        // The required check runs after the base addTo, so a missing book throws while the
        // controller builds its models.
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!assignedFlags.get(0)) {
            throw new IllegalStateException("A value is required for book");
        }
    }

    @Override
    public final int getDefaultLayout() {
        // buildView creates the view instead, so no layout id exists for this model.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final View buildView(ViewGroup parent) {
        View view = new BookRankingNewItem(parent.getContext());
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return view;
    }

    @Override
    public final void bind(BookRankingNewItem holder, EpoxyModel previousModel) {
        // Without an earlier model of this class there is nothing to diff against, so every
        // attribute is bound in full.
        if (!(previousModel instanceof BookRankingNewItemModel)) {
            bind(holder);
            return;
        }
        BookRankingNewItemModel that = (BookRankingNewItemModel) previousModel;
        super.bind(holder);
        // Callbacks are compared only by nullness, so a new non-null lambda replacing an older one
        // is not pushed and the view keeps the earlier callback.
        if ((itemClickListener == null) != (that.itemClickListener == null)) {
            holder.setMFlItemClick(itemClickListener);
        }
        if ((visibleChangeListener == null) != (that.visibleChangeListener == null)) {
            holder.setVisibleChangeListener(visibleChangeListener);
        }
        // book is compared with equals, and two nulls count as equal; any other change assigns the
        // field directly on the view.
        RankBook rankBook = book;
        if (rankBook != null) {
            if (!rankBook.equals(that.book)) {
                holder.book = book;
            }
        } else if (that.book != null) {
            holder.book = book;
        }
        if ((listener == null) != (that.listener == null)) {
            holder.setListener(listener);
        }
        // rankPosition set here is what the visibility callback later reads back from the view.
        if (realPos != that.realPos) {
            holder.setRankPosition(realPos);
        }
    }

    @Override
    public final void bind(BookRankingNewItem holder) {
        super.bind(holder);
        holder.setMFlItemClick(itemClickListener);
        holder.setVisibleChangeListener(visibleChangeListener);
        holder.book = book;
        holder.setListener(listener);
        holder.setRankPosition(realPos);
    }

    @Override
    public final void unbind(BookRankingNewItem holder) {
        super.unbind(holder);
        // Only the three callbacks are cleared on unbind; book and rank position stay on the view
        // until the next bind.
        holder.setListener(null);
        holder.setMFlItemClick(null);
        holder.setVisibleChangeListener(null);
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final EpoxyModel<BookRankingNewItem> layout(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public final void handlePostBind(Object o, int position) {
        BookRankingNewItem object = (BookRankingNewItem) o;
        // This check throws if the model's state changed after it was added, for example if a
        // setter ran during bind.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // useProps is called only after every attribute has been pushed, so the view sees the full
        // set at once.
        object.useProps();
    }

    @Override
    public final EpoxyModel<BookRankingNewItem> show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public final EpoxyModel<BookRankingNewItem> hide() {
        super.hide();
        return this;
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder viewHolder, Object o, int position) {
        BookRankingNewItem object = (BookRankingNewItem) o;
        // The same check runs before binding, to catch changes made between addTo and bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final EpoxyModel<BookRankingNewItem> id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final int getSpanSize(int spanCount, int position, int itemCount) {
        // The item always spans the full row, e.g. 2 of 2 spans in a two-column grid.
        return spanCount;
    }

    @Override
    public final EpoxyModel<BookRankingNewItem> spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public final EpoxyModel<BookRankingNewItem> reset() {
        // After a reset the model needs setBook again before addTo accepts it.
        assignedFlags.clear();
        book = null;
        realPos = 0;
        listener = null;
        itemClickListener = null;
        visibleChangeListener = null;
        super.reset();
        return this;
    }

    @Override
    public final EpoxyModel<BookRankingNewItem> show() {
        super.show();
        return this;
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalViewVisibleHeight, int totalViewVisibleWidth, BookRankingNewItem object) {
        String name = object.getBook().name;
        System.identityHashCode(object);
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalViewVisibleHeight, totalViewVisibleWidth, object);
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, BookRankingNewItem object) {
        // A null view throws NullPointerException here, before any case reads its book.
        Objects.requireNonNull(object);
        // Only states 5 and 6 reach visibleChangeListener. They pass the book id as a string, true
        // for partial-impression visible or false for invisible, and the view's rankPosition. The
        // other states only pass the name and a label to Intrinsics.stringPlus.
        switch (visibilityState) {
            case 0:
                Intrinsics.stringPlus(object.getBook().name, " Visible");
                break;
            case 1:
                Intrinsics.stringPlus(object.getBook().name, " Invisible");
                break;
            case 2:
                Intrinsics.stringPlus(object.getBook().name, " FocusedVisible");
                break;
            case 3:
                Intrinsics.stringPlus(object.getBook().name, " UnfocusedVisible");
                break;
            case 4:
                Intrinsics.stringPlus(object.getBook().name, " FullImpressionVisible");
                break;
            case 5:
                // The position passed on comes from the view's rankPosition, which bind set from
                // realPos, not from this model directly.
                Function3 listener = object.getVisibleChangeListener();
                if (listener != null) {
                    listener.invoke(String.valueOf(object.getBook().bookId), Boolean.TRUE, object.getRankPosition());
                }
                Intrinsics.stringPlus(object.getBook().name, " PartialImpressionVisible");
                break;
            case 6:
                Function3 listener2 = object.getVisibleChangeListener();
                if (listener2 != null) {
                    listener2.invoke(String.valueOf(object.getBook().bookId), Boolean.FALSE, object.getRankPosition());
                }
                Intrinsics.stringPlus(object.getBook().name, " PartialImpressionInVisible");
                break;
            default:
                break;
        }
        // The base handler runs after the listener for every state, including those not listed.
        super.onVisibilityStateChanged(visibilityState, object);
    }

    public final BookRankingNewItemModelBuilder setBook(RankBook rankBook) {
        assignedFlags.set(0);
        // onMutation runs before the field changes, so Epoxy can reject edits to a model that was
        // already added.
        onMutation();
        book = rankBook;
        return this;
    }

    public final BookRankingNewItemModelBuilder setRealPos(int position) {
        onMutation();
        realPos = position;
        return this;
    }

    public final BookRankingNewItemModelBuilder setListener(Function2<? super RankBook, ? super Integer, Unit> function2) {
        onMutation();
        listener = function2;
        return this;
    }

    public final BookRankingNewItemModelBuilder setItemClickListener(Function1<? super String, Unit> itemClickCallback) {
        onMutation();
        itemClickListener = itemClickCallback;
        return this;
    }

    public final BookRankingNewItemModelBuilder setVisibleChangeListener(Function3<? super String, ? super Boolean, ? super Integer, Unit> commentListener) {
        onMutation();
        visibleChangeListener = commentListener;
        return this;
    }

    @Override
    public final String toString() {
        // Only book and realPos appear in the text, followed by the base model's own text.
        return JsonWriters.newBuilder("BookRankingNewItemModel_{book_RankBook=").append(book).append(", realPos_Int=").append(realPos).append("}").append(super.toString()).toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof BookRankingNewItemModel)) {
            return false;
        }
        // Base Epoxy attributes are compared first, then this model's fields.
        if (!super.equals(other)) {
            return false;
        }
        BookRankingNewItemModel that = (BookRankingNewItemModel) other;
        Objects.requireNonNull(that);
        RankBook rankBook = book;
        if (rankBook != null) {
            if (!rankBook.equals(that.book)) {
                return false;
            }
        } else if (that.book != null) {
            return false;
        }
        if (realPos != that.realPos) {
            return false;
        }
        // The three callbacks count only by nullness, matching the bind diff above.
        if ((listener == null) != (that.listener == null)) {
            return false;
        }
        if ((itemClickListener == null) != (that.itemClickListener == null)) {
            return false;
        }
        if ((visibleChangeListener == null) != (that.visibleChangeListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash starts from the base model's hash and then folds in the book hash, realPos and
        // a 1 or 0 per callback, each step multiplied by 31, so that it agrees with equals.
        int hash = android.support.v4.media.session.b_2.a(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        RankBook rankBook = book;
        return ((((((((hash + (rankBook != null ? rankBook.hashCode() : 0)) * 31) + realPos) * 31) + (listener != null ? 1 : 0)) * 31) + (itemClickListener != null ? 1 : 0)) * 31) + (visibleChangeListener != null ? 1 : 0);
    }

    /**
     * Sets the id from a CharSequence but returns the builder type, so builder chaining can
     * continue.
     */
    public final BookRankingNewItemModelBuilder setIdSequence(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public final EpoxyModel<BookRankingNewItem> id(Number... numberArr) {
        super.id(numberArr);
        return this;
    }

    @Override
    public final EpoxyModel<BookRankingNewItem> id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public final EpoxyModel<BookRankingNewItem> id(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public final EpoxyModel<BookRankingNewItem> id(CharSequence id, CharSequence... sequenceArr) {
        super.id(id, sequenceArr);
        return this;
    }

    @Override
    public final EpoxyModel<BookRankingNewItem> id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }
}
