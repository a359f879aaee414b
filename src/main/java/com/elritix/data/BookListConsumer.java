/*
 * Converts a list of book models from a stream into entities and syncs them into the app
 * database's cache store. Each model is mapped one to one through EntityMappers.toBookEntity,
 * keeping list order. The replace flag from the constructor is passed unchanged to syncItems.
 */
package com.elritix.data;

import com.elritix.data.network.model.BookModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.bookshelf.AppDatabaseProvider;
import io.reactivex.functions.Consumer;
import mapper.EntityMappers;

public final class BookListConsumer implements Consumer {
    public final BookDataRepository repository;
    public final boolean replace;

    public BookListConsumer(
            BookDataRepository repository,
            boolean replace) {
        this.repository = repository;
        this.replace = replace;
    }

    @Override
    public final void accept(Object obj) {
        BookDataRepository repository = this.repository;
        boolean replace = this.replace;
        Iterable books = (List) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(repository, "this$0");
        com.google.android.play.core.assetpacks.r0_2 db = repository.session.assetPackStore;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(books, "it");
        // The list is presized to the input's size when the input is a collection, or to 10
        // otherwise.
        ArrayList bookEntities = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(books, 10));
        for (BookModel model : (Iterable<BookModel>) books) {
            bookEntities.add(EntityMappers.toBookEntity(model));
        }
        // An empty input still reaches syncItems, as an empty list.
        Objects.requireNonNull(db);
        ((AppDatabaseProvider) db.c).database.cacheStore().syncItems(bookEntities, replace);
    }
}
