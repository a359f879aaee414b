/*
 * Consumer that passes a response to the object given as target, with the type deciding both how
 * to cast the target and how to handle the value. Type 0 hands an ActQuickMapModel to
 * BenefitsDataRepository.cacheActQuick. Any other type builds an EntityDetail from a UserModel and
 * gives it to the asset pack store's o method.
 */
package com.elritix.data;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.play.core.assetpacks.r0_2;
import com.elritix.data.network.model.ActQuickMapModel;
import com.elritix.data.network.model.UserModel;

import app.ads.EntityDetail;
import io.reactivex.functions.Consumer;

public final class UserInfoConsumer implements Consumer {
    public final int type;
    /**
     * target is cast on each call, so it must be a BenefitsDataRepository for type 0 and a
     * UserDataRepository otherwise, or a ClassCastException is thrown.
     */
    public final Object target;

    public UserInfoConsumer(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void accept(Object o) {
        switch (this.type) {
            case 0:
                ((BenefitsDataRepository) this.target).cacheActQuick((ActQuickMapModel) o);
                break;
            default:
                UserDataRepository repository = (UserDataRepository) this.target;
                UserModel model = (UserModel) o;
                Intrinsics.checkNotNullParameter(repository, "this$0");
                r0_2 store = repository.coreStore.assetPackStore;
                Intrinsics.checkNotNullExpressionValue(model, "it");
                // Fields are copied from the model in constructor order; the three positions
                // filled with 0, null and null take no value from the response.
                store.o(new EntityDetail(model.id, model.nick, model.avatar, model.mobile, model.email, model.emailVerify,
                        model.regTime, model.vipLevel, model.vipTime, model.vipExpiry, model.coin,
                        model.premium, model.dedicatedPremium, model.checkIn, model.vipState, 0, null, null, model.followAuthorNumber,
                        model.userIdentity));
        }
    }
}
