/*
 * Epoxy model for the end-of-book coupon row, adding gift data and a no-argument callback to
 * EndBookCouponItem. Each setter records a mutation before changing a field. equals and hashCode
 * cover both fields, so Epoxy can detect changes between builds. Bind hooks compare the current
 * state with the state at add time, and reset clears both fields before the base reset. The
 * remaining overrides only call the base class and return this, so chained calls keep the model
 * type.
 */
package app.framework.common.ui.reader.end.epoxy_model;

import app.framework.common.ui.home.model_helpers.ViewBindingHolder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.idealfic.app.R;

import java.util.Objects;

import kotlin.Unit;

import app.model.DedicatedData;

public class EndBookCouponItem_ extends EndBookCouponItem implements GeneratedModel, EndBookCouponItemBuilder {

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.end_book_coupon;
    }

    @Override
    public final EndBookCouponItemBuilder setCallback(kotlin.jvm.functions.Function0 actionListener) {
        // onMutation runs before the assignment, so a change to a model already added to a
        // controller is caught.
        onMutation();
        this.listener = actionListener;
        return this;
    }

    @Override
    public final EndBookCouponItemBuilder setDedicatedData(DedicatedData dedicatedData) {
        onMutation();
        this.dedicatedData = dedicatedData;
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof EndBookCouponItem_)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        EndBookCouponItem_ endBookCouponItem_ = (EndBookCouponItem_) obj;
        Objects.requireNonNull(endBookCouponItem_);
        DedicatedData dedicatedData = this.dedicatedData;
        // Null-safe compare: two null data values count as equal, but null against non-null does
        // not.
        if (dedicatedData == null ? endBookCouponItem_.dedicatedData != null : !dedicatedData.equals(endBookCouponItem_.dedicatedData)) {
            return false;
        }
        kotlin.jvm.functions.Function0<Unit> actionListener = this.listener;
        kotlin.jvm.functions.Function0<Unit> otherListener = endBookCouponItem_.listener;
        // Callbacks are compared with equals, so models built with different callback objects
        // differ unless those objects define equality.
        if (actionListener == null ? otherListener == null : actionListener.equals(otherListener)) {
            return true;
        }
        return false;
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, Object o, int i) {
        // The hashCode recorded at add time is compared with the current one, so changing the data
        // or callback after adding fails here.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final void handlePostBind(Object o, int i) {
        // Catches changes made by the bind code itself.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public final int hashCode() {
        int hashCode = android.support.v4.media.session.b_2.a(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        DedicatedData dedicatedData = this.dedicatedData;
        // Each nullable field adds 0 when null, and the running value is multiplied by 31 before
        // the next field is added.
        int result = (hashCode + (dedicatedData != null ? dedicatedData.hashCode() : 0)) * 31;
        kotlin.jvm.functions.Function0<Unit> actionListener = this.listener;
        return result + (actionListener != null ? actionListener.hashCode() : 0);
    }

    @Override
    public final EpoxyModel id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public final EndBookCouponItemBuilder setDefaultId() {
        // A fixed string id, so every coupon item left on the default id shares one id.
        super.id("endBookCouponItem");
        return this;
    }

    @Override
    public final void unbind(ViewBindingHolder holder) {
        super.unbind((ViewBindingHolder) holder);
    }

    @Override
    public final void onVisibilityStateChanged(int i, ViewBindingHolder holder) {
        super.onVisibilityStateChanged(i, (ViewBindingHolder) holder);
    }

    @Override
    public final void onVisibilityChanged(float f, float f2, int i, int i2, ViewBindingHolder holder) {
        super.onVisibilityChanged(f, f2, i, i2, (ViewBindingHolder) holder);
    }

    @Override
    public final EpoxyModel reset() {
        // Fields are cleared before the base reset.
        this.dedicatedData = null;
        this.listener = null;
        super.reset();
        return this;
    }

    @Override
    public final String toString() {
        // The callback is left out of the text, so only the data and the base description are
        // printed.
        StringBuilder h = new StringBuilder("EndBookCouponItem_{dedicatedData=");
        h.append(this.dedicatedData);
        h.append("}");
        h.append(super.toString());
        return h.toString();
    }

    @Override
    public final EpoxyModel id(long j, long j2) {
        super.id(j, j2);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public final EpoxyModel show(boolean z) {
        super.show(z);
        return this;
    }

    @Override
    public final EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence charSequence, long j) {
        super.id(charSequence, j);
        return this;
    }

    @Override
    public final EpoxyModel show() {
        super.show();
        return this;
    }

    @Override
    public final EpoxyModel id(Number... numberArr) {
        super.id(numberArr);
        return this;
    }

    @Override
    public final EpoxyModel layout(int i) {
        super.layout(i);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence charSequence, CharSequence... charSequenceArr) {
        super.id(charSequence, charSequenceArr);
        return this;
    }

    @Override
    public final EpoxyModel hide() {
        super.hide();
        return this;
    }
}
