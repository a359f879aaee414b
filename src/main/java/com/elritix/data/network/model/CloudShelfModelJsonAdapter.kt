/*
 * Converts one JSON object with snake_case keys into a CloudShelfModel and writes it back with the
 * same keys. fromJson matches each key against options and reads its value with the shared adapter
 * for that type. It then clears that property's bit in a mask, so the end of the method knows
 * which defaulted properties were absent. When every defaulted property was present it calls the
 * plain constructor; otherwise it calls Kotlin's synthetic defaults constructor by reflection,
 * looked up once and cached in constructorRef. toJson writes all twelve properties in a fixed
 * order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.elritix.common.network.model.ImageModel
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

class CloudShelfModelJsonAdapter(moshi: Moshi) : JsonAdapter<CloudShelfModel>() {

    /**
     * selectName returns a position in this list, and the when branches in fromJson are keyed by
     * those positions, so reordering or inserting a name here shifts the meaning of every branch
     * after it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "book_id",
        "fav_time",
        "book_name",
        "book_update",
        "last_chapter_id",
        "last_chapter_title",
        "book_cover",
        "isGive",
        "badge_text",
        "badge_color",
        "book_chapters",
        "book_status"
    )

    /**
     * One adapter per value type serves every property of that type; intAdapter also reads
     * lastChapterId, isGive, bookChapters and status despite the name passed here.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "bookId")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "favTime")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "bookName")

    /**
     * The only adapter whose result is stored without a null check, so book_cover may be absent or
     * an explicit JSON null.
     */
    private val nullableImageModelAdapter: JsonAdapter<ImageModel?> = moshi.adapter(
        ImageModel::class.java, emptySet(), "cover"
    )

    @Volatile
    private var constructorRef: Constructor<CloudShelfModel>? = null

    override fun fromJson(reader: JsonReader): CloudShelfModel {
        reader.beginObject()
        // Primitive locals start at zero rather than null because the reflective path passes them
        // straight into primitive parameters, where a null would fail; for absent properties the
        // constructor ignores these placeholders and uses the declared default.
        var bookId: Int? = 0
        var favTime: Long? = 0L
        var bookName: String? = null
        var bookUpdate: Long? = 0L
        var lastChapterId: Int? = 0
        var lastChapterTitle: String? = null
        var cover: ImageModel? = null
        var isGive: Int? = 0
        var badgeText: String? = null
        var badgeColor: String? = null
        var bookChapters: Int? = 0
        var status: Int? = 0
        // A set bit means that property still needs its default: bits 0 to 7, 10 and 11 are
        // cleared as their keys are read, while bits 8 and 9 (badge_text, badge_color) are never
        // touched because those properties have no default.
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed and discarded rather than reported.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for a non-null property throws instead of falling back
                    // to the default; the default applies only when the key is missing altogether.
                    bookId = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "bookId",
                        "book_id",
                        reader
                    )
                    mask = mask and 1.inv()
                }
                1 -> {
                    favTime = longAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "favTime",
                        "fav_time",
                        reader
                    )
                    mask = mask and 2.inv()
                }
                2 -> {
                    bookName = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "bookName",
                        "book_name",
                        reader
                    )
                    mask = mask and 4.inv()
                }
                3 -> {
                    bookUpdate = longAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "bookUpdate",
                        "book_update",
                        reader
                    )
                    mask = mask and 8.inv()
                }
                4 -> {
                    lastChapterId = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "lastChapterId",
                        "last_chapter_id",
                        reader
                    )
                    mask = mask and 16.inv()
                }
                5 -> {
                    lastChapterTitle = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "lastChapterTitle",
                        "last_chapter_title",
                        reader
                    )
                    mask = mask and 32.inv()
                }
                6 -> {
                    cover = nullableImageModelAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    isGive = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "isGive",
                        "isGive",
                        reader
                    )
                    mask = mask and 128.inv()
                }
                8 -> {
                    // No mask bit is cleared here; badge_text is required, so its absence is
                    // caught after the loop by missingProperty.
                    badgeText = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "badgeText",
                        "badge_text",
                        reader
                    )
                }
                9 -> {
                    badgeColor = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "badgeColor",
                        "badge_color",
                        reader
                    )
                }
                10 -> {
                    bookChapters = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "bookChapters",
                        "book_chapters",
                        reader
                    )
                    mask = mask and 1024.inv()
                }
                11 -> {
                    status = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "status",
                        "book_status",
                        reader
                    )
                    mask = mask and 2048.inv()
                }
            }
        }

        reader.endObject()
        // 0xfffff300 is -1 with bits 0 to 7, 10 and 11 cleared, leaving only the never-cleared
        // bits 8 and 9 set, so it matches only when all ten defaulted keys were read. Example: a
        // response without book_cover keeps bit 6 (value 64) set, giving 0xfffff340, so the
        // reflective branch runs.
        return if (mask == 0xfffff300.toInt()) {
            CloudShelfModel(
                bookId as Int, favTime as Long, bookName as String, bookUpdate as Long, lastChapterId as Int,
                lastChapterTitle as String, cover, isGive as Int,
                badgeText ?: throw JsonUtil.missingProperty("badgeText", "badge_text", reader),
                badgeColor ?: throw JsonUtil.missingProperty("badgeColor", "badge_color", reader),
                bookChapters as Int, status as Int
            )
        } else {
            var localConstructor = constructorRef
            if (localConstructor == null) {
                val paramTypes =
                    arrayOf(
                        Int::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        String::class.java,
                        Long::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, String::class.java,
                        ImageModel::class.java, Int::class.javaPrimitiveType,
                        String::class.java, String::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
                    )

                localConstructor = CloudShelfModel::class.java.getDeclaredConstructor(*paramTypes)
                constructorRef = localConstructor
            }
            // The mask tells the constructor which arguments to replace with defaults, and the
            // trailing null fills the marker parameter; missing badge fields still throw before
            // the call.
            localConstructor.newInstance(

                bookId, favTime, bookName, bookUpdate, lastChapterId, lastChapterTitle,
                cover, isGive,
                badgeText
                    ?: throw JsonUtil.missingProperty("badgeText", "badge_text", reader),
                badgeColor
                    ?: throw JsonUtil.missingProperty("badgeColor", "badge_color", reader),
                bookChapters,
                status,
                mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: CloudShelfModel?) {
        val model = value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Keys are written with the same spellings fromJson accepts, so this adapter can parse its
        // own output.
        writer.name("book_id")
        intAdapter.toJson(writer, model.bookId)
        writer.name("fav_time")
        longAdapter.toJson(writer, model.favTime)
        writer.name("book_name")

        stringAdapter.toJson(writer, model.bookName)
        writer.name("book_update")
        longAdapter.toJson(writer, model.bookUpdate)
        writer.name("last_chapter_id")
        intAdapter.toJson(writer, model.lastChapterId)
        writer.name("last_chapter_title")
        stringAdapter.toJson(writer, model.lastChapterTitle)
        writer.name("book_cover")
        nullableImageModelAdapter.toJson(writer, model.cover)
        writer.name("isGive")
        intAdapter.toJson(writer, model.isGive)
        writer.name("badge_text")
        stringAdapter.toJson(writer, model.badgeText)
        writer.name("badge_color")
        stringAdapter.toJson(writer, model.badgeColor)
        writer.name("book_chapters")
        intAdapter.toJson(writer, model.bookChapters)
        writer.name("book_status")
        intAdapter.toJson(writer, model.status)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CloudShelfModel)"
}
