/*
 * Declares the chained setters for the model of a ranking title row: its id, its RankingTitle and
 * a click callback. Each setter returns this builder, so calls chain.
 */
package app.framework.common.ui.ranking.epoxy_models;

import android.view.View;
import android.view.ViewGroup;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import java.util.BitSet;
import java.util.Objects;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import app.model.RankingTitle;
import app.common.JsonWriters;

/**
 * Builder of the model BookRankingTitleItemModel: each setter returns the builder, so calls chain.
 */
public interface BookRankingTitleItemModelBuilder {
    BookRankingTitleItemModelBuilder useTitleId();

    BookRankingTitleItemModelBuilder setRankingTitle(RankingTitle rankingTitle);

    /**
     * Function1 is taken as a raw type, so the compiler does not check the callback's parameter
     * type, and any Function1 is accepted.
     */
    BookRankingTitleItemModelBuilder setListener(Function1 itemClickCallback);
}
