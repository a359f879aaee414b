/*
 * Chained setters for the horizontal scroller model: the recommend group it shows, its id, its
 * span size, and a callback.
 */
package app.framework.common.ui.home.epoxy_models;

import android.content.Context;
import android.view.ViewGroup;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import kotlin.jvm.internal.Intrinsics;
import java.util.BitSet;
import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.model.StoreRecommend;
import app.common.JsonWriters;

/**
 * Builder of HorizontalScrollerModel: each setter returns the builder so calls can be chained.
 */
public interface HorizontalScrollerModelBuilder {
    HorizontalScrollerModelBuilder recommend(StoreRecommend storeRecommend);

    HorizontalScrollerModelBuilder withIdentifier(CharSequence key);

    HorizontalScrollerModelBuilder withSpanSize(EpoxyModel.SpanSizeOverrideCallback callback);

    /**
     * The callback receives a String together with the StoreRecommend group.
     */
    HorizontalScrollerModelBuilder listener(Function2<? super String, ? super StoreRecommend, Unit> listener);
}
