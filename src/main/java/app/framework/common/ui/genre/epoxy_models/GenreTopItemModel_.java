/*
 * Describes one full-width row in an Epoxy list that shows a NewGenreGroup through a GenreTopItem
 * view built in code rather than from a layout resource. Chained setters store group, realPos,
 * selectPos and listener, each calling onMutation first, and addTo rejects the model until group
 * has been set. Binding copies the stored values onto the view and then calls the view's own bind.
 * equals and hashCode decide whether Epoxy treats two models as the same content.
 */
package app.framework.common.ui.genre.epoxy_models;

import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import app.model.NewGenreGroup;

public final class GenreTopItemModel_ extends EpoxyModel<GenreTopItem> implements GeneratedModel<GenreTopItem>, GenreTopItemModelBuilder {
    /**
     * Only bit 0 is read: group() sets it, addTo checks it and reset clears it.
     */
    public final BitSet assignedFlags = new BitSet(4);
    public NewGenreGroup group;
    public int realPos = 0;
    public int selectPos = 0;
    /**
     * Passed straight to the view; equality and hashCode look only at whether it is null, so two
     * different non-null lambdas count as the same.
     */
    public Function2<? super NewGenreGroup, ? super Integer, Unit> listener = null;

    public GenreTopItemModel_() {
    }

    @Override
    public View buildView(android.view.ViewGroup parent) {
        GenreTopItem v = new GenreTopItem(parent.getContext());
        // Wrap-content in both directions lets the view's content decide its size;
        // MarginLayoutParams allows margins to be applied later.
        v.setLayoutParams(new android.view.ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);

        // The check runs after the model is already handed to the controller, and it only proves
        // group() was called: group(null) sets the flag too and passes.
        if (!assignedFlags.get(0)) {
            throw new IllegalStateException("A value is required for group");
        }
    }

    @Override
    public void handlePostBind(final GenreTopItem object, final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // Runs only after bind has copied every field, so the view sees group, positions and
        // listener together.
        object.bind();
    }

    @Override
    public int getDefaultLayout() {
        // The view always comes from buildView, so asking for a layout id is an error, as it is in
        // layout(int).
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public EpoxyModel<GenreTopItem> id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public EpoxyModel<GenreTopItem> id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public GenreTopItemModel_ group(NewGenreGroup group) {
        // The flag is set before the value is stored and even for null, so it records that the
        // setter ran, not that a group exists.
        assignedFlags.set(0);
        // onMutation comes before the write so Epoxy can reject a change made after the model was
        // added to a controller.
        onMutation();
        this.group = group;
        return this;
    }

    @Override
    public GenreTopItemModel_ realPos(int realPos) {
        onMutation();
        this.realPos = realPos;
        return this;
    }

    @Override
    public GenreTopItemModel_ selectPos(int selectPos) {
        onMutation();
        this.selectPos = selectPos;
        return this;
    }

    @Override
    public GenreTopItemModel_ listener(Function2<? super NewGenreGroup, ? super Integer, Unit> listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    @Override
    public EpoxyModel<GenreTopItem> id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public GenreTopItemModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public EpoxyModel<GenreTopItem> id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public EpoxyModel<GenreTopItem> id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public GenreTopItemModelBuilder withId(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public EpoxyModel<GenreTopItem> layout(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public EpoxyModel<GenreTopItem> show() {
        super.show();
        return this;
    }

    @Override
    public EpoxyModel<GenreTopItem> show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public EpoxyModel<GenreTopItem> hide() {
        super.hide();
        return this;
    }

    @Override
    public EpoxyModel<GenreTopItem> spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public void onVisibilityChanged(final float percentVisibleHeight, final float percentVisibleWidth, final int totalViewHeight, final int totalViewWidth, final GenreTopItem object) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth, object);
    }

    @Override
    public void onVisibilityStateChanged(final int visibilityState, final GenreTopItem object) {
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, final GenreTopItem object, final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public int getSpanSize(final int totalSpanCount, final int position, final int itemCount) {
        // Returns the whole span count, so in a grid this row fills the width: with 3 spans the
        // size is 3.
        return totalSpanCount;
    }

    @Override
    public void bind(GenreTopItem object) {
        super.bind(object);
        object.selectPos = selectPos;
        object.setListener(listener);
        object.group = group;
        object.realPos = realPos;
    }

    @Override
    public void bind(GenreTopItem object, EpoxyModel<?> previousModel) {
        // A previous model of another type, or null, gets a full bind instead of a per-field
        // comparison.
        if (!(previousModel instanceof GenreTopItemModel_)) {
            bind(object);
            return;
        }
        GenreTopItemModel_ that = (GenreTopItemModel_) previousModel;
        super.bind(object);
        if (selectPos != that.selectPos) {
            object.selectPos = selectPos;
        }
        // The listener is pushed only when it changes between absent and present; replacing one
        // non-null listener with another leaves the view's listener as it was.
        if ((listener == null) != (that.listener == null)) {
            object.setListener(listener);
        }
        // Null-safe comparison: group is reassigned when exactly one side is null or when equals
        // reports a difference.
        if (group != null ? !group.equals(that.group) : that.group != null) {
            object.group = group;
        }
        if (realPos != that.realPos) {
            object.realPos = realPos;
        }
    }

    @Override
    public void unbind(GenreTopItem object) {
        super.unbind(object);
        // Clearing the listener means a recycled view keeps no callback from this model.
        object.setListener(null);
    }

    @Override
    public String toString() {
        return "GenreTopItemModel_{" +
                "group_NewGenreGroup=" + group +
                ", realPos_Int=" + realPos +
                ", selectPos_Int=" + selectPos +
                "}" + super.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GenreTopItemModel_)) return false;
        if (!super.equals(o)) return false;

        GenreTopItemModel_ that = (GenreTopItemModel_) o;

        if (group != null ? !group.equals(that.group) : that.group != null) return false;
        if (realPos != that.realPos) return false;
        if (selectPos != that.selectPos) return false;
        return (listener == null) == (that.listener == null);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // slots without a stored value always contribute 0
        result = 31 * result + 0;
        // Example: with no group, realPos 2, selectPos 1 and a listener set, the final four steps
        // each multiply by 31 and then add 0, 2, 1 and 1.
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + (group != null ? group.hashCode() : 0);
        result = 31 * result + realPos;
        result = 31 * result + selectPos;
        result = 31 * result + (listener != null ? 1 : 0);
        return result;
    }

    @Override
    public EpoxyModel<GenreTopItem> reset() {
        // With the flags cleared, group must be set again before the model can pass addTo.
        assignedFlags.clear();
        group = null;
        realPos = 0;
        selectPos = 0;
        listener = null;
        super.reset();
        return this;
    }

}
