/*
 * Describes one full-width home row that shows a set of banners without text, for an Epoxy
 * controller. The caller must set banners and may set a click listener and a visibility listener.
 * addTo checks that requirement and records the model's state. Epoxy then calls buildView to make
 * the view in code, bind to copy the fields onto it, and handlePostBind so the view draws the
 * banners. equals and hashCode drive Epoxy's diffing, and when a row with the same id is rebound,
 * the two-argument bind pushes only the fields that differ from the previous model.
 */
package app.framework.common.ui.home.epoxy_models;

import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;
import java.util.List;

import kotlin.Unit;

import app.model.StoreRecommendBanner;

public final class HomeBannerItemWithoutTextModel extends EpoxyModel implements GeneratedModel, HomeBannerItemWithoutTextModelBuilder {
    /**
     * Bit 0 records that banners() was called; addTo refuses the model without it, and reset
     * clears it. No other bit is set in this class.
     */
    public final BitSet setFlags = new BitSet(4);
    public List<StoreRecommendBanner> banners;
    /**
     * Click callback taking an Integer and the clicked banner; it is handed to the view in bind
     * and cleared from it in unbind.
     */
    public kotlin.jvm.functions.Function2<? super Integer, ? super StoreRecommendBanner, Unit> listener = null;
    /**
     * Visibility callback taking the banner, an Integer and a Boolean; like listener, it lives on
     * the view only between bind and unbind.
     */
    public kotlin.jvm.functions.Function3<? super StoreRecommendBanner, ? super Integer, ? super Boolean, Unit> visibleChangeListener = null;

    /**
     * Throws IllegalStateException if banners() was never called since construction or the last
     * reset. Only the flag is read, so the order in which setters ran does not matter.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!setFlags.get(0)) {
            throw new IllegalStateException("A value is required for banners");
        }
    }

    /**
     * Returns a fixed type because the base class would otherwise derive it from a layout
     * resource, which getDefaultLayout refuses to supply.
     */
    @Override
    public int getViewType() {
        return 0;
    }

    /**
     * The view is created in code at full width and wrapped height; this is why getDefaultLayout
     * and layout(int) throw.
     */
    @Override
    public android.view.View buildView(android.view.ViewGroup viewGroup) {
        HomeBannerItemWithoutText view = new HomeBannerItemWithoutText(viewGroup.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    /**
     * Runs after bind has copied every field onto the view, so bindBanners sees the final banners
     * and listeners. The validation throws if the model was mutated during the bind call.
     */
    @Override
    public void handlePostBind(Object view, int i) {
        HomeBannerItemWithoutText item = (HomeBannerItemWithoutText) view;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
        item.bindBanners();
    }

    /**
     * Returning the whole span count makes the row fill a full line in a grid, e.g. all 3 columns
     * when totalSpanCount is 3.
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
     * Rejects null up front, so a set flag always means a non-null list. onMutation lets Epoxy
     * report an edit made after the model was added to a controller.
     */
    public HomeBannerItemWithoutTextModelBuilder banners(List<StoreRecommendBanner> banners) {
        if (banners == null) {
            throw new IllegalArgumentException("banners cannot be null");
        }
        setFlags.set(0);
        onMutation();
        this.banners = banners;
        return this;
    }

    /**
     * Listener setters accept null; a null listener reaches the view on the next full bind.
     */
    public HomeBannerItemWithoutTextModelBuilder listener(kotlin.jvm.functions.Function2<? super Integer, ? super StoreRecommendBanner, Unit> itemClickCallback) {
        onMutation();
        this.listener = itemClickCallback;
        return this;
    }

    public HomeBannerItemWithoutTextModelBuilder visibleChangeListener(kotlin.jvm.functions.Function3<? super StoreRecommendBanner, ? super Integer, ? super Boolean, Unit> itemClickCallback) {
        onMutation();
        this.visibleChangeListener = itemClickCallback;
        return this;
    }

    /**
     * Detaches both callbacks so a recycled view cannot call into this model's listeners. Banners
     * stay on the view until the next bind.
     */
    @Override
    public void unbind(Object view) {
        super.unbind(view);
        ((HomeBannerItemWithoutText) view).setListener(null);
        ((HomeBannerItemWithoutText) view).setVisibleChangeListener(null);
    }
    /**
     * Each id, show, hide and spanSizeOverride override only delegates and returns this model so
     * that calls can be chained.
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

    /**
     * Throws for the same reason as getDefaultLayout: the view comes from buildView, not from a
     * layout resource.
     */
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
     * Same as id(CharSequence), but typed as the builder interface for chained setup.
     */
    public HomeBannerItemWithoutTextModelBuilder idText(CharSequence key) {
        super.id(key);
        return this;
    }

    public HomeBannerItemWithoutTextModelBuilder spanSizeOverrideValue(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    /**
     * Returns the model to its unset state, so banners() must be called again before the next
     * addTo.
     */
    @Override
    public EpoxyModel reset() {
        setFlags.clear();
        banners = null;
        listener = null;
        visibleChangeListener = null;
        super.reset();
        return this;
    }

    @Override
    public void bind(Object view) {
        bind((HomeBannerItemWithoutText) view);
    }

    /**
     * Full bind: resets positionOffset to 0 and copies all fields, null listeners included. The
     * partial bind below never touches positionOffset.
     */
    public void bind(HomeBannerItemWithoutText view) {
        super.bind(view);
        view.positionOffset = 0;
        view.setVisibleChangeListener(visibleChangeListener);
        view.setListener(listener);
        view.banners = banners;
    }

    /**
     * Partial rebind for a row with the same id. A previous model of another type falls back to
     * the full bind. A listener is replaced only when one side is null and the other is not, so
     * swapping one non-null callback for another leaves the old one on the view. Banners are
     * compared with equals and reassigned only when they differ.
     */
    @Override
    public void bind(Object view, EpoxyModel previousModel) {
        HomeBannerItemWithoutText item = (HomeBannerItemWithoutText) view;
        if (!(previousModel instanceof HomeBannerItemWithoutTextModel)) {
            bind(item);
            return;
        }
        HomeBannerItemWithoutTextModel that = (HomeBannerItemWithoutTextModel) previousModel;
        super.bind(item);
        if ((visibleChangeListener == null) != (that.visibleChangeListener == null)) {
            item.setVisibleChangeListener(visibleChangeListener);
        }
        if ((listener == null) != (that.listener == null)) {
            item.setListener(listener);
        }
        if ((banners != null ? banners.equals(that.banners) : that.banners == null)) {
        } else {
            item.banners = banners;
        }
    }

	/**
	 * Calls the view's debugDump on each visibility change, before the base handling.
	 */
	@Override
    public void onVisibilityChanged(float percentVisibleHeight, float  percentVisibleWidth, int visibleHeight, int visibleWidth, Object view) {
        ((HomeBannerItemWithoutText) view).debugDump();
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    /**
     * Passes Epoxy's visibility state code through to the view's onStateChanged, then to the base
     * model.
     */
    @Override
    public void onVisibilityStateChanged(int visibilityState, Object view) {
        ((HomeBannerItemWithoutText) view).onStateChanged(visibilityState);
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, Object view, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public String toString() {
        return "HomeBannerItemWithoutTextModel_{banners_List=" + banners
                + ", realPosition_Int=" + 0
                + "}"
                + super.toString();
    }

    /**
     * Matches the partial bind: banners compare by equals and listeners only by whether they are
     * set. Two models that differ only in which non-null listener they hold compare equal, so
     * Epoxy will not rebind.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof HomeBannerItemWithoutTextModel)) return false;
        if (!super.equals(o)) return false;
        HomeBannerItemWithoutTextModel that = (HomeBannerItemWithoutTextModel) o;
        if (banners != null ? !banners.equals(that.banners) : that.banners != null) return false;
         if ((listener == null) != (that.listener == null)) return false;
 if ((visibleChangeListener == null) != (that.visibleChangeListener == null)) return false;
        return true;
    }

    /**
     * Consistent with equals: beyond the base hash, only banners and a 1 or 0 for each listener
     * feed in. The constant zero steps shift the value without adding any state.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + (banners != null ? banners.hashCode() : 0);
        result = 31 * result + 0;
        result = 31 * result + (listener != null ? 1 : 0);
 result = 31 * result + (visibleChangeListener != null ? 1 : 0);
        return result;
    }
}
