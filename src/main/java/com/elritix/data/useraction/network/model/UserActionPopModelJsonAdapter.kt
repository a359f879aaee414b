/*
 * Converts one page's popup settings into UserActionPopModel and back. A Boolean adapter handles
 * the enabled flag, and a map adapter handles the actions, whose values go through
 * UserActionPopActionDetailModel's own adapter as Moshi resolves it. fromJson scans the keys once
 * into nullable locals and builds the model after the object closes. toJson always writes both
 * keys.
 */
package com.elritix.data.useraction.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes UserActionPopModel. A missing key takes the model's default; an explicit JSON
 * null fails for a non-null property.
 */
class UserActionPopModelJsonAdapter(moshi: Moshi) : JsonAdapter<UserActionPopModel>() {

    /**
     * selectName returns the index in this list, and the when branches in fromJson depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("enabled", "actions")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "enabled")

    private val mapOfStringUserActionPopActionDetailModelAdapter: JsonAdapter<Map<String,UserActionPopActionDetailModel>> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, UserActionPopActionDetailModel::class.java), emptySet(), "actions")

    override fun toString(): String = "GeneratedJsonAdapter(UserActionPopModel)"

    override fun fromJson(reader: JsonReader): UserActionPopModel {
        // This stays nullable because a missing key must default to true, which a plain Boolean
        // starting at false could not express.
        var enabled: Boolean? = null
        var actions: Map<String,UserActionPopActionDetailModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> enabled = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("enabled", "enabled", reader)
                // If a key is repeated in the input, each read replaces the earlier value, so the
                // last one wins.
                1 -> actions = mapOfStringUserActionPopActionDetailModelAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("actions", "actions", reader)
                -1 -> {
                    // Unknown name: skip it and its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"actions": {}} has no "enabled" key, so the page comes out enabled with no
        // actions. {"enabled": false} gives a disabled page with an empty actions map.
        return UserActionPopModel(
            enabled = enabled ?: true,
            actions = actions ?: mapOf()
        )
    }

    override fun toJson(writer: JsonWriter, value: UserActionPopModel?) {
        requireNotNull(value) { "value was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("enabled")
        booleanAdapter.toJson(writer, value.enabled)
        writer.name("actions")
        mapOfStringUserActionPopActionDetailModelAdapter.toJson(writer, value.actions)
        writer.endObject()
    }
}
