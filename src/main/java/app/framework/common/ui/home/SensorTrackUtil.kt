package app.framework.common.ui.home

import group.deny.app.analytics.AnalyticsTracker
import org.json.JSONObject

/**
 * Exposure reports of the store pages, sent through the analytics SDK like the click reports in
 * [AnalyticsTracker]: a banner, a book of a recommend group, or a whole recommend group that
 * stayed on screen.
 */
object SensorTrackUtil {

    private fun send(event: String, vararg properties: Pair<String, Any?>) {
        val json = JSONObject()
        for ((key, value) in properties) {
            json.put(key, value ?: "")
        }
        AnalyticsTracker.sensorsDataApi?.track(event, json)
    }

    fun shortCutTrackAppAdShow(
        bannerType: String,
        bannerId: String,
        bannerPosition: String,
        eventId: String,
        groupId: String
    ) {
        send(
            "banner_show", "banner_type" to bannerType, "banner_id" to bannerId,
            "position" to bannerPosition, "event_id" to eventId, "group_id" to groupId
        )
    }

    fun shortCutTrackAppAdShow(page: String, sensorData: ItemSensorData) {
        send(
            "book_show", "page" to page, "book_id" to sensorData.bookId,
            "column_index" to sensorData.indexInGroup, "row_index" to sensorData.indexInPage,
            "recommend_index" to sensorData.recommendIndex, "recommend_id" to sensorData.recommendId,
            "rank_type_id" to sensorData.rankingType, "rank_id" to sensorData.rankId,
            "data_type" to sensorData.rankingScope
        )
    }

    fun shortCutTrackAppAdShow(recommendId: String, recommendPosition: String, recommendIndex: Int) {
        send(
            "recommend_show", "recommend_id" to recommendId, "page" to recommendPosition,
            "recommend_index" to recommendIndex
        )
    }
}
