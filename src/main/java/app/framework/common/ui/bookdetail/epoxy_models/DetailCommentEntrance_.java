/*
 * Epoxy model for the book detail comment entrance row, built on DetailCommentEntrance. Its only
 * extra state is the click listener. Fluent overrides return this so calls can be chained. The
 * bind hooks check that the model has not changed since it was added to a controller. The listener
 * takes part in equals and hashCode, so Epoxy's diffing treats a new listener as a model change,
 * and reset clears it for reuse.
 */
package app.framework.common.ui.bookdetail.epoxy_models;

import app.framework.common.ui.home.model_helpers.ViewBindingHolder;

import kotlin.jvm.functions.Function0;

import com.idealfic.app.R;

import java.util.Objects;

import app.common.JsonWriters;

public class DetailCommentEntrance_ extends DetailCommentEntrance implements com.airbnb.epoxy.GeneratedModel, LoadingDialog {

    @Override
    public final void handlePostBind(Object obj, int i) {
        // Runs after binding. It compares the model's state with the state recorded when it was
        // added, so a change made during bind is reported.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public final void onVisibilityStateChanged(int i, ViewBindingHolder holder) {
        super.onVisibilityStateChanged(i, (ViewBindingHolder) holder);
    }

    @Override
    public final void unbind(ViewBindingHolder holder) {
        super.unbind((ViewBindingHolder) holder);
    }

    /**
     * onMutation runs before the field is written, so Epoxy's validation can report a listener set
     * after the model was added to a controller. It returns this for chaining.
     */
    public final LoadingDialog clickListener(Function0 actionListener) {
        onMutation();
        this.listener = actionListener;
        return this;
    }

    @Override
    public final void onVisibilityChanged(float f, float f2, int i, int i2, ViewBindingHolder holder) {
        super.onVisibilityChanged(f, f2, i, i2, (ViewBindingHolder) holder);
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, Object obj, int i) {
        // Runs before binding, against the same recorded state, to catch changes made between
        // adding and binding.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final void addTo(com.airbnb.epoxy.EpoxyController controller) {
        // addWithDebugValidation runs after the normal add. It records the state that the pre-bind
        // and post-bind checks compare against.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public final com.airbnb.epoxy.EpoxyModel hide() {
        super.hide();
        return this;
    }

    @Override
    public final com.airbnb.epoxy.EpoxyModel layout(int i) {
        super.layout(i);
        return this;
    }

    @Override
    public final com.airbnb.epoxy.EpoxyModel show() {
        super.show();
        return this;
    }

    @Override
    public final com.airbnb.epoxy.EpoxyModel reset() {
        // The listener is cleared before the superclass reset, so a reused model does not keep the
        // previous row's callback.
        this.listener = null;
        super.reset();
        return this;
    }

    @Override
    public final int hashCode() {
        // The superclass hash is first combined through the helper call. The listener's hash is
        // then added, with 0 for a null listener, so models with equal base state and no listener
        // hash alike.
        int result = android.support.v4.media.session.b_2.a(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        return result + (this.listener != null ? this.listener.hashCode() : 0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DetailCommentEntrance_)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        DetailCommentEntrance_ other = (DetailCommentEntrance_) obj;
        // After the instanceof check, other cannot be null, so this call never throws here.
        Objects.requireNonNull(other);
        // Listener equality: two null listeners match, one null does not, and otherwise the
        // listener's own equals decides.
        if (this.listener != null) {
            return this.listener.equals(other.listener);
        }
        if (other.listener != null) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        return JsonWriters.newBuilder("DetailCommentEntrance_{}").append(super.toString()).toString();
    }

    @Override
    public final com.airbnb.epoxy.EpoxyModel id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public final com.airbnb.epoxy.EpoxyModel id(CharSequence charSequence, CharSequence[] charSequenceArr) {
        super.id(charSequence, charSequenceArr);
        return this;
    }

    @Override
    public final com.airbnb.epoxy.EpoxyModel id(CharSequence charSequence, long j) {
        super.id(charSequence, j);
        return this;
    }

    @Override
    public final com.airbnb.epoxy.EpoxyModel id(Number[] numberArr) {
        super.id(numberArr);
        return this;
    }

    @Override
    public final com.airbnb.epoxy.EpoxyModel id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public final com.airbnb.epoxy.EpoxyModel id(long j, long j2) {
        super.id(j, j2);
        return this;
    }

    @Override
    public final com.airbnb.epoxy.EpoxyModel spanSizeOverride(com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public final com.airbnb.epoxy.EpoxyModel show(boolean z) {
        super.show(z);
        return this;
    }

    public final LoadingDialog useDefaultId() {
        // Every instance given the default id gets the same fixed id string.
        super.id("detailCommentEntrance tags");
        return this;
    }


    public final LoadingDialog withSpanSize(com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }


    @Override
    public final int getDefaultLayout() {
        // The row draws the book_detail_item_comment_entrance layout unless a layout call
        // overrides it.
        return R.layout.book_detail_item_comment_entrance;
    }

}
