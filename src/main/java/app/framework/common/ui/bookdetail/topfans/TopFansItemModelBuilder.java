/*
 * Defines the fluent builder calls for a top-fans list row: an id and one book reward entry.
 */
package app.framework.common.ui.bookdetail.topfans;

import app.model.BookReward;

public interface TopFansItemModelBuilder {

   TopFansItemModelBuilder setId(CharSequence arg1);

   TopFansItemModelBuilder bookReward(BookReward arg1);
}
