/*
 * Describes one full-width book tile for an Epoxy list. Callers fill it through chained builder
 * setters and the controller adds it. Binding then copies the book, recommendation, sensor data
 * and three callbacks onto a BookGridSmallItem view. The setters for book, recommend and
 * sensorData mark bits in assignedFields, and addTo rejects the model unless all three were set.
 * Each setter calls onMutation before writing, so Epoxy's pre- and post-bind checks can catch
 * edits made after the model was added. Visibility state changes reported by Epoxy become calls to
 * the view's visible and full-visible listeners, passing the view's sensor data.
 */
package app.framework.common.ui.home.epoxy_models;

import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.View;
import android.view.ViewGroup;

import java.util.BitSet;
import java.util.Objects;

import app.model.Book;
import app.model.StoreRecommend;
import app.framework.common.ui.home.ItemSensorData;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

public final class BookGridSmallItemModel extends EpoxyModel implements GeneratedModel, BookGridSmallItemModelBuilder {
    public Book book;
    /**
     * Click callback handed to the view through setListener. Equality, hashing and the diffing
     * bind look only at whether it is null, so replacing one non-null callback with another does
     * not count as a change.
     */
    public Function4<? super Book, ? super StoreRecommend, ? super String, ? super ItemSensorData, Unit> listener = null;
    public StoreRecommend recommend;
    /**
     * Part of equals, hashCode and toString, so models that differ only in position are treated as
     * different items. Neither bind copies it onto the view.
     */
    public int realPos = 0;
    public ItemSensorData sensorData;
    /**
     * Bit 0 records that book was set, bit 1 recommend and bit 2 sensorData. addTo checks these
     * three bits and reset clears them. The other properties have defaults and are not tracked.
     */
    public final BitSet assignedFields = new BitSet(7);
    /**
     * Invoked from onVisibilityStateChanged through the view: with true on state 5 and false on
     * state 6.
     */
    public Function2<? super Boolean, ? super ItemSensorData, Unit> visibleChangeListener = null;
    /**
     * Invoked from onVisibilityStateChanged through the view: with true on state 4 and false on
     * state 3.
     */
    public Function2<? super Boolean, ? super ItemSensorData, Unit> fullVisibleChangeListener = null;

    @Override
    public BookGridSmallItemModelBuilder book(Book book) {
        // Marks book as supplied; addTo refuses the model if this bit is missing.
        this.assignedFields.set(0);
        // onMutation lets Epoxy detect writes to a model that is already added to a controller;
        // every setter below follows the same pattern.
        onMutation();
        this.book = book;
        return this;
    }

    @Override
    public BookGridSmallItemModelBuilder fullVisibleChangeListener(Function2<? super Boolean, ? super ItemSensorData, Unit> listener) {
        onMutation();
        this.fullVisibleChangeListener = listener;
        return this;
    }

    @Override
    public BookGridSmallItemModelBuilder listener(Function4<? super Book, ? super StoreRecommend, ? super String, ? super ItemSensorData, Unit> listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    @Override
    public BookGridSmallItemModelBuilder realPos(int position) {
        onMutation();
        this.realPos = position;
        return this;
    }

    @Override
    public BookGridSmallItemModelBuilder recommend(StoreRecommend recommend) {
        this.assignedFields.set(1);
        onMutation();
        this.recommend = recommend;
        return this;
    }

    @Override
    public BookGridSmallItemModelBuilder sensorData(ItemSensorData sensorData) {
        this.assignedFields.set(2);
        onMutation();
        this.sensorData = sensorData;
        return this;
    }

    @Override
    public BookGridSmallItemModelBuilder visibleChangeListener(Function2<? super Boolean, ? super ItemSensorData, Unit> listener) {
        onMutation();
        this.visibleChangeListener = listener;
        return this;
    }

    @Override
    public View buildView(ViewGroup parent) {
        // The view is built in code rather than inflated. The layout params are match-parent width
        // (-1) and wrap-content height (-2), so the tile spans its parent.
        View view = new BookGridSmallItem(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return view;
    }

    @Override
    public void handlePostBind(Object object, int i) {
        BookGridSmallItem view = (BookGridSmallItem) object;
        // Runs after bind has copied the fields. It fails if the model was edited during bind,
        // then view.bind() lets the view render from the values it has just received.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
        view.bind();
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, Object object, int i) {
        // Catches edits made between addTo and the start of binding at position i.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public void bind(Object object) {
        bind((BookGridSmallItem) object);
    }

    /**
     * Full bind, used for a fresh view or when the previous model was another class. It copies
     * every property except realPos: callbacks through setters, data through the view's public
     * fields.
     */
    public void bind(BookGridSmallItem view) {
        super.bind(view);
        view.setVisibleChangeListener(this.visibleChangeListener);
        view.setFullVisibleChangeListener(this.fullVisibleChangeListener);
        view.book = this.book;
        view.sensorData = this.sensorData;
        view.setListener(this.listener);
        view.recommend = this.recommend;
    }

    @Override
    public void bind(Object object, EpoxyModel previousModel) {
        if (!(previousModel instanceof BookGridSmallItemModel)) {
            bind((BookGridSmallItem) object);
            return;
        }
        BookGridSmallItemModel that = (BookGridSmallItemModel) previousModel;
        BookGridSmallItem view = (BookGridSmallItem) object;
        super.bind(view);
        // Callbacks are compared by null-ness only. For example, if the old callback is A and the
        // new one is B, both are non-null, the test is false, and the view keeps A.
        if ((this.visibleChangeListener == null) != (that.visibleChangeListener == null)) {
            view.setVisibleChangeListener(this.visibleChangeListener);
        }
        if ((this.fullVisibleChangeListener == null) != (that.fullVisibleChangeListener == null)) {
            view.setFullVisibleChangeListener(this.fullVisibleChangeListener);
        }
        Book book = this.book;
        // Null-safe comparison: the field is rewritten when exactly one side is null, or when
        // equals returns false.
        if (book == null ? that.book != null : !book.equals(that.book)) {
            view.book = this.book;
        }
        ItemSensorData itemSensorData = this.sensorData;
        if (itemSensorData == null ? that.sensorData != null : !itemSensorData.equals(that.sensorData)) {
            view.sensorData = this.sensorData;
        }
        if ((this.listener == null) != (that.listener == null)) {
            view.setListener(this.listener);
        }
        StoreRecommend storeRecommend = this.recommend;
        if (storeRecommend == null ? that.recommend != null : !storeRecommend.equals(that.recommend)) {
            view.recommend = this.recommend;
        }
        if (this.realPos != that.realPos) {
            Objects.requireNonNull(view);
        }
    }

    @Override
    public void unbind(Object object) {
        // Callbacks are set to null so a recycled view cannot reach this model's callbacks until
        // it is bound again. book, sensorData and recommend stay on the view.
        BookGridSmallItem view = (BookGridSmallItem) object;
        super.unbind(view);
        view.setListener(null);
        view.setVisibleChangeListener(null);
        view.setFullVisibleChangeListener(null);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof BookGridSmallItemModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        BookGridSmallItemModel that = (BookGridSmallItemModel) o;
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
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        // Each nullable data field adds its own hash or 0. Each callback below adds 1 if set and 0
        // if not, mirroring the null-only check in equals.
        result = 31 * result + (book != null ? book.hashCode() : 0);
        result = 31 * result + (recommend != null ? recommend.hashCode() : 0);
        result = 31 * result + (sensorData != null ? sensorData.hashCode() : 0);
        result = 31 * result + realPos;
        result = 31 * result + (listener != null ? 1 : 0);
        result = 31 * result + (visibleChangeListener != null ? 1 : 0);
        result = 31 * result + (fullVisibleChangeListener != null ? 1 : 0);
        return result;
    }

    @Override
    public int getDefaultLayout() {
        // No layout resource exists, because buildView creates the view in code.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Always takes the whole row. For example, in a grid of 3 spans the tile occupies all 3.
        return totalSpanCount;
    }

    @Override
    public EpoxyModel hide() {
        super.hide();
        return this;
    }

    @Override
    public EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleX, int visibleY, Object active) {
        // The active object must be a BookGridSmallItem. The view's book is dereferenced here, so
        // the view must already hold a non-null book.
        BookGridSmallItem view = (BookGridSmallItem) active;
        String bookName = view.getBook().bookName;
        int bookId = view.getBook().bookId;
        System.identityHashCode(view);
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleX, visibleY, view);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, Object active) {
        BookGridSmallItem view = (BookGridSmallItem) active;
        Objects.requireNonNull(view);
        // States 3 and 4 report full visibility (false and true) and states 5 and 6 report
        // visibility (true and false). Each uses the callback the view received in bind. States 0
        // to 2 and any other value call no callback. Every case reads the view's book, so it must
        // be non-null.
        switch (visibilityState) {
            case 0: {
                String bookName = view.getBook().bookName;
                int bookId = view.getBook().bookId;
                break;
            }
            case 1: {
                String bookName = view.getBook().bookName;
                int bookId = view.getBook().bookId;
                break;
            }
            case 2: {
                String bookName = view.getBook().bookName;
                int bookId = view.getBook().bookId;
                break;
            }
            case 3: {
                Function2<? super Boolean, ? super ItemSensorData, Unit> listener = view.getFullVisibleChangeListener();
                if (listener != null) {
                    listener.invoke(false, view.getSensorData());
                }
                String bookName = view.getBook().bookName;
                int bookId = view.getBook().bookId;
                break;
            }
            case 4: {
                Function2<? super Boolean, ? super ItemSensorData, Unit> listener = view.getFullVisibleChangeListener();
                if (listener != null) {
                    listener.invoke(true, view.getSensorData());
                }
                String bookName = view.getBook().bookName;
                int bookId = view.getBook().bookId;
                break;
            }
            case 5: {
                Function2<? super Boolean, ? super ItemSensorData, Unit> listener = view.getVisibleChangeListener();
                if (listener != null) {
                    listener.invoke(true, view.getSensorData());
                }
                String bookName = view.getBook().bookName;
                int bookId = view.getBook().bookId;
                break;
            }
            case 6: {
                Function2<? super Boolean, ? super ItemSensorData, Unit> listener = view.getVisibleChangeListener();
                if (listener != null) {
                    listener.invoke(false, view.getSensorData());
                }
                String bookName = view.getBook().bookName;
                int bookId = view.getBook().bookId;
                break;
            }
            default:
                break;
        }
        // The base handler runs after any callback, whatever the state.
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public void addTo(EpoxyController controller) {
        // The model is registered with the controller first, and only then are book, sensorData
        // and recommend checked. A missing one throws IllegalStateException naming that property.
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!this.assignedFields.get(0)) {
            throw new IllegalStateException("A value is required for book");
        }
        if (!this.assignedFields.get(2)) {
            throw new IllegalStateException("A value is required for sensorData");
        }
        if (!this.assignedFields.get(1)) {
            throw new IllegalStateException("A value is required for recommend");
        }
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public EpoxyModel layout(int key) {
        // Throws because this row has no layout resource; its view comes from buildView.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public EpoxyModel reset() {
        this.assignedFields.clear();
        this.book = null;
        this.recommend = null;
        this.sensorData = null;
        this.realPos = 0;
        this.listener = null;
        this.visibleChangeListener = null;
        this.fullVisibleChangeListener = null;
        super.reset();
        return this;
    }

    @Override
    public EpoxyModel id(Number[] ids) {
        super.id(ids);
        return this;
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
    public EpoxyModel id(CharSequence key, CharSequence[] otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public BookGridSmallItemModelBuilder withId(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public BookGridSmallItemModelBuilder withSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }

    @Override
    public String toString() {
        // Lists the data fields and realPos but none of the callbacks.
        return "BookGridSmallItemModel_{book_Book=" + this.book + ", recommend_StoreRecommend=" + this.recommend + ", sensorData_ItemSensorData=" + this.sensorData + ", realPos_Int=" + this.realPos + "}" + super.toString();
    }
}
