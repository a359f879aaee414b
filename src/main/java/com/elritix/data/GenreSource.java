/*
 * Serves two roles, depending on how it is used, and target holds a different object for each. As
 * a Flowable source, it emits the cached genre list for a genre id and then either completes or
 * fetches a fresh list. On that fetch, PaymentResultConsumer variant 1 caches and emits a success,
 * and FallbackConsumer handles a failure. As a function, variant 0 turns an error into a fallback
 * chapter list from a captured catalog. Any other variant saves a book to the user's remote shelf
 * when the session's getBalance value is positive.
 */
package com.elritix.data;

import com.elritix.common.transform.ExceptionTransform;
import com.elritix.data.cache.CacheClient;
import com.elritix.data.network.model.NewGenreListModel;
import com.elritix.data.network.model.NewGenreListModelJsonAdapter;
import com.elritix.data.network.model.SimpleChapterModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.api.ApiService;
import app.bookshelf.AppDatabaseProvider;
import app.model.Book;
import io.reactivex.functions.Function;
import kotlin.Pair;
import io.reactivex.Completable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.Single;
import app.util2.ReaderCache;

public final class GenreSource implements Function, FlowableOnSubscribe<NewGenreListModel> {
    /**
     * In apply, 0 selects the error fallback and any other value selects the shelf save; subscribe
     * does not read it.
     */
    public final int variant;
    public final Object target;
    public final int id;

    public GenreSource(Object target, int id, int variant) {
        this.variant = variant;
        this.target = target;
        this.id = id;
    }

    @Override
    public final void subscribe(FlowableEmitter<NewGenreListModel> emitter) throws IOException {
        BookRepository2 repository = (BookRepository2) this.target;
        int genreId = this.id;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(repository, "this$0");
        ReaderCache cache = repository.coreStore.cacheClient;
        String prefix = cache.keyPrefix();
        String key = prefix + ":newGenre:" + genreId;
        // An absent entry reads as the empty default, which counts as blank and gives a null
        // model, so nothing cached is emitted.
        String cached = cache.getString(key, "");
        NewGenreListModel model = kotlin.text.StringsKt.isBlank(cached) ? null
                : (NewGenreListModel) new NewGenreListModelJsonAdapter(((CacheClient) cache.client).getSerializer()).fromJson(cached);
        // The time key is the prefix, a colon, then the full genre key (which already starts with
        // the prefix) and ':time'. PaymentResultConsumer builds the same key when it saves, so the
        // read matches the write.
        long savedAt = cache.getLong(prefix + ":" + key + ":time");
        Pair pair = new Pair<>(savedAt, model);
        long timestamp = ((Number) pair.component1()).longValue();
        NewGenreListModel cachedModel = (NewGenreListModel) pair.component2();
        if (cachedModel != null) {
            // A cached model is emitted before the freshness check, so subscribers get it at once
            // even when a refresh follows.
            emitter.onNext(cachedModel);
        }
        // Cached genres are served for one day before refreshing from the network.
        if (TimeUnit.DAYS.toMillis(1L) + timestamp >= System.currentTimeMillis() && cachedModel != null) {
            emitter.onComplete();
        } else {
            // Reached when the cached list is missing or older than one day; e.g. a list saved 25
            // hours ago has already been emitted and is now refetched.
            Single request = ((ApiService) repository.coreStore.requestClient.e).fetchGenreList(genreId);
            ExceptionTransform transform = ExceptionTransform.INSTANCE;
            Single chainedSingle = request.compose(androidx.appcompat.widget.i_2.d);
            PaymentResultConsumer cacheConsumer = new PaymentResultConsumer(repository, genreId, emitter, 1);
            FallbackConsumer errorHandler = new FallbackConsumer(cachedModel, emitter, 1);
            // This branch does not complete the emitter itself; that is left to the success and
            // error consumers, and onErrorComplete swallows the error afterwards, so this inner
            // subscription does not fail.
            chainedSingle.doOnSuccess(cacheConsumer).doOnError(errorHandler).ignoreElement().onErrorComplete().subscribe();
        }
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.variant) {
            case 0: {
                List catalog = (List) this.target;
                int bookId = this.id;
                Throwable error = (Throwable) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(catalog, "$catalog");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "it");
                Single chapters;
                // A non-empty captured catalog replaces the error with its chapters, converted for
                // this book id; an empty one re-raises the same error.
                if (!catalog.isEmpty()) {
                    ArrayList listx = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(catalog, 10));
                    Iterator it = catalog.iterator();
                    while (it.hasNext()) {
                        listx.add(com.google.android.play.core.assetpacks.u0_2.C((SimpleChapterModel) it.next(), bookId));
                    }
                    chapters = Single.just(listx);
                } else {
                    chapters = Single.error(error);
                }
                return chapters;
            }
            default: {
                BookshelfRepository bookshelfRepo = (BookshelfRepository) this.target;
                int bookId = this.id;
                Book book = (Book) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bookshelfRepo, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(book, "it");
                Completable result;
                // A positive getBalance value gates the remote save; zero or negative completes
                // without any request.
                if (bookshelfRepo.dataSource.getBalance() > 0) {
                    CoreStore generalStore = bookshelfRepo.dataSource;
                    androidx.appcompat.widget.RequestClient interactor = generalStore.requestClient;
                    com.google.android.play.core.assetpacks.r0_2 bookShelfDB = generalStore.assetPackStore;
                    int uid1 = generalStore.getBalance();
                    // The order and folder order sent are the user's highest stored ones plus one.
                    // For example, a stored 4 is sent as 5.0.
                    float latestRead = ((AppDatabaseProvider) bookShelfDB.c).database.metricsDao().getMaxOrder(uid1) + 1.0F;

                    CoreStore generalStore2 = bookshelfRepo.dataSource;
                    com.google.android.play.core.assetpacks.r0_2 dbHolder = generalStore2.assetPackStore;
                    int uid2 = generalStore2.getBalance();
                    float latestRead2 = ((AppDatabaseProvider) dbHolder.c).database.metricsDao().getMaxOrderFile(uid2) + 1.0F;

                    CoreStore prefStore = bookshelfRepo.dataSource;
                    // The last request argument is the result of f called with the same getBalance
                    // value.
                    String token = prefStore.assetPackStore.f(prefStore.getBalance());

                    Objects.requireNonNull(interactor);
                    // saveBookshelf receives the book id, the fixed values 1 and 0, both computed
                    // orders and that token.
                    Single side = ((ApiService) interactor.e)
                            .saveBookshelf(bookId, 1, 0, latestRead, latestRead2, token);

                    Objects.requireNonNull(side);
                    // The single's value is discarded; only its success or error reaches the
                    // caller, as a Completable.
                    result = new io.reactivex.internal.operators.completable.CompletableFromSingle<>(side);
                } else {
                    result = Completable.complete();
                }
                return result;
            }
        }
    }
}
