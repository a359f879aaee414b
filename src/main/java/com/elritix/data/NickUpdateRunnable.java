/*
 * Action that writes a new nickname onto the current user record. It gets the settingsStore DAO
 * through the asset pack store's database, loads the current EntityDetail, sets its nick field and
 * saves it with update. When getCurrent() returns null, the action finishes without a write and
 * without an error.
 */
package com.elritix.data;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.play.core.assetpacks.r0_2;

import app.dao.SettingsStore;
import app.bookshelf.AppDatabaseProvider;
import app.ads.EntityDetail;
import io.reactivex.functions.Action;

import java.util.Objects;

public final class NickUpdateRunnable implements Action {
    public final UserDataRepository repository;
    public final String nick;

    public NickUpdateRunnable(UserDataRepository repository, String nick) {
        this.repository = repository;
        this.nick = nick;
    }

    @Override
    public final void run() {
        UserDataRepository repository = this.repository;
        String nick = this.nick;
        Intrinsics.checkNotNullParameter(repository, "this$0");
        Intrinsics.checkNotNullParameter(nick, "$nick");
        r0_2 store = repository.coreStore.assetPackStore;
        // requireNonNull throws a NullPointerException before any DAO access if coreStore has no
        // asset pack store.
        Objects.requireNonNull(store);
        SettingsStore userDao = ((AppDatabaseProvider) store.c).database.settingsStore();
        EntityDetail user = userDao.getCurrent();
        if (user != null) {
            user.nick = nick;
            userDao.update(user);
        }
    }
}
