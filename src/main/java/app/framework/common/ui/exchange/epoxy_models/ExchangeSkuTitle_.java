/*
 * Epoxy model with no fields of its own for the title above the exchange SKU list, bound through a
 * ViewBindingHolder to R.layout.listitem_sku_title. Its chained setters return
 * ExchangeSkuItemModelMarker rather than a builder of its own. It counts as equal to another title
 * whenever their base model state matches. addTo records that state, and the bind hooks check it,
 * so the id and layout must be set before the model is added.
 */
package app.framework.common.ui.exchange.epoxy_models;

import app.framework.common.ui.home.model_helpers.ViewBindingHolder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.idealfic.app.R;

import app.common.JsonWriters;

public class ExchangeSkuTitle_ extends ExchangeSkuTitle implements GeneratedModel<ViewBindingHolder>, ExchangeSkuItemModelMarker {

    /**
     * Fails if binding changed the state recorded when the model was added.
     */
    @Override
    public final void handlePostBind(ViewBindingHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * The same check before binding catches changes made after adding.
     */
    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyHolder, ViewBindingHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.listitem_sku_title;
    }

    /**
     * The base add runs before state is recorded for the bind checks.
     */
    @Override
    public final void addTo(EpoxyController modelCollector) {
        super.addTo(modelCollector);
        addWithDebugValidation(modelCollector);
    }

    /**
     * All titles set up this way share the key exchangeSkuTitle, so one title per list keeps ids
     * distinct.
     */
    public final ExchangeSkuItemModelMarker setDefaultId() {
        super.id("exchangeSkuTitle");
        return this;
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
    public final EpoxyModel id(CharSequence key, CharSequence[] otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override public final EpoxyModel id(Number... ids) { super.id(ids); return this; }

    @Override
    public final EpoxyModel layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public final void unbind(ViewBindingHolder holder) {
        super.unbind(holder);
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ViewBindingHolder holder) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, ViewBindingHolder holder) {
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    /**
     * No fields of its own are cleared; only the base state is reset.
     */
    @Override
    public final EpoxyModel reset() {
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
    public final EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    /**
     * Same effect as spanSizeOverride, but returns the marker type for chaining.
     */
    public final ExchangeSkuItemModelMarker setSpanSizeLookup(EpoxyModel.SpanSizeOverrideCallback spanSizeLookup) {
        super.spanSizeOverride(spanSizeLookup);
        return this;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ExchangeSkuTitle_)) return false;
        if (!super.equals(o)) return false;
        return true;
    }

    /**
     * Each step adds 0, so this equals the base hash times 923521 (31^4), wrapping on overflow.
     */
    @Override
    public final int hashCode() {
        return (((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0;
    }

    /**
     * Only the label and the base model's description appear in the output.
     */
    @Override
    public final String toString() {
        return JsonWriters.newStringBuilder("ExchangeSkuTitle_{}").append(super.toString()).toString();
    }
}
