/*
 * Declares the same chainable setters as CarouselNoSnapModelBuilder, typed for
 * CarouselSkusSnapModel_ and CarouselSkusSnap. They cover layout and prefetch options, an item
 * decoration, padding in three forms, Epoxy's bind, unbind and visibility listeners, the id
 * overloads, the child models and a span size override.
 */
package app.framework.common.ui.home.epoxy_models;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.List;

/**
 * Builder of CarouselSkusSnapModel_: each setter returns the builder so calls can be chained.
 */
public interface CarouselSkusSnapModelBuilder {
    CarouselSkusSnapModelBuilder hasFixedSize(boolean hasFixedSize);

    CarouselSkusSnapModelBuilder initialPrefetchItemCount(int initialPrefetchItemCount);

    CarouselSkusSnapModelBuilder itemDecoration(RecyclerView.ItemDecoration itemDecoration);

    CarouselSkusSnapModelBuilder numViewsToShowOnScreen(float numViewsToShowOnScreen);

    /**
     * The listener types carry the concrete model and view, so a bound listener gets
     * CarouselSkusSnapModel_ and CarouselSkusSnap without casting.
     */
    CarouselSkusSnapModelBuilder onBind(OnModelBoundListener<CarouselSkusSnapModel_, CarouselSkusSnap> listener);

    CarouselSkusSnapModelBuilder onUnbind(OnModelUnboundListener<CarouselSkusSnapModel_, CarouselSkusSnap> listener);

    CarouselSkusSnapModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<CarouselSkusSnapModel_, CarouselSkusSnap> listener);

    CarouselSkusSnapModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<CarouselSkusSnapModel_, CarouselSkusSnap> listener);

    CarouselSkusSnapModelBuilder padding(Carousel.Padding padding);

    CarouselSkusSnapModelBuilder paddingDp(int paddingDp);

    CarouselSkusSnapModelBuilder paddingRes(int paddingRes);

    /**
     * These follow Epoxy's id forms; the key and multi-value ones are hashed into one long id.
     */
    CarouselSkusSnapModelBuilder id(long id);

    CarouselSkusSnapModelBuilder id(long id1, long id2);

    CarouselSkusSnapModelBuilder id(CharSequence key);

    CarouselSkusSnapModelBuilder id(CharSequence key, long id);

    CarouselSkusSnapModelBuilder id(CharSequence key, CharSequence... otherKeys);

    CarouselSkusSnapModelBuilder id(Number... ids);

    CarouselSkusSnapModelBuilder models(List<? extends EpoxyModel<?>> models);

    /**
     * Takes Epoxy's callback for choosing how many grid spans the carousel uses.
     */
    CarouselSkusSnapModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);
}
