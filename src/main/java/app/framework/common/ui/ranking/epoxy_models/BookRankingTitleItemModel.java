/*
 * Epoxy model that builds a BookRankingTitleItem in code and binds a RankingTitle and a click
 * callback to it. rankingTitle is required: setRankingTitle sets bit 0 of assignedFlags, and addTo
 * throws when it is missing. When rebinding against an earlier model of the same class, the title
 * is pushed only when it differs by equals, and the listener only when its nullness differs.
 * equals and hashCode use the same two attributes. useTitleId gives the model the fixed id
 * "bookRankingTitleItem".
 */
package app.framework.common.ui.ranking.epoxy_models;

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

import app.model.RankingTitle;

import app.common.JsonWriters;

public final class BookRankingTitleItemModel extends EpoxyModel<BookRankingTitleItem> implements GeneratedModel, BookRankingTitleItemModelBuilder {
    /**
     * Required attribute; reset sets it back to null and clears its flag.
     */
    public RankingTitle rankingTitle;
    // Tracks which required attributes have been set.
    public final BitSet assignedFlags = new BitSet(2);
    public Function1<? super View, Unit> listener = null;

    @Override
    public final void addTo(EpoxyController controller) {
        // The required check runs after the base addTo, so a missing title throws while the
        // controller builds its models.
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!assignedFlags.get(0)) {
            throw new IllegalStateException("A value is required for rankingTitle");
        }
    }

    @Override
    public final int getDefaultLayout() {
        // buildView creates the view, so no layout id exists for this model.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final View buildView(ViewGroup parent) {
        View view = new BookRankingTitleItem(parent.getContext());
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return view;
    }

    @Override
    public final void bind(BookRankingTitleItem holder, EpoxyModel previousModel) {
        // Without an earlier model of this class, both attributes are bound in full, the same as
        // bind(holder).
        if (!(previousModel instanceof BookRankingTitleItemModel)) {
            super.bind(holder);
            holder.setListener(listener);
            holder.rankingTitle = rankingTitle;
            return;
        }
        BookRankingTitleItemModel that = (BookRankingTitleItemModel) previousModel;
        super.bind(holder);
        // The listener counts only by nullness, so replacing one non-null callback with another
        // leaves the old one on the view.
        if ((listener == null) != (that.listener == null)) {
            holder.setListener(listener);
        }
        // The title is compared with equals, and two nulls count as equal.
        RankingTitle currentTitle = rankingTitle;
        if (currentTitle != null) {
            if (!currentTitle.equals(that.rankingTitle)) {
                holder.rankingTitle = rankingTitle;
            }
        } else if (that.rankingTitle != null) {
            holder.rankingTitle = rankingTitle;
        }
    }

    @Override
    public final void bind(BookRankingTitleItem holder) {
        super.bind(holder);
        holder.setListener(listener);
        holder.rankingTitle = rankingTitle;
    }

    @Override
    public final void unbind(BookRankingTitleItem holder) {
        super.unbind(holder);
        // Only the listener is cleared; the title stays on the view until the next bind.
        holder.setListener(null);
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final EpoxyModel<BookRankingTitleItem> layout(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public final void handlePostBind(Object o, int position) {
        BookRankingTitleItem object = (BookRankingTitleItem) o;
        // This check throws if the model changed after being added, for example during bind.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // useProps is called after both attributes are pushed, so the view sees them together.
        object.useProps();
    }

    @Override
    public final EpoxyModel<BookRankingTitleItem> show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public final EpoxyModel<BookRankingTitleItem> hide() {
        super.hide();
        return this;
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder viewHolder, Object o, int position) {
        BookRankingTitleItem object = (BookRankingTitleItem) o;
        // The same check runs before binding, to catch changes made between addTo and bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final EpoxyModel<BookRankingTitleItem> id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final int getSpanSize(int spanCount, int position, int itemCount) {
        // The title always spans the full row, whatever the grid's span count.
        return spanCount;
    }

    @Override
    public final EpoxyModel<BookRankingTitleItem> spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public final EpoxyModel<BookRankingTitleItem> reset() {
        // After a reset the model needs setRankingTitle again before addTo accepts it.
        assignedFlags.clear();
        rankingTitle = null;
        listener = null;
        super.reset();
        return this;
    }

    @Override
    public final EpoxyModel<BookRankingTitleItem> show() {
        super.show();
        return this;
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalViewVisibleHeight, int totalViewVisibleWidth, BookRankingTitleItem object) {
        // The title item adds no visibility handling of its own and passes straight to the base
        // model.
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalViewVisibleHeight, totalViewVisibleWidth, object);
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, BookRankingTitleItem object) {
        super.onVisibilityStateChanged(visibilityState, object);
    }

    public final BookRankingTitleItemModelBuilder useTitleId() {
        // A fixed string id gives this model the same identity on every build, so Epoxy treats it
        // as the same item across updates.
        super.id("bookRankingTitleItem");
        return this;
    }

    public final BookRankingTitleItemModelBuilder setRankingTitle(RankingTitle rankingTitle) {
        assignedFlags.set(0);
        // onMutation runs before the field changes, so Epoxy can reject edits to a model that was
        // already added.
        onMutation();
        this.rankingTitle = rankingTitle;
        return this;
    }

    public final BookRankingTitleItemModelBuilder setListener(Function1 itemClickCallback) {
        onMutation();
        listener = itemClickCallback;
        return this;
    }

    @Override
    public final String toString() {
        // Only rankingTitle appears in the text; the listener is left out.
        return JsonWriters.newBuilder("BookRankingTitleItemModel_{rankingTitle_RankingTitle=").append(rankingTitle).append("}").append(super.toString()).toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof BookRankingTitleItemModel)) {
            return false;
        }
        // Base Epoxy attributes are compared first, then the title and listener.
        if (!super.equals(other)) {
            return false;
        }
        BookRankingTitleItemModel that = (BookRankingTitleItemModel) other;
        Objects.requireNonNull(that);
        RankingTitle currentTitle = rankingTitle;
        if (currentTitle != null) {
            if (!currentTitle.equals(that.rankingTitle)) {
                return false;
            }
        } else if (that.rankingTitle != null) {
            return false;
        }
        // The listener counts only by nullness, matching the bind diff.
        if ((listener == null) != (that.listener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash starts from the base model's hash, then adds the title hash and a 1 or 0 for
        // the listener, each step multiplied by 31, so that it agrees with equals.
        int hash = android.support.v4.media.session.b_2.a(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        RankingTitle currentTitle = rankingTitle;
        return (((hash + (currentTitle != null ? currentTitle.hashCode() : 0)) * 31) + (listener != null ? 1 : 0));
    }

    @Override
    public final EpoxyModel<BookRankingTitleItem> id(Number... numberArr) {
        super.id(numberArr);
        return this;
    }

    @Override
    public final EpoxyModel<BookRankingTitleItem> id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public final EpoxyModel<BookRankingTitleItem> id(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public final EpoxyModel<BookRankingTitleItem> id(CharSequence id, CharSequence... sequenceArr) {
        super.id(id, sequenceArr);
        return this;
    }

    @Override
    public final EpoxyModel<BookRankingTitleItem> id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }
}
