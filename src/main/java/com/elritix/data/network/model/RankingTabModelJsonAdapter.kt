/*
 * Turns a JSON object with the keys icon_url, icon_url_active, item, rank_type_id and
 * rank_type_title into a RankingTabModel, and writes one back out with those keys in the same
 * order. The three field adapters come from the Moshi instance passed in, and both directions
 * share them. fromJson gathers values into locals and builds the model only after the object is
 * closed. As a result, all five keys are required and none of them may be JSON null.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonUtil

class RankingTabModelJsonAdapter(moshi: Moshi) : JsonAdapter<RankingTabModel>() {

    /**
     * selectName returns an index that follows this order, so the numbered branches in fromJson
     * must change whenever a key is added, removed or moved here.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "icon_url",
        "icon_url_active",
        "item",
        "rank_type_id",
        "rank_type_title"
    )

    /**
     * This single String adapter is reused for icon_url, icon_url_active and rank_type_title, in
     * both reading and writing.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "iconUrl"
    )

    private val listOfRankingSelectModelAdapter: JsonAdapter<List<RankingSelectModel>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            RankingSelectModel::class.java
        ),
        emptySet(),
        "list"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(),
        "rankTypeId"
    )

    override fun fromJson(reader: JsonReader): RankingTabModel {
        reader.beginObject()
        var iconUrl: String? = null
        var iconUrlActive: String? = null
        var list: List<RankingSelectModel>? = null
        var rankTypeId: Int? = null
        var rankTypeTitle: String? = null

        // If a key repeats, the later value overwrites the earlier one. Keys that are not in
        // options come back as -1 and are skipped together with their values, so extra fields do
        // not fail the parse.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> iconUrl = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("iconUrl", "icon_url", reader)
                1 -> iconUrlActive = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("iconUrlActive", "icon_url_active", reader)
                2 -> list = listOfRankingSelectModelAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("list", "item", reader)
                3 -> rankTypeId = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("rankTypeId", "rank_type_id", reader)
                4 -> rankTypeTitle = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("rankTypeTitle", "rank_type_title", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Presence is checked only after endObject, so an absent key fails here through
        // missingProperty. An explicit JSON null was already rejected inside the loop through
        // unexpectedNull, naming both the property and the JSON key.
        return RankingTabModel(
            iconUrl ?: throw JsonUtil.missingProperty("iconUrl", "icon_url", reader),
            iconUrlActive ?: throw JsonUtil.missingProperty("iconUrlActive", "icon_url_active", reader),
            list ?: throw JsonUtil.missingProperty("list", "item", reader),
            rankTypeId ?: throw JsonUtil.missingProperty("rankTypeId", "rank_type_id", reader),
            rankTypeTitle ?: throw JsonUtil.missingProperty("rankTypeTitle", "rank_type_title", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RankingTabModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("icon_url")
        stringAdapter.toJson(writer, value.iconUrl)
        writer.name("icon_url_active")
        stringAdapter.toJson(writer, value.iconUrlActive)
        writer.name("item")
        listOfRankingSelectModelAdapter.toJson(writer, value.list)
        writer.name("rank_type_id")
        intAdapter.toJson(writer, value.rankTypeId)
        writer.name("rank_type_title")
        stringAdapter.toJson(writer, value.rankTypeTitle)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RankingTabModel)"
}
