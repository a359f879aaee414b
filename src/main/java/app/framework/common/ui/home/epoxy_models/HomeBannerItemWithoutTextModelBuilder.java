/*
 * Chained setters for the banner model: its banner list, a callback taking an Integer and a
 * StoreRecommendBanner, a visibility callback, an id and a span-size override.
 */
package app.framework.common.ui.home.epoxy_models;

import android.view.ViewGroup;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import java.util.BitSet;
import java.util.List;
import kotlin.Unit;
import app.model.StoreRecommendBanner;

/**
 * Builder of HomeBannerItemWithoutTextModel: each setter returns the builder so calls can be chained.
 */
public interface HomeBannerItemWithoutTextModelBuilder {
    HomeBannerItemWithoutTextModelBuilder banners(List<StoreRecommendBanner> banners);

    /**
     * The callback receives an Integer and a StoreRecommendBanner.
     */
    HomeBannerItemWithoutTextModelBuilder listener(kotlin.jvm.functions.Function2<? super Integer, ? super StoreRecommendBanner, Unit> itemClickCallback);

    /**
     * The visibility callback receives the banner, an Integer and a Boolean, in that order.
     */
    HomeBannerItemWithoutTextModelBuilder visibleChangeListener(kotlin.jvm.functions.Function3<? super StoreRecommendBanner, ? super Integer, ? super Boolean, Unit> visibleChangeListener);

    /**
     * Sets the model id from a text key.
     */
    HomeBannerItemWithoutTextModelBuilder idText(CharSequence key);

    HomeBannerItemWithoutTextModelBuilder spanSizeOverrideValue(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
