/*
 * Applies a stream value to a shared CoreStore in one of two ways, fixed by kind. For kind 0 a
 * UserVipOwner decides the store's vipActive flag. For any other kind a BalanceModel's coin,
 * premium and dedicatedPremium amounts are passed to the store's assetPackStore. The cast in each
 * branch throws ClassCastException if the stream sends the other type.
 */
package com.elritix.data;

import com.elritix.data.network.model.BalanceModel;

import java.io.PrintStream;
import java.util.Objects;

import io.reactivex.functions.Consumer;
import app.model.UserVipOwner;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class BalanceConsumer implements Consumer {
    /**
     * 0 selects the VIP branch; every other value selects the balance branch.
     */
    public final int kind;
    /**
     * CoreStore shared with other callers; both branches write into it.
     */
    public final CoreStore owner;

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 0:
                {
                    CoreStore owner = this.owner;
                    UserVipOwner vip = (UserVipOwner) value;
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    PrintStream out = System.out;
                    boolean autoRenewing = vip.autoRenewing;
                    vip.toString();
                    Objects.requireNonNull(out);
                    // vipActive needs autoRenewing to be true and StringsKt.isBlank to return false for the
                    // order id.
                    owner.vipActive = vip.autoRenewing && !StringsKt.isBlank(vip.getPurchaseToken());
                    return;
                }
            default:
                {
                    CoreStore owner = this.owner;
                    BalanceModel model = (BalanceModel) value;
                    Intrinsics.checkNotNullParameter(owner, "$coreStore");
                    // The three amounts go to the store in the order coin, premium,
                    // dedicatedPremium.
                    owner.assetPackStore.q(model.coin, model.premium, model.dedicatedPremium);
                    return;
                }
        }
    }

    public BalanceConsumer(CoreStore owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
