/*
 * Epoxy model for the row shown when loading more fails. It inflates R.layout.base_load_failed and
 * holds no properties of its own, so all state lives in DetailBaseModel. The overrides forward to
 * the base class and return this for chaining. The bind hooks only run Epoxy's checks that the
 * model was not edited after being added.
 */
package app.framework.common.ui.home.epoxy_models;

import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.View;

import com.idealfic.app.R;

import java.util.Objects;

import app.framework.common.ui.bookdetail.epoxy_models.DetailBaseModel;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

public final class LoadMoreFailedItemModel extends DetailBaseModel implements GeneratedModel, LoadMoreFailedItemModelBuilder {
    @Override
    public void handlePostBind(Object object, int i) {
        // Fails if the model was changed while being bound at position i.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, Object object, int i) {
        // Fails if the model was edited between addTo and binding.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public int getDefaultLayout() {
        // This model uses a layout resource, unlike a view built in code, so layout(int) below
        // forwards to the base class instead of throwing.
        return R.layout.base_load_failed;
    }

    @Override
    public void addTo(EpoxyController controller) {
        // Adds the model and runs Epoxy's debug validation. There are no required properties to
        // check afterwards.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public String toString() {
        return "LoadMoreFailedItem_{}" + super.toString();
    }

    @Override
    public LoadMoreFailedItemModel loadMoreFailedId() {
        // A fixed key gives the row the same id on every rebuild, so diffing treats successive
        // instances as one unchanged item.
        super.id("loadMoreFailedItem");
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleX, int visibleY, Object active) {
        // The active object is cast to View; Epoxy must pass the row's view here.
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleX, visibleY, (View) active);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, Object active) {
        super.onVisibilityStateChanged(visibilityState, (View) active);
    }

    @Override
    public void unbind(Object object) {
        super.unbind((View) object);
    }

    @Override
    public EpoxyModel id(Number[] ids) {
        super.id(ids);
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
    public EpoxyModel id(CharSequence key, CharSequence[] otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public LoadMoreFailedItemModelBuilder withSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }

    @Override
    public int hashCode() {
        // Depends only on the base hash, because there are no fields of its own. Models that are
        // equal by the base class therefore hash alike.
        return (((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Equality is decided by the type check and the base class; there is nothing further to
        // compare.
        if (!(o instanceof LoadMoreFailedItemModel) || !super.equals(o)) {
            return false;
        }
        Objects.requireNonNull((LoadMoreFailedItemModel) o);
        return true;
    }

    @Override
    public EpoxyModel hide() {
        super.hide();
        return this;
    }

    @Override
    public EpoxyModel layout(int key) {
        // Forwards to the base class, so a different layout resource can replace the default here.
        super.layout(key);
        return this;
    }

    @Override
    public EpoxyModel reset() {
        // Only base state needs resetting, since this model has no fields.
        super.reset();
        return this;
    }

    @Override
    public EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }
}
