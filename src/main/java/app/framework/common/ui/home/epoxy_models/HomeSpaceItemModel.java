/*
 * Describes a spacer row in the home list, inflated from a layout and built on DetailBaseModel,
 * which handles the view itself. It has no fields of its own, so identity, equality and binding
 * come from the base model. addTo records the state, and the pre-bind and post-bind hooks only
 * check that the model was not changed after it was added.
 */
package app.framework.common.ui.home.epoxy_models;

import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.View;

import app.framework.common.ui.bookdetail.epoxy_models.DetailBaseModel;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.idealfic.app.R;

public final class HomeSpaceItemModel extends DetailBaseModel implements GeneratedModel, HomeSpaceItemModelBuilder {

    /**
     * Nothing is required, so no check follows the add; addWithDebugValidation records the state
     * that the bind hooks later compare against.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Unlike the programmatic models, this row has a layout resource; layout(int) below delegates
     * rather than throwing, so a caller can replace it.
     */
    @Override
    public int getDefaultLayout() {
        return R.layout.home_item_space;
    }

    /**
     * Validation only: there is no post-bind rendering step for a spacer.
     */
    @Override
    public void handlePostBind(Object view, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, Object view, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    /**
     * Each id, show, hide and spanSizeOverride override only delegates and returns this model for
     * chaining.
     */
    @Override
    public EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public EpoxyModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence key, CharSequence... keys) {
        super.id(key, keys);
        return this;
    }


    @Override
    public EpoxyModel id(Number... srt) {
        super.id(srt);
        return this;
    }

    @Override
    public EpoxyModel layout(int pagerIconDrawableRes) {
        super.layout(pagerIconDrawableRes);
        return this;
    }

    @Override
    public EpoxyModel show() {
        super.show();
        return this;
    }
    @Override
    public EpoxyModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public EpoxyModel hide() {
        super.hide();
        return this;
    }

    @Override
    public EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    /**
     * Alias of id(CharSequence) that returns the builder type for chained setup.
     */
    public HomeSpaceItemModelBuilder idText(CharSequence key) {
        super.id(key);
        return this;
    }

    public HomeSpaceItemModelBuilder spanSizeOverrideValue(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    /**
     * With no state of its own, reset only clears what the base model holds.
     */
    @Override
    public EpoxyModel reset() {
        super.reset();
        return this;
    }

    /**
     * The cast lets the base model's View-typed handling run; a view of another type fails with
     * ClassCastException.
     */
    @Override
    public void unbind(Object view) {
        super.unbind((View) view);
    }
	@Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object view) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (View) view);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, Object view) {
        super.onVisibilityStateChanged(visibilityState, (View) view);
    }

    @Override
    public String toString() {
        return "HomeSpaceItem_{}"
                + super.toString();
    }

    /**
     * Adds no comparison of its own, so two spacer models are equal whenever the base model's
     * equals says so.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof HomeSpaceItemModel)) return false;
        if (!super.equals(o)) return false;
        return true;
    }

    /**
     * Adds only constant terms to the base hash, which keeps it consistent with equals.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        return result;
    }
}
