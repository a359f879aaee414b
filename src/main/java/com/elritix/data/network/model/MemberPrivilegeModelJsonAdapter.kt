/*
 * Converts MemberPrivilegeModel to and from a JSON object with the keys desc and icon. fromJson
 * reads known keys into locals, clearing bit 0 for desc and bit 1 for icon. It builds the model
 * directly when both keys came in, or else through a cached reflective constructor that fills the
 * rest from the model's empty-string defaults. toJson writes both keys.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

class MemberPrivilegeModelJsonAdapter(moshi: Moshi) : JsonAdapter<MemberPrivilegeModel>() {
    /**
     * selectName returns 0 for desc and 1 for icon, matching the branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("desc", "icon")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "desc")

    @Volatile
    private var constructorRef: Constructor<MemberPrivilegeModel>? = null

    override fun fromJson(reader: JsonReader): MemberPrivilegeModel {
        reader.beginObject()
        var desc: String? = null
        var icon: String? = null
        // Each cleared bit marks a property that was read from the JSON
        var i = -1

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    desc = stringAdapter.fromJson(reader)
                    // A null value in the JSON is rejected; only a missing key falls back to the
                    // default.
                    if (desc == null) {
                        throw JsonUtil.unexpectedNull(
                            "desc",
                            "desc",
                            reader
                        )
                    }
                    i = i and 0x1.inv()
                }
                1 -> {
                    icon = stringAdapter.fromJson(reader)
                    if (icon == null) {
                        throw JsonUtil.unexpectedNull("icon", "icon", reader)
                    }
                    i = i and 0x2.inv()
                }
                else -> {
                }
            }
        }
        reader.endObject()
        // -1 with bits 0 and 1 cleared is -4; if only icon arrived the mask is -2, leaving bit 0
        // set, so desc becomes "".
        if (i == -4) {
            return MemberPrivilegeModel(desc as String, icon as String)
        }
        // Looked up only once and kept in constructorRef for later objects that lack a key.
        var localConstructor: Constructor<MemberPrivilegeModel>? = this.constructorRef
        if (localConstructor == null) {
            localConstructor = MemberPrivilegeModel::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Integer.TYPE,
                JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
            )
            this.constructorRef = localConstructor!!
        }

        // The trailing null fills the marker parameter; desc is still null here when its key was
        // missing, and its set bit makes the constructor ignore it.
        val localObject: Any = localConstructor!!.newInstance(
            desc,
            icon,
            i,
            null
        )
        return localObject as MemberPrivilegeModel
    }

    override fun toJson(writer: JsonWriter, value: MemberPrivilegeModel?) {
        if (value != null) {
            writer.beginObject()
            writer.name("desc")
            stringAdapter.toJson(writer, value.desc)
            writer.name("icon")
            stringAdapter.toJson(writer, value.icon)
            writer.endObject()
            return
        }
        throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(MemberPrivilegeModel)"
    }
}
