/*
 * Pushes the fragment's current ad configurations to its listeners each time the observed value
 * changes. It reads the configs from the ad manager, and it makes one extra call first when the
 * repository's server time does not fall on today. Then it hands the same map to every listener in
 * the fragment's page list, in list order.
 */
package app.framework.common.ads;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import app.model.AdConfig;

import app.remote.UserSessionApi;

import util.ToastUtils;

public final class AdRefreshObserver implements Observer {
    public final AdDelegateFragment adFragment;

    public AdRefreshObserver(AdDelegateFragment adFragment) {
        this.adFragment = adFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        AdDelegateFragment adFragment = this.adFragment;
        Boolean bool = (Boolean) obj;
        int initialFlag = AdDelegateFragment.INITIAL_FLAG;
        Intrinsics.checkNotNullParameter(adFragment, "this$0");
        Map<String, AdConfig> adConfigs = adFragment.getAdManager().getAdConfigs();
        // The extra call runs before the listeners are notified. So whatever it does happens
        // before any listener sees the configs.
        if (!ToastUtils.isToday(((UserSessionApi) adFragment.getAdRepo()).getServerTime())) {
            com.facebook.appevents.k_2.e();
        }
        // The page list is cast to ArrayList and iterated live, so a listener that changes that
        // list during its callback causes a ConcurrentModificationException.
        Iterator<AdStateListener> it = ((ArrayList<AdStateListener>) adFragment.pageList).iterator();
        while (it.hasNext()) {
            it.next().onAdConfigsChanged(adConfigs);
        }
    }
}
