/*
 * Epoxy model subclass of TitleLikeItem that inflates item_home_recommend_title_like into a
 * ViewBindingHolder. It adds builder methods for the title, a fixed "MoreBooks" id and a span size
 * override. equals and hashCode include the title on top of the superclass values. addTo performs
 * no required-field check, and reset never completes normally.
 */
package app.framework.common.ui.home.epoxy_models;

import com.airbnb.epoxy.EpoxyViewHolder;
import app.framework.common.ui.home.model_helpers.ViewBindingHolder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import kotlin.jvm.internal.Intrinsics;
import com.idealfic.app.R;

import java.util.Objects;

import app.common.JsonWriters;

public class TitleLikeItem_ extends TitleLikeItem implements com.airbnb.epoxy.GeneratedModel, TitleLikeItemModelBuilder {

    /**
     * Always uses the constant key "MoreBooks", so every model set up through this method gets the
     * same id.
     */
    public final TitleLikeItemModelBuilder withMoreBooksId() {
        super.id("MoreBooks");
        return this;
    }

    public final TitleLikeItemModelBuilder withSpanSize(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    public final TitleLikeItemModelBuilder title(String title) {
        // onMutation runs first, then the null check. A null title throws NullPointerException and
        // leaves the stored title unchanged.
        onMutation();
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
        return this;
    }

    @Override
    public final void handlePostBind(Object obj, int position) {
        ViewBindingHolder viewBindingHolder = (ViewBindingHolder) obj;
        // Throws if the model's state changed while it was being bound.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TitleLikeItem_) || !super.equals(obj)) {
            return false;
        }
        TitleLikeItem_ titleLikeItem_ = (TitleLikeItem_) obj;
        Objects.requireNonNull(titleLikeItem_);
        String str = this.title;
        String str2 = titleLikeItem_.title;
        // Null-safe title comparison, applied only after the type check and super.equals have
        // passed.
        return str == null ? str2 == null : str.equals(str2);
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.item_home_recommend_title_like;
    }

    @Override
    public final int hashCode() {
        int hashCode = android.support.v4.media.session.b_2.a(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        String str = this.title;
        // The title's hash, or 0 when it is null, is added to the mixed superclass hash, so equal
        // titles give equal hashes.
        return hashCode + (str != null ? str.hashCode() : 0);
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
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
    public final EpoxyModel id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public final EpoxyModel id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public final EpoxyModel layout(int layoutRes) {
        // Unlike the scroller model, a layout override is accepted here because the view is
        // inflated from a resource.
        super.layout(layoutRes);
        return this;
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ViewBindingHolder viewBindingHolder) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, viewBindingHolder);
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, ViewBindingHolder viewBindingHolder) {
        super.onVisibilityStateChanged(visibilityState, viewBindingHolder);
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder viewHolder, Object obj, int position) {
        ViewBindingHolder viewBindingHolder = (ViewBindingHolder) obj;
        // Throws if the model was mutated between being added to the controller and being bound.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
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
    public final EpoxyModel reset() {
        // Clearing the non-null title fails the null check.
        Intrinsics.checkNotNullParameter(null, "<set-?>");
        // Not reached, because the check above always throws NullPointerException when given null.
        // Callers never get a model back from reset.
        throw null;
    }

    @Override
    public final EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public final String toString() {
        // The text has the form TitleLikeItem_{title=…} followed by the superclass's own string.
        StringBuilder builder = JsonWriters.newBuilder("TitleLikeItem_{title=");
        builder.append(this.title);
        builder.append("}");
        builder.append(super.toString());
        return builder.toString();
    }

    @Override
    public final void unbind(ViewBindingHolder viewBindingHolder) {
        super.unbind(viewBindingHolder);
    }
}
