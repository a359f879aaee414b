/*
 * When it receives an emission, this Consumer reports a recommend_show analytics event with the
 * recommend id, page name and index in page. It then records the recommend id in
 * skippedRecommendIds and removes its entry from recommendDisposables on the shared view model.
 */
package app.framework.common.ui.home;

import kotlin.jvm.internal.Intrinsics;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import group.deny.app.analytics.AnalyticsTracker;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.functions.Consumer;

public final class RecommendShowTracker implements Consumer {
    public final int indexInPage;
    public final String page;
    public final String recommendId;
    public final SensorReportViewModel viewModel;

    public RecommendShowTracker(String recommendId, String page, int indexInPage, SensorReportViewModel viewModel) {
        this.recommendId = recommendId;
        this.page = page;
        this.indexInPage = indexInPage;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object obj) throws JSONException {
        String recommendId = this.recommendId;
        String page = this.page;
        int indexInPage = this.indexInPage;
        SensorReportViewModel viewModel = this.viewModel;
        // The value is cast but never read. An emission that is not a Long throws
        // ClassCastException before tracking.
        Long it = (Long) obj;
        Intrinsics.checkNotNullParameter(recommendId, "$recommendId");
        Intrinsics.checkNotNullParameter(page, "$page");
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        AnalyticsTracker analyticsTracker = AnalyticsTracker.INSTANCE;
        JSONObject jSONObject = new JSONObject();
        jSONObject.put("recommend_id", recommendId);
        jSONObject.put("page", page);
        jSONObject.put("index_in_page", indexInPage);
        SensorsDataAPI sensorsDataAPI = AnalyticsTracker.sensorsDataApi;
        // When the SDK instance is null, the event is dropped, but the bookkeeping below still
        // runs.
        if (sensorsDataAPI != null) {
            sensorsDataAPI.track("recommend_show", jSONObject);
        }
        // Both collections are keyed by recommendId, so the same id both marks the skip and finds
        // the disposable to remove.
        viewModel.skippedRecommendIds.add(recommendId);
        viewModel.recommendDisposables.remove(recommendId);
    }
}
