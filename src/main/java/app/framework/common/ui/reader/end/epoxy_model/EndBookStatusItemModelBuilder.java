/*
 * Declares the chained setters of EndBookStatusItemModel: an id, the last page's book info, the
 * book and a no-argument listener. Each returns the builder, so one expression can configure the
 * model.
 */
package app.framework.common.ui.reader.end.epoxy_model;

import kotlin.jvm.functions.Function0;

import app.model.Book;
import app.model.LastPageBookInfo;

/**
 * Setters of EndBookStatusItemModel; each returns the builder, so calls chain.
 */
public interface EndBookStatusItemModelBuilder {

  EndBookStatusItemModelBuilder withStatusItemId();

  EndBookStatusItemModelBuilder setLastPageBookInfo(LastPageBookInfo lastPageBookInfo);

  EndBookStatusItemModelBuilder setBook(Book book);

  EndBookStatusItemModelBuilder setListener(Function0 listener);
}
