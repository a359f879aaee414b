/*
 * Declares the chained setters of SearchBookByNameItem_: the book shown, its name as text, and a
 * click handler that gets a SearchBook and returns Unit.
 */
package app.framework.common.ui.search;

import app.framework.common.ui.home.model_helpers.ViewBindingHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.idealfic.app.R;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import app.search.model.SearchBook;

/**
 * Builder of the model SearchBookByNameItem_: each setter returns the builder, so calls chain.
 */
public interface SearchBookByNameModelBuilder {
    SearchBookByNameModelBuilder book(SearchBook book);

    SearchBookByNameModelBuilder bookName(String bookName);

    /**
     * The handler's parameter is typed ? super SearchBook, so a handler written for SearchBook or
     * any of its supertypes is accepted.
     */
    SearchBookByNameModelBuilder setOnBookClick(Function1<? super SearchBook, Unit> onItemClickListener);
}
