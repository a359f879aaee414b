/*
 * Builds one full-width payment banner row for an Epoxy list, with its view created in code rather
 * than inflated from a layout. The model carries an ActOperation and two optional callbacks. Each
 * setter calls onMutation before writing, and addTo then insists that act was supplied. On bind
 * the values are copied onto the PaymentBanner, and when a previous model is available only
 * changed values are applied again. handlePostBind then calls bindBanner, visibility events are
 * forwarded to the view, and unbind detaches both callbacks.
 */
package app.framework.common.ui.payment.epoxy_models;

import android.view.View;
import android.view.ViewGroup;

import app.model.ActOperation;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PaymentBannerModel extends EpoxyModel<PaymentBanner> implements GeneratedModel<PaymentBanner>, app.framework.common.ui.payment.epoxy_models.PaymentBannerModelBuilder {

    /**
     * Bit 0 records that act() has been called; addTo checks it and reset clears it.
     */
    public final BitSet requiredFields = new BitSet(3);

    public ActOperation act;

    public Function0<Unit> listener;

    public Function1<? super Boolean, Unit> visibleChangeListener;

    @Override
    public final View buildView(ViewGroup parent) {
        // The banner is built from the parent's context and given margin-capable params,
        // MATCH_PARENT wide and WRAP_CONTENT tall.
        View view = new PaymentBanner(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    public final PaymentBannerModelBuilder act(ActOperation act) {
        // Null is refused before any state changes, so a failed call leaves bit 0 and the previous
        // act untouched.
        if (act == null) {
            throw new IllegalArgumentException("act cannot be null");
        }
        this.requiredFields.set(0);
        onMutation();
        this.act = act;
        return this;
    }

    public final PaymentBannerModelBuilder visibleChangeListener(Function1<? super Boolean, Unit> visibleChangeListener) {
        onMutation();
        this.visibleChangeListener = visibleChangeListener;
        return this;
    }

    public final PaymentBannerModelBuilder listener(Function0<Unit> listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    public final void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
        // The act check runs after the model has joined the controller, so a model never given
        // act(), or reset since, throws here.
        if (!this.requiredFields.get(0)) {
            throw new IllegalStateException("A value is required for act");
        }
    }

    public final void bind(PaymentBanner view) {
        super.bind(view);
        view.act = this.act;
        view.setVisibleChangeListener(this.visibleChangeListener);
        view.setListener(this.listener);
    }

    @Override
    public final void bind(PaymentBanner view, EpoxyModel previousModel) {
        // With no earlier PaymentBannerModel to diff against, every property is written, as the
        // one-argument bind does.
        if (!(previousModel instanceof PaymentBannerModel)) {
            super.bind(view);
            view.act = this.act;
            view.setVisibleChangeListener(this.visibleChangeListener);
            view.setListener(this.listener);
            return;
        }
        PaymentBannerModel paymentBannerModel = (PaymentBannerModel) previousModel;
        super.bind(view);
        ActOperation actOperation = this.act;
        // act is written again only when it differs from the old one by equals, null-aware, so two
        // null values cause no write.
        if (actOperation != null ? !actOperation.equals(paymentBannerModel.act) : paymentBannerModel.act != null) {
            view.act = this.act;
        }
        // Listeners are compared only by whether they are set, so swapping one non-null callback
        // for another non-null one writes nothing to the view here.
        if ((this.visibleChangeListener == null) != (paymentBannerModel.visibleChangeListener == null)) {
            view.setVisibleChangeListener(this.visibleChangeListener);
        }
        if ((this.listener == null) != (paymentBannerModel.listener == null)) {
            view.setListener(this.listener);
        }
    }

    /**
     * Both callbacks are cleared so the recycled view stops calling this model's lambdas; act
     * stays on the view.
     */
    public final void unbind(PaymentBanner view) {
        super.unbind(view);
        view.setListener(null);
        view.setVisibleChangeListener(null);
    }

    /**
     * Runs after bind, so bindBanner sees the act and listeners already copied onto the view.
     */
    public final void handlePostBind(PaymentBanner view, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        view.bindBanner();
    }

    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyHolder, PaymentBanner view, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, PaymentBanner view) {
        view.logDebugInfo();
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, PaymentBanner view) {
        // The Epoxy visibility state is handed to the banner before the base class handles it.
        view.onStateChanged(visibilityState);
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public final EpoxyModel reset() {
        // Clearing the bitset means a reused model must get act() again before addTo accepts it.
        this.requiredFields.clear();
        this.act = null;
        this.listener = null;
        this.visibleChangeListener = null;
        super.reset();
        return this;
    }

    public final int getDefaultLayout() {
        // No layout resource exists, because buildView supplies the view.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    public final int getViewType() {
        return 0;
    }

    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returning the full span count makes the banner fill a grid row, for example all 3 spans
        // when the grid has 3.
        return totalSpanCount;
    }

    /**
     * Equality follows the data that bind uses: act by equals, each listener only by whether it is
     * null.
     */
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PaymentBannerModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        PaymentBannerModel that = (PaymentBannerModel) o;
        ActOperation actOperation = this.act;
        if (actOperation != null ? !actOperation.equals(that.act) : that.act != null) {
            return false;
        }
        if ((this.listener == null) != (that.listener == null)) {
            return false;
        }
        return !((this.visibleChangeListener == null) != (that.visibleChangeListener == null));
    }

    public final int hashCode() {
        // The four zero terms scale the base hash by 31^4 = 923521, so a base of 1 becomes 923521
        // before act and the two listener flags are folded in.
        int result = super.hashCode();
        // four constant zero terms
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        ActOperation actOperation = this.act;
        result = 31 * result + (actOperation != null ? actOperation.hashCode() : 0);
        result = 31 * result + (this.listener != null ? 1 : 0);
        result = 31 * result + (this.visibleChangeListener != null ? 1 : 0);
        return result;
    }

    public final String toString() {
        // Only act is printed; the callbacks are left out, and the base model's text follows the
        // closing brace.
        StringBuilder builder = new StringBuilder("PaymentBannerModel_{");
        builder.append("act_ActOperation=");
        builder.append(this.act);
        builder.append("}");
        builder.append(super.toString());
        return builder.toString();
    }

    /**
     * Each id, show and hide override delegates to the base class and returns this, so calls can
     * be chained.
     */
    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final EpoxyModel show() {
        super.show();
        return this;
    }

    @Override
    public final EpoxyModel id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public final EpoxyModel show(boolean show) {
        super.show(show);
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
    public final EpoxyModel id(CharSequence key1, CharSequence... keys) {
        super.id(key1, keys);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public final EpoxyModel hide() {
        super.hide();
        return this;
    }

    @Override
    public final EpoxyModel layout(int layoutRes) {
        // Layout resources are refused because the view is created in buildView.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public final EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    public final PaymentBannerModelBuilder withDefaultId() {
        // The id is a fixed string, so two banners added this way in one build would share it.
        super.id("paymentBanner");
        return this;
    }
}
