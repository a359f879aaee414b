/*
 * Runs two mapping steps of the bookshelf sync, chosen by kind. Kind 0 reads a raw HTTP body and
 * parses it into a CloudBookDataModel. Every other kind turns the merged shelf list into the push
 * operation. That second step reads the "uer_is_migration:" flag, which BookshelfMigrationFunction
 * sets to true on a first cloud pull and to false otherwise.
 */
package com.elritix.data;

import app.bookshelf.AppDatabaseProvider;
import io.reactivex.functions.Function;
import io.reactivex.Single;
import app.util2.ReaderCache;
import com.elritix.data.cache.CacheClient;
import com.elritix.data.network.model.CloudBookDataModel;
import com.elritix.data.network.model.CloudBookDataModelJsonAdapter;

import io.reactivex.internal.operators.maybe.MaybeFlatMapCompletable;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.play.core.assetpacks.r0_2;
import com.google.android.play.core.assetpacks.u0_2;

import okhttp3.ResponseBody;

public final class MigrationMapper implements Function {
    public final int kind;
    public final BookshelfRepository owner;

    @Override
    public final Object apply(Object value) throws IOException {
        switch (kind) {
            case 0:
                {
                    BookshelfRepository owner = this.owner;
                    ResponseBody response = (ResponseBody) value;
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    Intrinsics.checkNotNullParameter(response, "it");
                    ReaderCache cache = owner.dataSource.cacheClient;
                    // OkHttp's string() reads the whole body into memory and consumes it, so the
                    // body cannot be read again.
                    String json = response.string();
                    Objects.requireNonNull(cache);
                    Intrinsics.checkNotNullParameter(json, "json");
                    // Parsing uses the same Moshi instance that the cache client serializes with.
                    return (CloudBookDataModel) new CloudBookDataModelJsonAdapter(((CacheClient) cache.client).getSerializer()).fromJson(json);
                }
            default:
                {
                    BookshelfRepository owner = this.owner;
                    List list = (List) value;
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    // The list itself is not needed for the push; it only signals that the merged
                    // shelf was saved.
                    Intrinsics.checkNotNullParameter(list, "it");
                    CoreStore store = owner.dataSource;
                    ReaderCache cache = store.cacheClient;
                    int userId = store.getBalance();
                    Objects.requireNonNull(cache);
                    // If the flag was never written for this user, the default false applies and
                    // the push is made as a non-migration.
                    boolean migrated = cache.getBoolean(Intrinsics.stringPlus("uer_is_migration:", userId), false);
                    // The merged shelf is pushed back, the migration flag read above passed on.
                    return owner.pushBookshelf(migrated);
                }
        }
    }

    public MigrationMapper(BookshelfRepository repository, int kind) {

        // Only 0 selects parsing; any other value selects the push branch.
        this.kind = kind;
        this.owner = repository;
    }
}
