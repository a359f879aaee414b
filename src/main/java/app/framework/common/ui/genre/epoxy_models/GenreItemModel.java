/*
 * Epoxy model for one genre cell. Chained setters collect a NewGenreItem, a position and a click
 * callback, and buildView makes a GenreItem in code. Binding copies the three values onto that
 * view before handlePostBind asks it to render. Only the genre is required: requiredFlags bit 0
 * records that withGenre ran, and addTo throws without it. equals and hashCode treat the listener
 * by presence only, and they let Epoxy skip rebinding cells that have not changed.
 */
package app.framework.common.ui.genre.epoxy_models;

import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;
import java.util.Objects;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import app.model.NewGenreItem;

import app.common.JsonWriters;

public final class GenreItemModel extends EpoxyModel implements GeneratedModel, GenreItemModelBuilder {
    /**
     * Only bit 0 is read, by addTo; withGenre sets it and reset clears it.
     */
    public final BitSet requiredFlags = new BitSet(3);
    public int realPos = 0;
    public Function1<? super NewGenreItem, Unit> listener = null;
    public NewGenreItem genre;

    public GenreItemModel() {
    }

    @Override
    public final void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        this.addWithDebugValidation(epoxyController);
        // withGenre must have run, even with null, before the model is added; a fresh or reset
        // model throws here.
        if (!this.requiredFlags.get(0)) {
            throw new IllegalStateException("A value is required for genre");
        }
    }

    @Override
    public final GenreItemModelBuilder withClickListener(Function1<? super NewGenreItem, Unit> p0) {
        this.onMutation();
        this.listener = p0;
        return this;
    }

    @Override
    public final void bind(Object o) {
        // Full bind: all three values, realPos included, are written with no comparison.
        GenreItem ec = (GenreItem) o;

        super.bind(ec);
        ec.genre = this.genre;
        ec.setListener(this.listener);
        ec.realPos = this.realPos;
    }

    @Override
    public final View buildView(ViewGroup viewGroup) {
        GenreItem genreItem = new GenreItem(viewGroup.getContext());
        genreItem.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return genreItem;
    }

    @Override
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * genre, realPos and clickListener delegate to the matching with* setter but return
     * GenreItemModel rather than the builder interface.
     */
    public final GenreItemModel genre(NewGenreItem p0) {
        withGenre(p0);
        return this;
    }

    public final GenreItemModel realPos(int p0) {
        withRealPos(p0);
        return this;
    }

    public final GenreItemModel clickListener(Function1<? super NewGenreItem, Unit> p0) {
        withClickListener(p0);
        return this;
    }

    @Override
    public final GenreItemModelBuilder withRealPos(int p0) {
        this.onMutation();
        this.realPos = p0;
        return this;
    }

    @Override
    public final boolean equals(Object thisObj) {
        if (thisObj == this) {
            return true;
        } else if (!(thisObj instanceof GenreItemModel)) {
            return false;
        } else if (!super.equals(thisObj)) {
            return false;
        } else {
            GenreItemModel thatModel = (GenreItemModel) thisObj;

            Objects.requireNonNull(thatModel);
            // genre is compared with equals, and null matches only null; realPos is compared by
            // value and listeners by presence, so two different non-null callbacks count as equal.
            if (this.genre != null) {
                if (!this.genre.equals(thatModel.genre)) {
                    return false;
                }
            } else if (thatModel.genre != null) {
                return false;
            }

            if (this.realPos != thatModel.realPos) {
                return false;
            } else {
                return (this.listener == null) == (thatModel.listener == null);
            }
        }
    }

    @Override
    public final void handlePostBind(Object obj, int i) {
        GenreItem genreItem = (GenreItem) obj;
        // Throws if the model changed during binding; only after this check does the view render
        // through bind().
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
        genreItem.bind();
    }

    @Override
    public final int hashCode() {
        int hashCode = android.support.v4.media.session.b_2.a(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        // Mixes genre, realPos and listener presence in the order equals checks them, so equal
        // models give equal hashes. With seed n, a null genre, realPos 3 and a listener give (n *
        // 31 + 3) * 31 + 1.
        int hashCode2 = (hashCode + (this.genre != null ? this.genre.hashCode() : 0))
                * 31;
        return (hashCode2 + this.realPos) * 31 + (this.listener != null ? 1 : 0);
    }

    @Override
    public final GenreItemModelBuilder withGenre(NewGenreItem p0) {
        // Sets bit 0 even for null, so a null genre still satisfies addTo.
        this.requiredFlags.set(0);
        this.onMutation();
        this.genre = p0;
        return this;
    }

    @Override
    public final GenreItemModel id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public final void onVisibilityChanged(float f, float f2, int i, int i2, Object view) {
        super.onVisibilityChanged(f, f2, i, i2, (GenreItem) view);
    }

    @Override
    public final void onVisibilityStateChanged(int i, Object view) {
        super.onVisibilityStateChanged(i, (GenreItem) view);
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder viewHolder, Object obj, int i) {
        GenreItem genreItem = (GenreItem) obj;
        // Rejects binding if the model changed since it was added; the view is not used here.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
                i);
    }

    @Override
    public final GenreItemModel reset() {
        // With the flag cleared, addTo throws again until withGenre is called.
        this.requiredFlags.clear();
        this.genre = null;
        this.realPos = 0;
        this.listener = null;
        super.reset();
        return this;
    }

    @Override
    public final GenreItemModel show() {
        super.show();
        return this;
    }

    @Override
    public final String toString() {
        // The listener is not printed, and the base model's string follows the brace.
        StringBuilder ec3 = JsonWriters.begin("GenreItemModel_{genre_NewGenreItem=");
        ec3.append(this.genre);
        ec3.append(", realPos_Int=");
        ec3.append(this.realPos);
        ec3.append("}");
        ec3.append(super.toString());

        return ec3.toString();
    }

    @Override
    public final void unbind(Object p0) {
        GenreItem genreItem = (GenreItem) p0;
        super.unbind(genreItem);
        // Clearing the callback keeps a recycled cell from calling back into a stale model.
        genreItem.setListener(null);
    }

    @Override
    public final GenreItemModel id(Number... numbers) {
        super.id(numbers);
        return this;
    }

    @Override
    public final GenreItemModel show(boolean z) {
        super.show(z);
        return this;
    }

    @Override
    public final GenreItemModel id(long j, long j2) {
        super.id(j, j2);
        return this;
    }

    @Override
    public final GenreItemModel id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public final GenreItemModel id(CharSequence charSequence, CharSequence... textArr) {
        super.id(charSequence, textArr);
        return this;
    }

    @Override
    public final GenreItemModel id(CharSequence charSequence, long j) {
        super.id(charSequence, j);
        return this;
    }

    @Override
    public final void bind(Object obj, EpoxyModel previouslyBoundModel) {
        GenreItem genreItem = (GenreItem) obj;
        // With no same-class model to compare, every value is written as in the one-argument bind.
        if (!(previouslyBoundModel instanceof GenreItemModel)) {
            super.bind(genreItem);
            genreItem.genre = this.genre;
            genreItem.setListener(this.listener);
            genreItem.realPos = this.realPos;
        } else {
            GenreItemModel thatModel = (GenreItemModel) previouslyBoundModel;
            super.bind(genreItem);
            NewGenreItem genre = this.genre;
            // Otherwise only changed values are written: genre when not equal, the listener when
            // its presence changes, and realPos when the number differs.
            if (genre != null ? !genre.equals(thatModel.genre) : thatModel.genre != null) {
                genreItem.genre = this.genre;
            }
            Function1<? super NewGenreItem, Unit> listener = this.listener;
            if ((listener == null) != (thatModel.listener == null)) {
                genreItem.setListener(listener);
            }
            int realPos = this.realPos;
            if (realPos != thatModel.realPos) {
                genreItem.realPos = realPos;
            }
        }
    }

    @Override
    public final GenreItemModelBuilder withId(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public final GenreItemModelBuilder withSpanSize(EpoxyModel.SpanSizeOverrideCallback spanSize) {
        super.spanSizeOverride(spanSize);
        return this;
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Always spans the full row, whatever the grid's span count.
        return totalSpanCount;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final GenreItemModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSize) {
        super.spanSizeOverride(spanSize);
        return this;
    }

    @Override
    public final GenreItemModel layout(int layoutRes) {
        // Views are built in code, so a layout resource cannot be set; both this and
        // getDefaultLayout throw.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public final GenreItemModel hide() {
        super.hide();
        return this;
    }
}
