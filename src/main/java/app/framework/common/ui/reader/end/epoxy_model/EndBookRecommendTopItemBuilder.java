/*
 * Declares chained setters, each returning the builder, through which a caller fills in an id, an
 * EndPageBook and a no-argument listener.
 */
package app.framework.common.ui.reader.end.epoxy_model;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import app.model.EndPageBook;

public interface EndBookRecommendTopItemBuilder {

  EndBookRecommendTopItemBuilder setIdSequence(CharSequence idSequence);

  EndBookRecommendTopItemBuilder setEndPageBook(EndPageBook endPageBook);

  EndBookRecommendTopItemBuilder setListener(Function0<Unit> listener);
}
