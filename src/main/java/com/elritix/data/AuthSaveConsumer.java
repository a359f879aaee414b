/*
 * Passes each AuthModel given to accept through u0_2.authEntityOf and hands the result to the
 * store held in the owner's coreStore.assetPackStore. The kind set at construction picks the
 * number given to authEntityOf: 0 when kind is 0, and 6 for any other kind.
 */
package com.elritix.data;

import com.elritix.data.network.model.AuthModel;

import app.prediction.ViewFinder;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.play.core.assetpacks.r0_2;

public final class AuthSaveConsumer implements Consumer {
    /**
     * Picks the branch in accept; only 0 has its own branch, and every other value runs the
     * default one.
     */
    public final int kind;
    /**
     * Repository whose coreStore supplies the store that receives each converted model.
     */
    public final AccountRepository owner;

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 0:
                {
                    AccountRepository owner = this.owner;
                    // The cast throws ClassCastException if the stream delivers anything other
                    // than an AuthModel.
                    AuthModel model = (AuthModel) value;
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    r0_2 localStore = owner.coreStore.assetPackStore;
                    Intrinsics.checkNotNullExpressionValue(model, "it");
                    localStore.i(com.google.android.play.core.assetpacks.u0_2.authEntityOf(model, 0));
                    return;
                }
            default:
                {
                    AccountRepository owner = this.owner;
                    // Apart from the number 6 passed below, this branch does the same steps as the
                    // one above.
                    AuthModel model = (AuthModel) value;
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    r0_2 localStore = owner.coreStore.assetPackStore;
                    Intrinsics.checkNotNullExpressionValue(model, "it");
                    localStore.i(com.google.android.play.core.assetpacks.u0_2.authEntityOf(model, 6));
                    return;
                }
        }
    }

    public AuthSaveConsumer(AccountRepository repository, int kind) {
        this.kind = kind;
        this.owner = repository;
    }
}
