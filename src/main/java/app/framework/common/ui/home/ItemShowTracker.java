/*
 * When it receives an emission, this Consumer reports an item_show analytics event for one book,
 * built from the captured ItemSensorData and page name. It then marks the captured bookId as
 * skipped and removes its entry from bookDisposables on the shared view model. Two book ids are
 * involved: the one inside sensorData goes into the event, while the captured bookId keys the
 * bookkeeping.
 */
package app.framework.common.ui.home;

import kotlin.jvm.internal.Intrinsics;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import group.deny.app.analytics.AnalyticsTracker;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.functions.Consumer;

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
        // The emitted value only triggers the report. An emission that is not a Long throws
        // ClassCastException here.
        Long it = (Long) obj;
        Intrinsics.checkNotNullParameter(itemSensorData, "$sensorData");
        Intrinsics.checkNotNullParameter(page, "$page");
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullParameter(trackedBookId, "$bookId");
        String recommendId = itemSensorData.recommendId;
        String rankingType = itemSensorData.rankingType;
        String bookId = itemSensorData.bookId;
        String rankId = itemSensorData.rankId;
        String rankingScope = itemSensorData.rankingScope;
        int indexInGroup = itemSensorData.indexInGroup;
        int indexInPage = itemSensorData.indexInPage;
        AnalyticsTracker analyticsTracker = AnalyticsTracker.INSTANCE;
        // The book id inside sensorData must be non-null. A null id throws before any JSON is
        // built, so neither the event nor the bookkeeping happens.
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        JSONObject jSONObject = new JSONObject();
        // recommendId, rankingType, rankId and rankingScope are optional, and a null one is left
        // out of the JSON entirely. page, book_id and both indexes are always written. Example: an
        // item without ranking data yields only recommend_id (if set), page, book_id,
        // index_in_group and index_in_page.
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
        SensorsDataAPI sensorsDataAPI = AnalyticsTracker.sensorsDataApi;
        // Without the SDK instance nothing is tracked, yet the book is still recorded as skipped
        // below.
        if (sensorsDataAPI != null) {
            sensorsDataAPI.track("item_show", jSONObject);
        }
        viewModel.skippedBookIds.add(trackedBookId);
        viewModel.bookDisposables.remove(trackedBookId);
    }
}
