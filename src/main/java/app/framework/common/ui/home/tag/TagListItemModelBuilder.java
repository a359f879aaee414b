/*
 * Lets a caller fill one item model with a SearchBook, two callbacks and a string id in a single
 * chain of calls.
 */
package app.framework.common.ui.home.tag;

import android.view.View;
import android.view.ViewGroup;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import java.util.BitSet;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.search.model.SearchBook;

/**
 * Builder of the model TagListItemModel: each setter returns the builder, so calls chain.
 */
public interface TagListItemModelBuilder {
    TagListItemModelBuilder book(SearchBook searchBook);

    TagListItemModelBuilder listener(Function1<? super SearchBook, Unit> listener);

    /**
     * Unlike listener, this callback takes two String arguments and no SearchBook.
     */
    TagListItemModelBuilder itemClick(Function2<? super String, ? super String, Unit> itemClickListener);

    TagListItemModelBuilder withStringId(CharSequence key);
}
