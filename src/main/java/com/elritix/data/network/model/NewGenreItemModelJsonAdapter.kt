/*
 * Reads and writes NewGenreItemModel as a JSON object keyed group_id, group_img, group_name and
 * sort. One Int adapter handles the two numbers and one String adapter handles the two strings.
 * fromJson clears a mask bit for each key it reads, rejects explicit nulls and skips unknown keys.
 * When all four keys appear, it calls the constructor directly. Otherwise the cached defaults
 * constructor fills absent properties with 0 or the empty string. toJson always writes all four
 * keys.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

/** JsonAdapter for [NewGenreItemModel]. */
public class NewGenreItemModelJsonAdapter(moshi: Moshi) : JsonAdapter<NewGenreItemModel>() {
    /**
     * The order of these keys sets the selectName indexes 0 to 3 and the mask bits cleared in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("group_id", "group_img",
            "group_name", "sort")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "groupId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "groupImg")

    /**
     * Looked up lazily on the first input that is missing a key, then reused by later calls.
     */
    @Volatile
    private var constructorRef: Constructor<NewGenreItemModel>? = null

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("NewGenreItemModel").append(')')
    }

    override fun fromJson(reader: JsonReader): NewGenreItemModel {
        reader.beginObject()
        // Starts at 0 so that an absent group_id still passes a boxed int to the primitive
        // parameter of the reflective call; null there would make newInstance throw.
        var groupId: Int? = 0
        var groupImg: String? = null
        var groupName: String? = null
        var sort: Int? = 0
        // Example: input with only group_id and sort clears bits 0 and 3, leaving 0xfffffff6. That
        // differs from 0xfffffff0, so groupImg and groupName become empty strings.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    groupId = intAdapter.fromJson(reader)
                    if (groupId == null) throw JsonUtil.unexpectedNull("groupId", "group_id", reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    groupImg = stringAdapter.fromJson(reader)
                    if (groupImg == null) throw JsonUtil.unexpectedNull("groupImg", "group_img", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    groupName = stringAdapter.fromJson(reader)
                    if (groupName == null) throw JsonUtil.unexpectedNull("groupName", "group_name", reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    sort = intAdapter.fromJson(reader)
                    if (sort == null) throw JsonUtil.unexpectedNull("sort", "sort", reader)
                    mask = mask and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 means bits 0 to 3 were all cleared, so the casts and !! below see only
        // non-null values.
        if (mask == 0xfffffff0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return NewGenreItemModel(groupId!!, groupImg as String, groupName as String, sort!!)
        }
        // Reflectively invoke the synthetic defaults constructor
        val localConstructor: Constructor<NewGenreItemModel> = this.constructorRef ?:
        NewGenreItemModel::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        // The constructor's parameter list ends with the mask int and the marker, matching these
        // last two arguments; null fills the marker.
        return localConstructor.newInstance(
                groupId,
                groupImg,
                groupName,
                sort,
                mask,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value_: NewGenreItemModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("group_id")
        intAdapter.toJson(writer, value_.groupId)
        writer.name("group_img")
        stringAdapter.toJson(writer, value_.groupImg)
        writer.name("group_name")
        stringAdapter.toJson(writer, value_.groupName)
        writer.name("sort")
        intAdapter.toJson(writer, value_.sort)
        writer.endObject()
    }
}
