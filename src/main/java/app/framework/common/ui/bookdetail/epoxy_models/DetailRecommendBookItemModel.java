/*
 * Describes one recommended-book row in the book detail list as an Epoxy model and hands its data
 * to a DetailRecommendBookItem view built in code. The builder-style setters store values and call
 * onMutation first; book, recommend and sensorData must each be set, as recorded in
 * assignedAttributes, or addTo throws. On a full bind, every field and listener is copied to the
 * view. The diff-aware bind compares against the previously bound model and writes only what
 * changed, and unbind clears the listeners. Equality and hashing compare data by value but
 * listeners only by whether they are null.
 */
package app.framework.common.ui.bookdetail.epoxy_models;

import android.view.View;
import android.view.ViewGroup;

import app.framework.common.ui.home.ItemSensorData;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;

import java.util.BitSet;
import java.util.Objects;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.Unit;

import app.model.Book;
import app.model.Recommend;

public final class DetailRecommendBookItemModel extends EpoxyModel
        implements com.airbnb.epoxy.GeneratedModel, DetailRecommendBookItemModelBuilder {
    public Book book;
    public Recommend recommend;
    public ItemSensorData sensorData;
    // Bit 0: book, bit 1: recommend, bit 2: sensorData
    public final BitSet assignedAttributes = new BitSet(7);
    /**
     * realPos is part of equals, hashCode and toString, but bind never copies it to the view.
     */
    public int realPos;
    /**
     * Listeners default to null and are optional: none of them is tracked in assignedAttributes.
     */
    public Function3<? super Book, ? super Recommend, ? super ItemSensorData, Unit> listener = null;
    public Function2<? super Boolean, ? super ItemSensorData, Unit> visibleChangeListener = null;
    public Function2<? super Boolean, ? super ItemSensorData, Unit> fullVisibleChangeListener = null;


    public DetailRecommendBookItemModel() {
        realPos = 0;
    }

    /**
     * A null sensorData is accepted and still sets bit 2, so addTo's required check passes with a
     * null value. onMutation runs before the write so Epoxy can reject changes to a model that is
     * already added.
     */
    public final DetailRecommendBookItemModelBuilder withSensorData(ItemSensorData sensorData) {
        assignedAttributes.set(2);
        onMutation();
        this.sensorData = sensorData;
        return this;
    }

    public final DetailRecommendBookItemModelBuilder visibleChangeListener(Function2<? super Boolean, ? super ItemSensorData, Unit> visibleChangeListener) {
        onMutation();
        this.visibleChangeListener = visibleChangeListener;
        return this;
    }

    /**
     * super.addTo runs before the required-attribute checks, which go in the order book,
     * sensorData, recommend. If nothing was set, the message names book.
     */
    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!assignedAttributes.get(0)) {
            throw new IllegalStateException("A value is required for book");
        }
        if (!assignedAttributes.get(2)) {
            throw new IllegalStateException("A value is required for sensorData");
        }
        if (!assignedAttributes.get(1)) {
            throw new IllegalStateException("A value is required for recommend");
        }
    }

    @Override
    public final void bind(Object object) {
        bind((DetailRecommendBookItem) object);
    }

    @Override
    public final View buildView(ViewGroup parent) {
        // There is no layout resource; the view is created directly. The -2 values are
        // WRAP_CONTENT for both width and height.
        View view = new DetailRecommendBookItem(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
        return view;
    }

    /**
     * Epoxy uses this to decide whether a row changed. Listeners count only by null-ness: two
     * models that differ only in distinct non-null listener lambdas are equal, so no rebind is
     * triggered.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DetailRecommendBookItemModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        DetailRecommendBookItemModel that = (DetailRecommendBookItemModel) o;
        Objects.requireNonNull(that);
        if (book != null ? !book.equals(that.book) : that.book != null) {
            return false;
        }
        if (recommend != null ? !recommend.equals(that.recommend) : that.recommend != null) {
            return false;
        }
        if (sensorData != null ? !sensorData.equals(that.sensorData) : that.sensorData != null) {
            return false;
        }
        if (realPos != that.realPos) {
            return false;
        }
        if ((listener == null) != (that.listener == null)) {
            return false;
        }
        if ((visibleChangeListener == null) != (that.visibleChangeListener == null)) {
            return false;
        }
        return (fullVisibleChangeListener == null) == (that.fullVisibleChangeListener == null);
    }

    @Override
    public final void handlePostBind(Object object, int position) {
        DetailRecommendBookItem holder = (DetailRecommendBookItem) object;
        // This throws if any setter ran during bind. bindData is called only after all fields were
        // pushed, so the view renders from complete state.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        holder.bindData();
    }

    /**
     * This mirrors equals: each listener adds 1 if non-null and 0 otherwise. Equal models must
     * keep equal hashes, so this has to change whenever equals changes.
     */
    @Override
    public final int hashCode() {
        int result = android.support.v4.media.session.b_2.a(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        result = (result + (book != null ? book.hashCode() : 0)) * 31;
        result = (result + (recommend != null ? recommend.hashCode() : 0)) * 31;
        return ((((result + (sensorData != null ? sensorData.hashCode() : 0)) * 31 + realPos) * 31
                + (listener != null ? 1 : 0)) * 31 + (visibleChangeListener != null ? 1 : 0))
                * 31 + (fullVisibleChangeListener != null ? 1 : 0);
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Listeners and data fields are written straight onto the view. The view renders them later,
     * in handlePostBind via bindData.
     */
    public final void bind(final DetailRecommendBookItem holder) {
        super.bind(holder);
        holder.setVisibleChangeListener(visibleChangeListener);
        holder.setFullVisibleChangeListener(fullVisibleChangeListener);
        holder.book = book;
        holder.sensorData = sensorData;
        holder.setListener(listener);
        holder.recommend = recommend;
    }

    /**
     * When the previous model has the same type, a data field is rewritten only if it differs by
     * equals. A listener is rewritten only if it switches between null and non-null. For example,
     * replacing one non-null click lambda with another leaves the old one on the view.
     */
    @Override
    public final void bind(Object object, EpoxyModel previouslyBoundModel) {
        DetailRecommendBookItem holder = (DetailRecommendBookItem) object;
        if (!(previouslyBoundModel instanceof DetailRecommendBookItemModel)) {
            bind(holder);
        } else {
            DetailRecommendBookItemModel that = (DetailRecommendBookItemModel) previouslyBoundModel;
            super.bind(holder);
            if ((visibleChangeListener == null) != (that.visibleChangeListener == null)) {
                holder.setVisibleChangeListener(visibleChangeListener);
            }
            if ((fullVisibleChangeListener == null) != (that.fullVisibleChangeListener == null)) {
                holder.setFullVisibleChangeListener(fullVisibleChangeListener);
            }
            if (book != null ? !book.equals(that.book) : that.book != null) {
                holder.book = book;
            }
            if (sensorData != null ? !sensorData.equals(that.sensorData) : that.sensorData != null) {
                holder.sensorData = sensorData;
            }
            if ((listener == null) != (that.listener == null)) {
                holder.setListener(listener);
            }
            if (recommend != null ? !recommend.equals(that.recommend) : that.recommend != null) {
                holder.recommend = recommend;
            }
            if (realPos != that.realPos) {
                Objects.requireNonNull(holder);
            }
        }
    }

    /**
     * Only listeners are cleared, so a recycled view holds no callbacks. book, recommend and
     * sensorData stay on the view until the next bind overwrites them.
     */
    @Override
    public final void unbind(Object object) {
        DetailRecommendBookItem holder = (DetailRecommendBookItem) object;
        super.unbind(holder);

        holder.setListener(null);
        holder.setVisibleChangeListener(null);
        holder.setFullVisibleChangeListener(null);
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, Object object) {
        DetailRecommendBookItem view = (DetailRecommendBookItem) object;
        // The view handles the visibility state change before Epoxy's default handling runs.
        view.dispatchEvent(visibilityState);
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object object) {
        DetailRecommendBookItem view = (DetailRecommendBookItem) object;
        view.logState();
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, Object object, int position) {
        DetailRecommendBookItem holder = (DetailRecommendBookItem) object;
        // This catches setters called between addTo and bind, which would leave the diffed state
        // out of sync with what is shown.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
                position);
    }

    @Override
    public final EpoxyModel reset() {
        // Clearing the bits makes the required-value checks in addTo apply again after reuse.
        assignedAttributes.clear();
        book = null;
        recommend = null;
        sensorData = null;
        realPos = 0;
        listener = null;
        visibleChangeListener = null;
        fullVisibleChangeListener = null;
        super.reset();
        return this;
    }

    @Override
    public final EpoxyModel show() {
        super.show();
        return this;
    }

    @Override
    public final String toString() {
        return new StringBuilder("DetailRecommendBookItemModel_{book_Book=").append(book).append(", recommend_Recommend=").append(recommend)
                .append(", sensorData_ItemSensorData=").append(sensorData).append(", realPos_Int=").append(realPos).append("}")
                .append(super.toString()).toString();
    }

    public final DetailRecommendBookItemModelBuilder book(Book book) {
        // Like withSensorData, this accepts null and still marks book as assigned.
        assignedAttributes.set(0);
        onMutation();
        this.book = book;
        return this;
    }

    public final DetailRecommendBookItemModelBuilder fullVisibleChangeListener(Function2<? super Boolean, ? super ItemSensorData, Unit> fullVisibleChangeListener) {
        onMutation();
        this.fullVisibleChangeListener = fullVisibleChangeListener;
        return this;
    }

    public final DetailRecommendBookItemModelBuilder listener(Function3<? super Book, ? super Recommend, ? super ItemSensorData, Unit> listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    public final DetailRecommendBookItemModelBuilder realPos(int realPos) {
        onMutation();
        this.realPos = realPos;
        return this;
    }

    public final DetailRecommendBookItemModelBuilder withRecommend(Recommend recommend) {
        // Unlike book and sensorData, recommend is rejected when null, before the bit is set or
        // onMutation is called, so the model stays unchanged.
        if (recommend == null) {
            throw new IllegalArgumentException("recommend cannot be null");
        }
        assignedAttributes.set(1);
        onMutation();
        this.recommend = recommend;
        return this;
    }

    @Override
    public final EpoxyModel id(Number[] ids) {
        super.id(ids);
        return this;
    }

    @Override
    public final EpoxyModel show(boolean show) {
        super.show(show);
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
    public final EpoxyModel id(CharSequence key, CharSequence[] otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    /**
     * Views for this model are only built by buildView, so asking for a layout resource always
     * fails.
     */
    @Override
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // The row always spans the full width of a grid.
        return totalSpanCount;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final EpoxyModel hide() {
        super.hide();
        return this;
    }

    @Override
    public final EpoxyModel layout(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public final EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    /**
     * This delegates to id(CharSequence) but returns the builder type so chained calls can
     * continue.
     */
    public final DetailRecommendBookItemModelBuilder withId(CharSequence key) {
        super.id(key);
        return this;
    }
}
