/*
 * An Epoxy model that builds a LibraryRecommendItem view in code and carries a book, its recommend
 * entry, sensor data and three callbacks into that view. Fluent setters record which required
 * properties were set in a bit set, and addTo refuses the model unless book, recommend and
 * sensorData were all set. Binding copies data and callbacks onto the view, diffing against the
 * previous model so only changed values are pushed, and unbind clears the callbacks. Visibility
 * state changes forward impression events to the view's callbacks with the book and recommend ids.
 */
package app.framework.common.ui.library;

import android.view.View;
import android.view.ViewGroup;

import app.framework.common.ui.home.ItemSensorData;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import kotlin.jvm.internal.Intrinsics;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.model.Book;
import app.model.Recommend;

public final class LibraryRecommendItemModel extends EpoxyModel<LibraryRecommendItem>
        implements GeneratedModel<LibraryRecommendItem>, LibraryCallback {
    /**
     * Bit 0 marks book, bit 1 recommend and bit 2 sensorData as set; reset clears all three and
     * addTo checks them.
     */
    public final BitSet requiredFlags = new BitSet(7);
    public Book book;
    public Recommend recommend;
    public ItemSensorData sensorData;
    /**
     * Callbacks are compared in equals, hashCode and the diffing bind only by whether they are
     * null, so swapping one non-null lambda for another is not seen as a change.
     */
    public Function2<? super Book, ? super Recommend, Unit> listener = null;
    public Function2<? super Boolean, ? super ItemSensorData, Unit> visibleChangeListener = null;
    public Function3<? super Boolean, ? super String, ? super String, Unit>
            fullVisibleChangeListener = null;

    public LibraryRecommendItemModel() {
        super();
    }

    @Override
    public final View buildView(ViewGroup parent) {
        // The view sizes itself to its content in both directions; no layout resource is used,
        // which is why getDefaultLayout and layout throw.
        LibraryRecommendItem v = new LibraryRecommendItem(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                ViewGroup.MarginLayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Each missing required value throws IllegalStateException naming it, checked in the order
        // book, sensorData, recommend.
        addWithDebugValidation(controller);
        if (!requiredFlags.get(0)) {
            throw new IllegalStateException("A value is required for book");
        }
        if (!requiredFlags.get(2)) {
            throw new IllegalStateException("A value is required for sensorData");
        }
        if (!requiredFlags.get(1)) {
            throw new IllegalStateException("A value is required for recommend");
        }
    }

    @Override
    public final void bind(LibraryRecommendItem holder, EpoxyModel<?> previousModel) {
        // With no previous model of this class there is nothing to diff against, so the full bind
        // runs.
        if (!(previousModel instanceof LibraryRecommendItemModel)) {
            bind(holder);
            return;
        }
        LibraryRecommendItemModel that = (LibraryRecommendItemModel) previousModel;
        super.bind(holder);
        // Each property is pushed only when it differs from the previous model, data by equals and
        // callbacks by null versus non-null; if both models hold different non-null listeners, the
        // view keeps the one it already has.
        if ((visibleChangeListener == null) != (that.visibleChangeListener == null)) {
            holder.setVisibleChangeListener(visibleChangeListener);
        }
        if ((fullVisibleChangeListener == null) != (that.fullVisibleChangeListener == null)) {
            holder.setFullVisibleChangeListener(fullVisibleChangeListener);
        }
        if ((book != null ? !book.equals(that.book) : that.book != null)) {
            holder.book = book;
        }
        if ((sensorData != null ? !sensorData.equals(that.sensorData) : that.sensorData != null)) {
            holder.sensorData = sensorData;
        }
        if ((listener == null) != (that.listener == null)) {
            holder.setListener(listener);
        }
        if ((recommend != null ? !recommend.equals(that.recommend) : that.recommend != null)) {
            holder.recommend = recommend;
        }
    }

    @Override
    public final void bind(LibraryRecommendItem holder) {
        super.bind(holder);
        // The full bind copies every property, nulls included, so a recycled view keeps nothing
        // from an earlier model.
        holder.setVisibleChangeListener(visibleChangeListener);
        holder.setFullVisibleChangeListener(fullVisibleChangeListener);
        holder.book = book;
        holder.sensorData = sensorData;
        holder.setListener(listener);
        holder.recommend = recommend;
    }

    @Override
    public final void unbind(LibraryRecommendItem holder) {
        super.unbind(holder);
        // Only callbacks are cleared; book, recommend and sensorData stay on the view until the
        // next bind overwrites them.
        holder.setListener(null);
        holder.setVisibleChangeListener(null);
        holder.setFullVisibleChangeListener(null);
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
                                          int visibleHeight, int visibleWidth, LibraryRecommendItem view) {
        String bookName = view.getBook().name;
        System.identityHashCode(view);
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight,
                visibleWidth, view);
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, LibraryRecommendItem view) {
        // States 3 and 4 call the full-impression callback with false and true plus the book and
        // recommend ids as strings; states 5 and 6 call the partial callback with true and false
        // plus the sensor data; other states send no callback, and a null callback is skipped.
        // Every state reads the view's book, so the view must be bound before visibility events
        // arrive.
        switch (visibilityState) {
            case 0:
                Intrinsics.stringPlus(view.getBook().name, " Visible");
                break;
            case 1:
                Intrinsics.stringPlus(view.getBook().name, " Invisible");
                break;
            case 2:
                Intrinsics.stringPlus(view.getBook().name, " FocusedVisible");
                break;
            case 3:
                if (view.getFullVisibleChangeListener() != null) {
                    view.getFullVisibleChangeListener().invoke(false, String.valueOf(view.getBook().id),
                            String.valueOf(view.getRecommend().id));
                }
                Intrinsics.stringPlus(view.getBook().name, " UnfocusedVisible");
                break;
            case 4:
                if (view.getFullVisibleChangeListener() != null) {
                    view.getFullVisibleChangeListener().invoke(true, String.valueOf(view.getBook().id),
                            String.valueOf(view.getRecommend().id));
                }
                Intrinsics.stringPlus(view.getBook().name, " FullImpressionVisible");
                break;
            case 5:
                if (view.getVisibleChangeListener() != null) {
                    view.getVisibleChangeListener().invoke(true, view.getSensorData());
                }
                Intrinsics.stringPlus(view.getBook().name, " PartialImpressionVisible");
                int bookId = view.getBook().id;
                break;
            case 6:
                if (view.getVisibleChangeListener() != null) {
                    view.getVisibleChangeListener().invoke(false, view.getSensorData());
                }
                Intrinsics.stringPlus(view.getBook().name, " PartialImpressionInVisible");
                break;
            default:
                break;
        }
        // The superclass handler runs after the callbacks for every state.
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public final EpoxyModel<LibraryRecommendItem> show(boolean show) {
        // These overrides only narrow the return type to this model so calls can be chained.
        super.show(show);
        return this;
    }

    @Override
    public final EpoxyModel<LibraryRecommendItem> show() {
        super.show();
        return this;
    }

    @Override
    public final EpoxyModel<LibraryRecommendItem> hide() {
        super.hide();
        return this;
    }

    @Override
    public final LibraryCallback withStringId(CharSequence stringId) {
        super.id(stringId);
        return this;
    }

    @Override
    public final EpoxyModel<LibraryRecommendItem> id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final EpoxyModel<LibraryRecommendItem> id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public final EpoxyModel<LibraryRecommendItem> id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public final EpoxyModel<LibraryRecommendItem> id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public final EpoxyModel<LibraryRecommendItem> id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public final EpoxyModel<LibraryRecommendItem> id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException(
                "Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final EpoxyModel<LibraryRecommendItem> layout(int layoutRes) {
        throw new UnsupportedOperationException(
                "Layout resources are unsupported with programmatic views.");
    }

    public final LibraryCallback book(Book book) {
        // book is the only setter that rejects null; sensorData and recommend accept null yet
        // still count as set for addTo.
        if (book == null) {
            throw new IllegalArgumentException("book cannot be null");
        }
        requiredFlags.set(0);
        // Every setter calls onMutation before assigning and returns this for chaining.
        onMutation();
        this.book = book;
        return this;
    }

    public final LibraryCallback sensorData(ItemSensorData sensorData) {
        requiredFlags.set(2);
        onMutation();
        this.sensorData = sensorData;
        return this;
    }

    public final LibraryCallback setListener(Function2<? super Book, ? super Recommend, Unit> listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    public final LibraryCallback recommend(Recommend recommend) {
        requiredFlags.set(1);
        onMutation();
        this.recommend = recommend;
        return this;
    }

    public final LibraryCallback setVisibleChangeListener(
            Function2<? super Boolean, ? super ItemSensorData, Unit> visibleChangeListener) {
        onMutation();
        this.visibleChangeListener = visibleChangeListener;
        return this;
    }

    public final LibraryCallback setFullVisibleChangeListener(Function3<? super Boolean,
            ? super String, ? super String, Unit> fullVisibleChangeListener) {
        onMutation();
        this.fullVisibleChangeListener = fullVisibleChangeListener;
        return this;
    }

    @Override
    public final EpoxyModel<LibraryRecommendItem> reset() {
        // After reset, addTo throws again until book, recommend and sensorData are set anew.
        requiredFlags.clear();
        book = null;
        recommend = null;
        sensorData = null;
        listener = null;
        visibleChangeListener = null;
        fullVisibleChangeListener = null;
        super.reset();
        return this;
    }

    @Override
    public final void handlePostBind(final LibraryRecommendItem object, final int position) {
        // The view's own bind runs only after this check passes, so it sees the values copied in
        // bind.
        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        object.bind();
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyHolder, final LibraryRecommendItem object, final int position) {
        // The position is passed only so the error can report which item failed.
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the "
                + "controller and being bound.", position);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LibraryRecommendItemModel)) {
            return false;
        }
        // Superclass equality comes first, then data fields by equals and callbacks by presence
        // only, matching the rules of the diffing bind.
        if (!super.equals(o)) {
            return false;
        }
        LibraryRecommendItemModel that = (LibraryRecommendItemModel) o;
        if (book != null ? !book.equals(that.book) : that.book != null) {
            return false;
        }
        if (recommend != null ? !recommend.equals(that.recommend) : that.recommend != null) {
            return false;
        }
        if (sensorData != null ? !sensorData.equals(that.sensorData) : that.sensorData != null) {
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
    public final int hashCode() {
        // Starts from the superclass hash passed through a helper, then mixes each field with
        // multiplier 31; callbacks add only 1 or 0, so models equal under equals also hash alike.
        int result = android.support.v4.media.session.b_2.a(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        result = (result + (book != null ? book.hashCode() : 0)) * 31;
        result = (result + (recommend != null ? recommend.hashCode() : 0)) * 31;
        result = ((result + (sensorData != null ? sensorData.hashCode() : 0)) * 31 + 0) * 31
                + (listener != null ? 1 : 0);
        result = result * 31 + (visibleChangeListener != null ? 1 : 0);
        return result * 31 + (fullVisibleChangeListener != null ? 1 : 0);
    }

    @Override
    public final String toString() {
        // Only data fields are printed; callbacks are left out.
        return "LibraryRecommendItemModel_{" +
                "book_Book=" + book +
                ", recommend_Recommend=" + recommend +
                ", sensorData_ItemSensorData=" + sensorData +
                ", realPos_Int=" + 0 +
                "}" + super.toString();
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returning the total span count makes each item fill a whole row in a grid.
        return totalSpanCount;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final EpoxyModel<LibraryRecommendItem> spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }
}
