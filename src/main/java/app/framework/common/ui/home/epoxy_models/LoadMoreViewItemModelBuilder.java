package app.framework.common.ui.home.epoxy_models;

import android.view.View;
import com.idealfic.app.R;
import java.util.Objects;
import app.framework.common.ui.bookdetail.epoxy_models.DetailBaseModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Builder of LoadMoreViewItemModel: each setter returns the builder so calls can be chained.
 */
public interface LoadMoreViewItemModelBuilder {
    LoadMoreViewItemModelBuilder loadMoreViewId();
}
