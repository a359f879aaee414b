package app.framework.common.ui.home.epoxy_models;

import app.framework.common.ui.home.model_helpers.ViewBindingHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import kotlin.jvm.internal.Intrinsics;
import com.idealfic.app.R;
import java.util.Objects;
import app.common.JsonWriters;

/**
 * Builder of TitleLikeItem_: each setter returns the builder so calls can be chained.
 */
public interface TitleLikeItemModelBuilder {
    TitleLikeItemModelBuilder withMoreBooksId();

    TitleLikeItemModelBuilder withSpanSize(EpoxyModel.SpanSizeOverrideCallback callback);

    TitleLikeItemModelBuilder title(String title);
}
