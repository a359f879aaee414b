/*
 * Epoxy model for one rights row on the exchange screen: it binds through a ViewBindingHolder to
 * R.layout.exchange_fragment_item2 and holds a description and an icon URL. The chained setters
 * call onMutation() before they store a value, and addTo hands the model to a controller and
 * records its state. The bind hooks check that state again, and equals and hashCode include desc
 * and icon, so Epoxy rebinds a row only when one of them changes.
 */
package app.framework.common.ui.exchange.epoxy_models;

import app.framework.common.ui.home.model_helpers.ViewBindingHolder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.idealfic.app.R;

import app.common.JsonWriters;

public class ExchangeRightsItem2_ extends ExchangeRightsItem2 implements GeneratedModel<ViewBindingHolder>, ExchangeRightsItem2Builder {

    /**
     * After binding, fails if the bind call itself changed the model's state.
     */
    @Override
    public final void handlePostBind(ViewBindingHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Before binding, reports a model that changed after it was added.
     */
    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyHolder, ViewBindingHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.exchange_fragment_item2;
    }

    /**
     * Adding comes before recording, so the later checks compare against the state the model had
     * once it was added.
     */
    @Override
    public final void addTo(EpoxyController modelCollector) {
        super.addTo(modelCollector);
        addWithDebugValidation(modelCollector);
    }

    /**
     * The key comes from the caller, so each row in a list needs a distinct key to keep a distinct
     * id.
     */
    public final ExchangeRightsItem2Builder setStableId(CharSequence key) {
        super.id(key);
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

    /**
     * Like the other id overloads, this delegates to the base model and returns this for chaining.
     */
    @Override public final EpoxyModel id(Number... ids) { super.id(ids); return this; }

    @Override
    public final EpoxyModel layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    public final ExchangeRightsItem2Builder desc(String desc) {
        onMutation();
        this.desc = desc;
        return this;
    }

    /**
     * The URL is stored in icon; onMutation() first lets Epoxy reject a change to a model already
     * added.
     */
    public final ExchangeRightsItem2Builder icon(String iconUrl) {
        onMutation();
        this.icon = iconUrl;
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
     * Clears desc and icon before the base reset so a reused row shows none of its old content.
     */
    @Override
    public final EpoxyModel reset() {
        desc = null;
        icon = null;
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
     * Matches only when the base state, desc and icon all agree, with null equal to null.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ExchangeRightsItem2_)) return false;
        if (!super.equals(o)) return false;
        ExchangeRightsItem2_ that = (ExchangeRightsItem2_) o;
        if (desc != null ? !desc.equals(that.desc) : that.desc != null) {
            return false;
        }
        if (icon != null ? !icon.equals(that.icon) : that.icon != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // desc and then icon are added, each followed by a multiply by 31, with a null field
        // counting as 0.
        int result = android.support.v4.media.session.b_2.a(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        result = (result + (desc != null ? desc.hashCode() : 0)) * 31;
        return result + (icon != null ? icon.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return JsonWriters.newStringBuilder("ExchangeRightsItem2_{desc=").append(desc).append(", icon=")
                .append(icon).append("}").append(super.toString()).toString();
    }
}
