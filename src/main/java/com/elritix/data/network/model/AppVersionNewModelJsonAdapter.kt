/*
 * Converts between JSON objects and AppVersionNewModel using Moshi, mapping snake_case keys such
 * as download_url and index_default_position_test onto the model's properties. fromJson reads the
 * object once and sends each key, by its index in options, to a shared string, int or boolean
 * adapter. It also records in a bit mask which of the nine properties arrived. When all nine are
 * present it calls the normal constructor; otherwise it calls, through reflection, a constructor
 * that also takes the mask and a marker, and caches that constructor in a volatile field. toJson
 * writes all nine keys in a fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

class AppVersionNewModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<AppVersionNewModel>() {
    /**
     * selectName returns the position of a key in this list, so the when branches 0 to 8 depend on
     * this order; reordering the names without renumbering the branches would store values in the
     * wrong property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "content", "download_url", "forced_update", "site_name", "title",
        "update_version", "version", "version_code", "index_default_position_test"
    )

    /**
     * One String adapter is shared by content, download_url, site_name, title and version.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "content"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType, emptySet(),
        "forcedUpdate"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType,
        emptySet(), "abTest"
    )

    @Volatile
    private var constructorRef: Constructor<AppVersionNewModel>? = null

    /**
     * Unknown keys are skipped, a JSON null for a known key throws through unexpectedNull, and a
     * repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): AppVersionNewModel {
        var content: String? = null
        var downloadUrl: String? = null
        // The ints and the boolean start at 0 and false rather than null because the reflective
        // constructor takes primitive parameters, and Constructor.newInstance rejects null for
        // those when the key is absent.
        var forcedUpdate: Int? = 0
        var siteName: String? = null
        var title: String? = null
        var updateVersion: Int? = 0
        var version: String? = null
        var versionCode: Int? = 0
        var abTest: Boolean? = false
        // All bits start set, and each property clears its own bit, from bit 0 for content up to
        // bit 8 for abTest; -1 with bits 0 to 8 cleared is -512 (0xFFFFFE00).
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // skipName followed by skipValue drops both the key and its whole value,
                    // including nested objects or arrays.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    content = stringAdapter.fromJson(reader)
                    if (content == null) {
                        throw JsonUtil.unexpectedNull("content", "content", reader)
                    }
                    mask = mask and 0b1.inv()
                }
                1 -> {
                    downloadUrl =
                        stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                            "downloadUrl", "download_url",
                            reader
                        )
                    mask = mask and 0b10.inv()
                }
                2 -> {
                    forcedUpdate =
                        intAdapter.fromJson(reader)
                            ?: throw JsonUtil.unexpectedNull(
                                "forcedUpdate", "forced_update",
                                reader
                            )
                    mask = mask and 0b100.inv()
                }
                3 -> {
                    siteName =
                        stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("siteName", "site_name", reader)
                    mask = mask and 0b1000.inv()
                }
                4 -> {
                    title =
                        stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("title", "title", reader)
                    mask = mask and 0b10000.inv()
                }
                5 -> {
                    updateVersion =
                        intAdapter.fromJson(reader)
                            ?: throw JsonUtil.unexpectedNull(
                                "updateVersion", "update_version",
                                reader
                            )
                    mask = mask and 0b100000.inv()
                }
                6 -> {
                    version =
                        stringAdapter.fromJson(reader)
                            ?: throw JsonUtil.unexpectedNull("version", "version", reader)
                    mask = mask and 0b1000000.inv()
                }
                7 -> {
                    versionCode =
                        intAdapter.fromJson(reader)
                            ?: throw JsonUtil.unexpectedNull(
                                "versionCode", "version_code",
                                reader
                            )
                    mask = mask and 0b10000000.inv()
                }
                8 -> {
                    abTest =
                        booleanAdapter.fromJson(reader)
                            ?: throw JsonUtil.unexpectedNull(
                                "abTest", "index_default_position_test",
                                reader
                            )
                    mask = mask and 0b100000000.inv()
                }
            }
        }
        // For example, a body missing only version_code leaves bit 7 (128) set, so mask is -512 +
        // 128 = -384 and the reflective branch runs.
        reader.endObject()
        // A cleared bit marks a property read from JSON; set bits fall back to constructor defaults.
        return if (mask == -512) {
            AppVersionNewModel(
                content = content as String,
                downloadUrl = downloadUrl as String,
                forcedUpdate = forcedUpdate as Int,
                siteName = siteName as String,
                title = title as String,
                updateVersion = updateVersion as Int,
                version = version as String,
                versionCode = versionCode as Int,
                abTest = abTest as Boolean
            )
        } else {
            // The parameter types must match the nine properties in order, followed by the int
            // mask and the marker type; a mismatch makes getDeclaredConstructor throw
            // NoSuchMethodException.
            val localConstructor: Constructor<AppVersionNewModel> =
                this.constructorRef ?: AppVersionNewModel::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    String::class.java, Int::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Strings that were absent are passed as null with their mask bit still set, and the
            // trailing null fills the marker slot.
            localConstructor.newInstance(
                content, downloadUrl, forcedUpdate, siteName, title, updateVersion,
                version, versionCode, abTest, mask, null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: AppVersionNewModel?
    ) {
        // A null model throws here instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Every property is written on every call, even when it equals a default, under the same
        // names that fromJson accepts.
        writer.beginObject()
        writer.name("content")
        stringAdapter.toJson(writer, value.content)
        writer.name("download_url")
        stringAdapter.toJson(writer, value.downloadUrl)
        writer.name("forced_update")
        intAdapter.toJson(writer, value.forcedUpdate)
        writer.name("site_name")
        stringAdapter.toJson(writer, value.siteName)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("update_version")
        intAdapter.toJson(writer, value.updateVersion)
        writer.name("version")
        stringAdapter.toJson(writer, value.version)
        writer.name("version_code")
        intAdapter.toJson(writer, value.versionCode)
        writer.name("index_default_position_test")
        booleanAdapter.toJson(writer, value.abTest)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AppVersionNewModel)"
}
