/*
 * Reads a JSON object into a TopicModel and writes one back, using a single String adapter for all
 * six fields. fromJson collects each known key into a nullable local and builds the model once the
 * object ends. Any key never seen becomes an empty string, the same default the model declares.
 * toJson writes the six keys in the order of options.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes TopicModel. A missing key takes the model's default; an explicit JSON null
 * fails for a non-null property.
 */
class TopicModelJsonAdapter(moshi: Moshi) : JsonAdapter<TopicModel>() {

    /**
     * selectName returns the index in this list, and the when branches in fromJson depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "desc", "link", "image", "pop_position")

    /**
     * The "id" argument only labels the lookup; this one adapter serves all six fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun toString(): String = "GeneratedJsonAdapter(TopicModel)"

    /**
     * For {"name": "A", "extra": 1}, extra is skipped, name becomes "A" and the other five fields
     * come out as empty strings.
     */
    override fun fromJson(reader: JsonReader): TopicModel {
        var id: String? = null
        var name: String? = null
        var desc: String? = null
        var link: String? = null
        var image: String? = null
        var popPosition: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The String adapter returns a JSON null here as null, and it becomes a
                // JsonDataException naming id, its key and the reader path, so null never reaches
                // the model.
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> desc = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("desc", "desc", reader)
                3 -> link = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("link", "link", reader)
                4 -> image = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("image", "image", reader)
                // The key pop_position fills popPosition. In unexpectedNull the first string is
                // the property and the second is the JSON key.
                5 -> popPosition = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("popPosition", "pop_position", reader)
                -1 -> {
                    // Unknown name: skip it and its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that appeared twice keeps only its last value, because each match overwrites the
        // local.
        return TopicModel(
            id = id ?: "",
            name = name ?: "",
            desc = desc ?: "",
            link = link ?: "",
            image = image ?: "",
            popPosition = popPosition ?: ""
        )
    }

    /**
     * Every key is written, even when its value is an empty string.
     */
    override fun toJson(writer: JsonWriter, value: TopicModel?) {
        requireNotNull(value) { "value was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("desc")
        stringAdapter.toJson(writer, value.desc)
        writer.name("link")
        stringAdapter.toJson(writer, value.link)
        writer.name("image")
        stringAdapter.toJson(writer, value.image)
        writer.name("pop_position")
        stringAdapter.toJson(writer, value.popPosition)
        writer.endObject()
    }
}
