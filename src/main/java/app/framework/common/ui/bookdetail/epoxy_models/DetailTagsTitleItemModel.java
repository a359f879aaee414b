/*
 * Describes a header row inflated from the book_detail_item_tags_title layout resource; it has no
 * fields and binds nothing of its own. With no state, two instances are equal whenever the base
 * Epoxy model's fields match, and hashCode only scales the base hash. A controller adds it,
 * optionally with the fixed id from useDefaultId, and the pre- and post-bind checks still verify
 * that it was not changed after being added.
 */
package app.framework.common.ui.bookdetail.epoxy_models;

import android.view.View;

import com.idealfic.app.R;

import java.util.Objects;

public final class DetailTagsTitleItemModel extends com.airbnb.epoxy.EpoxyModel<View> implements com.airbnb.epoxy.GeneratedModel<View>, DetailTagsTitleItemModelBuilder {
    @Override
    public final int getDefaultLayout() {
        // Unlike the other row models, this one names a layout resource, so Epoxy inflates the
        // view and layout() may replace it.
        return R.layout.book_detail_item_tags_title;
    }

    @Override
    public final void addTo(com.airbnb.epoxy.EpoxyController controller) {
        super.addTo(controller);
        // There are no required fields, so adding involves only the base add and debug validation.
        addWithDebugValidation(controller);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DetailTagsTitleItemModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        // The cast only confirms the type; there are no fields to compare, so equality rests
        // entirely on super.equals.
        Objects.requireNonNull((DetailTagsTitleItemModel) o);
        return true;
    }

    @Override
    public final void handlePostBind(@androidx.annotation.NonNull View view, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final int hashCode() {
        // The result is h·31^4 for base hash h; for example, h = 1 gives 923521.
        return ((((((super.hashCode() * 31) + 0) * 31) + 0) * 31) + 0) * 31;
    }

    @Override
    public final com.airbnb.epoxy.EpoxyModel<View> id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalViewVisibleHeight, int totalViewVisibleWidth, @androidx.annotation.NonNull View view) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalViewVisibleHeight, totalViewVisibleWidth, view);
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, @androidx.annotation.NonNull View view) {
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, @androidx.annotation.NonNull View view, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final com.airbnb.epoxy.EpoxyModel<View> reset() {
        // There is no state here to clear beyond what the base reset handles.
        super.reset();
        return this;
    }

    @Override
    public final com.airbnb.epoxy.EpoxyModel<View> show() {
        super.show();
        return this;
    }

    @Override
    public final String toString() {
        return "DetailTagsTitleItem_{}" + super.toString();
    }

    @Override
    public final void unbind(@androidx.annotation.NonNull View view) {
        // There is no callback to detach, so unbinding is left to the base.
        super.unbind(view);
    }

    @Override
    public final com.airbnb.epoxy.EpoxyModel<View> id(Number[] ids) {
        super.id(ids);
        return this;
    }

    @Override
    public final com.airbnb.epoxy.EpoxyModel<View> show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public final com.airbnb.epoxy.EpoxyModel<View> id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public final com.airbnb.epoxy.EpoxyModel<View> id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public final com.airbnb.epoxy.EpoxyModel<View> id(CharSequence key, CharSequence[] otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public final com.airbnb.epoxy.EpoxyModel<View> id(CharSequence key, long secondaryKey) {
        super.id(key, secondaryKey);
        return this;
    }

    @Override
    public final com.airbnb.epoxy.EpoxyModel<View> hide() {
        super.hide();
        return this;
    }

    @Override
    public final com.airbnb.epoxy.EpoxyModel<View> layout(int layoutRes) {
        // Delegates to the base instead of throwing, because this model is layout-based.
        super.layout(layoutRes);
        return this;
    }

    @Override
    public final com.airbnb.epoxy.EpoxyModel<View> spanSizeOverride(@androidx.annotation.Nullable com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback arg0) {
        super.spanSizeOverride(arg0);
        return this;
    }

    public final DetailTagsTitleItemModelBuilder useDefaultId() {
        // A fixed id string, so only one tags title row per controller build can use it.
        super.id("detailTagsTitleItem");
        return this;
    }
}
