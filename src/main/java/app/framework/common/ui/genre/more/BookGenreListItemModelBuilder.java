/*
 * Chained setters for BookGenreListItemModel_: the book a row shows, a listener taking that book,
 * a click listener taking two strings, and the model id.
 */
package app.framework.common.ui.genre.more;

import android.view.View;
import android.view.ViewGroup;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import java.util.BitSet;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import app.search.model.SearchBook;

/**
 * Builder of the model BookGenreListItemModel_: each setter returns the builder, so calls chain.
 */
public interface BookGenreListItemModelBuilder {
    BookGenreListItemModelBuilder book(SearchBook book);

    BookGenreListItemModelBuilder listener(Function1<? super SearchBook, Unit> listener);

    BookGenreListItemModelBuilder clickListener(Function2<? super String, ? super String, Unit> clickListener);

    /**
     * Sets the Epoxy model id from key; Epoxy uses it to tell rows apart across builds.
     */
    BookGenreListItemModelBuilder withId(CharSequence key);
}
