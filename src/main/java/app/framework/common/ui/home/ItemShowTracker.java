package app.framework.common.ui.home;

import com.airbnb.epoxy.k0_2;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import group.deny.app.analytics.AnalyticsTracker;

import org.json.JSONException;
import org.json.JSONObject;

import functions.Consumer;

/**
 * Consumer that logs an "item_show" event for one book, then records the book as reported. The
 * Long it receives is ignored.
 */
public final class ItemShowTracker implements Consumer {
    public final String bookId;
    public final String page;
    public final ItemSensorData sensorData;
    public final SensorReportViewModel viewModel;

    public ItemShowTracker(ItemSensorData sensorData, String page, SensorReportViewModel viewModel, String bookId) {
        this.sensorData = sensorData;
        this.page = page;
        this.viewModel = viewModel;
        this.bookId = bookId;
    }

    @Override
    public final void accept(Object obj) throws JSONException {
        ItemSensorData itemSensorData = this.sensorData;
        String page = this.page;
        SensorReportViewModel viewModel = this.viewModel;
        String trackedBookId = this.bookId;
        Long it = (Long) obj;
        k0_2.n(itemSensorData, "$sensorData");
        k0_2.n(page, "$page");
        k0_2.n(viewModel, "this$0");
        k0_2.n(trackedBookId, "$bookId");
        String recommendId = itemSensorData.recommendId;
        String rankingType = itemSensorData.rankingType;
        String bookId = itemSensorData.bookId;
        String rankId = itemSensorData.rankId;
        String rankingScope = itemSensorData.rankingScope;
        int indexInGroup = itemSensorData.indexInGroup;
        int indexInPage = itemSensorData.indexInPage;
        AnalyticsTracker analyticsTracker = AnalyticsTracker.INSTANCE;
        k0_2.n(bookId, "bookId");
        JSONObject jSONObject = new JSONObject();
        // Optional fields are added only when non-null, so absent ones are left out of the
        // payload.
        if (recommendId != null) {
            jSONObject.put("recommend_id", recommendId);
        }
        jSONObject.put("page", page);
        if (rankingType != null) {
            jSONObject.put("ranking_type", rankingType);
        }
        jSONObject.put("book_id", bookId);
        if (rankId != null) {
            jSONObject.put("ranking_id", rankId);
        }
        if (rankingScope != null) {
            jSONObject.put("ranking_scope", rankingScope);
        }
        jSONObject.put("index_in_group", indexInGroup);
        jSONObject.put("index_in_page", indexInPage);
        SensorsDataAPI sensorsDataAPI = AnalyticsTracker.sensorsDataAPI;
        // When the SDK instance is null, no event is sent, but the book is still recorded below.
        if (sensorsDataAPI != null) {
            sensorsDataAPI.track("item_show", jSONObject);
        }
        // The key is the constructor's bookId, not sensorData.bookId, which is the one sent in the
        // event.
        viewModel.skippedBookIds.add(trackedBookId);
        viewModel.bookDisposables.remove(trackedBookId);
    }
}
