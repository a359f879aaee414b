package app.framework.common.ui.reader.end.epoxy_model;

import app.model.EndPageBook;

/**
 * Setters of EndBookRecommendItem_; each returns the builder, so calls chain.
 */
public interface EndBookRecommendItemBuilder {

  EndBookRecommendItemBuilder setDefaultId();

  EndBookRecommendItemBuilder setBook(EndPageBook book);
}
