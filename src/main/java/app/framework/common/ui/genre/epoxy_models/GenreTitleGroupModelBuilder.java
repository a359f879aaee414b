/*
 * Chained setter contract for a genre-group model. It sets a group, a bind callback that receives
 * the group and an Integer, an id key, a layout resource id and realPos, and each returns the
 * builder.
 */
package app.framework.common.ui.genre.epoxy_models;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import app.model.NewGenreGroup;

public interface GenreTitleGroupModelBuilder {
    GenreTitleGroupModelBuilder withBindCallback(Function2<? super NewGenreGroup, ? super Integer, Unit> function2);

    GenreTitleGroupModelBuilder withGroup(NewGenreGroup genreGroup);

    GenreTitleGroupModelBuilder withId(CharSequence key);

    GenreTitleGroupModelBuilder withLayoutResource(int layoutResId);

    GenreTitleGroupModelBuilder withRealPos(int i);
}
