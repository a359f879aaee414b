/*
 * Converts UploadAvatarModel to and from JSON, mapping the key data onto the avatarUrl property.
 * fromJson reads code, desc and data in any order and marks each key it finds in a bit mask. It
 * then uses the plain constructor when all three keys arrived and the Kotlin defaults constructor
 * otherwise.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

class UploadAvatarModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UploadAvatarModel>() {

  private val options: JsonReader.Options = JsonReader.Options.of("code", "desc", "data")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "desc")
  private val nullableAvatarDataModelAdapter: JsonAdapter<AvatarDataModel> = moshi.adapter(
    AvatarDataModel::class.java,
    emptySet(),
    "avatarUrl"
  )

  @Volatile
  private var constructorRef: Constructor<UploadAvatarModel>? = null

  override fun toString(): String = "GeneratedJsonAdapter(UploadAvatarModel)"

  override fun fromJson(reader: JsonReader): UploadAvatarModel {
    reader.beginObject()

    // State
    var mask = -1
    // This is only a placeholder: if code is absent, its mask bit stays set and the constructor's
    // default of 0 is used instead.
    var code = 0
    var desc: String? = null
    var avatarUrl: AvatarDataModel? = null

    while (reader.hasNext()) {
      val selection = reader.selectName(options)

      when (selection) {
        0 -> {
          // A JSON null for code or desc throws instead of falling back to the default.
          code = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("code", "code", reader)
          mask = mask and 0x1.inv()
        }

        1 -> {
          desc = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("desc", "desc", reader)
          mask = mask and 0x2.inv()
        }

        2 -> {
          // Unlike code and desc, a null data value is accepted and stored as null.
          avatarUrl = nullableAvatarDataModelAdapter.fromJson(reader)
          mask = mask and 0x4.inv()
        }

        -1 -> {
          // Unrecognized name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }

    reader.endObject()

    // Fast-path for complete arguments
    if (mask == 0xFFFFFFF8.toInt()) {
      // If all are present use the primary constructor
      return UploadAvatarModel(
        code = code,
        desc = desc as String,
        avatarUrl = avatarUrl
      )
    }

    // Lookup the synthetic constructor with default values
    val localConstructor = this.constructorRef
      ?: UploadAvatarModel::class.java.getDeclaredConstructor(
        Int::class.java,
        String::class.java,
        AvatarDataModel::class.java,
        Int::class.java,
        JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
      ).also {
        this.constructorRef = it
      }

    // For example, a body with only code and data leaves the mask at 0xFFFFFFFA, so desc gets its
    // default empty string; the trailing null fills the marker parameter.
    return localConstructor.newInstance(
      code,
      desc,
      avatarUrl,
      mask,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value: UploadAvatarModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Writes all three keys in a fixed order, using the JSON name data for avatarUrl.
    writer.beginObject()
    writer.name("code")
    intAdapter.toJson(writer, value.code)

    writer.name("desc")
    stringAdapter.toJson(writer, value.desc)

    writer.name("data")
    nullableAvatarDataModelAdapter.toJson(writer, value.avatarUrl)

    writer.endObject()
  }
}
