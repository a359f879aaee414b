/*
 * Epoxy model for the end-of-book gift and share row. Its only own state is a one-argument click
 * callback taking an Integer. Setting the callback records a mutation first. Beyond the base
 * fields, equals and hashCode depend on that callback alone, so a callback that is not equal by
 * equals makes the model count as changed. Bind hooks check that this state still matches its
 * value at add time, and reset clears the callback. The id, show, hide and layout overrides only
 * return this after calling the base class.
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

public class EndBookGiftShareItem_ extends EndBookGiftShareItem implements GeneratedModel, EndBookGiftShareItemBuilder {

    @Override
    public final void addTo(EpoxyController controller) {
        // Base add first, then the debug bookkeeping that the bind checks rely on.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public final int getDefaultLayout() {
        // Default row layout, which layout(int) can replace.
        return R.layout.end_book_gift_vote_layout;
    }

    @Override
    public final EndBookGiftShareItemBuilder setShareListener(kotlin.jvm.functions.Function1 itemClickCallback) {
        // Signals a change before storing the callback, so changes to a model already added are
        // caught.
        onMutation();
        this.listener = itemClickCallback;
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof EndBookGiftShareItem_)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        EndBookGiftShareItem_ endBookGiftShareItem_ = (EndBookGiftShareItem_) obj;
        Objects.requireNonNull(endBookGiftShareItem_);
        kotlin.jvm.functions.Function1<? super Integer, Unit> itemClickCallback = this.listener;
        kotlin.jvm.functions.Function1 otherCallback = endBookGiftShareItem_.listener;
        // Two null callbacks count as equal; otherwise the callbacks' own equals decides.
        if (itemClickCallback == null ? otherCallback == null : itemClickCallback.equals(otherCallback)) {
            return true;
        }
        return false;
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, Object o, int i) {
        // Fails when the callback or base state changed between adding the model and binding it.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final void handlePostBind(Object o, int i) {
        // Same check after bind, catching changes made while binding.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public final int hashCode() {
        int hashCode = android.support.v4.media.session.b_2.a(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        kotlin.jvm.functions.Function1<? super Integer, Unit> itemClickCallback = this.listener;
        // The callback contributes 0 when null, so two models without callbacks hash alike when
        // their base state matches.
        return hashCode + (itemClickCallback != null ? itemClickCallback.hashCode() : 0);
    }

    @Override
    public final EpoxyModel id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public final EndBookGiftShareItemBuilder setDefaultId() {
        // Fixed string id shared by every instance that uses the default.
        super.id("endBookGiftShareItem");
        return this;
    }

    @Override
    public final void unbind(ViewBindingHolder holder) {
        // Narrows to the holder type and defers to the base unbind.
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
        // Clearing the callback before the base reset leaves the model with no listener to invoke.
        this.listener = null;
        super.reset();
        return this;
    }

    @Override
    public final String toString() {
        // The braces stay empty because the callback is not printed.
        StringBuilder h = new StringBuilder("EndBookGiftShareItem_{}");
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
