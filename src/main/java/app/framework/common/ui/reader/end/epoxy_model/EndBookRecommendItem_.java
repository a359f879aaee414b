/*
 * Epoxy model for one recommended book row on the end page, carrying a single EndPageBook. Setting
 * the book records a mutation first. equals and hashCode compare the book on top of the base
 * fields, so a row counts as changed when its book or base state differs by equals. Bind hooks
 * reject changes made after adding or during binding, and reset drops the book. The remaining
 * overrides call the base and return this.
 */
package app.framework.common.ui.reader.end.epoxy_model;

import app.framework.common.ui.home.model_helpers.ViewBindingHolder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.idealfic.app.R;

import java.util.Objects;

import app.model.EndPageBook;

public class EndBookRecommendItem_ extends EndBookRecommendItem implements GeneratedModel, EndBookRecommendItemBuilder {

    @Override
    public final void addTo(EpoxyController controller) {
        // Adds to the controller, then does the debug bookkeeping used by the bind checks.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public final int getDefaultLayout() {
        // Row layout used by default.
        return R.layout.end_book_recommend_layout;
    }

    @Override
    public final EndBookRecommendItemBuilder setBook(EndPageBook endPageBook) {
        // Called before the assignment, so setting a book on a model already added is caught.
        onMutation();
        this.book = endPageBook;
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof EndBookRecommendItem_)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        EndBookRecommendItem_ endBookRecommendItem_ = (EndBookRecommendItem_) obj;
        Objects.requireNonNull(endBookRecommendItem_);
        EndPageBook endPageBook = this.book;
        EndPageBook otherBook = endBookRecommendItem_.book;
        // Relies on EndPageBook.equals; a null book matches only another null book.
        if (endPageBook == null ? otherBook == null : endPageBook.equals(otherBook)) {
            return true;
        }
        return false;
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, Object o, int i) {
        // Compares the current hash with the one taken at add time, so a book swapped after adding
        // fails here.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final void handlePostBind(Object o, int i) {
        // Repeats the check after bind, so changes made by the bind code are caught.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public final int hashCode() {
        int hashCode = android.support.v4.media.session.b_2.a(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        EndPageBook endPageBook = this.book;
        // A null book adds 0 to the hash.
        return hashCode + (endPageBook != null ? endPageBook.hashCode() : 0);
    }

    @Override
    public final EpoxyModel id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public final EndBookRecommendItemBuilder setDefaultId() {
        // Every recommend item left on the default id gets this same string, so several rows on
        // the default share one id.
        super.id("endBookRecommendItem");
        return this;
    }

    @Override
    public final void unbind(ViewBindingHolder holder) {
        super.unbind((ViewBindingHolder) holder);
    }

    @Override
    public final void onVisibilityStateChanged(int i, ViewBindingHolder holder) {
        super.onVisibilityStateChanged(i, (ViewBindingHolder) holder);
    }

    @Override
    public final void onVisibilityChanged(float f, float f2, int i, int i2, ViewBindingHolder holder) {
        super.onVisibilityChanged(f, f2, i, i2, (ViewBindingHolder) holder);
    }

    @Override
    public final EpoxyModel reset() {
        // Drops the book before the base reset.
        this.book = null;
        super.reset();
        return this;
    }

    @Override
    public final String toString() {
        // Prints the book, with the base description appended after the closing brace.
        StringBuilder h = new StringBuilder("EndBookRecommendItem_{book=");
        h.append(this.book);
        h.append("}");
        h.append(super.toString());
        return h.toString();
    }

    @Override
    public final EpoxyModel id(long j, long j2) {
        super.id(j, j2);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public final EpoxyModel show(boolean z) {
        super.show(z);
        return this;
    }

    @Override
    public final EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence charSequence, long j) {
        super.id(charSequence, j);
        return this;
    }

    @Override
    public final EpoxyModel show() {
        super.show();
        return this;
    }

    @Override
    public final EpoxyModel id(Number... numberArr) {
        super.id(numberArr);
        return this;
    }

    @Override
    public final EpoxyModel layout(int i) {
        super.layout(i);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence charSequence, CharSequence... charSequenceArr) {
        super.id(charSequence, charSequenceArr);
        return this;
    }

    @Override
    public final EpoxyModel hide() {
        super.hide();
        return this;
    }
}
