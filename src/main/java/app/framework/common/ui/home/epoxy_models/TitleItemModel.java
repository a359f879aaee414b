/*
 * Describes a full-width title row for an Epoxy list and copies a StoreRecommend and a click
 * callback onto a TitleItem view built in code. recommend is mandatory: its setter rejects null,
 * and addTo rejects a model where it was never set. Binding sets the top margin and background
 * color according to two bitset flags, then copies the listener and recommend. handlePostBind then
 * calls the view's bindRecommend, so the view renders from the values just assigned. unbind drops
 * the listener, and reset clears flags and fields for reuse.
 */
package app.framework.common.ui.home.epoxy_models;

import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.View;
import android.view.ViewGroup;

import app.model.StoreRecommend;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import app.common.JsonWriters;
import util.ToastUtils;

public final class TitleItemModel
extends EpoxyModel
implements GeneratedModel,
TitleItemModelBuilder {
    public StoreRecommend recommend;
    // bit 0: recommend, bit 1: background color, bit 2: top margin
    public final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(4);
    /**
     * Compared only by whether it is null, in equals, hashCode and the diffing bind.
     */
    public Function1<? super String, Unit> listener = null;

    @Override
    public final TitleItemModelBuilder recommend(StoreRecommend storeRecommend) {
        // A null value is rejected here at once, while a value that was never set is caught only
        // in addTo.
        if (storeRecommend == null) {
            throw new IllegalArgumentException("recommend cannot be null");
        }
        this.assignedAttributes_epoxyGeneratedModel.set(0);
        this.onMutation();
        this.recommend = storeRecommend;
        return this;
    }

    @Override
    public final TitleItemModelBuilder listener(Function1 itemClickCallback) {
        this.onMutation();
        this.listener = itemClickCallback;
        return this;
    }

    @Override
    public final void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        this.addWithDebugValidation(epoxyController);
        // Passes when recommend was set; otherwise it throws after the base add and debug
        // validation have already run.
        if (this.assignedAttributes_epoxyGeneratedModel.get(0)) return;
        throw new IllegalStateException("A value is required for recommend");
    }

    public final void bind(TitleItem view) {
        super.bind(view);
        // No setter shown sets bit 1 or bit 2, so both checks take their else branch: a top margin
        // of dpToPx(0) and a background color of -1.
        if (this.assignedAttributes_epoxyGeneratedModel.get(2)) {
            view.setTopMargin(0);
        } else {
            view.setTopMargin(ToastUtils.dpToPx(0));
        }
        if (this.assignedAttributes_epoxyGeneratedModel.get(1)) {
            view.setBackgroundColor(0);
        } else {
            view.setBackgroundColor(-1);
        }
        view.setListener(this.listener);
        view.recommend = this.recommend;
    }

    @Override
    public final void bind(Object object, EpoxyModel previousModel) {
        TitleItem titleItem = (TitleItem) object;
        if (!(previousModel instanceof TitleItemModel)) {
            this.bind(titleItem);
            return;
        }
        TitleItemModel that = (TitleItemModel) previousModel;
        super.bind(titleItem);
        // Margin and color are rewritten only when the previous model had the flag and this one
        // does not. With both flags clear on both models, neither is touched.
        if (!this.assignedAttributes_epoxyGeneratedModel.get(2) && that.assignedAttributes_epoxyGeneratedModel.get(2)) {
            titleItem.setTopMargin(ToastUtils.dpToPx(0));
        }
        if (!this.assignedAttributes_epoxyGeneratedModel.get(1) && that.assignedAttributes_epoxyGeneratedModel.get(1)) {
            titleItem.setBackgroundColor(-1);
        }
        // The listener is pushed only when its presence changes, and recommend only when null-safe
        // equals finds a difference.
        if ((this.listener == null) != (that.listener == null)) {
            titleItem.setListener(this.listener);
        }
        if (this.recommend != null ? !this.recommend.equals(that.recommend) : that.recommend != null) {
            titleItem.recommend = this.recommend;
        }
    }

    @Override
    public final View buildView(ViewGroup viewGroup) {
        // -1 and -2 are Android's MATCH_PARENT width and WRAP_CONTENT height.
        View titleItem = new TitleItem(viewGroup.getContext());
        titleItem.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return titleItem;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof TitleItemModel)) return false;
        // Equality covers base state, recommend and listener presence. The color and margin flags
        // in the bitset are not compared.
        if (!super.equals(object)) return false;
        TitleItemModel that = (TitleItemModel) object;
        if (this.recommend != null ? !this.recommend.equals(that.recommend) : that.recommend != null) return false;
        return (this.listener == null) == (that.listener == null);
    }

    @Override
    public final void handlePostBind(Object object, int position) {
        TitleItem titleItem = (TitleItem) object;
        // Throws if the model changed during binding; bindRecommend then runs after bind has
        // assigned recommend and listener.
        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        titleItem.bindRecommend();
    }

    /**
     * Views are built in buildView, so there is no layout resource.
     */
    @Override
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * The full span count makes the title take a whole grid row.
     */
    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in with 31 in equals order. The two constant zero terms fill the color
        // and margin slots, and the listener adds 1 or 0.
        int result = android.support.v4.media.session.b_2.a(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        return (((result + (this.recommend != null ? this.recommend.hashCode() : 0)) * 31 + 0) * 31 + 0) * 31
                + (this.listener != null ? 1 : 0);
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
    public final EpoxyModel id(CharSequence key, CharSequence ... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public final EpoxyModel id(Number ... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public final TitleItemModelBuilder withId(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public final EpoxyModel layout(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object object) {
        // Both visibility hooks only forward to the base.
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, Object object) {
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public final EpoxyModel reset() {
        // Clearing the bits makes addTo demand recommend again and returns the flag-driven margin
        // and color to their unset branches.
        this.assignedAttributes_epoxyGeneratedModel.clear();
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
    public final EpoxyModel hide() {
        super.hide();
        return this;
    }

    @Override
    public final EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }

    @Override
    public final TitleItemModelBuilder withSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }

    @Override
    public final void unbind(Object object) {
        TitleItem titleItem = (TitleItem) object;
        super.unbind(titleItem);
        // Drops the callback so a recycled view cannot call this model's lambda.
        titleItem.setListener(null);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = JsonWriters.start("TitleItemModel_{recommend_StoreRecommend=");
        stringBuilder.append((Object)this.recommend);
        // color and margin are printed as the literal 0 rather than read from the model.
        stringBuilder.append(", color_Int=");
        stringBuilder.append(0);
        stringBuilder.append(", margin_Int=");
        stringBuilder.append(0);
        stringBuilder.append("}");
        stringBuilder.append(super.toString());
        return stringBuilder.toString();
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder viewHolder, Object object, int position) {
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void bind(Object object) {
        this.bind((TitleItem)object);
    }
}
