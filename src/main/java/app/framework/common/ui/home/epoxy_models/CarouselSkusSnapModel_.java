/*
 * Epoxy model that builds a CarouselSkusSnap in code and copies its stored settings onto that view
 * each time it is bound. Each setter calls onMutation before it writes a field, so Epoxy can catch
 * a change made after the model was added. The handlePreBind and handlePostBind checks then
 * compare the model with its state at add time. Setters for competing options clear their rivals,
 * so bind only has to pick the one value still set. equals and hashCode compare the data fields
 * but only check whether the decoration and the bind and unbind listeners are set, and they leave
 * the two visibility listeners out.
 */
package app.framework.common.ui.home.epoxy_models;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.List;
import java.util.Objects;

/**
 * Model of a CarouselSkusSnap, written as Epoxy writes its carousel models: models is required;
 * padding wins over paddingRes, which wins over paddingDp; numViewsToShowOnScreen wins over
 * initialPrefetchItemCount. The item decoration is added on bind and removed on unbind.
 */
public class CarouselSkusSnapModel_ extends EpoxyModel<CarouselSkusSnap> implements GeneratedModel<CarouselSkusSnap>, CarouselSkusSnapModelBuilder {
    /**
     * Child models for the carousel; addTo throws while this is null, and bind passes it to the
     * view last.
     */
    private List<? extends EpoxyModel<?>> models;
    private boolean hasFixedSize = false;
    /**
     * A value of 0f means unset; bind applies it only when it is positive and otherwise uses
     * initialPrefetchItemCount.
     */
    private float numViewsToShowOnScreen = 0f;
    private int initialPrefetchItemCount = 0;
    private int paddingRes = 0;
    /**
     * Starts at the NO_VALUE_SET marker, so a model with no padding setter called hands that
     * marker to setPaddingDp on bind.
     */
    private int paddingDp = Carousel.NO_VALUE_SET;
    private Carousel.Padding padding;
    /**
     * Added to the view on bind and taken off on unbind; equality only checks whether one is set.
     */
    private RecyclerView.ItemDecoration itemDecoration;
    /**
     * The four listeners are held here and fired from the bind, unbind and visibility callbacks
     * below.
     */
    private OnModelBoundListener<CarouselSkusSnapModel_, CarouselSkusSnap> onModelBoundListener;
    private OnModelUnboundListener<CarouselSkusSnapModel_, CarouselSkusSnap> onModelUnboundListener;
    private OnModelVisibilityChangedListener<CarouselSkusSnapModel_, CarouselSkusSnap> onModelVisibilityChangedListener;
    private OnModelVisibilityStateChangedListener<CarouselSkusSnapModel_, CarouselSkusSnap> onModelVisibilityStateChangedListener;

    @Override
    public View buildView(ViewGroup parent) {
        // The view is created from the parent's context and given full width and wrap-content
        // height, because no layout resource is inflated.
        CarouselSkusSnap view = new CarouselSkusSnap(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    protected int getDefaultLayout() {
        // No layout resource exists for this model; the view comes from buildView.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    protected int getViewType() {
        // With 0, Epoxy assigns a view type per model class instead of reading one from a layout.
        return 0;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returns the whole span count, so in a grid the carousel fills its row, for example 3 of
        // 3 spans.
        return totalSpanCount;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // The required-models check comes after the model has been handed to the controller, so a
        // missing setModels call still fails out of addTo.
        addWithDebugValidation(controller);
        if (models == null) {
            throw new IllegalStateException("A value is required for setModels");
        }
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, CarouselSkusSnap view, int position) {
        // Fails if any setter ran between addTo and this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(CarouselSkusSnap view, int position) {
        if (onModelBoundListener != null) {
            onModelBoundListener.onModelBound(this, view, position);
        }
        // Runs after the bound listener, so a listener that changes the model is reported here.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void bind(CarouselSkusSnap view) {
        super.bind(view);
        // Example: paddingDp(8) followed by paddingRes(r) leaves padding null and paddingDp at
        // NO_VALUE_SET, so the paddingRes branch is taken.
        if (padding != null) {
            view.setPadding(padding);
        } else if (paddingRes != 0) {
            view.setPaddingRes(paddingRes);
        } else {
            view.setPaddingDp(paddingDp);
        }
        view.setHasFixedSize(hasFixedSize);
        // Example: numViewsToShowOnScreen(2.5f) sets 2.5 views and leaves the prefetch count
        // alone. With 0f, the view is reset to 0 views and the stored prefetch count is applied
        // instead.
        if (numViewsToShowOnScreen > 0f) {
            view.setNumViewsToShowOnScreen(numViewsToShowOnScreen);
        } else {
            view.setNumViewsToShowOnScreen(0f);
            view.setInitialPrefetchItemCount(initialPrefetchItemCount);
        }
        // A recycled view may still carry the previous model's decoration; removing it first stops
        // decorations from piling up across binds. setItemDecoration records the new one so unbind
        // and the next bind can find it.
        if (view.getItemDecoration() != null) {
            view.removeItemDecoration(view.getItemDecoration());
        }
        view.setItemDecoration(itemDecoration);
        if (itemDecoration != null) {
            view.addItemDecoration(itemDecoration);
        }
        view.setModels(models);
    }

    @Override
    public void unbind(CarouselSkusSnap view) {
        // The unbind listener sees the view before its decoration is removed and view.clear()
        // runs.
        super.unbind(view);
        if (onModelUnboundListener != null) {
            onModelUnboundListener.onModelUnbound(this, view);
        }
        if (view.getItemDecoration() != null) {
            view.removeItemDecoration(view.getItemDecoration());
            view.setItemDecoration(null);
        }
        view.clear();
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, CarouselSkusSnap view) {
        // The listener fires before the base class handles the change.
        if (onModelVisibilityChangedListener != null) {
            onModelVisibilityChangedListener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, CarouselSkusSnap view) {
        if (onModelVisibilityStateChangedListener != null) {
            onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, view, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public CarouselSkusSnapModel_ hasFixedSize(boolean hasFixedSize) {
        // onMutation comes before the write, so a rejected change leaves the field untouched.
        onMutation();
        this.hasFixedSize = hasFixedSize;
        return this;
    }

    @Override
    public CarouselSkusSnapModel_ initialPrefetchItemCount(int initialPrefetchItemCount) {
        onMutation();
        this.initialPrefetchItemCount = initialPrefetchItemCount;
        // Clearing numViewsToShowOnScreen lets bind reach its else branch, where this count is
        // applied.
        this.numViewsToShowOnScreen = 0f;
        return this;
    }

    @Override
    public CarouselSkusSnapModel_ itemDecoration(RecyclerView.ItemDecoration itemDecoration) {
        onMutation();
        this.itemDecoration = itemDecoration;
        return this;
    }

    @Override
    public CarouselSkusSnapModel_ numViewsToShowOnScreen(float numViewsToShowOnScreen) {
        onMutation();
        this.numViewsToShowOnScreen = numViewsToShowOnScreen;
        // The reverse of initialPrefetchItemCount: the last of the two setters called decides
        // which one bind uses.
        this.initialPrefetchItemCount = 0;
        return this;
    }

    @Override
    public CarouselSkusSnapModel_ onBind(OnModelBoundListener<CarouselSkusSnapModel_, CarouselSkusSnap> listener) {
        onMutation();
        this.onModelBoundListener = listener;
        return this;
    }

    @Override
    public CarouselSkusSnapModel_ onUnbind(OnModelUnboundListener<CarouselSkusSnapModel_, CarouselSkusSnap> listener) {
        onMutation();
        this.onModelUnboundListener = listener;
        return this;
    }

    @Override
    public CarouselSkusSnapModel_ onVisibilityChanged(OnModelVisibilityChangedListener<CarouselSkusSnapModel_, CarouselSkusSnap> listener) {
        onMutation();
        this.onModelVisibilityChangedListener = listener;
        return this;
    }

    @Override
    public CarouselSkusSnapModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<CarouselSkusSnapModel_, CarouselSkusSnap> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener = listener;
        return this;
    }

    @Override
    public CarouselSkusSnapModel_ padding(Carousel.Padding padding) {
        onMutation();
        // Clears paddingRes and paddingDp so that bind uses this padding object.
        this.padding = padding;
        this.paddingRes = 0;
        this.paddingDp = Carousel.NO_VALUE_SET;
        return this;
    }

    @Override
    public CarouselSkusSnapModel_ paddingDp(int paddingDp) {
        onMutation();
        this.paddingDp = paddingDp;
        this.paddingRes = 0;
        this.padding = null;
        return this;
    }

    @Override
    public CarouselSkusSnapModel_ paddingRes(int paddingRes) {
        onMutation();
        this.paddingRes = paddingRes;
        this.paddingDp = Carousel.NO_VALUE_SET;
        this.padding = null;
        return this;
    }

    @Override
    public CarouselSkusSnapModel_ models(List<? extends EpoxyModel<?>> models) {
        onMutation();
        // The list is stored as given.
        this.models = models;
        return this;
    }

    @Override
    public CarouselSkusSnapModel_ id(long id) {
        // The id overloads only return this model typed as CarouselSkusSnapModel_, so builder
        // calls can chain.
        super.id(id);
        return this;
    }

    @Override
    public CarouselSkusSnapModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public CarouselSkusSnapModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public CarouselSkusSnapModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public CarouselSkusSnapModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public CarouselSkusSnapModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public CarouselSkusSnapModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CarouselSkusSnapModel_) || !super.equals(o)) {
            return false;
        }
        CarouselSkusSnapModel_ that = (CarouselSkusSnapModel_) o;
        // Models with different listener or decoration instances still compare equal as long as
        // each side has one set.
        return hasFixedSize == that.hasFixedSize
            && Float.compare(that.numViewsToShowOnScreen, numViewsToShowOnScreen) == 0
            && initialPrefetchItemCount == that.initialPrefetchItemCount
            && paddingRes == that.paddingRes
            && paddingDp == that.paddingDp
            && Objects.equals(padding, that.padding)
            && Objects.equals(models, that.models)
            && (itemDecoration == null) == (that.itemDecoration == null)
            && (onModelBoundListener == null) == (that.onModelBoundListener == null)
            && (onModelUnboundListener == null) == (that.onModelUnboundListener == null);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields as equals, with 1 or 0 for whether the decoration and listeners
        // are set, so equal models hash alike.
        int result = super.hashCode();
        result = 31 * result + (hasFixedSize ? 1 : 0);
        result = 31 * result + Float.floatToIntBits(numViewsToShowOnScreen);
        result = 31 * result + initialPrefetchItemCount;
        result = 31 * result + paddingRes;
        result = 31 * result + paddingDp;
        result = 31 * result + (padding != null ? padding.hashCode() : 0);
        result = 31 * result + (models != null ? models.hashCode() : 0);
        result = 31 * result + (itemDecoration != null ? 1 : 0);
        result = 31 * result + (onModelBoundListener != null ? 1 : 0);
        return 31 * result + (onModelUnboundListener != null ? 1 : 0);
    }

    @Override
    public String toString() {
        // Only models, hasFixedSize and numViewsToShowOnScreen are printed, followed by the base
        // model's text.
        return "CarouselSkusSnapModel_{models=" + models + ", hasFixedSize=" + hasFixedSize
            + ", numViewsToShowOnScreen=" + numViewsToShowOnScreen + "}" + super.toString();
    }
}
