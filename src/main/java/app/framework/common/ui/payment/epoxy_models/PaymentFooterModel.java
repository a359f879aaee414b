/*
 * Describes one full-width footer row for an Epoxy list, with no fields of its own, and builds a
 * PaymentFooter view in code. Its only state is the base model state, so binding, equality and
 * hashing all defer to the base class. The one added step is handlePostBind calling bindTips on
 * the view after the change checks pass. Layout resources are refused because the view comes from
 * buildView.
 */
package app.framework.common.ui.payment.epoxy_models;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import text.StringBuilders;

public final class PaymentFooterModel extends EpoxyModel implements GeneratedModel, PaymentFooterModelBuilder {

    /**
     * Sets a fixed string id, so every instance made through this call shares one identity.
     */
    public final PaymentFooterModelBuilder paymentFooterId() {
        super.id("paymentFooter");

        return this;
    }

    @Override
    public final void addTo(EpoxyController modelCollector) {
        super.addTo(modelCollector);
        // Runs after the base add and records the state at add time, which the bind-time checks
        // compare against.
        addWithDebugValidation(modelCollector);
    }

    @Override
    public final int getDefaultLayout() {
        // No layout resource exists because buildView creates the view directly. layout(int)
        // throws for the same reason.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final View buildView(ViewGroup parent) {
        PaymentFooter v = new PaymentFooter(parent.getContext());
        // Full parent width, height wrapped to content, with margin params so the parent can apply
        // margins.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    // Before binding: fails if the model was changed after being added to the controller.
    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyHolder, Object viewHolder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    // After binding: fails if the model was changed during the bind, then lets the view finish its setup.
    @Override
    public final void handlePostBind(Object viewHolder, int position) {
        PaymentFooter object = (PaymentFooter) viewHolder;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        object.bindTips();
    }

    @Override
    public final void bind(Object object) {
        // With no fields to copy into the view, binding is only the base bind.
        super.bind((PaymentFooter) object);
    }

    @Override
    public final void bind(Object o, EpoxyModel previousModel) {
        PaymentFooter object = (PaymentFooter) o;
        // Both branches end in the base bind alone, since no field here could need reapplying.
        if (!(previousModel instanceof PaymentFooterModel)) {
            super.bind(object);
            return;
        }
        PaymentFooterModel that = (PaymentFooterModel) previousModel;
        super.bind(object);
    }

    @Override
    public final void unbind(Object object) {
        // No listener or other field is held, so there is nothing to clear from the recycled view.
        super.unbind((PaymentFooter) object);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PaymentFooterModel)) return false;
        // With no fields of its own, equality reduces to the type check plus the base state.
        if (!super.equals(o)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Each zero term adds nothing, so the result is the base hash times 31 to the fourth
        // power, wrapping on int overflow. For example, a base hash of 1 gives 923521.
        return (((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0;
    }

    @Override
    public final String toString() {
        // Prints PaymentFooterModel_{} followed by the base model's text.
        return StringBuilders.newBuilder("PaymentFooterModel_{}").append(super.toString()).toString();
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, Object object) {
        super.onVisibilityStateChanged(visibilityState, (PaymentFooter) object);
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object object) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (PaymentFooter) object);
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Using the total span count makes the footer take a full row in a grid layout.
        return totalSpanCount;
    }

    @Override
    public final int getViewType() {
        // Zero leaves the choice of view type to Epoxy instead of a layout resource id.
        return 0;
    }

    @Override
    public final EpoxyModel layout(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public final EpoxyModel reset() {
        // There is nothing of its own to clear, so reset is the base reset returning this for
        // chaining.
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

    @Override
    public final EpoxyModel id(long id) {
        // Each id overload delegates to the base and returns this, so chained builder calls stay
        // on this model.
        super.id(id);
        return this;
    }

    @Override
    public final EpoxyModel id(Number[] ids) {
        super.id(ids);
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
    public final EpoxyModel id(CharSequence key, CharSequence[] otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

}
