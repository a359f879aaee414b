/*
 * Maps JSON objects to RewardTopThreeModel and back. fromJson reads list, reward_num and
 * fuzzy_reward_num, each through its own Moshi adapter, and records in a bitmask which of the
 * three were present. The elements of list are decoded by the adapter Moshi resolves for
 * RewardTopThreeItemModel. The mask decides between the plain constructor and Kotlin's defaults
 * constructor, which is found once by reflection and kept in constructorRef.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtil

class RewardTopThreeModelJsonAdapter(moshi: Moshi) : JsonAdapter<RewardTopThreeModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "list", "reward_num", "fuzzy_reward_num")

    /**
     * Built for the parameterized type List<RewardTopThreeItemModel>, so the element type survives
     * erasure and each element goes through the adapter Moshi resolves for that class.
     */
    private val listOfRewardTopThreeItemModelAdapter: JsonAdapter<List<RewardTopThreeItemModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, RewardTopThreeItemModel::class.java),
            emptySet(), "list")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "rewardNum")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "fuzzyRewardNum")

    @Volatile
    private var constructorRef: Constructor<RewardTopThreeModel>? = null

    override fun fromJson(reader: JsonReader): RewardTopThreeModel {
        var list: List<RewardTopThreeItemModel>? = null
        var rewardNum: Int? = 0
        var fuzzyRewardNum: String? = null
        // Each bit is cleared once its property has been read; unread ones take their defaults.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An empty JSON array gives an empty list. A JSON null throws and does not
                    // fall back to emptyList().
                    list = listOfRewardTopThreeItemModelAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("list", "list", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    rewardNum = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("rewardNum", "reward_num", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    fuzzyRewardNum = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("fuzzyRewardNum", "fuzzy_reward_num", reader)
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
        // Clearing the three bits (1 list, 2 reward_num, 4 fuzzy_reward_num) from -1 gives -8. For
        // example, a body with only reward_num leaves -3, so list and fuzzyRewardNum take their
        // defaults.
        if (mask == -8) {
            // Every property was present, so the primary constructor is used.
            return RewardTopThreeModel(
                list = list as List<RewardTopThreeItemModel>,
                rewardNum = rewardNum as Int,
                fuzzyRewardNum = fuzzyRewardNum as String
            )
        } else {
            // These parameter types must match the defaults constructor exactly: the three
            // properties, then the Int mask and the marker class. A mismatch makes
            // getDeclaredConstructor throw NoSuchMethodException.
            val localConstructor: Constructor<RewardTopThreeModel> = this.constructorRef
                ?: RewardTopThreeModel::class.java.getDeclaredConstructor(
                    List::class.java, Int::class.javaPrimitiveType, String::class.java,
                    Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Missing entries are passed as their placeholders (null list, 0, null string) and are
            // replaced by defaults wherever the mask bit is set.
            return localConstructor.newInstance(list, rewardNum, fuzzyRewardNum, mask, null)
        }
    }

    /**
     * Writes the three names in a fixed order, and the list goes through the same adapter used for
     * reading.
     */
    override fun toJson(writer: JsonWriter, rewardTopThreeModel: RewardTopThreeModel?) {
        if (rewardTopThreeModel == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("list")
        listOfRewardTopThreeItemModelAdapter.toJson(writer, rewardTopThreeModel.list)
        writer.name("reward_num")
        intAdapter.toJson(writer, rewardTopThreeModel.rewardNum)
        writer.name("fuzzy_reward_num")
        stringAdapter.toJson(writer, rewardTopThreeModel.fuzzyRewardNum)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RewardTopThreeModel)"
}
