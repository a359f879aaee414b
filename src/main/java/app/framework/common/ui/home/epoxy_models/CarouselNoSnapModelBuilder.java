/*
 * Declares the setters of the CarouselNoSnap model. They cover layout and prefetch options, an
 * item decoration, padding in three forms, Epoxy's bind, unbind and visibility listeners, the id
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
 * Builder of CarouselNoSnapModel_: each setter returns the builder so calls can be chained.
 */
public interface CarouselNoSnapModelBuilder {
    CarouselNoSnapModelBuilder hasFixedSize(boolean hasFixedSize);

    CarouselNoSnapModelBuilder initialPrefetchItemCount(int initialPrefetchItemCount);

    CarouselNoSnapModelBuilder itemDecoration(RecyclerView.ItemDecoration itemDecoration);

    /**
     * In the model this setting and initialPrefetchItemCount reset each other, so the one called
     * last is used.
     */
    CarouselNoSnapModelBuilder numViewsToShowOnScreen(float numViewsToShowOnScreen);

    CarouselNoSnapModelBuilder onBind(OnModelBoundListener<CarouselNoSnapModel_, CarouselNoSnap> listener);

    CarouselNoSnapModelBuilder onUnbind(OnModelUnboundListener<CarouselNoSnapModel_, CarouselNoSnap> listener);

    CarouselNoSnapModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<CarouselNoSnapModel_, CarouselNoSnap> listener);

    CarouselNoSnapModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<CarouselNoSnapModel_, CarouselNoSnap> listener);

    /**
     * padding, paddingDp and paddingRes each clear the other two in the model, so only the last
     * one set applies.
     */
    CarouselNoSnapModelBuilder padding(Carousel.Padding padding);

    CarouselNoSnapModelBuilder paddingDp(int paddingDp);

    CarouselNoSnapModelBuilder paddingRes(int paddingRes);

    /**
     * These are Epoxy's id forms. The key and multi-value forms are hashed into the model's single
     * long id.
     */
    CarouselNoSnapModelBuilder id(long id);

    CarouselNoSnapModelBuilder id(long id1, long id2);

    CarouselNoSnapModelBuilder id(CharSequence key);

    CarouselNoSnapModelBuilder id(CharSequence key, long id);

    CarouselNoSnapModelBuilder id(CharSequence key, CharSequence... otherKeys);

    CarouselNoSnapModelBuilder id(Number... ids);

    /**
     * models is required: the model's addTo throws IllegalStateException without it.
     */
    CarouselNoSnapModelBuilder models(List<? extends EpoxyModel<?>> models);

    CarouselNoSnapModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);
}
