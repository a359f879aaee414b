/*
 * Declares the chained setters of SearchResultItemModel: the SearchBook, two two-argument
 * callbacks, the item's position and its id key. Each returns the builder, so one expression can
 * configure the model.
 */
package app.framework.common.ui.search.result;

import android.support.v4.media.session.b_2;
import android.view.View;
import android.view.ViewGroup;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import kotlin.jvm.functions.Function2;
import java.util.BitSet;
import java.util.Objects;
import kotlin.Unit;
import app.search.model.SearchBook;
import text.StringBuilders;

/**
 * Builder of the model SearchResultItemModel: each setter returns the builder, so calls chain.
 */
public interface SearchResultItemModelBuilder {
    SearchResultItemModelBuilder setBook(SearchBook searchBook);

    /**
     * Function2 is raw here, so the callbacks' argument and result types go unchecked at this
     * interface.
     */
    SearchResultItemModelBuilder setFlItemClickListener(Function2 flItemClick);

    SearchResultItemModelBuilder setListener(Function2 listener);

    SearchResultItemModelBuilder setRealPos(int realPos);

    SearchResultItemModelBuilder withId(CharSequence key);
}
