/*
 * Converts between JSON objects and FeedDetailReplyModel with Moshi. fromJson matches five known
 * keys by index, decodes each through a delegate adapter that rejects JSON null with a
 * JsonDataException, and skips unknown keys. Each key read clears its bit in mask0. A complete
 * mask selects the direct constructor. Any other mask goes to the reflected constructor, which
 * fills in the model's defaults for the parameters whose bits stay set. toJson writes all five
 * fields back under their JSON names.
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
class FeedDetailReplyModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FeedDetailReplyModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "adm_name",
        "adm_content",
        "adm_ctime",
        "adm_timeseconds",
        "reply_feed_images")

    /**
     * One adapter serves all three string fields. The name argument only affects error messages
     * and annotations lookup.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "admName")


    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "replyTimeSeconds")


    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "replyImages")

    @Volatile
    private var constructorRef: Constructor<FeedDetailReplyModel>? = null

    override fun fromJson(reader: JsonReader): FeedDetailReplyModel {
        var admName: String? = null
        var admContent: String? = null
        var admCtime: String? = null
        // Primitive and preset to 0 because the reflected constructor takes a primitive long here,
        // which cannot receive null when the key is missing.
        var replyTimeSeconds: Long = 0
        var replyImages: List<String>? = null
        // Bits 0x01 to 0x10 stand for adm_name, adm_content, adm_ctime, adm_timeseconds and
        // reply_feed_images, in that order.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    admName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("admName", "adm_name", reader)
                    mask0 = mask0 and 0x0001.inv()
                }
                1 -> {
                    admContent = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("admContent", "adm_content", reader)
                    mask0 = mask0 and 0x0002.inv()
                }
                2 -> {
                    admCtime = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("admCtime", "adm_ctime", reader)
                    mask0 = mask0 and 0x0004.inv()
                }
                3 -> {
                    replyTimeSeconds = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("replyTimeSeconds", "adm_timeseconds", reader)
                    mask0 = mask0 and 0x0008.inv()
                }
                4 -> {
                    replyImages = listOfStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("replyImages", "reply_feed_images", reader)
                    mask0 = mask0 and 0x0010.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All five keys clear the low five bits, giving 0xffffffe0. With only adm_name and
        // adm_timeseconds present, the mask is 0xfffffff6, so the defaults path runs.
        return if (mask0 == 0xffffffe0.toInt()) {
            // Optimal path if all parameters are present

            FeedDetailReplyModel(
                admName = admName as String,
                admContent = admContent as String,
                admCtime = admCtime as String,
                replyTimeSeconds = replyTimeSeconds,
                replyImages = replyImages as List<String>)
        } else {
            // Missing values take their defaults through the synthetic constructor
            val localConstructor: Constructor<FeedDetailReplyModel>? = this.constructorRef
            // The type list follows the model's parameter order: three Strings, long, List, then
            // the mask and the marker. Reordering or retyping model fields requires the same
            // change here, or the lookup throws NoSuchMethodException.
            val constructor = localConstructor ?: FeedDetailReplyModel::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Long::class.javaPrimitiveType,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Null strings and list passed here are replaced by the constructor's defaults,
            // because their mask bits are still set.
            constructor.newInstance(
                admName,
                admContent,
                admCtime,
                replyTimeSeconds,
                replyImages,
                mask0,
                /* DefaultConstructorMarker */ null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: FeedDetailReplyModel?) {
        // A null model cannot be written directly. Callers must wrap this adapter with nullSafe to
        // allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("adm_name")
        stringAdapter.toJson(writer, value_.admName)
        writer.name("adm_content")
        stringAdapter.toJson(writer, value_.admContent)
        writer.name("adm_ctime")
        stringAdapter.toJson(writer, value_.admCtime)
        writer.name("adm_timeseconds")
        longAdapter.toJson(writer, value_.replyTimeSeconds)
        writer.name("reply_feed_images")
        listOfStringAdapter.toJson(writer, value_.replyImages)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FeedDetailReplyModel)"
}
