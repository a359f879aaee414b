/*
 * Chained setter contract that GenreItemModel implements. Each method sets one value (click
 * callback, genre, id key, realPos or span-size callback) and returns the builder so calls can be
 * strung together.
 */
package app.framework.common.ui.genre.epoxy_models;

import com.airbnb.epoxy.EpoxyModel;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import app.model.NewGenreItem;

public interface GenreItemModelBuilder {

    GenreItemModelBuilder withClickListener(Function1<? super NewGenreItem, Unit> itemClickCallback);

    GenreItemModelBuilder withGenre(NewGenreItem genre);

    GenreItemModelBuilder withId(CharSequence key);

    GenreItemModelBuilder withRealPos(int realPos);

    GenreItemModelBuilder withSpanSize(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
