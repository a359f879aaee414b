/*
 * Reads and writes AvatarDataModel as a JSON object holding the single avatar_url key. It uses one
 * String adapter obtained from Moshi when the adapter is constructed.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AvatarDataModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AvatarDataModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("avatar_url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "avatarUrl")

  override fun fromJson(reader: JsonReader): AvatarDataModel {
    var avatarUrl: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for avatar_url and -1 for any other key, whose name and value are
      // both skipped.
      when (reader.selectName(options)) {
        // An explicit null for avatar_url throws; only a missing key becomes the empty string
        // below.
        0 -> avatarUrl = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("avatarUrl", "avatar_url", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AvatarDataModel(
        avatarUrl = avatarUrl ?: ""
    )
  }

  override fun toJson(writer: JsonWriter, value: AvatarDataModel?) {
    // Null input is rejected with IllegalArgumentException, so callers holding nullable values
    // need the nullSafe wrapper.
    requireNotNull(value) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
    writer.beginObject()
    writer.name("avatar_url")
    stringAdapter.toJson(writer, value.avatarUrl)
    writer.endObject()
  }

  override fun toString(): String = buildString(41) {
    append("GeneratedJsonAdapter(").append("AvatarDataModel").append(')')
  }
}
