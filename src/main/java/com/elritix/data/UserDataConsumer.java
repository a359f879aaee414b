/*
 * Consumer that stores user-related responses, with the type choosing the handler. Type 0 merges
 * shielded chapter lists into the reader cache per book, then emits the book_shield_list key on
 * KeyedEventBus. Type 1 copies a new token onto the current user when a device is bound. Any other
 * type caches the motion menu list along with the current time, which is the data
 * MotionMenuCallable reads back.
 */
package com.elritix.data;

import kotlin.jvm.internal.Intrinsics;
import com.elritix.common.transform.KeyedEventBus;
import com.elritix.data.cache.CacheClient;
import com.elritix.data.network.model.BindDeviceModel;
import com.elritix.data.network.model.MotionMenuModel;
import com.elritix.data.network.model.ShieldChapterListModel;
import com.elritix.data.network.model.ShieldListModel;

import app.ads.EntityDetail;
import io.reactivex.functions.Consumer;
import app.util2.ReaderCache;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;

public final class UserDataConsumer implements Consumer {
    public final int type;
    public final UserDataRepository repository;

    public UserDataConsumer(UserDataRepository repository, int type) {
        this.type = type;
        this.repository = repository;
    }

    @Override
    public final void accept(Object o) {
        switch (this.type) {
            case 0: {
                UserDataRepository repository = this.repository;
                ShieldListModel model = (ShieldListModel) o;

                Intrinsics.checkNotNullParameter(repository, "this$0");
                ReaderCache cache = repository.coreStore.cacheClient;
                Intrinsics.checkNotNullExpressionValue(model, "it");
                Objects.requireNonNull(cache);
                for (ShieldChapterListModel chapterList : model.shieldList) {
                    Collection saved = cache.getShieldedChapters(chapterList.bookId);
                    // A book with no stored chapters, whether null or empty, simply takes the
                    // chapter list from the response.
                    if ((saved != null && !saved.isEmpty() ? 0 : 1) != 0) {
                        cache.saveShieldedChapters(chapterList.bookId, chapterList.chapterIds);
                        continue;
                    }
                    // Merge the newly shielded chapters into the ones already stored.
                    ArrayList merged = new ArrayList<>();
                    // Duplicates are dropped: stored [1, 2] plus new [2, 3] saves [1, 2, 3].
                    LinkedHashSet unique = new LinkedHashSet<>(saved);
                    unique.addAll(chapterList.chapterIds);
                    merged.addAll(unique);
                    cache.saveShieldedChapters(chapterList.bookId, merged);
                }

                // The key is emitted once, after every book has been saved, including when
                // shieldList is empty.
                KeyedEventBus bus = KeyedEventBus.INSTANCE;
                KeyedEventBus.emitKey("book_shield_list");
                break;
            }
            case 1: {
                UserDataRepository repository = this.repository;
                BindDeviceModel model = (BindDeviceModel) o;

                Intrinsics.checkNotNullParameter(repository, "this$0");
                // Nothing changes when the device is not bound or when g() returns no user.
                if (model.isBound) {
                    EntityDetail user = repository.coreStore.assetPackStore.g();
                    if (user != null) {
                        // Only the token is replaced; the same user object is then passed back
                        // through store.o.
                        user.token = model.token;
                    }

                    if (user != null) {
                        repository.coreStore.assetPackStore.o(user);
                    }
                }
                break;
            }
            default: {
                UserDataRepository repository = this.repository;
                List list = (List) o;

                Intrinsics.checkNotNullParameter(repository, "this$0");
                ReaderCache cache = repository.coreStore.cacheClient;
                // The time is taken before serialization and written before the JSON;
                // MotionMenuCallable compares it against its cache window.
                long currentTimeMillis = System.currentTimeMillis();
                Intrinsics.checkNotNullExpressionValue(list, "it");
                Objects.requireNonNull(cache);
                cache.putLong("motion_menu_time", currentTimeMillis);
                cache.putString("motion_menu",
                        ((CacheClient) cache.client).getSerializer()
                                .adapter(com.squareup.moshi.Types.newParameterizedType(List.class, MotionMenuModel.class))
                                .toJson(list));
            }
        }
    }
}
