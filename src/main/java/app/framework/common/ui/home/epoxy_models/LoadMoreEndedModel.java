/*
 * Epoxy footer model that inflates base_load_ended and carries no data, so only its base state
 * (id, span override) matters. The pre-bind and post-bind hooks check that this state did not
 * change after the model was added.
 */
package app.framework.common.ui.home.epoxy_models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.idealfic.app.R;

import app.framework.common.ui.bookdetail.epoxy_models.DetailBaseModel;

/**
 * Footer shown once a paged list has no more pages: the base_load_ended layout, no properties of
 * its own.
 */
public final class LoadMoreEndedModel extends DetailBaseModel implements GeneratedModel<Object>, LoadMoreEndedModelBuilder {
    @Override
    public void handlePreBind(EpoxyViewHolder holder, Object object, int position) {
        // Fails if the id or span override was changed between addTo and bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(Object object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    protected int getDefaultLayout() {
        // The footer's view is inflated from this layout resource.
        return R.layout.base_load_ended;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // addWithDebugValidation runs after the base addTo, as in the other generated models.
        addWithDebugValidation(controller);
    }

    /**
     * Fixed id, so a controller holds one of these at most.
     */
    @Override
    public LoadMoreEndedModel loadMoreEndedId() {
        super.id("loadMoreEndedItem");
        return this;
    }

    @Override
    public LoadMoreEndedModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        // With no own fields, two footers are equal exactly when their base model state is equal,
        // for example when both carry the fixed id.
        return o == this || (o instanceof LoadMoreEndedModel && super.equals(o));
    }

    @Override
    public int hashCode() {
        // The hash is the base hash times 31.
        return super.hashCode() * 31;
    }

    @Override
    public String toString() {
        return "LoadMoreEndedModel_{}" + super.toString();
    }
}
