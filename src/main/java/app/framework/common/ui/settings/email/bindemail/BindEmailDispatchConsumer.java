/*
 * Serves two unrelated callbacks chosen by kind, with target and key holding what each one needs.
 * Kind 0 pairs a BindEmailViewModel with an email, ignores the Boolean result and republishes that
 * email on the input subject. Any other kind pairs a UserDataRepository with a cache key. It
 * serializes the received UserVipOwnerModel to JSON with the cache client's serializer and stores
 * it under the key. Only after that write does it emit the "user_detail_vip_info" event, so
 * listeners reacting to the event can read the new value.
 */
package app.framework.common.ui.settings.email.bindemail;

import kotlin.jvm.internal.Intrinsics;
import com.elritix.common.transform.KeyedEventBus;
import com.elritix.data.UserDataRepository;
import com.elritix.data.cache.CacheClient;
import com.elritix.data.network.model.UserVipOwnerModel;
import com.elritix.data.network.model.UserVipOwnerModelJsonAdapter;

import io.reactivex.functions.Consumer;

import app.util2.ReaderCache;

public final class BindEmailDispatchConsumer implements Consumer {
    // 0: publish the email the code was sent to, otherwise: cache the VIP owner info
    public final int kind;
    /**
     * target is cast according to kind, so constructing with a mismatched kind and object throws
     * ClassCastException on the first item.
     */
    public final Object target;
    public final String key;

    public BindEmailDispatchConsumer(Object obj, String str, int i) {
        this.kind = i;
        this.target = obj;
        this.key = str;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                BindEmailViewModel bindEmailViewModel = (BindEmailViewModel) this.target;
                String str = this.key;
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter(bindEmailViewModel, "this$0");
                Intrinsics.checkNotNullParameter(str, "$email");
                bindEmailViewModel.getInputSubject().onNext(str);
                return;
            default:
                UserDataRepository userDataRepository = (UserDataRepository) this.target;
                String str2 = this.key;
                UserVipOwnerModel model = (UserVipOwnerModel) obj;
                Intrinsics.checkNotNullParameter(userDataRepository, "this$0");
                Intrinsics.checkNotNullParameter(str2, "$key");
                ReaderCache readerCache = userDataRepository.coreStore.cacheClient;
                Intrinsics.checkNotNullExpressionValue(model, "it");
                readerCache.putString(str2, new UserVipOwnerModelJsonAdapter(((CacheClient) readerCache.delegate).getSerializer()).toJson(model));
                KeyedEventBus keyedEventBus = KeyedEventBus.INSTANCE;
                keyedEventBus.emitKey("user_detail_vip_info");
                return;
        }
    }
}
