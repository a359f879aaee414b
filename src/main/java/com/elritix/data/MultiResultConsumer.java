/*
 * One consumer class for three unrelated callbacks, chosen by kind, with first and second meaning
 * different things in each. Kind 0 saves an ads config under a String key. Kind 1 reports a
 * completed purchase for a SKU to the store. Any other kind decides how a ranking stream ends
 * after an error.
 */
package com.elritix.data;

import com.elritix.data.network.model.AdsConfigModel;
import com.elritix.data.network.model.PaymentResultModel;
import com.elritix.data.network.model.RankingTabListModel;

import java.util.Collection;

import io.reactivex.functions.Consumer;
import io.reactivex.Emitter;
import io.reactivex.ObservableEmitter;
import kotlin.jvm.internal.Intrinsics;

public final class MultiResultConsumer implements Consumer {
    public final int kind;
    /**
     * A SystemDataRepository for kind 0, a PurchaseRepository for kind 1 and a RankingTabListModel
     * otherwise; any other type makes the cast throw.
     */
    public final Object first;
    /**
     * In the same order: the config key, the SKU, or the ObservableEmitter.
     */
    public final Object second;

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 0:
                ((SystemDataRepository) this.first).saveAdsConfig((String) this.second, (AdsConfigModel) value);
                return;
            case 1:
                {
                    PurchaseRepository purchase = (PurchaseRepository) this.first;
                    String sku = (String) this.second;
                    PaymentResultModel model = (PaymentResultModel) value;
                    Intrinsics.checkNotNullParameter(purchase, "this$0");
                    Intrinsics.checkNotNullParameter(sku, "$sku");
                    // Passes the SKU together with the fixed label "googleplay" to the store's d
                    // method.
                    purchase.coreStore.assetPackStore.d(sku, "googleplay");
                    return;
                }
            default:
                {
                    RankingTabListModel ranking = (RankingTabListModel) this.first;
                    Emitter emitter = (ObservableEmitter) this.second;
                    Throwable error = (Throwable) value;
                    Intrinsics.checkNotNullParameter(ranking, "$ranktablist");
                    Intrinsics.checkNotNullParameter(emitter, "$emitter");
                    Collection list = ranking.list;
                    // With no ranking list, or an empty one, the error is passed on. With a
                    // non-empty list the error is dropped and the stream completes without
                    // anything being emitted here.
                    if ((list != null && !list.isEmpty() ? 0 : 1) != 0) {
                        emitter.onError(error);
                    } else {
                        emitter.onComplete();
                    }
                    return;
                }
        }
    }

    public MultiResultConsumer(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
