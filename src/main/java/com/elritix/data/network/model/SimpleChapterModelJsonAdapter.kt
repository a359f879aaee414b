/*
 * Reads and writes SimpleChapterModel as a JSON object with five keys. One Int adapter is shared
 * by id, vip, price and utime, and a String adapter handles title. fromJson clears one mask bit
 * for each key it sees. If all five arrived it calls the constructor directly; otherwise it passes
 * the mask to the cached default-argument constructor so the missing ones take their defaults.
 * toJson writes all five keys in a fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class SimpleChapterModelJsonAdapter(
        moshi: Moshi
) : JsonAdapter<SimpleChapterModel>() {

    /**
     * These positions are the selectName results 0 to 4 used by the when branches. Reordering them
     * means changing the branches and mask bits to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "vip", "price", "utime")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "title")

    override fun toString(): String = "GeneratedJsonAdapter(${SimpleChapterModel::class.java.simpleName})"

    /**
     * Found by reflection on the first incomplete object and reused after that; volatile so other
     * threads see the stored reference.
     */
    @Volatile
    private var constructorRef: Constructor<SimpleChapterModel>? = null

    override fun fromJson(reader: JsonReader): SimpleChapterModel {
        var chapterId: Int = 0
        // Nullable because a String has no neutral starting value. It stays null only when the key
        // is absent, and then the set mask bit makes the constructor use the empty-string default.
        var title: String? = null
        var vip: Int = 0
        var price: Int = 0
        var updateTime: Int = 0
        // Bits 0 to 4 follow the order id, title, vip, price, utime, and -32 means all five are
        // cleared. For example, an object with only id and title leaves -1 & ~1 & ~2 = -4, so vip,
        // price and utime get their defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are discarded along with their entire value, so extra fields do
                    // not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    chapterId = intAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    title = stringAdapter.fromJson(reader) ?: throw unexpectedNull("title", "title", reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    vip = intAdapter.fromJson(reader) ?: throw unexpectedNull("vip", "vip", reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    price = intAdapter.fromJson(reader) ?: throw unexpectedNull("price", "price", reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    updateTime = intAdapter.fromJson(reader) ?: throw unexpectedNull("hash", "utime", reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
            }
        }
        reader.endObject()
        // Every property was present; otherwise the synthetic constructor fills in defaults for the missing ones.
        return if (mask0 == -32) {
            SimpleChapterModel(
                    chapterId = chapterId,
                    title = title!!,
                    vip = vip,
                    price = price,
                    updateTime = updateTime
            )
        } else {
            val localConstructor: Constructor<SimpleChapterModel> = this.constructorRef ?:
                    SimpleChapterModel::class.java.getDeclaredConstructor(Int::class.java,
                            String::class.java, Int::class.java, Int::class.java, Int::class.java,
                            Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                    chapterId,
                    title,
                    vip,
                    price,
                    updateTime,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: SimpleChapterModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.chapterId)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("vip")
        intAdapter.toJson(writer, value.vip)
        writer.name("price")
        intAdapter.toJson(writer, value.price)
        writer.name("utime")
        intAdapter.toJson(writer, value.updateTime)
        writer.endObject()
    }
}
