/*
 * Turns a JSON object into a ScoreModel and back, handing the nested score_info object to an
 * adapter for ScoreInfoModel taken from the Moshi instance. fromJson collects the four keys into
 * nullable locals and builds the model when the object closes. toJson writes is_score, target,
 * time and score_info in that order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes ScoreModel. A missing key takes the model's default; an explicit JSON null fails
 * for a non-null property.
 */
class ScoreModelJsonAdapter(moshi: Moshi) : JsonAdapter<ScoreModel>() {

    /**
     * selectName returns the index in this list, and the when branches in fromJson depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("is_score", "target", "time", "score_info")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isScore")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "target")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "time")

    /**
     * Moshi supplies this adapter, so the nested object's own keys are read and written there
     * rather than here.
     */
    private val scoreInfoModelAdapter: JsonAdapter<ScoreInfoModel> = moshi.adapter(ScoreInfoModel::class.java, emptySet(), "scoreInfo")

    override fun toString(): String = "GeneratedJsonAdapter(ScoreModel)"

    override fun fromJson(reader: JsonReader): ScoreModel {
        var isScore: Boolean? = null
        var target: Int? = null
        var time: Long? = null
        var scoreInfo: ScoreInfoModel? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> isScore = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isScore", "is_score", reader)
                1 -> target = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("target", "target", reader)
                2 -> time = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("time", "time", reader)
                // An explicit null for score_info throws, even though ScoreInfoModel has its own
                // defaults. An empty object {} is passed on to the nested adapter.
                3 -> scoreInfo = scoreInfoModelAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("scoreInfo", "score_info", reader)
                -1 -> {
                    // Unknown name: skip it and its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing score_info gets a fresh ScoreInfoModel(), so scoreInfo is never null. For
        // example, {"is_score":true} gives target 0, time 0 and a scoreInfo whose three ratings
        // are all 0.
        return ScoreModel(
            isScore = isScore ?: false,
            target = target ?: 0,
            time = time ?: 0L,
            scoreInfo = scoreInfo ?: ScoreInfoModel()
        )
    }

    /**
     * Always writes score_info as a nested object, even when it holds only defaults.
     */
    override fun toJson(writer: JsonWriter, value: ScoreModel?) {
        requireNotNull(value) { "value was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("is_score")
        booleanAdapter.toJson(writer, value.isScore)
        writer.name("target")
        intAdapter.toJson(writer, value.target)
        writer.name("time")
        longAdapter.toJson(writer, value.time)
        writer.name("score_info")
        scoreInfoModelAdapter.toJson(writer, value.scoreInfo)
        writer.endObject()
    }
}
