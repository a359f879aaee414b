/*
 * Serves as one Consumer for several result types, with its behaviour fixed by kind at
 * construction. Depending on kind, it stores an auth entity built from an AuthModel, invalidates a
 * balance after a message result, forwards a chapter detail to a callback, or applies a login
 * detail to the core store.
 */
package com.elritix.data;

import kotlin.jvm.functions.Function1;
import com.elritix.common.network.model.MessageModel;
import com.elritix.data.network.model.AuthModel;
import com.elritix.data.network.model.ChapterDetailNewModel;
import app.ads.EntityDetail;
import io.reactivex.functions.Consumer;
import app.prediction.ViewFinder;

public final class BookDataResultConsumer implements Consumer {
    public final int kind;
    public final Object target;

    public BookDataResultConsumer(Object obj, int n) {
        this.kind = n;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        // The expected target type depends on kind: 1 AccountRepository, 2 BenefitsDataRepository,
        // 3 Function1, any other value CoreStore. A wrong pairing throws
        // ClassCastException.
        switch(this.kind) {
            case 1: {
                final AccountRepository this$0 = (AccountRepository)this.target;
                final AuthModel model = (AuthModel)obj;
                final com.google.android.play.core.assetpacks.r0_2 database = this$0.coreStore.assetPackStore;
                // The auth entity is built from the model with the argument 2 and handed to the
                // store's i method.
                database.i(com.google.android.play.core.assetpacks.u0_2.authEntityOf(model, 2));
                break;
            }
            case 2: {
                final BenefitsDataRepository this$1 = (BenefitsDataRepository)this.target;
                final MessageModel model = (MessageModel)obj;
                // The MessageModel is never read; any successful result invalidates the balance.
                this$1.store.invalidateBalance();
                break;
            }
            case 3: {
                final Function1 itemClickCallback = (Function1)this.target;
                final ChapterDetailNewModel chapterDetailNewModel = (ChapterDetailNewModel)obj;
                itemClickCallback.invoke(chapterDetailNewModel);
                break;
            }
            default: {
                // Token, balance info and user id are all overwritten from the same EntityDetail,
                // so the store reflects one login result.
                final CoreStore this$2 = (CoreStore)this.target;
                final EntityDetail entityDetail = (EntityDetail)obj;
                final String token = entityDetail.token;
                this$2.token = token;
                // The remote client gets an empty string when the detail has no token, while the
                // store's own token field keeps the null.
                this$2.remote.setToken(token == null ? "" : token);
                this$2.balanceInfo = ViewFinder.toModel(entityDetail);
                this$2.userId = entityDetail.uid;
                if (entityDetail.lastLoginType == 9) {
                    final long now = System.currentTimeMillis() / 1000L;
                }
                break;
            }
        }
    }
}
