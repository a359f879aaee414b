/*
 * Converts an app.model.PopupAct into the app.ads.PopupAct database row and writes it through
 * batchDao().update, once per run. The cancel and confirm rect arrays become joined strings in the
 * row.
 */
package com.elritix.data;

import java.io.IOException;
import java.util.Objects;


import app.bookshelf.AppDatabaseProvider;
import io.reactivex.functions.Action;
import app.model.PopupAct;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.play.core.assetpacks.r0_2;

public final class PopupEventAction implements Action {
    public final ActivityRepository repository;
    /**
     * Source popup; it is read afresh on each run, so later changes to it are seen by a later run.
     */
    public final PopupAct popupAction;

    @Override
    public final void run() throws IOException {
        ActivityRepository repository = this.repository;
        PopupAct popupAction = this.popupAction;
        Intrinsics.checkNotNullParameter(repository, "this$0");
        // A null popup fails here, before any conversion or write.
        Intrinsics.checkNotNullParameter(popupAction, "$popupAct");
        r0_2 localStore = repository.coreStore.assetPackStore;
        app.ads.PopupAct popup;
        // Every popup field is carried over as is, except the two rects, which are joined with "|".
        app.ads.PopupAct savedPopup = popup = new app.ads.PopupAct(popupAction.id, popupAction.popPosition, popupAction.title, popupAction.desc, popupAction.image, popupAction.url, popupAction.startTime, popupAction.endTime, popupAction.icon, kotlin.collections.ArraysKt.joinToString(popupAction.getCancelRectF(), "|", "", "", -1, "...", null), kotlin.collections.ArraysKt.joinToString(popupAction.getConfirmRectF(), "|", "", "", -1, "...", null), popupAction.displayTime);
        Objects.requireNonNull(localStore);
        ((AppDatabaseProvider) localStore.c).database.batchDao().update(savedPopup);
    }

    public PopupEventAction(ActivityRepository repository, PopupAct popupAction) {
        this.repository = repository;
        this.popupAction = popupAction;
    }
}
