/*
 * Epoxy model subclass that adds chained setters, equality, hashing and bind-time checks on top of
 * GenreTitleItem, whose rows come from the item_genre_title layout and are held in a
 * ViewBindingHolder. The only value it carries is the inherited group, set through withGroup or
 * group and compared in equals and hashCode. Epoxy therefore rebinds a title only when its group
 * or base state changes. Unlike the programmatic models, it has no required fields and accepts a
 * layout override.
 */
package app.framework.common.ui.genre.epoxy_models;

import com.airbnb.epoxy.EpoxyViewHolder;
import app.framework.common.ui.home.model_helpers.ViewBindingHolder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.idealfic.app.R;

import java.util.Objects;

import app.model.NewGenreGroup;

import app.common.JsonWriters;

public class GenreTitleItem_ extends GenreTitleItem implements GeneratedModel, GenreTitleItemModelBuilder {
    @Override
    public final void addTo(EpoxyController ec) {
        // No required-field check follows, so a model with a null group may be added.
        super.addTo(ec);
        addWithDebugValidation(ec);
    }

    @Override
    public final GenreTitleItemModelBuilder withGroup(NewGenreGroup p0) {
        // onMutation runs before the write so that a change after the model joined a controller is
        // noticed; group(...) does the same but returns the concrete class.
        onMutation();
        this.group = p0;
        return this;
    }

    public final GenreTitleItem_ group(NewGenreGroup p0) {
        onMutation();
        this.group = p0;
        return this;
    }

    @Override
    public final int getDefaultLayout() {
        // This layout is used unless layout(int) sets another.
        return R.layout.item_genre_title;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof GenreTitleItem_)) {
            return false;
        } else {
            if (!super.equals(o)) {
                return false;
            } else {
                GenreTitleItem_ that = (GenreTitleItem_) o;

                Objects.requireNonNull(that);
                // Beyond the base state, only group is compared, by equals, with null matching
                // only null.
                if (this.group != null) {
                    if (!this.group.equals(that.group)) {
                        return false;
                    }
                } else if (that.group != null) {
                    return false;
                }

                return true;
            }
        }
    }

    @Override
    public final void handlePostBind(Object p0, int p1) {
        ViewBindingHolder holder = (ViewBindingHolder) p0;
        // Only checks that the model did not change during binding; no further view work follows.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", p1);
    }

    @Override
    public final int hashCode() {
        int ec = android.support.v4.media.session.b_2.a(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        // Adds the group's hash, or 0 when it is null, to the seeded base hash, matching the
        // single field that equals checks.
        ec = ec + (this.group != null ? this.group.hashCode() : 0);
        return ec;
    }

    @Override
    public final GenreTitleItem_ id(long p0) {
        super.id(p0);
        return this;
    }

    @Override
    public final void onVisibilityChanged(float p0, float p1, int p2, int p3, ViewBindingHolder p4) {
        super.onVisibilityChanged(p0, p1, p2, p3, (ViewBindingHolder) p4);
    }

    @Override
    public final void onVisibilityStateChanged(int p0, ViewBindingHolder p1) {
        super.onVisibilityStateChanged(p0, (ViewBindingHolder) p1);
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder viewHolder, Object p0, int p1) {
        ViewBindingHolder holder = (ViewBindingHolder) p0;
        // Throws if the model changed between being added and being bound.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
                p1);
    }

    @Override
    public final GenreTitleItem_ reset() {
        // Clearing group before the base reset returns the model to its unset state.
        this.group = null;
        super.reset();
        return this;
    }

    @Override
    public final GenreTitleItem_ show() {
        super.show();
        return this;
    }

    @Override
    public final String toString() {
        // Prints the group, then the base model's string.
        StringBuilder ec3 = JsonWriters.begin("GenreTitleItem_{group=");
        ec3.append(this.group);
        ec3.append("}");
        ec3.append(super.toString());

        return ec3.toString();
    }

    @Override
    public final void unbind(ViewBindingHolder p0) {
        super.unbind((ViewBindingHolder) p0);
    }

    @Override
    public final GenreTitleItem_ id(Number... ec) {
        super.id(ec);
        return this;
    }

    @Override
    public final GenreTitleItem_ show(boolean p0) {
        super.show(p0);
        return this;
    }

    @Override
    public final GenreTitleItem_ id(long p0, long p1) {
        super.id(p0, p1);
        return this;
    }

    @Override
    public final GenreTitleItem_ id(CharSequence p0) {
        super.id(p0);
        return this;
    }

    @Override
    public final GenreTitleItem_ id(CharSequence p0, CharSequence... ec) {
        super.id(p0, ec);
        return this;
    }

    @Override
    public final GenreTitleItem_ id(CharSequence p0, long p1) {
        super.id(p0, p1);
        return this;
    }

    @Override
    public final GenreTitleItemModelBuilder withId(CharSequence p0) {
        super.id(p0);
        return this;
    }

    @Override
    public final GenreTitleItemModelBuilder withSpanSize(EpoxyModel.SpanSizeOverrideCallback p0) {
        super.spanSizeOverride(p0);
        return this;
    }

    @Override
    public final GenreTitleItem_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback p0) {
        super.spanSizeOverride(p0);
        return this;
    }

    @Override
    public final GenreTitleItem_ layout(int p0) {
        // Unlike the programmatic models, this passes the layout id to the base model instead of
        // throwing.
        super.layout(p0);
        return this;
    }

    @Override
    public final GenreTitleItem_ hide() {
        super.hide();
        return this;
    }
}
