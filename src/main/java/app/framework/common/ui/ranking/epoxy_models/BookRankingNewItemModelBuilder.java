/*
 * Declares the chained setters for the model of one book row in a ranking list. Each setter
 * returns this builder, so a caller can set the book, its position, its id and its three callbacks
 * in one expression.
 */
package app.framework.common.ui.ranking.epoxy_models;

import android.view.View;
import android.view.ViewGroup;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import kotlin.jvm.internal.Intrinsics;
import com.airbnb.epoxy.GeneratedModel;
import java.util.BitSet;
import java.util.Objects;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import app.model.RankBook;
import app.common.JsonWriters;

/**
 * Builder of the model BookRankingNewItemModel: each setter returns the builder, so calls chain.
 */
public interface BookRankingNewItemModelBuilder {
    BookRankingNewItemModelBuilder setBook(RankBook rankBook);

    BookRankingNewItemModelBuilder setRealPos(int position);

    /**
     * The ? super bounds accept a Kotlin lambda whose parameter types are wider than RankBook and
     * Integer, since Kotlin function types are contravariant in their parameters.
     */
    BookRankingNewItemModelBuilder setListener(Function2<? super RankBook, ? super Integer, Unit> listener);

    BookRankingNewItemModelBuilder setItemClickListener(Function1<? super String, Unit> itemClickCallback);

    BookRankingNewItemModelBuilder setVisibleChangeListener(Function3<? super String, ? super Boolean, ? super Integer, Unit> visibleChangeListener);

    BookRankingNewItemModelBuilder setIdSequence(CharSequence key);
}
