package app.framework.common.ui.home.epoxy_models;

import android.view.View;
import app.framework.common.ui.bookdetail.epoxy_models.DetailBaseModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.idealfic.app.R;

/**
 * Builder of HomeSpaceItemModel: each setter returns the builder so calls can be chained.
 */
public interface HomeSpaceItemModelBuilder {
    HomeSpaceItemModelBuilder idText(CharSequence key);

    HomeSpaceItemModelBuilder spanSizeOverrideValue(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
