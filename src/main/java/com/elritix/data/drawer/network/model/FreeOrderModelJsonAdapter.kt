/*
 * Reads and writes FreeOrderModel as a JSON object with three keys, each handled by a nested
 * adapter obtained from the same Moshi instance. fromJson collects the three values in any order
 * and ignores unknown keys. After the closing brace it requires all three to be present and
 * non-null. toJson emits them in a fixed order.
 */
package com.elritix.data.drawer.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/** JSON adapter for [FreeOrderModel]. */
class FreeOrderModelJsonAdapter(moshi: Moshi) : JsonAdapter<FreeOrderModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "chapter_list", "event_info", "recommend_books",
    )
    /**
     * The list type is built with Types.newParameterizedType because List<FreeOrderChapterModel>
     * has no class literal. Moshi then decodes each element with the adapter it resolves for
     * FreeOrderChapterModel, so one bad chapter fails the whole list.
     */
    private val listOfFreeOrderChapterModelAdapter = moshi.adapter<List<FreeOrderChapterModel>>(
        Types.newParameterizedType(List::class.java, FreeOrderChapterModel::class.java),
        emptySet(), "chapterList",
    )
    private val eventInfoModelAdapter: JsonAdapter<EventInfoModel> =
        moshi.adapter(EventInfoModel::class.java, emptySet(), "eventInfo")
    private val recommendBookModelsAdapter: JsonAdapter<RecommendBookModels> =
        moshi.adapter(RecommendBookModels::class.java, emptySet(), "recommendBooks")

    override fun fromJson(reader: JsonReader): FreeOrderModel {
        var chapterList: List<FreeOrderChapterModel>? = null
        var eventInfo: EventInfoModel? = null
        var recommendBooks: RecommendBookModels? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty array gives an empty list and is accepted; only a null or an absent key
                // fails.
                0 -> chapterList = listOfFreeOrderChapterModelAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("chapterList", "chapter_list", reader)
                1 -> eventInfo = eventInfoModelAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("eventInfo", "event_info", reader)
                2 -> recommendBooks = recommendBookModelsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("recommendBooks", "recommend_books", reader)
                -1 -> {
                    // Any key outside the three is consumed in full, name first and then value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"chapter_list":[],"event_info":{...}} gets through the loop but throws
        // missingProperty for recommend_books here.
        return FreeOrderModel(
            chapterList = chapterList ?: throw Util.missingProperty("chapterList", "chapter_list", reader),
            eventInfo = eventInfo ?: throw Util.missingProperty("eventInfo", "event_info", reader),
            recommendBooks = recommendBooks ?: throw Util.missingProperty("recommendBooks", "recommend_books", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: FreeOrderModel?) {
        if (value == null) {
            // Writing a null directly is refused; optional values need the nullSafe() wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("chapter_list")
        listOfFreeOrderChapterModelAdapter.toJson(writer, value.chapterList)
        writer.name("event_info")
        eventInfoModelAdapter.toJson(writer, value.eventInfo)
        writer.name("recommend_books")
        recommendBookModelsAdapter.toJson(writer, value.recommendBooks)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FreeOrderModel)"
}
