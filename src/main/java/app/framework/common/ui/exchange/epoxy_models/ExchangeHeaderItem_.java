/*
 * Epoxy model for the exchange screen's header: it binds through a ViewBindingHolder to
 * R.layout.exchang_fragment_header and carries the user's profile and VIP details. The chained
 * setters change userInfo and userVipInfo, each after onMutation(), and addTo hands the model to a
 * controller. Epoxy compares models through equals and hashCode, so both fields take part in them.
 * The bind hooks check the model's state against what was recorded when it was added, so the
 * fields must not change after that point.
 */
package app.framework.common.ui.exchange.epoxy_models;

import app.framework.common.ui.home.model_helpers.ViewBindingHolder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.idealfic.app.R;

import app.model.User;
import app.model.UserVipInfoDetail;

import app.common.JsonWriters;

public class ExchangeHeaderItem_ extends ExchangeHeaderItem implements GeneratedModel<ViewBindingHolder>, ExchangeHeaderItemBuilder {

    /**
     * After binding, fails if the bind call changed the model compared with its state when it was
     * added.
     */
    @Override
    public final void handlePostBind(ViewBindingHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Before binding, runs the same check so a change made after the model was added is reported
     * before any view is bound.
     */
    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyHolder, ViewBindingHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.exchang_fragment_header;
    }

    /**
     * The model is added first and its state recorded second, giving the bind hooks something to
     * compare against.
     */
    @Override
    public final void addTo(EpoxyController modelCollector) {
        super.addTo(modelCollector);
        addWithDebugValidation(modelCollector);
    }

    /**
     * Every model set up this way gets the fixed key exchangeHeaderItem, which fits an item that
     * appears once in a list.
     */
    public final ExchangeHeaderItemBuilder setDefaultId() {
        super.id("exchangeHeaderItem");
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

    /**
     * onMutation() runs before the field changes, which lets Epoxy reject changes to a model that
     * was already added.
     */
    public final ExchangeHeaderItemBuilder userInfo(User userInfo) {
        onMutation();
        this.userInfo = userInfo;
        return this;
    }

    public final ExchangeHeaderItemBuilder userVipInfo(UserVipInfoDetail userVipInfo) {
        onMutation();
        this.userVipInfo = userVipInfo;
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
     * Both fields are cleared before the base reset, so a reused model carries no user data into
     * its next build.
     */
    @Override
    public final EpoxyModel reset() {
        userInfo = null;
        userVipInfo = null;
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

    public final ExchangeHeaderItemBuilder setSpanSizeLookup(EpoxyModel.SpanSizeOverrideCallback spanSizeLookup) {
        super.spanSizeOverride(spanSizeLookup);
        return this;
    }

    /**
     * Equal only when the base state and both fields match. Null matches null, so two headers that
     * lack the same data still count as equal.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ExchangeHeaderItem_)) return false;
        if (!super.equals(o)) return false;
        ExchangeHeaderItem_ that = (ExchangeHeaderItem_) o;
        if (userInfo != null ? !userInfo.equals(that.userInfo) : that.userInfo != null) {
            return false;
        }
        if (userVipInfo != null ? !userVipInfo.equals(that.userVipInfo) : that.userVipInfo != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = android.support.v4.media.session.b_2.a(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        // Adds userInfo's hash and then userVipInfo's, with null counting as 0. The multiply by 31
        // between them means swapping the two values changes the result.
        result = (result + (userInfo != null ? userInfo.hashCode() : 0)) * 31;
        return result + (userVipInfo != null ? userVipInfo.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return JsonWriters.newStringBuilder("ExchangeHeaderItem_{userInfo=").append(userInfo).append(", userVipInfo=")
                .append(userVipInfo).append("}").append(super.toString()).toString();
    }
}
