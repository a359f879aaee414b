/*
 * Describes one full-width Epoxy row that shows a SkuWrapper product in a PaymentSkuItem view,
 * with an optional callback that receives a SkuWrapper. The caller supplies the id key, so many
 * such rows can share one list under distinct ids. product() must be called before addTo, though
 * unlike the fuel-bag row it accepts null. bind and the diffing bind move the product and listener
 * into the view, handlePostBind calls bindProduct, unbind drops the listener, and reset returns
 * every field and the validation bit to empty.
 */
package app.framework.common.ui.payment.epoxy_models;

import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import app.framework.common.ui.payment.SkuWrapper;

import java.util.BitSet;

import kotlin.Unit;

import text.StringBuilders;

public final class PaymentSkuItemModel extends EpoxyModel implements GeneratedModel, PaymentSkuItemModelBuilder {
    /**
     * Bit 0 records that product() was called, even with null. addTo checks it and reset clears
     * it.
     */
    public final BitSet validationBits = new BitSet(2);

    public SkuWrapper product;

    /**
     * Optional callback that takes a SkuWrapper. Only whether it is set counts in equals, hashCode
     * and the diffing bind.
     */
    public Function1<? super SkuWrapper, Unit> listener = null;

    /**
     * The id comes from the caller's key, so two rows given the same key get the same id.
     */
    public final PaymentSkuItemModelBuilder paymentSkuItemId(CharSequence key
    ) {
        super.id(key);

        return this;
    }

    @Override
    public final void addTo(EpoxyController modelCollector) {
        super.addTo(modelCollector);
        addWithDebugValidation(modelCollector);
        // The check runs after the model has been handed to the controller, so a missing product()
        // call fails addTo with an IllegalStateException.
        if (!validationBits.get(0)) {
            throw new IllegalStateException("A value is required for product");
        }
    }

    public final PaymentSkuItemModelBuilder product(SkuWrapper product
    ) {
        // Null is accepted and still sets the bit, so addTo passes with a null product and bind
        // then writes null into the view.
        validationBits.set(0);
        // Called before the assignment, so Epoxy can reject the change once the model is added to
        // a controller.
        onMutation();
        this.product = product;
        return this;
    }

    public final PaymentSkuItemModelBuilder listener(Function1 listener
    ) {
        onMutation();
        this.listener = listener;
        return this;
    }

    @Override
    public final int getDefaultLayout() {
        // buildView creates the view, so there is no layout resource to return. layout(int) throws
        // as well.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final View buildView(ViewGroup parent) {
        PaymentSkuItem v = new PaymentSkuItem(parent.getContext());
        // The row spans the parent's width and wraps its content height. Margin params allow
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
        PaymentSkuItem object = (PaymentSkuItem) viewHolder;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        object.bindProduct();
    }

    @Override
    public final void bind(Object o) {
        PaymentSkuItem object = (PaymentSkuItem) o;
        super.bind(object);
        // Assigned directly to the view's field before handlePostBind calls bindProduct.
        object.product = product;
        object.setListener(this.listener);
    }

    @Override
    public final void bind(Object o, EpoxyModel previousModel) {
        PaymentSkuItem object = (PaymentSkuItem) o;
        // A previous model of a different type cannot be diffed, so every field is applied.
        if (!(previousModel instanceof PaymentSkuItemModel)) {
            super.bind(object);
            object.product = product;
            object.setListener(this.listener);
            return;
        }
        PaymentSkuItemModel that = (PaymentSkuItemModel) previousModel;
        super.bind(object);
        // The null-safe check reassigns the product only when it differs: a null product against a
        // null one, or equal wrappers, leave the view alone.
        if ((product != null ? !product.equals(that.product) : that.product != null)) {
            object.product = product;
        }
        // The listener is reapplied only when it switches between null and set. Swapping one set
        // listener for another skips this call.
        if ((this.listener == null) != (that.listener == null)) {
            object.setListener(this.listener);
        }
    }

    @Override
    public final void unbind(Object o) {
        PaymentSkuItem object = (PaymentSkuItem) o;
        super.unbind(object);
        // Clears the callback so a recycled view cannot call back into this row's listener.
        object.setListener(null);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PaymentSkuItemModel)) return false;
        if (!super.equals(o)) return false;
        PaymentSkuItemModel that = (PaymentSkuItemModel) o;
        // Uses the same null-safe product test as the diffing bind.
        if ((product != null ? !product.equals(that.product) : that.product != null)) {
            return false;
        }
        // Different listener objects still compare equal as long as both are set.
        if ((listener == null) != (that.listener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = android.support.v4.media.session.b_2.a(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        // Adds the product hash, with 0 for null, multiplies by 31, then adds 1 when a listener is
        // set and 0 otherwise.
        return (result + (product != null ? product.hashCode() : 0)) * 31 + (listener != null ? 1 : 0);
    }

    @Override
    public final String toString() {
        // Prints only the product inside the braces, then the base model's text. The listener is
        // left out.
        return StringBuilders.newBuilder("PaymentSkuItemModel_{product_SkuWrapper=").append(product).append("}").append(super.toString())
                .toString();
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, Object object) {
        super.onVisibilityStateChanged(visibilityState, (PaymentSkuItem) object);
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object object) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (PaymentSkuItem) object);
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returning the total span count makes the row fill a whole grid row.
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
        // Clears the bit and both fields before the base reset, so a reused model needs product()
        // again before addTo.
        validationBits.clear();
        product = null;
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
