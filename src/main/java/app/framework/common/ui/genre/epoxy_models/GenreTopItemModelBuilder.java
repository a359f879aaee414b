package app.framework.common.ui.genre.epoxy_models;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import app.model.NewGenreGroup;

/**
 * Setters for GenreTopItemModel_, one for each field it hands to the GenreTopItem view. Each one
 * returns the builder so calls can be chained.
 */
public interface GenreTopItemModelBuilder {
    GenreTopItemModelBuilder group(NewGenreGroup group);

    GenreTopItemModelBuilder realPos(int realPos);

    GenreTopItemModelBuilder selectPos(int selectPos);

    GenreTopItemModelBuilder listener(Function2<? super NewGenreGroup, ? super Integer, Unit> listener);

    GenreTopItemModelBuilder withId(CharSequence key);
}
