/*
 * Maps JSON objects to BannerModel and back with Moshi, using a String adapter for six keys and an
 * Int adapter for book_id. fromJson records each key it reads by clearing one mask bit. It builds
 * the model directly when all seven keys arrived, or otherwise through the reflected Kotlin
 * defaults constructor, cached in constructorRef, so absent keys take BannerModel's "" and 0
 * defaults.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class BannerModelJsonAdapter(moshi: Moshi) : JsonAdapter<BannerModel>() {

    /**
     * Index n in this list matches bit 1 shl n in fromJson's mask; for example, book_id is index
     * 3, which is bit 8.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("banner_id", "cover", "type", "book_id", "url", "desc", "pop_position")

    /**
     * Shared by the six String fields; "bannerId" only labels Moshi's error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "bannerId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "bookId")

    override fun toString(): String = "GeneratedJsonAdapter(BannerModel)"

    @Volatile
    private var constructorRef: Constructor<BannerModel>? = null

    override fun fromJson(reader: JsonReader): BannerModel {
        reader.beginObject()
        var mask = -1
        // String fields start as null. A missing one is passed to the defaults constructor as null
        // and replaced with "" because its bit stays set.
        var bannerIdValue: String? = null
        var coverValue: String? = null
        var typeValue: String? = null
        // This 0 is a placeholder that the constructor ignores when book_id is absent.
        var bookIdValue: Int? = 0
        var urlValue: String? = null
        var descValue: String? = null
        var popPositionValue: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A key that is present but holds null throws instead of defaulting; only an
                    // absent key gets the default.
                    bannerIdValue = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("bannerId", "banner_id", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    coverValue = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("cover", "cover", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    typeValue = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("type", "type", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    bookIdValue = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("bookId", "book_id", reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    urlValue = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("url", "url", reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    descValue = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("desc", "desc", reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    popPositionValue = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("popPosition", "pop_position", reader)
                    mask = mask and 64.inv()
                }
            }
        }
        reader.endObject()
        // The target value is -1 with bits 0 to 6 cleared. Example: a body lacking only desc
        // leaves bit 5 set, giving mask 0xffffffa0, so the else branch fills desc with "".
        return if (mask == 0xffffff80.toInt()) {
            // These casts cannot fail here, because reaching this branch means every variable was
            // given a non-null value in the loop.
            BannerModel(bannerId = bannerIdValue as String, cover = coverValue as String, type = typeValue as String,
                    bookId = bookIdValue!!, url = urlValue as String, desc = descValue as String,
                    popPosition = popPositionValue as String)
        } else {
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // The lookup lists the seven property types in declaration order, then the int
                // mask and the DefaultConstructorMarker slot. Any change to BannerModel's
                // parameters has to be mirrored here and in the newInstance call.
                localConstructor = BannerModel::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            localConstructor.newInstance(bannerIdValue, coverValue, typeValue, bookIdValue, urlValue, descValue, popPositionValue, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: BannerModel?) {
        // Null models are refused; callers must wrap the adapter with nullSafe() to allow them.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every field is written, including empty defaults, in the same order as options.
        writer.name("banner_id")
        stringAdapter.toJson(writer, value.bannerId)
        writer.name("cover")
        stringAdapter.toJson(writer, value.cover)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("book_id")
        intAdapter.toJson(writer, value.bookId)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("desc")
        stringAdapter.toJson(writer, value.desc)
        writer.name("pop_position")
        stringAdapter.toJson(writer, value.popPosition)
        writer.endObject()
    }
}
