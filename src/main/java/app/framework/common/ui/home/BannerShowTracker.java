/*
 * When it receives an emission, this Consumer reports a banner_show analytics event for one
 * banner. It then updates bookkeeping shared on the SensorReportViewModel: the banner id goes into
 * skippedBannerIds and its entry is removed from bannerDisposables. The emitted value only
 * triggers the work; its contents are not used.
 */
package app.framework.common.ui.home;

import kotlin.jvm.internal.Intrinsics;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import group.deny.app.analytics.AnalyticsTracker;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.functions.Consumer;

public final class BannerShowTracker implements Consumer {
    public final String bannerId;
    public final String bannerPosition;
    public final String bannerType;
    public final String eventId;
    public final String groupId;
    public final SensorReportViewModel viewModel;

    public BannerShowTracker(String bannerType, String bannerId, String bannerPosition, String eventId, String groupId, SensorReportViewModel viewModel) {
        this.bannerType = bannerType;
        this.bannerId = bannerId;
        this.bannerPosition = bannerPosition;
        this.eventId = eventId;
        this.groupId = groupId;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object obj) throws JSONException {
        String bannerType = this.bannerType;
        String bannerId = this.bannerId;
        String bannerPosition = this.bannerPosition;
        String eventId = this.eventId;
        String groupId = this.groupId;
        SensorReportViewModel viewModel = this.viewModel;
        // The value is cast but never read. An emission that is not a Long throws
        // ClassCastException before anything is tracked.
        Long it = (Long) obj;
        Intrinsics.checkNotNullParameter(bannerType, "$bannerType");
        Intrinsics.checkNotNullParameter(bannerId, "$bannerId");
        Intrinsics.checkNotNullParameter(bannerPosition, "$bannerPosition");
        Intrinsics.checkNotNullParameter(eventId, "$eventId");
        Intrinsics.checkNotNullParameter(groupId, "$groupId");
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        AnalyticsTracker analyticsTracker = AnalyticsTracker.INSTANCE;
        JSONObject jSONObject = new JSONObject();
        jSONObject.put("banner_type", bannerType);
        jSONObject.put("banner_id", bannerId);
        jSONObject.put("banner_position", bannerPosition);
        // Every banner event built here carries the constant section "7".
        jSONObject.put("section", "7");
        jSONObject.put("event_id", eventId);
        jSONObject.put("group_id", groupId);
        SensorsDataAPI sensorsDataAPI = AnalyticsTracker.sensorsDataApi;
        // When the analytics SDK instance is not set, no event is sent, but the view-model
        // bookkeeping below still runs.
        if (sensorsDataAPI != null) {
            sensorsDataAPI.track("banner_show", jSONObject);
        }
        // The id is recorded as skipped first, then its disposable entry is removed by the same
        // bannerId key.
        viewModel.skippedBannerIds.add(bannerId);
        viewModel.bannerDisposables.remove(bannerId);
    }
}
