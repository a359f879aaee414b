/*
 * Chained setter contract for a genre title model, setting its group, id key and span-size
 * callback; GenreTitleItem_ implements it.
 */
package app.framework.common.ui.genre.epoxy_models;

import com.airbnb.epoxy.EpoxyModel;

import app.model.NewGenreGroup;

public interface GenreTitleItemModelBuilder {

    GenreTitleItemModelBuilder withGroup(NewGenreGroup genreGroup);

    GenreTitleItemModelBuilder withId(CharSequence key);

    GenreTitleItemModelBuilder withSpanSize(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
