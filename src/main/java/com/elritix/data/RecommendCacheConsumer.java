/*
 * Caches a successful recommendation result and passes it downstream. The model is serialized to
 * JSON and stored, together with the current time, under keys built from the prefix, the app page,
 * the gender and the balance string. The model is then emitted and the emitter completed.
 */
package com.elritix.data;

import com.elritix.data.cache.CacheClient;
import com.elritix.data.network.model.RecommendModel;
import com.elritix.data.network.model.RecommendModelJsonAdapter;
import io.reactivex.functions.Consumer;
import io.reactivex.Emitter;
import app.util2.ReaderCache;

public final class RecommendCacheConsumer implements Consumer {
    public final BookRepository2 repository;
    public final int genreId;
    public final String appPage;
    public final Emitter emitter;

    public RecommendCacheConsumer(BookRepository2 repository2, int n, String s, Emitter observableEmitter) {
        this.repository = repository2;
        this.genreId = n;
        this.appPage = s;
        this.emitter = observableEmitter;
    }

    @Override
    public final void accept(final Object o) {
        final BookRepository2 this$0 = this.repository;
        final int $genreId = this.genreId;
        final String $appPage = this.appPage;
        final Emitter $emitter = this.emitter;
        final RecommendModel m = (RecommendModel) o;
        final ReaderCache cache = this$0.coreStore.cacheClient;
        // genreId is an int, so genre always holds that value and the keys use it as the gender.
        final Integer genre = $genreId;
        final long currentTimeMillis = System.currentTimeMillis();
        final String userId = String.valueOf(this$0.coreStore.getBalance());
        final String prefix = cache.keyPrefix();
        int gender;
        if (genre == null) {
            gender = cache.getGender();
        } else {
            gender = genre;
        }
        final String json = new RecommendModelJsonAdapter(((CacheClient) cache.client).getSerializer()).toJson(m);
        // For page home, gender 2 and balance 0, the keys end home:recommend_time:2_0 and
        // home:recommend:2_0.
        cache.putLong(prefix + ":" + $appPage + ":recommend_time:" + gender + "_" + userId, currentTimeMillis);
        cache.putString(prefix + ":" + $appPage + ":recommend:" + gender + "_" + userId, json);
        // Emitting onNext then onComplete ends the stream with this single model.
        $emitter.onNext(m);
        $emitter.onComplete();
    }
}
