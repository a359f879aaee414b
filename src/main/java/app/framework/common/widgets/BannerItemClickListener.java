/*
 * Handles a tap on one banner page: when the adapter has an item listener, it resolves the tapped
 * item and notifies the listener, and it records the click for analytics in every case.
 */
package app.framework.common.widgets;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class BannerItemClickListener implements View.OnClickListener {
    public final RecommendBannerView.BannerAdapter adapter;
    public final RecommendBannerView.BannerViewHolder holder;

    public BannerItemClickListener(RecommendBannerView.BannerAdapter bannerAdapter, RecommendBannerView.BannerViewHolder bannerViewHolder) {
        this.adapter = bannerAdapter;
        this.holder = bannerViewHolder;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        if (this.adapter.onItemClickListener != null) {
            // Adapter positions run far past the list length, so modulo maps them back; for
            // example, position 7 with 3 items gives index 1.
            int index = this.holder.getAdapterPosition() % this.adapter.items.size();
            RecommendBannerView.BannerItem bannerItem = (RecommendBannerView.BannerItem) this.adapter.items.get(index);
            RecommendBannerView.ItemClickListener listener = this.adapter.onItemClickListener;
            bannerItem.getItem();
            listener.onItemClick();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
