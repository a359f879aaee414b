/*
 * Converts between a JSON object and CheckNewBookModel, mapping seven snake_case keys to
 * properties. fromJson reads each known key with the adapter for its type and clears the key's bit
 * in a 7-bit mask. Whatever it does not recognise is skipped. After endObject the mask picks
 * either the direct constructor, when every key appeared, or a cached reflective constructor that
 * applies the model's defaults to the missing ones. toJson emits all seven keys under the same
 * names, so the two directions agree.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

public class CheckNewBookModelJsonAdapter(moshi: Moshi) : JsonAdapter<CheckNewBookModel>() {
    /**
     * The position of each name is the branch number and mask bit used in fromJson, so this list,
     * the branches and the bits must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("is_new_book",
            "new_book_limit_time", "vote_number", "fuzzy_vote_number", "reward_num",
            "fuzzy_reward_num", "book_month_ticket")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "isNewBook")

    /**
     * time is the only Long property, so this adapter serves it alone.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "time")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "voteNumber")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "fuzzyVoteNumber")

    /**
     * Shared by every fromJson call on this adapter once it has been looked up. A race on the
     * first lookup at worst repeats it.
     */
    @Volatile
    private var constructorRef: Constructor<CheckNewBookModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(CheckNewBookModel)"

    override fun fromJson(reader: JsonReader): CheckNewBookModel {
        // Boolean, Long and Int locals hold zero values only so that reflection can unbox them.
        // The String locals stay null. Whenever a bit is still set, the constructor discards the
        // passed value and applies the declared default, such as "0" for fuzzyVoteNumber.
        var isNewBook: Boolean? = false
        var time: Long? = 0L
        var voteNumber: Int? = 0
        var fuzzyVoteNumber: String? = null
        var rewardNum: Int? = 0
        var fuzzyRewardNum: String? = null
        var bookMonthTicket: String? = null
        // Each property read clears its bit; bits still set mark properties left at their defaults.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for any key throws, naming the property, the key and the path.
                    // Only an absent key yields the default.
                    isNewBook = booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("isNewBook",
                            "is_new_book", reader)
                    mask = mask and 0b00000001.inv()
                }
                1 -> {
                    time = longAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("time", "new_book_limit_time",
                            reader)
                    mask = mask and 0b00000010.inv()
                }
                2 -> {
                    voteNumber = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("voteNumber",
                            "vote_number", reader)
                    mask = mask and 0b00000100.inv()
                }
                3 -> {
                    fuzzyVoteNumber = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("fuzzyVoteNumber",
                            "fuzzy_vote_number", reader)
                    mask = mask and 0b00001000.inv()
                }
                4 -> {
                    rewardNum = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("rewardNum", "reward_num",
                            reader)
                    mask = mask and 0b00010000.inv()
                }
                5 -> {
                    fuzzyRewardNum = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("fuzzyRewardNum",
                            "fuzzy_reward_num", reader)
                    mask = mask and 0b00100000.inv()
                }
                6 -> {
                    bookMonthTicket = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("bookMonthTicket",
                            "book_month_ticket", reader)
                    mask = mask and 0b01000000.inv()
                }
            }
        }
        reader.endObject()
        // 0b01111111 covers bits 0 to 6, one per key. Example:
        // {"is_new_book":true,"vote_number":3} clears bits 0 and 2 only. The mask then misses this
        // value, and time, rewardNum and the three strings take their defaults through the
        // reflective constructor.
        return if (mask == 0b01111111.inv()) {
            CheckNewBookModel(isNewBook!!, time!!, voteNumber!!, fuzzyVoteNumber as String, rewardNum!!,
                    fuzzyRewardNum as String, bookMonthTicket as String)
        } else {
            // The parameter types mirror CheckNewBookModel's properties in order, followed by the
            // Int mask and the marker slot, which newInstance fills with null.
            val localConstructor: Constructor<CheckNewBookModel>? = this.constructorRef
                    ?: CheckNewBookModel::class.java.getDeclaredConstructor(java.lang.Boolean.TYPE,
                    java.lang.Long.TYPE, Integer.TYPE, String::class.java, Integer.TYPE,
                    String::class.java, String::class.java, Integer.TYPE,
                    JsonUtil.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            localConstructor!!.newInstance(isNewBook, time, voteNumber, fuzzyVoteNumber, rewardNum,
                    fuzzyRewardNum, bookMonthTicket, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: CheckNewBookModel?) {
        // Only non-null models can be written; nullSafe() is needed to emit JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All keys are written every time, in options order, with defaults written out explicitly.
        writer.beginObject()
        writer.name("is_new_book")
        booleanAdapter.toJson(writer, value_.isNewBook)
        writer.name("new_book_limit_time")
        longAdapter.toJson(writer, value_.time)
        writer.name("vote_number")
        intAdapter.toJson(writer, value_.voteNumber)
        writer.name("fuzzy_vote_number")
        stringAdapter.toJson(writer, value_.fuzzyVoteNumber)
        writer.name("reward_num")
        intAdapter.toJson(writer, value_.rewardNum)
        writer.name("fuzzy_reward_num")
        stringAdapter.toJson(writer, value_.fuzzyRewardNum)
        writer.name("book_month_ticket")
        stringAdapter.toJson(writer, value_.bookMonthTicket)
        writer.endObject()
    }
}
