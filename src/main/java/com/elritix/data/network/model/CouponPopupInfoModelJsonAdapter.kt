/*
 * Converts CouponPopupInfoModel to and from a JSON object with five keys. fromJson reads each
 * known key once and clears that key's bit in a mask. It then builds the model with the plain
 * constructor when every key was present. Otherwise it uses Kotlin's default-argument constructor,
 * which it finds by reflection and caches. toJson writes all five keys every time.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

class CouponPopupInfoModelJsonAdapter(moshi: Moshi) : JsonAdapter<CouponPopupInfoModel>() {

    /**
     * The order of the keys fixes the index that selectName returns, from 0 for title to 4 for
     * action, so the when branches rely on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title", "prize_desc", "prize_end_time", "action_name", "action"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "title"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java, emptySet(), "endTime"
    )

    @Volatile
    private var constructorRef: Constructor<CouponPopupInfoModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(CouponPopupInfoModel)"

    override fun fromJson(reader: JsonReader): CouponPopupInfoModel {
        // All bits start set, and bit i is cleared when the key at options index i appears. A bit
        // that is still set later means that parameter takes its declared default.
        var mask = -1
        var title: String? = null
        var desc: String? = null
        var endTime: Long = 0L
        var buttonText: String? = null
        var action: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An explicit JSON null for a known key throws rather than falling back to the
            // default.
            when (reader.selectName(options)) {
                0 -> {
                    title = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("title", "title", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    desc = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("desc", "prize_desc", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    endTime = longAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("endTime", "prize_end_time", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    buttonText = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("buttonText", "action_name", reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    action = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("action", "action", reader)
                    mask = mask and 16.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -32 is -1 with the low five bits cleared, so all five keys were seen and the casts below
        // are safe.
        if (mask == -32) {
            return CouponPopupInfoModel(
                title = title as String,
                desc = desc as String,
                endTime = endTime,
                buttonText = buttonText as String,
                action = action as String
            )
        }
        // The parameter list is the five properties, then the Int mask and the marker that Kotlin
        // appends to its default-argument constructor.
        val constructor = constructorRef ?: (CouponPopupInfoModel::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            Long::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it })
        // Example: if only title and action arrive, the mask is -1 and not 1 and not 16, which
        // gives -18. Bits 1 to 3 are still set, so desc, endTime and buttonText get "", 0 and "",
        // and the values passed in those slots are ignored.
        return constructor.newInstance(
            title,
            desc,
            endTime,
            buttonText,
            action,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: CouponPopupInfoModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written in fixed order, so a key that was missing on input is written back
        // with its default.
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("prize_desc")
        stringAdapter.toJson(writer, value.desc)
        writer.name("prize_end_time")
        longAdapter.toJson(writer, value.endTime)
        writer.name("action_name")
        stringAdapter.toJson(writer, value.buttonText)
        writer.name("action")
        stringAdapter.toJson(writer, value.action)
        writer.endObject()
    }
}
