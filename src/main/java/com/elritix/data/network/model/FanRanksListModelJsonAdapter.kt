/*
 * Converts between JSON objects and FanRanksListModel with Moshi. fromJson reads the keys list,
 * reward_num and fuzzy_reward_num through the delegate adapters and records in a bit mask which
 * ones appeared. It then builds the model through the plain constructor, or through a reflected
 * defaults constructor cached in constructorRef when any key was missing. toJson writes the same
 * three keys in a fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("RedundantVisibilityModifier")
class FanRanksListModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FanRanksListModel>() {

    /**
     * The position of each name here is the selectName result matched by the when branches in
     * fromJson, so reordering these strings means renumbering both the branches and the mask bits.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("list", "reward_num", "fuzzy_reward_num")

    private val listOfBookRewardModelAdapter: JsonAdapter<List<BookRewardModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, BookRewardModel::class.java),
            emptySet(), "list")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "rewardNum")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "fuzzyRewardNum")

    @Volatile
    private var constructorRef: Constructor<FanRanksListModel>? = null

    override fun fromJson(reader: JsonReader): FanRanksListModel {
        // Starts at 0 rather than null because it is passed to a primitive int parameter of the
        // reflected constructor, where null would fail even when the default is to be used.
        var rewardNum: Int? = 0
        reader.beginObject()
        // A set bit marks a parameter not yet read: bit 0 is list, bit 1 is rewardNum and bit 2 is
        // fuzzyRewardNum. A repeated key overwrites the value and clears the same bit again.
        var mask0 = -1
        var list: List<BookRewardModel>? = null
        var fuzzyRewardNum: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    list = listOfBookRewardModelAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("list", "list", reader)
                    mask0 = mask0 and 0x0001.inv()
                }
                1 -> {
                    rewardNum = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("rewardNum", "reward_num", reader)
                    mask0 = mask0 and 0x0002.inv()
                }
                2 -> {
                    fuzzyRewardNum = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("fuzzyRewardNum", "fuzzy_reward_num", reader)
                    mask0 = mask0 and 0x0004.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With all three keys read, the mask is 0xfffffff8. If only list arrived, it stays
        // 0xfffffffe and the defaults path below runs.
        if (mask0 == 0xfffffff8.toInt()) {
            // Optimal path; all parameters are present
            @Suppress("UNCHECKED_CAST")
            return FanRanksListModel(
                list = list as List<BookRewardModel>,
                rewardNum = rewardNum as Int,
                fuzzyRewardNum = fuzzyRewardNum as String)
        }

        val localConstructor: Constructor<FanRanksListModel>? = this.constructorRef
        // These types must match the model's constructor, followed by the int mask and the marker,
        // or getDeclaredConstructor throws NoSuchMethodException.
        val constructor = localConstructor ?: FanRanksListModel::class.java.getDeclaredConstructor(
            List::class.java,
            Int::class.javaPrimitiveType,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return constructor.newInstance(
            list,
            rewardNum,
            fuzzyRewardNum,
            mask0,
            /* DefaultConstructorMarker */ null)
    }

    override fun toJson(writer: JsonWriter, value_: FanRanksListModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("list")
        listOfBookRewardModelAdapter.toJson(writer, value_.list)
        writer.name("reward_num")
        intAdapter.toJson(writer, value_.rewardNum)
        writer.name("fuzzy_reward_num")
        stringAdapter.toJson(writer, value_.fuzzyRewardNum)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FanRanksListModel)"
}
