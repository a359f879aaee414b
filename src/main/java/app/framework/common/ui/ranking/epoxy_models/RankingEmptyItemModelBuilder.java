package app.framework.common.ui.ranking.epoxy_models;

import android.view.View;
import app.framework.common.ui.bookdetail.epoxy_models.DetailBaseModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.idealfic.app.R;

/**
 * Builder of the model RankingEmptyItemModel: each setter returns the builder, so calls chain.
 */
public interface RankingEmptyItemModelBuilder {
    RankingEmptyItemModelBuilder rankingEmptyId();
}
