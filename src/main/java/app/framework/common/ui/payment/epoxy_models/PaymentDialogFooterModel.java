/*
 * Describes one full-width footer row for an Epoxy list and passes a single optional no-argument
 * callback into the PaymentDialogFooter view that buildView creates in code. The controller adds
 * the model, and Epoxy checks before and after binding that it was not changed once added. bind
 * pushes the listener into the view, handlePostBind then calls bindListeners, and unbind clears
 * the listener so a recycled view does not keep it. Equality and hashing look only at whether a
 * listener is set, not at which one.
 */
package app.framework.common.ui.payment.epoxy_models;

import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function0;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.Unit;

import text.StringBuilders;

public final class PaymentDialogFooterModel extends EpoxyModel implements GeneratedModel, PaymentDialogFooterModelBuilder {
    /**
     * Optional callback for the view, where null means none. Only its presence counts in equals,
     * hashCode and the diffing bind.
     */
    public Function0<Unit> listener = null;

    /**
     * Gives the model a fixed string id, so every footer built through this call shares one
     * identity. Chained builder calls continue on the same model.
     */
    public final PaymentDialogFooterModelBuilder paymentDialogFooterId() {
        super.id("paymentDialogFooter");

        return this;
    }

    @Override
    public final void addTo(EpoxyController modelCollector) {
        super.addTo(modelCollector);
        // Runs after the base add and records the model's state at add time, which the pre- and
        // post-bind checks compare against.
        addWithDebugValidation(modelCollector);
    }

    public final PaymentDialogFooterModelBuilder listener(Function0 listener
    ) {
        // Called before the field changes, so Epoxy can reject a change to a model that is already
        // added to a controller.
        onMutation();
        this.listener = listener;
        return this;
    }

    @Override
    public final int getDefaultLayout() {
        // Views come from buildView, so there is no layout resource to return. layout(int) throws
        // for the same reason.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final View buildView(ViewGroup parent) {
        PaymentDialogFooter v = new PaymentDialogFooter(parent.getContext());
        // Fills the parent's width and wraps its content height. Margin params let the parent
        // apply margins to the row.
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
        PaymentDialogFooter object = (PaymentDialogFooter) viewHolder;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        object.bindListeners();
    }

    @Override
    public final void bind(Object o) {
        PaymentDialogFooter object = (PaymentDialogFooter) o;
        super.bind(object);
        // A full bind always sets the listener, even when it is null.
        object.setListener(this.listener);
    }

    @Override
    public final void bind(Object o, EpoxyModel previousModel) {
        PaymentDialogFooter object = (PaymentDialogFooter) o;
        // A previous model of another type has no fields to compare, so this falls back to a full
        // bind.
        if (!(previousModel instanceof PaymentDialogFooterModel)) {
            super.bind(object);
            object.setListener(this.listener);
            return;
        }
        PaymentDialogFooterModel that = (PaymentDialogFooterModel) previousModel;
        super.bind(object);
        // setListener is called only when presence changes, from null to set or from set to null.
        // Replacing one non-null listener with another leaves the view's earlier listener in
        // place, and equals also treats those two models as equal.
        if ((this.listener == null) != (that.listener == null)) {
            object.setListener(this.listener);
        }
    }

    @Override
    public final void unbind(Object o) {
        PaymentDialogFooter object = (PaymentDialogFooter) o;
        super.unbind(object);
        // Clearing the listener keeps a recycled view from invoking this model's callback.
        object.setListener(null);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PaymentDialogFooterModel)) return false;
        if (!super.equals(o)) return false;
        PaymentDialogFooterModel that = (PaymentDialogFooterModel) o;
        // Two models holding different listener objects still compare equal here as long as both
        // are set.
        if ((listener == null) != (that.listener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The trailing term adds 1 when a listener is set and 0 otherwise, which matches equals
        // checking presence only.
        return android.support.v4.media.session.b_2.a(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31)
                + (listener != null ? 1 : 0);
    }

    @Override
    public final String toString() {
        // Prints PaymentDialogFooterModel_{} followed by the base model's text. The listener
        // itself is not shown.
        return StringBuilders.newBuilder("PaymentDialogFooterModel_{}").append(super.toString()).toString();
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, Object object) {
        super.onVisibilityStateChanged(visibilityState, (PaymentDialogFooter) object);
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object object) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (PaymentDialogFooter) object);
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returning the total span count makes the footer take a whole row in a grid layout.
        return totalSpanCount;
    }

    @Override
    public final int getViewType() {
        // Zero leaves the choice of view type to Epoxy instead of tying it to a layout resource
        // id.
        return 0;
    }

    @Override
    public final EpoxyModel layout(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public final EpoxyModel reset() {
        // Clears this model's field before the base reset, so a reused model starts with no
        // listener.
        listener = null;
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
        // Each id overload delegates to the base and returns this, so chained calls keep working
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
