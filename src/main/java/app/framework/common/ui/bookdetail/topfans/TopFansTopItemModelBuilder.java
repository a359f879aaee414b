/*
 * Defines the fluent builder calls for the top-fans header row: an id and a list of rewards.
 */
package app.framework.common.ui.bookdetail.topfans;

import java.util.List;

import app.model.BookReward;

public interface TopFansTopItemModelBuilder {

   TopFansTopItemModelBuilder setId(CharSequence arg1);

   TopFansTopItemModelBuilder topList(List<BookReward> arg1);
}
