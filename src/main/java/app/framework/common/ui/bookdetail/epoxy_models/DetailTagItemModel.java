/*
 * Describes one tag chip for an Epoxy list, holding a required non-null tag string and an optional
 * callback that takes a String. It builds a DetailTagItem in code and hands both values to it.
 * label() supplies the tag and rejects null, clickHandler() supplies the callback, and title()
 * sets the model id. Binding sets the callback and then shows the tag, handlePostBind calls
 * bindListeners on the view, and unbind clears the callback. Equality uses the tag by value and
 * the callback only by nullness, and the diffing bind follows the same rule.
 */
package app.framework.common.ui.bookdetail.epoxy_models;

import android.view.View;
import android.view.ViewGroup;

import java.util.BitSet;
import java.util.Objects;

public final class DetailTagItemModel extends com.airbnb.epoxy.EpoxyModel<DetailTagItem> implements com.airbnb.epoxy.GeneratedModel<DetailTagItem>, DetailModelBuilder {
    /**
     * Bit 0 is set by label() and checked by addTo; reset() clears it.
     */
    public final BitSet assignedFlags = new BitSet(2);
    public String tag;
    /**
     * Optional and set only through clickHandler(); only its nullness counts in equals and
     * hashCode.
     */
    public kotlin.jvm.functions.Function1<? super String, kotlin.Unit> listener;

    public DetailTagItemModel() {
        this.listener = null;
    }

    @Override
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final void addTo(com.airbnb.epoxy.EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // Because label() refuses null, passing this check means the tag is non-null when the
        // model is added.
        if (!this.assignedFlags.get(0)) {
            throw new IllegalStateException("A value is required for tag");
        }
    }

    @Override
    public final void bind(@androidx.annotation.NonNull DetailTagItem object) {
        super.bind(object);
        // The callback is set before the tag is shown, and the diffing bind keeps that order.
        object.setListener(this.listener);
        object.showTag(this.tag);
    }

    @Override
    public final View buildView(@androidx.annotation.NonNull ViewGroup parent) {
        DetailTagItem v = new DetailTagItem(parent.getContext());
        // -2 by -2 is WRAP_CONTENT both ways, so the chip is only as large as its content within
        // the space it is given.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
        return v;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DetailTagItemModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        DetailTagItemModel that = (DetailTagItemModel) o;
        Objects.requireNonNull(that);
        String str = this.tag;
        // Null-safe tag comparison using String.equals.
        if (str == null ? that.tag != null : !str.equals(that.tag)) {
            return false;
        }
        return (this.listener == null) == (that.listener == null);
    }

    @Override
    public final void handlePostBind(@androidx.annotation.NonNull DetailTagItem object, int position) {
        // Runs after bind, so bindListeners sees the callback that bind just set.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        object.bindListeners();
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returns every span, giving each tag the full width of a grid row to lay out in.
        return totalSpanCount;
    }

    @Override
    public final int hashCode() {
        int result = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
        String str = this.tag;
        // With base hash h and tag "a" (String hash 97), the result is (h·31^5 + 97)·31, plus 1 if
        // a callback is set.
        return ((result + (str != null ? str.hashCode() : 0)) * 31) + (this.listener != null ? 1 : 0);
    }

    @Override
    public final com.airbnb.epoxy.EpoxyModel<DetailTagItem> id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final DetailModelBuilder label(String tag2) {
        // A null tag throws before the flag or field changes, so a failed call leaves the model as
        // it was.
        if (tag2 != null) {
            this.assignedFlags.set(0);
            onMutation();
            this.tag = tag2;
            return this;
        }
        throw new IllegalArgumentException("tag cannot be null");
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalViewVisibleHeight, int totalViewVisibleWidth, @androidx.annotation.NonNull DetailTagItem view) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalViewVisibleHeight, totalViewVisibleWidth, view);
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, @androidx.annotation.NonNull DetailTagItem view) {
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, @androidx.annotation.NonNull DetailTagItem object, int position) {
        // Fails if the model was changed after it was added and before this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final com.airbnb.epoxy.EpoxyModel<DetailTagItem> reset() {
        // Clears the flag and fields before the base reset, so label() is needed again before the
        // next addTo.
        this.assignedFlags.clear();
        this.tag = null;
        this.listener = null;
        super.reset();
        return this;
    }

    @Override
    public final com.airbnb.epoxy.EpoxyModel<DetailTagItem> show() {
        super.show();
        return this;
    }

    @Override
    public final String toString() {
        return "DetailTagItemModel_{tag_String=" + this.tag + "}" + super.toString();
    }

    @Override
    public final void unbind(@androidx.annotation.NonNull DetailTagItem object) {
        super.unbind(object);
        // Clearing the callback stops a recycled chip from calling this model's listener.
        object.setListener(null);
    }

    @Override
    public final com.airbnb.epoxy.EpoxyModel<DetailTagItem> id(Number[] ids) {
        super.id(ids);
        return this;
    }

    @Override
    public final com.airbnb.epoxy.EpoxyModel<DetailTagItem> show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public final com.airbnb.epoxy.EpoxyModel<DetailTagItem> id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public final com.airbnb.epoxy.EpoxyModel<DetailTagItem> id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public final void bind(@androidx.annotation.NonNull DetailTagItem object, com.airbnb.epoxy.EpoxyModel previousModel) {
        // A previous model of another type gives nothing to diff, so the callback and tag are both
        // applied.
        if (!(previousModel instanceof DetailTagItemModel)) {
            super.bind(object);
            object.setListener(this.listener);
            object.showTag(this.tag);
            return;
        }
        DetailTagItemModel that = (DetailTagItemModel) previousModel;
        super.bind(object);
        kotlin.jvm.functions.Function1<? super String, kotlin.Unit> itemClickCallback = this.listener;
        // Only a change in nullness reassigns the callback, matching equals.
        if ((itemClickCallback == null) != (that.listener == null)) {
            object.setListener(itemClickCallback);
        }
        String str = this.tag;
        // showTag runs when exactly one tag is null, or when both are set and differ; for example,
        // "news" followed by "news" makes no call.
        if (str != null) {
            if (!str.equals(that.tag)) {
                object.showTag(this.tag);
            }
        } else if (that.tag != null) {
            object.showTag(this.tag);
        }
    }

    @Override
    public final com.airbnb.epoxy.EpoxyModel<DetailTagItem> id(CharSequence key, CharSequence[] otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public final com.airbnb.epoxy.EpoxyModel<DetailTagItem> id(CharSequence key, long secondaryKey) {
        super.id(key, secondaryKey);
        return this;
    }

    @Override
    public final com.airbnb.epoxy.EpoxyModel<DetailTagItem> layout(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public final DetailModelBuilder clickHandler(kotlin.jvm.functions.Function1 listener2) {
        // Sets no flag, because the callback is optional; the raw Function1 is stored in the typed
        // field without a check.
        onMutation();
        this.listener = listener2;
        return this;
    }

    @Override
    public final com.airbnb.epoxy.EpoxyModel<DetailTagItem> spanSizeOverride(@androidx.annotation.Nullable com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback arg0) {
        super.spanSizeOverride(arg0);
        return this;
    }

    @Override
    public final DetailModelBuilder title(CharSequence charSequence) {
        // Passes the text to the base id(CharSequence), so it sets the model id and is not shown
        // on the view.
        super.id(charSequence);
        return this;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final com.airbnb.epoxy.EpoxyModel<DetailTagItem> hide() {
        super.hide();
        return this;
    }
}
