/*
 * Epoxy model for a spacer row in book detail. It draws book_detail_item_space and adds no fields
 * to DetailBaseModel. Its overrides forward to the superclass and return this for chaining, and
 * the bind hooks check for changes since the model was added. The unbind and visibility callbacks
 * receive an Object view and cast it to View.
 */
package app.framework.common.ui.bookdetail.epoxy_models;

import android.view.View;

import com.idealfic.app.R;

import java.util.Objects;

import app.common.JsonWriters;

public final class DetailSpaceItemModelImpl extends DetailBaseModel implements com.airbnb.epoxy.GeneratedModel, DetailSpaceItemModel {

    @Override
    public final void handlePostBind(Object obj, int i) {
        // Reports a model changed during binding, compared with the state recorded in addTo.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.book_detail_item_space;
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, Object obj, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final void addTo(com.airbnb.epoxy.EpoxyController controller) {
        super.addTo(controller);
        // Records the state that handlePreBind and handlePostBind compare against. It must follow
        // super.addTo.
        addWithDebugValidation(controller);
    }

    @Override
    public final com.airbnb.epoxy.EpoxyModel hide() {
        super.hide();
        return this;
    }

    @Override
    public final com.airbnb.epoxy.EpoxyModel layout(int i) {
        super.layout(i);
        return this;
    }

    @Override
    public final com.airbnb.epoxy.EpoxyModel reset() {
        super.reset();
        return this;
    }

    @Override
    public final com.airbnb.epoxy.EpoxyModel show() {
        super.show();
        return this;
    }

    @Override
    public final int hashCode() {
        // With no fields of its own, each step multiplies by 31 and adds 0, so the result is
        // super.hashCode() times 31 to the fourth power. A super hash of 1 gives 923521, and
        // larger values wrap in int arithmetic.
        return (((((((super.hashCode() * 31) + 0) * 31) + 0) * 31) + 0) * 31) + 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DetailSpaceItemModelImpl)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        // The instanceof check already excludes null, so equality rests on the superclass
        // comparison alone.
        Objects.requireNonNull((DetailSpaceItemModelImpl) obj);
        return true;
    }

    @Override
    public final String toString() {
        return JsonWriters.newBuilder("DetailSpaceItem_{}").append(super.toString()).toString();
    }

    @Override
    public final com.airbnb.epoxy.EpoxyModel id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public final com.airbnb.epoxy.EpoxyModel id(CharSequence charSequence, CharSequence[] charSequenceArr) {
        super.id(charSequence, charSequenceArr);
        return this;
    }

    @Override
    public final com.airbnb.epoxy.EpoxyModel id(CharSequence charSequence, long j) {
        super.id(charSequence, j);
        return this;
    }

    @Override
    public final com.airbnb.epoxy.EpoxyModel id(Number[] numberArr) {
        super.id(numberArr);
        return this;
    }

    @Override
    public final com.airbnb.epoxy.EpoxyModel id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public final com.airbnb.epoxy.EpoxyModel id(long j, long j2) {
        super.id(j, j2);
        return this;
    }

    @Override
    public final com.airbnb.epoxy.EpoxyModel spanSizeOverride(com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public final com.airbnb.epoxy.EpoxyModel show(boolean z) {
        super.show(z);
        return this;
    }

    public final DetailSpaceItemModel useDefaultId() {
        // All instances using the default id share this fixed string.
        super.id("detailSpaceItem BookHeader");
        return this;
    }

    @Override
    public final void unbind(Object obj) {
        // The casts to View throw ClassCastException if Epoxy passes any other object; the
        // visibility callbacks below cast the same way.
        super.unbind((View) obj);
    }

    public final DetailSpaceItemModel withSpanSize(com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public final void onVisibilityStateChanged(int i, Object obj) {
        super.onVisibilityStateChanged(i, (View) obj);
    }

    @Override
    public final void onVisibilityChanged(float f, float f2, int i, int i2, Object obj) {
        super.onVisibilityChanged(f, f2, i, i2, (View) obj);
    }
}
