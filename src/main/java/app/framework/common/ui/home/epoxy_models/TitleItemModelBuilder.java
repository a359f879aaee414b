/*
 * Declares the chainable setters a controller uses to fill a TitleItemModel, each returning the
 * builder so calls can be strung together.
 */
package app.framework.common.ui.home.epoxy_models;

import app.model.StoreRecommend;
import com.airbnb.epoxy.EpoxyModel;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public interface TitleItemModelBuilder {
    TitleItemModelBuilder withId(CharSequence key);

    TitleItemModelBuilder listener(Function1<? super String, Unit> listener);

    TitleItemModelBuilder withSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);

    TitleItemModelBuilder recommend(StoreRecommend recommend);
}
