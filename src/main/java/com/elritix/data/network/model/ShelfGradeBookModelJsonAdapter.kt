/*
 * Converts ShelfGradeBookModel to and from a JSON object whose snake_case keys map to its seven
 * properties. fromJson collects values into nullable locals in whatever order the keys arrive,
 * skips unknown keys, and throws when a known key holds null. After the object closes, each of the
 * seven keys must have been seen, or missingProperty throws. There is no mask or defaults
 * constructor because every property is required. toJson writes all seven keys in declaration
 * order and hands the cover to the ImageModel adapter.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.elritix.common.network.model.ImageModel
import com.squareup.moshi.internal.Util as JsonUtil

internal class ShelfGradeBookModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<ShelfGradeBookModel>() {

    /**
     * Position in this list is the index that selectName returns, so it must stay aligned with the
     * branches 0 to 6 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("book_id",
            "book_name",
            "section_id",
            "book_cover",
            "badge_text",
            "badge_color",
            "group_id")

    /**
     * Shared by bookId, sectionId and groupId, and requested for the primitive int type.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(),
            "bookId")

    /**
     * Shared by bookName, badgeText and badgeColor.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "bookName")

    /**
     * Resolved from the same Moshi instance, so whatever adapter that instance holds for
     * ImageModel handles the nested cover object.
     */
    private val imageModelAdapter: JsonAdapter<ImageModel> =
        moshi.adapter(ImageModel::class.java, emptySet(), "bookCover")

    override fun fromJson(reader: JsonReader): ShelfGradeBookModel {
        var bookId: Int? = null
        var bookName: String? = null
        var sectionId: Int? = null
        var bookCover: ImageModel? = null
        var badgeText: String? = null
        var badgeColor: String? = null
        var groupId: Int? = null
        reader.beginObject()
        // A repeated key is not rejected; its later value overwrites the earlier one in the same
        // local.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unmatched name unread, so the name and then its whole
                    // value are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    bookId = intAdapter.fromJson(reader)
                    if (bookId == null) {
                        throw JsonUtil.unexpectedNull("bookId", "book_id", reader)
                    }
                }
                1 -> {
                    bookName = stringAdapter.fromJson(reader)
                    if (bookName == null) {
                        throw JsonUtil.unexpectedNull("bookName", "book_name", reader)
                    }
                }
                2 -> {
                    sectionId = intAdapter.fromJson(reader)
                    if (sectionId == null) {
                        throw JsonUtil.unexpectedNull("sectionId", "section_id", reader)
                    }
                }
                3 -> {
                    bookCover = imageModelAdapter.fromJson(reader)
                    if (bookCover == null) {
                        throw JsonUtil.unexpectedNull("bookCover", "book_cover", reader)
                    }
                }
                4 -> {
                    badgeText = stringAdapter.fromJson(reader)
                    if (badgeText == null) {
                        throw JsonUtil.unexpectedNull("badgeText", "badge_text", reader)
                    }
                }
                5 -> {
                    badgeColor = stringAdapter.fromJson(reader)
                    if (badgeColor == null) {
                        throw JsonUtil.unexpectedNull("badgeColor", "badge_color", reader)
                    }
                }
                6 -> {
                    groupId = intAdapter.fromJson(reader)
                    if (groupId == null) {
                        throw JsonUtil.unexpectedNull("groupId", "group_id", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Example: an object without group_id passes the loop, but groupId is still null here, so
        // missingProperty throws naming groupId and group_id, and no model is built.
        return ShelfGradeBookModel(
                bookId = bookId ?: throw JsonUtil.missingProperty("bookId", "book_id", reader),
                bookName = bookName ?: throw JsonUtil.missingProperty("bookName", "book_name", reader),
                sectionId = sectionId ?: throw JsonUtil.missingProperty("sectionId", "section_id", reader),
                bookCover = bookCover ?: throw JsonUtil.missingProperty("bookCover", "book_cover", reader),
                badgeText = badgeText ?: throw JsonUtil.missingProperty("badgeText", "badge_text", reader),
                badgeColor = badgeColor ?: throw JsonUtil.missingProperty("badgeColor", "badge_color", reader),
                groupId = groupId ?: throw JsonUtil.missingProperty("groupId", "group_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ShelfGradeBookModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options, whatever order they were read in.
        writer.beginObject()
        writer.name("book_id")
        intAdapter.toJson(writer, value.bookId)
        writer.name("book_name")
        stringAdapter.toJson(writer, value.bookName)
        writer.name("section_id")
        intAdapter.toJson(writer, value.sectionId)
        writer.name("book_cover")
        imageModelAdapter.toJson(writer, value.bookCover)
        writer.name("badge_text")
        stringAdapter.toJson(writer, value.badgeText)
        writer.name("badge_color")
        stringAdapter.toJson(writer, value.badgeColor)
        writer.name("group_id")
        intAdapter.toJson(writer, value.groupId)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("ShelfGradeBookModel")
                .append(')')
    }
}
