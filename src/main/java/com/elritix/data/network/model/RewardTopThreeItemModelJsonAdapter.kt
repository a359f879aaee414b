/*
 * Converts between a JSON object and RewardTopThreeItemModel with Moshi. fromJson walks the object
 * once, sends each known name to the Int or String adapter by its index in options, and records in
 * a bitmask which properties arrived. The mask then picks either the primary constructor or a
 * defaults constructor that is found by reflection and kept in constructorRef. toJson writes all
 * four properties back under the same JSON names.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtil

class RewardTopThreeItemModelJsonAdapter(moshi: Moshi) : JsonAdapter<RewardTopThreeItemModel>() {

    /**
     * Order matters here: selectName returns the index of the matched name, and both the when
     * branches and the mask bits in fromJson depend on these positions.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "num", "user_id", "avatar_url", "name")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "num")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "avatarUrl")

    /**
     * Filled on the first call that lacks a property. If two threads race, each may look the
     * constructor up and the last write is kept; both find the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<RewardTopThreeItemModel>? = null

    override fun fromJson(reader: JsonReader): RewardTopThreeItemModel {
        var num: Int? = 0
        var userId: Int? = 0
        var avatarUrl: String? = null
        var name: String? = null
        // Each bit is cleared once its property has been read; unread ones take their defaults.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here throws instead of falling back to the default. A repeated
                    // name overwrites the earlier value, and its bit is already clear.
                    num = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("num", "num", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    userId = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("userId", "user_id", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    avatarUrl = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("avatarUrl", "avatar_url", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    name = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("name", "name", reader)
                    mask = mask and 8.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Bits 1, 2, 4 and 8 stand for num, userId, avatarUrl and name. With all four read, -1
        // loses its low four bits and becomes -16. Reading only num and name leaves -10, so userId
        // and avatarUrl still ask for defaults.
        if (mask == -16) {
            // Every property was present, so the primary constructor is used.
            return RewardTopThreeItemModel(
                num = num as Int,
                userId = userId as Int,
                avatarUrl = avatarUrl as String,
                name = name as String
            )
        } else {
            val localConstructor: Constructor<RewardTopThreeItemModel> = this.constructorRef
                ?: RewardTopThreeItemModel::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Kotlin's defaults constructor takes the mask and a null marker. Where a bit is set,
            // the passed placeholder (0 or null) is replaced by the declared default.
            return localConstructor.newInstance(num, userId, avatarUrl, name, mask, null)
        }
    }

    /**
     * Every property is written, defaults included, in a fixed order. A null model throws instead
     * of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, rewardTopThreeItemModel: RewardTopThreeItemModel?) {
        if (rewardTopThreeItemModel == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("num")
        intAdapter.toJson(writer, rewardTopThreeItemModel.num)
        writer.name("user_id")
        intAdapter.toJson(writer, rewardTopThreeItemModel.userId)
        writer.name("avatar_url")
        stringAdapter.toJson(writer, rewardTopThreeItemModel.avatarUrl)
        writer.name("name")
        stringAdapter.toJson(writer, rewardTopThreeItemModel.name)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RewardTopThreeItemModel)"
}
