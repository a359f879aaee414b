package com.elritix.data;

import com.elritix.data.network.model.AdsConfigModel;
import com.elritix.data.network.model.PaymentResultModel;
import com.elritix.data.network.model.RankingTabListModel;

import java.util.Collection;

import app.functions.Consumer;
import app.reactive.Emitter;
import app.reactive.ObservableEmitter;
import com.airbnb.epoxy.k0_2;

/**
 * Three consumers chosen by kind. first and second hold different types per kind, and a wrong pair
 * fails the casts with ClassCastException.
 */
public final class MultiResultConsumer implements Consumer {
    public final int kind;
    public final Object first;
    public final Object second;

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 0:
                // Kind 0 hands the repository, key and ads config to the helper.
                SystemDataRepository$getAdsConfig$1.a((SystemDataRepository) this.first, (String) this.second, (AdsConfigModel) value);
                return;
            case 1:
                {
                    PurchaseRepository purchase = (PurchaseRepository) this.first;
                    String sku = (String) this.second;
                    // The payment result is only cast. Kind 1 records the sku with "googleplay"
                    // whatever the result holds.
                    PaymentResultModel model = (PaymentResultModel) value;
                    k0_2.n(purchase, "this$0");
                    k0_2.n(sku, "$sku");
                    purchase.coreStore.localStore.d(sku, "googleplay");
                    return;
                }
            default:
                {
                    RankingTabListModel ranking = (RankingTabListModel) this.first;
                    Emitter emitter = (ObservableEmitter) this.second;
                    Throwable error = (Throwable) value;
                    k0_2.n(ranking, "$ranktablist");
                    k0_2.n(emitter, "$emitter");
                    Collection list = ranking.tabs;
                    // Null or empty tabs pass the error on. Otherwise the error is dropped and the
                    // stream completes without emitting.
                    if ((list != null && !list.isEmpty() ? 0 : 1) != 0) {
                        emitter.onError(error);
                    } else {
                        emitter.onComplete();
                    }
                    return;
                }
        }
    }

    /**
     * The argument order is first, second, then kind.
     */
    public MultiResultConsumer(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
