/*
 * Epoxy model for a HorizontalScroller that is built in code rather than inflated, spans the full
 * grid width and carries a StoreRecommend and a listener. recommend must be assigned before addTo,
 * and assignedFields records whether it was. bind pushes both values to the view. The overload
 * that receives the previously bound model pushes only what changed. unbind detaches the listener
 * and unbinds the view. Equality compares recommend by value but the listener only by presence.
 */
package app.framework.common.ui.home.epoxy_models;

import com.airbnb.epoxy.EpoxyViewHolder;
import android.content.Context;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import kotlin.jvm.internal.Intrinsics;

import java.util.BitSet;
import java.util.Objects;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import app.model.StoreRecommend;

import app.common.JsonWriters;

public final class HorizontalScrollerModel extends EpoxyModel<HorizontalScroller> implements com.airbnb.epoxy.GeneratedModel, HorizontalScrollerModelBuilder {
    /**
     * The listener takes a String and the StoreRecommend. equals and hashCode only see whether it
     * is null, so replacing one non-null listener with another does not count as a model change.
     */
    public Function2<? super String, ? super StoreRecommend, Unit> listener = null;
    /**
     * Bit 0 is set by recommend() even when the value is null, and it is cleared by reset. addTo
     * checks this bit.
     */
    public final BitSet assignedFields = new BitSet(2);
    public StoreRecommend recommend;

    @Override
    public final void handlePostBind(Object obj, int position) {
        HorizontalScroller horizontalScroller = (HorizontalScroller) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // Runs after bind has set the listener and recommend, so refresh sees the values just
        // assigned.
        horizontalScroller.refresh();
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // A model whose recommend was never assigned throws IllegalStateException here.
        // recommend(null) still passes, because only the flag is checked.
        addWithDebugValidation(controller);
        if (!this.assignedFields.get(0)) {
            throw new IllegalStateException("A value is required for recommend");
        }
    }

    @Override
    public final void bind(HorizontalScroller horizontalScroller) {
        super.bind(horizontalScroller);
        horizontalScroller.setListener(this.listener);
        horizontalScroller.recommend = this.recommend;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof HorizontalScrollerModel) || !super.equals(obj)) {
            return false;
        }
        HorizontalScrollerModel horizontalScrollerModel = (HorizontalScrollerModel) obj;
        Objects.requireNonNull(horizontalScrollerModel);
        StoreRecommend storeRecommend = this.recommend;
        // Null-safe comparison: two null recommends are equal, and a null against a non-null is
        // not.
        if (storeRecommend == null ? horizontalScrollerModel.recommend != null : !storeRecommend.equals(horizontalScrollerModel.recommend)) {
            return false;
        }
        return (this.listener == null) == (horizontalScrollerModel.listener == null);
    }

    @Override
    public final int hashCode() {
        int hashCode = android.support.v4.media.session.b_2.a(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        StoreRecommend storeRecommend = this.recommend;
        // The recommend hash is added, then the total is multiplied by 31 and 1 or 0 is added for
        // listener presence, matching what equals compares.
        return ((hashCode + (storeRecommend != null ? storeRecommend.hashCode() : 0)) * 31) + (this.listener != null ? 1 : 0);
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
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
    public final EpoxyModel id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public final EpoxyModel id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public final EpoxyModel layout(int layoutRes) {
        // Layout resources are rejected because buildView creates the view in code.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public final HorizontalScroller buildView(ViewGroup viewGroup) {
        Context context = viewGroup.getContext();
        Intrinsics.checkNotNullParameter(context, "context");
        HorizontalScroller horizontalScroller = new HorizontalScroller(context, null);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the scroller fills the parent's width
        // and sizes its height to its content.
        horizontalScroller.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return horizontalScroller;
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, HorizontalScroller horizontalScroller) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, horizontalScroller);
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, HorizontalScroller horizontalScroller) {
        super.onVisibilityStateChanged(visibilityState, horizontalScroller);
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder viewHolder, Object obj, int position) {
        HorizontalScroller horizontalScroller = (HorizontalScroller) obj;
        // Throws if the model was mutated between being added to the controller and being bound.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public final HorizontalScrollerModelBuilder recommend(StoreRecommend storeRecommend) {
        // The flag is set and onMutation runs before the field is written, so a model that refuses
        // mutation fails before its state changes.
        this.assignedFields.set(0);
        onMutation();
        this.recommend = storeRecommend;
        return this;
    }

    @Override
    public final EpoxyModel reset() {
        // Clearing the flags makes recommend required again before the next addTo.
        this.assignedFields.clear();
        this.recommend = null;
        this.listener = null;
        super.reset();
        return this;
    }

    @Override
    public final EpoxyModel show() {
        super.show();
        return this;
    }

    @Override
    public final EpoxyModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public final EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    public final HorizontalScrollerModelBuilder withIdentifier(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    public final HorizontalScrollerModelBuilder withSpanSize(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public final String toString() {
        StringBuilder builder = JsonWriters.newBuilder("HorizontalScrollerModel_{recommend_StoreRecommend=");
        builder.append(this.recommend);
        builder.append("}");
        builder.append(super.toString());
        return builder.toString();
    }

    @Override
    public final void unbind(HorizontalScroller horizontalScroller) {
        super.unbind(horizontalScroller);
        // The listener is detached on unbind so a recycled view no longer calls back into this
        // model's listener.
        horizontalScroller.setListener(null);
        horizontalScroller.unbind();
    }

    @Override
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final void bind(HorizontalScroller horizontalScroller, EpoxyModel<?> previouslyBoundModel) {
        // When the previous model is of another type, nothing can be compared, so this does a full
        // bind just like bind(view).
        if (!(previouslyBoundModel instanceof HorizontalScrollerModel)) {
            super.bind(horizontalScroller);
            horizontalScroller.setListener(this.listener);
            horizontalScroller.recommend = this.recommend;
            return;
        }
        HorizontalScrollerModel horizontalScrollerModel = (HorizontalScrollerModel) previouslyBoundModel;
        // The listener is pushed only when its presence changes. Example: going from one non-null
        // listener to another leaves the view's existing listener in place, because both are
        // non-null.
        super.bind(horizontalScroller);
        // Only push the values that differ from the previously bound model.
        if ((this.listener == null) != (horizontalScrollerModel.listener == null)) {
            horizontalScroller.setListener(this.listener);
        }
        StoreRecommend storeRecommend = this.recommend;
        StoreRecommend storeRecommend2 = horizontalScrollerModel.recommend;
        // recommend is reassigned unless it equals the previous one. Two nulls also skip the
        // assignment.
        if (storeRecommend != null) {
            if (storeRecommend.equals(storeRecommend2)) {
                return;
            }
        } else if (storeRecommend2 == null) {
            return;
        }
        horizontalScroller.recommend = this.recommend;
    }

    @Override
    public final boolean shouldSaveViewState() {
        // Returning true asks Epoxy to save and restore the view's state when it is recycled and
        // rebound.
        return true;
    }

    public final HorizontalScrollerModelBuilder listener(Function2<? super String, ? super StoreRecommend, Unit> function2) {
        onMutation();
        this.listener = function2;
        return this;
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // The model always takes every span. Example: in a 3-column grid it occupies all 3
        // columns.
        return totalSpanCount;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final EpoxyModel hide() {
        super.hide();
        return this;
    }
}
