/*
 * Describes one full-width book row for an Epoxy list, with an analytics payload and three
 * optional callbacks. The caller must set book and sensorData before addTo. Epoxy then creates the
 * view in code through buildView, copies every field in bind, and calls render in handlePostBind
 * once the view holds the complete state. When a row with the same id is rebound, the two-argument
 * bind copies only what changed. Visibility state changes drive impression reporting: the
 * partial-impression states call the view's visibility listener with true or false, plus the book
 * and sensor data the view holds.
 */
package app.framework.common.ui.home.more;

import android.view.ViewGroup;

import app.framework.common.ui.home.ItemSensorData;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import kotlin.jvm.internal.Intrinsics;

import java.util.BitSet;

import kotlin.Unit;

import app.model.Book;

public final class BookMoreListItemModel extends EpoxyModel implements GeneratedModel, BookMoreListItemModelBuilder {
    /**
     * Bit 0 marks that book() was called and bit 1 that sensorData() was; addTo needs both, and
     * reset clears them. No other bit is set.
     */
    public final BitSet setFlags = new BitSet(6);
    public Book book;
    public ItemSensorData sensorData;
    /**
     * Row click callback taking the book and its sensor data.
     */
    public kotlin.jvm.functions.Function2<? super Book, ? super ItemSensorData, Unit> listener = null;
    /**
     * Impression callback: true when the row is shown and false when it is hidden, with the book
     * and sensor data read back from the view.
     */
    public kotlin.jvm.functions.Function3<? super Boolean, ? super Book, ? super ItemSensorData, Unit> visibleChangeListener = null;
    /**
     * Callback taking a String; it is installed on the view as its MFlItemClick callback, which
     * BookMoreClickListener invokes with its name.
     */
    public kotlin.jvm.functions.Function1<? super String, Unit> itemClickListener = null;

    /**
     * The checks test only the flags, so book(null) or sensorData(null) still passes. They run
     * after the model has been added to the controller and its state recorded.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!setFlags.get(0)) {
            throw new IllegalStateException("A value is required for book");
        }
        if (!setFlags.get(1)) {
            throw new IllegalStateException("A value is required for sensorData");
        }
    }

    /**
     * Fixed type, because the base class would otherwise take it from a layout resource that this
     * class does not have.
     */
    @Override
    public int getViewType() {
        return 0;
    }

    /**
     * The view is built in code at full width and wrapped height, which is why both layout methods
     * throw.
     */
    @Override
    public android.view.View buildView(android.view.ViewGroup viewGroup) {
        BookMoreListItem view = new BookMoreListItem(viewGroup.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    /**
     * render runs after bind, so it sees the book, sensor data and callbacks already assigned. The
     * validation throws if the model changed during binding.
     */
    @Override
    public void handlePostBind(Object view, int i) {
        BookMoreListItem item = (BookMoreListItem) view;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
        item.render();
    }

    /**
     * Spans the whole row, e.g. both columns when totalSpanCount is 2.
     */
    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    @Override
    public int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * No null check here, unlike banners() in the banner model: the flag is set even when book is
     * null.
     */
    public BookMoreListItemModel book(Book book) {

        setFlags.set(0);
        onMutation();
        this.book = book;
        return this;
    }

    public BookMoreListItemModel sensorData(ItemSensorData sensorData) {

        setFlags.set(1);
        onMutation();
        this.sensorData = sensorData;
        return this;
    }

    /**
     * The callback setters accept null, which clears that callback on the view at the next full
     * bind.
     */
    public BookMoreListItemModel listener(kotlin.jvm.functions.Function2<? super Book, ? super ItemSensorData, Unit> itemClickCallback) {
        onMutation();
        this.listener = itemClickCallback;
        return this;
    }

    public BookMoreListItemModel visibleChangeListener(kotlin.jvm.functions.Function3<? super Boolean, ? super Book, ? super ItemSensorData, Unit> itemClickCallback) {
        onMutation();
        this.visibleChangeListener = itemClickCallback;
        return this;
    }

    public BookMoreListItemModel itemClickListener(kotlin.jvm.functions.Function1<? super String, Unit> itemClickCallback) {
        onMutation();
        this.itemClickListener = itemClickCallback;
        return this;
    }

    /**
     * Clears all three callbacks so a recycled view cannot report into this model's listeners.
     * Book and sensorData stay on the view until the next bind.
     */
    @Override
    public void unbind(Object view) {
        super.unbind(view);
        ((BookMoreListItem) view).setListener(null);
        ((BookMoreListItem) view).setVisibleChangeListener(null);
        ((BookMoreListItem) view).setMFlItemClick(null);
    }
    /**
     * Each id, show, hide and spanSizeOverride override only delegates and returns this model for
     * chaining.
     */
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
    public EpoxyModel id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence key, CharSequence... keys) {
        super.id(key, keys);
        return this;
    }


    @Override
    public EpoxyModel id(Number... srt) {
        super.id(srt);
        return this;
    }

    @Override
    public EpoxyModel layout(int pagerIconDrawableRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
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
    public EpoxyModel hide() {
        super.hide();
        return this;
    }

    @Override
    public EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    /**
     * Same as id(CharSequence), but typed as this class so that its setters can follow in a chain.
     */
    public BookMoreListItemModel withId(CharSequence key) {
        super.id(key);
        return this;
    }

    /**
     * Returns the model to its unset state; book and sensorData must be set again before the next
     * addTo.
     */
    @Override
    public EpoxyModel reset() {
        setFlags.clear();
        book = null;
        sensorData = null;
        listener = null;
        visibleChangeListener = null;
        itemClickListener = null;
        super.reset();
        return this;
    }

    @Override
    public void bind(Object view) {
        bind((BookMoreListItem) view);
    }

    /**
     * Full bind copies every field onto the view, including null callbacks.
     */
    public void bind(BookMoreListItem view) {
        super.bind(view);
        view.setMFlItemClick(itemClickListener);
        view.setVisibleChangeListener(visibleChangeListener);
        view.book = book;
        view.sensorData = sensorData;
        view.setListener(listener);
    }

    /**
     * Partial rebind for a row with the same id. A previous model of another type falls back to
     * the full bind. A callback is replaced only when one side is null and the other is not, so a
     * new non-null callback replacing an old one leaves the old one on the view. Book and
     * sensorData are compared with equals, so an equal but distinct instance keeps the view's
     * current object.
     */
    @Override
    public void bind(Object view, EpoxyModel previousModel) {
        BookMoreListItem item = (BookMoreListItem) view;
        if (!(previousModel instanceof BookMoreListItemModel)) {
            bind(item);
            return;
        }
        BookMoreListItemModel that = (BookMoreListItemModel) previousModel;
        super.bind(item);
        if ((itemClickListener == null) != (that.itemClickListener == null)) {
            item.setMFlItemClick(itemClickListener);
        }
        if ((visibleChangeListener == null) != (that.visibleChangeListener == null)) {
            item.setVisibleChangeListener(visibleChangeListener);
        }
        if ((book != null ? book.equals(that.book) : that.book == null)) {
        } else {
            item.book = book;
        }
        if ((sensorData != null ? sensorData.equals(that.sensorData) : that.sensorData == null)) {
        } else {
            item.sensorData = sensorData;
        }
        if ((listener == null) != (that.listener == null)) {
            item.setListener(listener);
        }
    }

	@Override
    public void onVisibilityChanged(float percentVisibleHeight, float  percentVisibleWidth, int visibleHeight, int visibleWidth, Object view) {
        BookMoreListItem item = (BookMoreListItem) view;
        String name = item.getBook().name;
        System.identityHashCode(item);
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, item);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, Object view) {
        BookMoreListItem item = (BookMoreListItem) view;
        // States 0 to 6 follow Epoxy's visibility states. Only 5 and 6 reach
        // visibleChangeListener; the others only produce a labelled Intrinsics.stringPlus call.
        switch (visibilityState) {
            case 0:
                Intrinsics.stringPlus(item.getBook().name, " Visible");
                break;
            case 1:
                Intrinsics.stringPlus(item.getBook().name, " Invisible");
                break;
            case 2:
                Intrinsics.stringPlus(item.getBook().name, " FocusedVisible");
                break;
            case 3:
                Intrinsics.stringPlus(item.getBook().name, " UnfocusedVisible");
                break;
            case 4:
                Intrinsics.stringPlus(item.getBook().name, " FullImpressionVisible");
                break;
            case 5: {
                // report the item as shown
                kotlin.jvm.functions.Function3<? super Boolean, ? super Book, ? super ItemSensorData, Unit> changeListener = item.getVisibleChangeListener();
                // Book and sensor data come from the view, i.e. the values the last bind left
                // there, not from this model's fields.
                if (changeListener != null) {
                    changeListener.invoke(Boolean.TRUE, item.getBook(), item.getSensorData());
                }
                Intrinsics.stringPlus(item.getBook().name, " PartialImpressionVisible");
                break;
            }
            case 6: {
                // report the item as hidden
                kotlin.jvm.functions.Function3<? super Boolean, ? super Book, ? super ItemSensorData, Unit> changeListener = item.getVisibleChangeListener();
                if (changeListener != null) {
                    changeListener.invoke(Boolean.FALSE, item.getBook(), item.getSensorData());
                }
                Intrinsics.stringPlus(item.getBook().name, " PartialImpressionInVisible");
                break;
            }
            default:
                break;
        }
        // The base handling runs after the switch for every state, including any outside 0 to 6.
        super.onVisibilityStateChanged(visibilityState, item);
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, Object view, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public String toString() {
        return "BookMoreListItemModel_{book_Book=" + book
                + ", sensorData_ItemSensorData=" + sensorData
                + ", realPos_Int=" + 0
                + "}"
                + super.toString();
    }

    /**
     * Book and sensorData compare by equals, and callbacks only by whether they are set, matching
     * the partial bind. Swapping one non-null callback for another therefore does not make Epoxy
     * rebind the row.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BookMoreListItemModel)) return false;
        if (!super.equals(o)) return false;
        BookMoreListItemModel that = (BookMoreListItemModel) o;
        if (book != null ? !book.equals(that.book) : that.book != null) return false;
        if (sensorData != null ? !sensorData.equals(that.sensorData) : that.sensorData != null) return false;
         if ((listener == null) != (that.listener == null)) return false;
 if ((visibleChangeListener == null) != (that.visibleChangeListener == null)) return false;
 if ((itemClickListener == null) != (that.itemClickListener == null)) return false;
        return true;
    }

    /**
     * Mirrors equals: beyond the base hash, book and sensorData hashes plus a 1 or 0 for each
     * callback feed in. The constant zero terms only shift the result.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + (book != null ? book.hashCode() : 0);
        result = 31 * result + (sensorData != null ? sensorData.hashCode() : 0);
        result = 31 * result + 0;
        result = 31 * result + (listener != null ? 1 : 0);
 result = 31 * result + (visibleChangeListener != null ? 1 : 0);
 result = 31 * result + (itemClickListener != null ? 1 : 0);
        return result;
    }
}
