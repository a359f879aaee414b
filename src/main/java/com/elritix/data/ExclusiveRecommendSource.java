/*
 * Emits a channel's exclusive recommendations from a cache keyed by gender, channel and a balance
 * string, then decides whether to go to the network. A non-empty cached list is emitted first
 * unless a refresh is forced. The stream completes at once when the stored time passes the check
 * and lies inside the freshness window and the list is non-empty. Otherwise it requests the
 * channel recommendations and subscribes without keeping the subscription.
 * ExclusiveRecommendCacheConsumer handles success and CachedListErrorConsumer handles failure, and
 * both receive the emitter.
 */
package com.elritix.data;

import app.api.ApiService;
import com.squareup.moshi.Types;
import com.elritix.common.transform.ExceptionTransform;
import com.elritix.data.cache.CacheClient;
import com.elritix.data.network.model.StoreRecommendModel;
import kotlin.Pair;
import kotlin.text.StringsKt;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.Single;
import app.util2.ReaderCache;

import java.io.IOException;
import java.util.List;

public final class ExclusiveRecommendSource implements FlowableOnSubscribe<List<StoreRecommendModel>> {
    public final Integer genderId;
    public final ChannelRepository repository;
    public final String channelId;
    public final boolean forceRefresh;

    public ExclusiveRecommendSource(Integer n, ChannelRepository channelRepository, String s, boolean b) {
        this.genderId = n;
        this.repository = channelRepository;
        this.channelId = s;
        this.forceRefresh = b;
    }

    @Override
    public final void subscribe(final FlowableEmitter<List<StoreRecommendModel>> observableEmitter) throws IOException {
        final Integer $genderId = this.genderId;
        final ChannelRepository this$0 = this.repository;
        final String $channelId = this.channelId;
        final boolean $forceRefresh = this.forceRefresh;
        // A null genderId falls back to the gender stored in the cache client.
        final int gender = ($genderId == null) ? this$0.dataSource.cacheClient.getGender() : $genderId;
        final CoreStore coreStore = this$0.dataSource;
        final ReaderCache cache = coreStore.cacheClient;
        // The last key segment is the string form of getBalance().
        final String userId = String.valueOf(coreStore.getBalance());
        final String prefix = cache.keyPrefix();
        // List and time keys differ in shape. For gender 1, channel 5 and balance 0, the list key
        // ends exclusive_recommend_1_5_0 and the time key ends exclusive_recommend_time1_5_0, with
        // no underscore after time.
        final String json = cache.getString(prefix + ":exclusive_recommend_" + gender + "_" + $channelId + "_" + userId, "");
        Pair pair;
        if (StringsKt.isBlank(json)) {
            // A blank or missing entry yields time 0 and no list, and the empty list sends control
            // to the network branch.
            pair = new Pair<>(0L, null);
        } else {
            final List cached = (List) ((CacheClient) cache.client).getSerializer()
                    .adapter(Types.newParameterizedType(List.class, StoreRecommendModel.class)).fromJson(json);
            pair = new Pair<>(cache.getLong(prefix + ":exclusive_recommend_time" + gender + "_" + $channelId + "_" + userId), cached);
        }
        final long longValue = ((Number) pair.component1()).longValue();
        final List list = (List) pair.component2();
        // With forceRefresh the cached list is not emitted here; it is only passed to the error
        // consumer.
        if(!(list == null || list.isEmpty()) && !$forceRefresh) {
            observableEmitter.onNext(list);
        }
        long n;
        // forceRefresh switches the window from cacheExpiryMillis to refreshDelayMillis. For
        // example, a time saved at 1,000,000 ms with a 60,000 ms window stays fresh until
        // 1,060,000 ms.
        if($forceRefresh) {
            n = this$0.refreshDelayMillis;
        }
        else {
            n = this$0.cacheExpiryMillis;
        }
        final boolean b = kotlinx.coroutines.d0_2.e(longValue) && longValue + n >= System.currentTimeMillis();
        final boolean b2 = list == null || list.isEmpty();
        if(b && !b2) {
            observableEmitter.onComplete();
        }
        else {
            final CoreStore coreStore2 = this$0.dataSource;
            final androidx.appcompat.widget.RequestClient remote = coreStore2.requestClient;
            int n2;
            // Gender is taken from genderId or the cache again, by the same rule as above, for the
            // request parameter.
            if($genderId == null) {
                n2 = coreStore2.cacheClient.getGender();
            }
            else {
                n2 = $genderId;
            }
            final Single request = ((ApiService) remote.e).fetchChannelRecommend($channelId, n2);
            final ExceptionTransform transform = ExceptionTransform.INSTANCE;
            final Single readerCommentSource = request.compose(androidx.appcompat.widget.i_2.d);
            // onErrorComplete ends the chain quietly after the error consumer has run, so on this
            // branch the emitter is signalled only from the two consumers.
            readerCommentSource.doOnSuccess(new ExclusiveRecommendCacheConsumer(this$0, gender, $channelId, observableEmitter))
                    .doOnError(new CachedListErrorConsumer(list, $forceRefresh, observableEmitter))
                    .ignoreElement().onErrorComplete().subscribe();
        }
    }
}
