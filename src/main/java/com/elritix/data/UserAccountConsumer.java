/*
 * Consumer whose type decides what to do with a user-account response. Type 0 passes a
 * UserVipOwnerModel to the asset pack store's p method. Any other type serializes a
 * BindAccountModel to JSON and writes it into an MMKV instance opened for that user.
 */
package com.elritix.data;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.play.core.assetpacks.r0_2;
import com.tencent.mmkv.MMKV;
import com.elritix.data.cache.CacheClient;
import com.elritix.data.network.model.BindAccountModel;
import com.elritix.data.network.model.BindAccountModelJsonAdapter;
import com.elritix.data.network.model.UserVipOwnerModel;

import io.reactivex.functions.Consumer;
import app.util2.ReaderCache;

import java.util.Objects;

public final class UserAccountConsumer implements Consumer {
    public final int type;
    public final UserDataRepository repository;

    public UserAccountConsumer(UserDataRepository repository, int type) {
        this.type = type;
        this.repository = repository;
    }

    @Override
    public final void accept(Object o) {
        switch (this.type) {
            case 0: {
                UserDataRepository repository = this.repository;
                UserVipOwnerModel model = (UserVipOwnerModel) o;
                Intrinsics.checkNotNullParameter(repository, "this$0");
                r0_2 store = repository.coreStore.assetPackStore;
                Intrinsics.checkNotNullExpressionValue(model, "it");
                store.p(model);
                break;
            }
            default: {
                UserDataRepository repository = this.repository;
                BindAccountModel model = (BindAccountModel) o;
                Intrinsics.checkNotNullParameter(repository, "this$0");
                CoreStore coreStore = repository.coreStore;
                ReaderCache cache = coreStore.cacheClient;
                // The getBalance() value names both the MMKV instance and the key inside it.
                // Example: 42 writes to instance user:42:account under key 42.
                int userId = coreStore.getBalance();
                Intrinsics.checkNotNullExpressionValue(model, "it");
                // A missing cache or cache client throws a NullPointerException before anything is
                // written.
                Objects.requireNonNull(cache);
                Objects.requireNonNull((CacheClient) cache.client);
                MMKV mmkv = MMKV.mmkvWithID("user:" + userId + ":account");
                String json = new BindAccountModelJsonAdapter(((CacheClient) cache.client).getSerializer()).toJson(model);
                // Encoding under the same key replaces any JSON stored earlier for that user.
                mmkv.encode(String.valueOf(userId), json);
            }
        }
    }
}
