/*
 * Epoxy model for the ranking list's empty state: it inflates the empty_ranking layout and holds
 * no data of its own, so binding it sets nothing. Each builder-style override calls the EpoxyModel
 * base method and returns this, so calls can be chained. A controller adds it through addTo, which
 * also runs debug validation. The pre-bind and post-bind hooks then check that the model was not
 * changed after it was added.
 */
package app.framework.common.ui.ranking.epoxy_models;

import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.View;

import app.framework.common.ui.bookdetail.epoxy_models.DetailBaseModel;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.idealfic.app.R;

public final class RankingEmptyItemModel extends EpoxyModel<View> implements GeneratedModel<View>, RankingEmptyItemModelBuilder {

    @Override
    public int getDefaultLayout() {
        return R.layout.empty_ranking;
    }

    /**
     * Every instance gets the same fixed string id, so successive builds of the list diff as one
     * unchanged item rather than a removal and an insert.
     */
    public final RankingEmptyItemModelBuilder rankingEmptyId() {
        super.id((CharSequence) "rankingEmptyItem");
        return this;
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Runs after the base addTo so the model is already registered when validation starts.
        // Later changes are reported by the validate calls in handlePreBind and handlePostBind.
        addWithDebugValidation(controller);
    }

    @Override
    public final void handlePostBind(final View object, int position) {
        // Throws if anything affecting the model's state was changed while the view was being
        // bound.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, View view) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, View view) {
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, View itemView, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public EpoxyModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public String toString() {
        return app.common.JsonWriters.newBuilder("RankingEmptyItem_{}").append(super.toString()).toString();
    }

    @Override
    public void unbind(View itemView) {
        super.unbind(itemView);
    }

    @Override
    public EpoxyModel id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public EpoxyModel reset() {
        super.reset();
        return this;
    }

    @Override
    public EpoxyModel layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence key, long secondaryKey) {
        super.id(key, secondaryKey);
        return this;
    }

    @Override
    public EpoxyModel show() {
        super.show();
        return this;
    }

    @Override
    public int hashCode() {
        // With no fields, each step adds zero, so the result is super.hashCode() multiplied by 31
        // four times. That is 923521 times the base hash, wrapping on int overflow, so the hash
        // depends only on the base model's state.
        int result = super.hashCode();
        result = 31 * result + (0);
        result = 31 * result + (0);
        result = 31 * result + (0);
        result = 31 * result + (0);
        return result;
    }

    @Override
    public EpoxyModel hide() {
        super.hide();
        return this;
    }

    @Override
    public EpoxyModel id(Number[] ids) {
        super.id(ids);
        return this;
    }

    @Override
    public EpoxyModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public EpoxyModel show(boolean shouldShowModel) {
        super.show(shouldShowModel);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof RankingEmptyItemModel)) return false;
        if (!super.equals(o)) return false;
        RankingEmptyItemModel that = (RankingEmptyItemModel) o;
        // There are no fields to compare, so once the base check passes the two models are equal.
        return true;
    }
}
