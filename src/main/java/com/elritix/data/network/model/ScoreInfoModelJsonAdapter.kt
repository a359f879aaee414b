/*
 * Decodes and encodes ScoreInfoModel, whose three scores are JSON integers read through one shared
 * Int adapter. fromJson records in a bitmask which scores appeared. It builds the model directly
 * when all three did, and otherwise through a cached reflective defaults constructor. toJson
 * writes the three scores back in a fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtil

class ScoreInfoModelJsonAdapter(moshi: Moshi) : JsonAdapter<ScoreInfoModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "translation_quality", "story_development", "story_theme")

    /**
     * One adapter serves all three fields. A JSON number that does not fit an Int, or a value that
     * is not a number, makes it throw rather than use a default.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "translationQuality")

    @Volatile
    private var constructorRef: Constructor<ScoreInfoModel>? = null

    override fun fromJson(reader: JsonReader): ScoreInfoModel {
        // Starting at 0 only fills the boxed slot. The mask decides whether 0 or the declared
        // default ends up in the model.
        var translationQuality: Int? = 0
        var storyDevelopment: Int? = 0
        var storyTheme: Int? = 0
        // Each bit is cleared once its property has been read; unread ones take their defaults.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    translationQuality = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("translationQuality", "translation_quality", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    storyDevelopment = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("storyDevelopment", "story_development", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    storyTheme = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("storyTheme", "story_theme", reader)
                    mask = mask and 4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reading all three clears bits 1, 2 and 4, which leaves -8. An object with only
        // story_theme clears just bit 4 and leaves -5, so the first two scores use their defaults.
        if (mask == -8) {
            // Every property was present, so the primary constructor is used.
            return ScoreInfoModel(
                translationQuality = translationQuality as Int,
                storyDevelopment = storyDevelopment as Int,
                storyTheme = storyTheme as Int
            )
        } else {
            val localConstructor: Constructor<ScoreInfoModel> = this.constructorRef
                ?: ScoreInfoModel::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The arguments are boxed ints in declaration order, then the mask and a null marker.
            // The lookup above lists four primitive ints to match the three scores plus the mask.
            return localConstructor.newInstance(translationQuality, storyDevelopment, storyTheme, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, scoreInfoModel: ScoreInfoModel?) {
        if (scoreInfoModel == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("translation_quality")
        intAdapter.toJson(writer, scoreInfoModel.translationQuality)
        writer.name("story_development")
        intAdapter.toJson(writer, scoreInfoModel.storyDevelopment)
        writer.name("story_theme")
        intAdapter.toJson(writer, scoreInfoModel.storyTheme)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ScoreInfoModel)"
}
