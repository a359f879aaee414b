/*
 * Produces a Single of the motion menu list, choosing cached or network data at call time. It
 * reads the JSON list and its saved time from the reader cache. If the time passes d0_2.e, is
 * still inside the cache window and a list was parsed, it maps the cached models with u0_2.H and
 * returns them at once. Otherwise it fetches from the API, applies the shared transformer and
 * saves each success through UserDataConsumer type 2, which writes the same two cache keys. It
 * then maps the result and resumes with MenuRequestFallback on error.
 */
package com.elritix.data;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.play.core.assetpacks.u0_2;
import com.elritix.common.transform.ExceptionTransform;
import com.elritix.data.cache.CacheClient;
import com.elritix.data.network.model.MotionMenuModel;

import app.api.ApiService;
import app.data.mapper.ModelMapper;
import io.reactivex.Single;
import app.util2.ReaderCache;

import io.reactivex.internal.operators.single.SingleResumeNext;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Pair;

public final class MotionMenuCallable implements Callable {
    public final UserDataRepository repository;
    /**
     * Both flags are final and set to true, so cacheMillis below always resolves to noCache, which
     * is 0.
     */
    public final boolean forceRefresh = true;
    public final boolean useLongCache = true;

    public MotionMenuCallable(UserDataRepository repository) {
        this.repository = repository;
    }

    @Override
    public final Object call() throws IOException {
        UserDataRepository repository = this.repository;
        boolean forceRefresh = this.forceRefresh;
        boolean useLongCache = this.useLongCache;

        Intrinsics.checkNotNullParameter(repository, "this$0");
        ReaderCache cache = repository.coreStore.cacheClient;
        // The empty default makes a missing key count as blank, which produces the (0, null) pair.
        String json = cache.getString("motion_menu", "");
        boolean blank = kotlin.text.StringsKt.isBlank(json);
        long noCache = 0L;
        Pair pair;
        if (blank) {
            pair = new Pair<>(0L, null);
        } else {
            // Moshi parses the JSON through an adapter for List<MotionMenuModel>, and the result
            // is cast to List.
            List cachedList = (List) ((CacheClient) cache.client).getSerializer()
                    .adapter(com.squareup.moshi.Types.newParameterizedType(List.class, MotionMenuModel.class))
                    .fromJson(json);
            pair = new Pair<>(cache.getLong("motion_menu_time"), cachedList);
        }
        long savedTime = ((Number) pair.component1()).longValue();
        Iterable cached = (List) pair.component2();

        // A forced refresh leaves no cache window; otherwise pick the long or short one.
        long cacheMillis = !forceRefresh ? useLongCache ? repository.longCacheMillis : repository.shortCacheMillis : noCache;

        Single result;
        // Example: with cacheMillis 0, the cached branch runs only when savedTime is not earlier
        // than the current time and the list is non-null. A null list always goes to the network.
        if (kotlinx.coroutines.d0_2.e(savedTime) && savedTime + cacheMillis >= System.currentTimeMillis() && cached != null) {
            // collectionSizeOrDefault sizes the output from the cached collection and falls back
            // to 10 only when it is not a Collection.
            ArrayList list = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(cached, 10));
            for (MotionMenuModel model : (Iterable<MotionMenuModel>) cached) {
                list.add(u0_2.H(model));
            }
            result = Single.just(list);
        } else {
            Single request = ((ApiService) repository.coreStore.requestClient.e).fetchMotionMenu();
            ExceptionTransform transform = ExceptionTransform.INSTANCE;
            Single transformed = request.compose(androidx.appcompat.widget.i_2.d);
            UserDataConsumer saver = new UserDataConsumer(repository, 2);
            Single mapped = new io.reactivex.internal.operators.single.SingleDoOnSuccess<>(transformed, saver)
                    .map(ModelMapper.MOTION_MENU_MAPPER);
            // The fallback receives the cached list, which may be null, and the forceRefresh flag.
            // SingleResumeNext switches to the Single it returns when the mapped request fails.
            com.applovin.exoplayer2.a.MenuRequestFallback fallback = new com.applovin.exoplayer2.a.MenuRequestFallback(cached, forceRefresh);
            result = new SingleResumeNext<>(mapped, fallback);
        }

        return result;
    }
}
