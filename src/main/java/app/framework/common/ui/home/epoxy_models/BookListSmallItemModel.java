/*
 * Describes one full-width small book row for an Epoxy list and copies its data onto a
 * BookListSmallItem view built in code. A controller fills the model through chained setters:
 * book, recommend and sensorData are required and tracked in a bitset that addTo checks, while
 * realPos and the three callbacks are optional. Epoxy then calls buildView, handlePreBind, one of
 * the bind overloads and handlePostBind. handlePostBind hands control to the view's own bind only
 * after every field has been copied. Visibility-state events become calls to the view's visible
 * and full-visible listeners, passing the row's sensor data. unbind drops the callbacks from a
 * recycled view, and reset clears the model for reuse.
 */
package app.framework.common.ui.home.epoxy_models;

import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.View;
import android.view.ViewGroup;

import app.framework.common.ui.home.ItemSensorData;
import app.model.Book;
import app.model.StoreRecommend;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.common.JsonWriters;

public final class BookListSmallItemModel
extends EpoxyModel
implements GeneratedModel, BookListSmallItemModelBuilder {
    /**
     * Required. Both equals and the diffing bind compare it with null-safe equals, so the view's
     * book is reassigned only when it differs from the previous model's.
     */
    public Book book;
    public StoreRecommend recommend;
    public ItemSensorData sensorData;
    // bit 0: book, bit 1: recommend, bit 2: sensorData
    public final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(7);
    /**
     * Optional, with a default of 0. It takes part in equals, hashCode and toString but is never
     * copied onto the view, so changing it only makes the diff see the model as changed.
     */
    public int realPos = 0;
    /**
     * The three callbacks are compared only by whether they are null, in equals, hashCode and the
     * diffing bind. Replacing one non-null lambda with another therefore counts as no change.
     */
    public Function2<? super Boolean, ? super ItemSensorData, Unit> visibleChangeListener = null;
    public Function2<? super Boolean, ? super ItemSensorData, Unit> fullVisibleChangeListener = null;
    public Function4<? super Book, ? super StoreRecommend, ? super String, ? super ItemSensorData, Unit> listener = null;

    /**
     * Each setter calls onMutation before writing, so Epoxy can check the model may still be
     * edited. Required setters also mark their bit, and every setter returns this for chaining
     * through the builder interface.
     */
    public final BookListSmallItemModelBuilder book(Book book) {
        this.assignedAttributes_epoxyGeneratedModel.set(0);
        this.onMutation();
        this.book = book;
        return this;
    }

    public final BookListSmallItemModelBuilder recommend(StoreRecommend storeRecommend) {
        this.assignedAttributes_epoxyGeneratedModel.set(1);
        this.onMutation();
        this.recommend = storeRecommend;
        return this;
    }

    public final BookListSmallItemModelBuilder sensorData(ItemSensorData itemSensorData) {
        this.assignedAttributes_epoxyGeneratedModel.set(2);
        this.onMutation();
        this.sensorData = itemSensorData;
        return this;
    }

    /**
     * Not tracked in the bitset, so addTo accepts a model that never set it.
     */
    public final BookListSmallItemModelBuilder realPos(int realPos) {
        this.onMutation();
        this.realPos = realPos;
        return this;
    }

    public final BookListSmallItemModelBuilder visibleChangeListener(Function2<? super Boolean, ? super ItemSensorData, Unit> changeListener) {
        this.onMutation();
        this.visibleChangeListener = changeListener;
        return this;
    }

    public final BookListSmallItemModelBuilder fullVisibleChangeListener(Function2<? super Boolean, ? super ItemSensorData, Unit> changeListener) {
        this.onMutation();
        this.fullVisibleChangeListener = changeListener;
        return this;
    }

    public final BookListSmallItemModelBuilder listener(Function4<? super Book, ? super StoreRecommend, ? super String, ? super ItemSensorData, Unit> bookClickCallback) {
        this.onMutation();
        this.listener = bookClickCallback;
        return this;
    }

    @Override
    public final void addTo(EpoxyController epoxyController) {
        // Runs the base add first, then debug validation, then the required-value checks in the
        // order book, sensorData, recommend. The first missing value names itself; for example, a
        // model given only book and recommend fails on sensorData.
        super.addTo(epoxyController);
        this.addWithDebugValidation(epoxyController);
        if (!this.assignedAttributes_epoxyGeneratedModel.get(0)) {
            throw new IllegalStateException("A value is required for book");
        }
        if (!this.assignedAttributes_epoxyGeneratedModel.get(2)) {
            throw new IllegalStateException("A value is required for sensorData");
        }
        if (!this.assignedAttributes_epoxyGeneratedModel.get(1)) {
            throw new IllegalStateException("A value is required for recommend");
        }
    }

    /**
     * Full bind, used for a fresh view or when the previous model is of another class. It copies
     * every field and callback onto the view unconditionally.
     */
    public final void bind(BookListSmallItem bookListSmallItem) {
        super.bind(bookListSmallItem);
        bookListSmallItem.setVisibleChangeListener(this.visibleChangeListener);
        bookListSmallItem.setFullVisibleChangeListener(this.fullVisibleChangeListener);
        bookListSmallItem.book = this.book;
        bookListSmallItem.sensorData = this.sensorData;
        bookListSmallItem.setListener(this.listener);
        bookListSmallItem.recommend = this.recommend;
    }

    @Override
    public final void bind(Object object, EpoxyModel previousModel) {
        BookListSmallItem bookListSmallItem = (BookListSmallItem) object;
        // Without a previous model of this class there is nothing to diff against, so everything
        // is copied.
        if (!(previousModel instanceof BookListSmallItemModel)) {
            this.bind(bookListSmallItem);
            return;
        }
        BookListSmallItemModel that = (BookListSmallItemModel) previousModel;
        // Only values that differ from the previous model are written, so a rebind after a small
        // change leaves the other view fields alone. handlePostBind still calls the view's bind
        // afterwards.
        super.bind(bookListSmallItem);
        if ((this.visibleChangeListener == null) != (that.visibleChangeListener == null)) {
            bookListSmallItem.setVisibleChangeListener(this.visibleChangeListener);
        }
        if ((this.fullVisibleChangeListener == null) != (that.fullVisibleChangeListener == null)) {
            bookListSmallItem.setFullVisibleChangeListener(this.fullVisibleChangeListener);
        }
        // Null-safe comparison: both null counts as equal, and exactly one null counts as a
        // change.
        if (this.book != null ? !this.book.equals(that.book) : that.book != null) {
            bookListSmallItem.book = this.book;
        }
        if (this.sensorData != null ? !this.sensorData.equals(that.sensorData) : that.sensorData != null) {
            bookListSmallItem.sensorData = this.sensorData;
        }
        if ((this.listener == null) != (that.listener == null)) {
            bookListSmallItem.setListener(this.listener);
        }
        if (this.recommend != null ? !this.recommend.equals(that.recommend) : that.recommend != null) {
            bookListSmallItem.recommend = this.recommend;
        }
    }

    @Override
    public final View buildView(ViewGroup viewGroup) {
        View bookListSmallItem = new BookListSmallItem(viewGroup.getContext());
        // -1 and -2 are Android's MATCH_PARENT width and WRAP_CONTENT height, so the row fills the
        // parent's width and sizes its height to its content.
        bookListSmallItem.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return bookListSmallItem;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof BookListSmallItemModel)) return false;
        // Base equality is checked first, then every field. Two models are equal only when data,
        // realPos and the presence of each callback all match.
        if (!super.equals(object)) return false;
        BookListSmallItemModel that = (BookListSmallItemModel) object;
        if (this.book != null ? !this.book.equals(that.book) : that.book != null) return false;
        if (this.recommend != null ? !this.recommend.equals(that.recommend) : that.recommend != null) return false;
        if (this.sensorData != null ? !this.sensorData.equals(that.sensorData) : that.sensorData != null) return false;
        if (this.realPos != that.realPos) return false;
        if ((this.visibleChangeListener == null) != (that.visibleChangeListener == null)) return false;
        if ((this.fullVisibleChangeListener == null) != (that.fullVisibleChangeListener == null)) return false;
        return (this.listener == null) == (that.listener == null);
    }

    @Override
    public final void handlePostBind(Object object, int position) {
        BookListSmallItem bookListSmallItem = (BookListSmallItem) object;
        // Throws if the model changed during binding. The view's bind runs last so it reads the
        // values that bind just assigned.
        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        bookListSmallItem.bind();
    }

    /**
     * The view is constructed in buildView, so there is no layout resource to return.
     */
    @Override
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * Returning the full span count makes the row take a whole grid row, for example all 3 spans
     * when the grid has 3.
     */
    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final int hashCode() {
        // After the base fold, each field is added and then multiplied by 31, in the same order
        // equals compares them. Callbacks contribute only 1 or 0 for present or absent, which
        // keeps hashCode consistent with equals.
        int result = android.support.v4.media.session.b_2.a(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        int hash = (result + (this.book != null ? this.book.hashCode() : 0)) * 31;
        hash = (hash + (this.recommend != null ? this.recommend.hashCode() : 0)) * 31;
        return ((((hash + (this.sensorData != null ? this.sensorData.hashCode() : 0)) * 31 + this.realPos) * 31
                + (this.visibleChangeListener != null ? 1 : 0)) * 31 + (this.fullVisibleChangeListener != null ? 1 : 0))
                * 31 + (this.listener != null ? 1 : 0);
    }

    /**
     * The id overloads delegate to the base and return this so chained calls continue.
     */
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
    public final EpoxyModel id(CharSequence key, CharSequence ... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public final EpoxyModel id(Number ... ids) {
        super.id(ids);
        return this;
    }

    /**
     * Same as id(key), but typed as the builder so it can be chained with the setters.
     */
    public final BookListSmallItemModelBuilder withId(CharSequence key) {
        super.id(key);
        return this;
    }

    /**
     * Views here are built in code, so a layout resource is refused.
     */
    @Override
    public final EpoxyModel layout(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    /**
     * Reads the bound view's book fields, then forwards the event unchanged to the base handler.
     */
    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object object) {
        BookListSmallItem bookListSmallItem = (BookListSmallItem) object;
        String bookName = bookListSmallItem.getBook().bookName;
        int bookId = bookListSmallItem.getBook().bookId;
        System.identityHashCode(bookListSmallItem);
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, bookListSmallItem);
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, Object object) {
        BookListSmallItem bookListSmallItem = (BookListSmallItem) object;
        // States 3 and 4 report false and true to the full-visible listener, and states 5 and 6
        // report true and false to the visible listener, each with the view's sensor data. States
        // 0 to 2 and any other value invoke no listener, and the base handler runs after the
        // switch in every case.
        switch (visibilityState) {
            case 0: {
                String bookName = bookListSmallItem.getBook().bookName;
                int bookId = bookListSmallItem.getBook().bookId;
                break;
            }
            case 1: {
                String bookName = bookListSmallItem.getBook().bookName;
                int bookId = bookListSmallItem.getBook().bookId;
                break;
            }
            case 2: {
                String bookName = bookListSmallItem.getBook().bookName;
                int bookId = bookListSmallItem.getBook().bookId;
                break;
            }
            case 3: {
                // Listeners are read from the view, where bind set them, so after unbind the null
                // check skips the call.
                Function2 function2 = bookListSmallItem.getFullVisibleChangeListener();
                if (function2 != null) {
                    function2.invoke(Boolean.FALSE, bookListSmallItem.getSensorData());
                }
                String bookName = bookListSmallItem.getBook().bookName;
                int bookId = bookListSmallItem.getBook().bookId;
                break;
            }
            case 4: {
                Function2 function2 = bookListSmallItem.getFullVisibleChangeListener();
                if (function2 != null) {
                    function2.invoke(Boolean.TRUE, bookListSmallItem.getSensorData());
                }
                String bookName = bookListSmallItem.getBook().bookName;
                int bookId = bookListSmallItem.getBook().bookId;
                break;
            }
            case 5: {
                Function2 function2 = bookListSmallItem.getVisibleChangeListener();
                if (function2 != null) {
                    function2.invoke(Boolean.TRUE, bookListSmallItem.getSensorData());
                }
                String bookName = bookListSmallItem.getBook().bookName;
                int bookId = bookListSmallItem.getBook().bookId;
                break;
            }
            case 6: {
                Function2 function2 = bookListSmallItem.getVisibleChangeListener();
                if (function2 != null) {
                    function2.invoke(Boolean.FALSE, bookListSmallItem.getSensorData());
                }
                String bookName = bookListSmallItem.getBook().bookName;
                int bookId = bookListSmallItem.getBook().bookId;
                break;
            }
            default:
                break;
        }
        super.onVisibilityStateChanged(visibilityState, bookListSmallItem);
    }

    /**
     * Throws if the model changed between being added and being bound at this position.
     */
    @Override
    public final void handlePreBind(EpoxyViewHolder viewHolder, Object object, int position) {
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final EpoxyModel reset() {
        // Clearing the bits means addTo will again demand book, sensorData and recommend before
        // the model is reused.
        this.assignedAttributes_epoxyGeneratedModel.clear();
        this.book = null;
        this.recommend = null;
        this.sensorData = null;
        this.realPos = 0;
        this.visibleChangeListener = null;
        this.fullVisibleChangeListener = null;
        this.listener = null;
        super.reset();
        return this;
    }

    /**
     * show, hide and spanSizeOverride delegate to the base and return this for chaining.
     */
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
    public final EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }

    /**
     * Same as spanSizeOverride, but typed as the builder.
     */
    public final BookListSmallItemModelBuilder withSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }

    @Override
    public final void unbind(Object object) {
        BookListSmallItem bookListSmallItem = (BookListSmallItem) object;
        super.unbind(bookListSmallItem);
        // Detaching the callbacks stops a recycled view from calling this model's lambdas. Data
        // fields stay in place until the next bind overwrites them.
        bookListSmallItem.setVisibleChangeListener(null);
        bookListSmallItem.setFullVisibleChangeListener(null);
        bookListSmallItem.setListener(null);
    }

    @Override
    public final String toString() {
        // Lists the data fields and realPos, then the base description. Callbacks are left out.
        StringBuilder stringBuilder = JsonWriters.start("BookListSmallItemModel_{book_Book=");
        stringBuilder.append((Object)this.book);
        stringBuilder.append(", recommend_StoreRecommend=");
        stringBuilder.append((Object)this.recommend);
        stringBuilder.append(", sensorData_ItemSensorData=");
        stringBuilder.append((Object)this.sensorData);
        stringBuilder.append(", realPos_Int=");
        stringBuilder.append(this.realPos);
        stringBuilder.append("}");
        stringBuilder.append(super.toString());
        return stringBuilder.toString();
    }

    @Override
    public final void bind(Object object) {
        // Untyped entry point from Epoxy; it casts to BookListSmallItem before the full bind.
        this.bind((BookListSmallItem)object);
    }
}
