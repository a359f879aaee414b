/*
 * Turns a JSON object of fourteen keys into a SelectedModel and back, using one String adapter,
 * one Int adapter and one nullable adapter for ImageModel. fromJson keeps each value in a nullable
 * local and builds the model once the object closes. toJson writes every key in the order of
 * options. Unlike the other properties, book_cover may be null both in the JSON and in the model,
 * and several Int properties fall back to values other than 0.
 */
package com.elritix.data.network.model

import com.elritix.common.network.model.ImageModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes SelectedModel. A missing key takes the model's default; an explicit JSON null
 * fails for a non-null property.
 */
class SelectedModelJsonAdapter(moshi: Moshi) : JsonAdapter<SelectedModel>() {

    /**
     * selectName returns the index in this list, and the when branches in fromJson depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "book_id", "desc", "title", "section_type", "cover", "width", "height", "subclass_name", "ad_type", "ad_link", "read_num", "like", "book_cover")

    /**
     * Shared by the eight String properties, from type to adLink.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    /**
     * Shared by sectionType, width, height, readNum and like. A fractional number fails to read.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "sectionType")

    /**
     * Typed ImageModel? so that a null read from the stream can be stored in bookCover.
     */
    private val nullableImageModelAdapter: JsonAdapter<ImageModel?> = moshi.adapter(ImageModel::class.java, emptySet(), "bookCover")

    override fun toString(): String = "GeneratedJsonAdapter(SelectedModel)"

    /**
     * Each local stays null until its key is seen. A repeated key overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): SelectedModel {
        var type: String? = null
        var bookId: String? = null
        var desc: String? = null
        var title: String? = null
        var sectionType: Int? = null
        var cover: String? = null
        var width: Int? = null
        var height: Int? = null
        var subclassName: String? = null
        var adType: String? = null
        var adLink: String? = null
        var readNum: Int? = null
        var like: Int? = null
        var bookCover: ImageModel? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> bookId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("bookId", "book_id", reader)
                2 -> desc = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("desc", "desc", reader)
                3 -> title = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)
                4 -> sectionType = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("sectionType", "section_type", reader)
                5 -> cover = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("cover", "cover", reader)
                6 -> width = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("width", "width", reader)
                7 -> height = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("height", "height", reader)
                8 -> subclassName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("subclassName", "subclass_name", reader)
                9 -> adType = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("adType", "ad_type", reader)
                10 -> adLink = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("adLink", "ad_link", reader)
                11 -> readNum = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("readNum", "read_num", reader)
                12 -> like = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("like", "like", reader)
                // This branch has no unexpectedNull check, so an explicit "book_cover": null is
                // kept as null rather than throwing, the same result as a missing key.
                13 -> bookCover = nullableImageModelAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name: skip it and its value.
                    reader.skipName()
                    // skipValue drops the whole unknown value, nested objects included, after
                    // skipName has consumed its name.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so the reader sits after this object.
        reader.endObject()
        // The Int fallbacks are not all 0. For {"book_id":"b1"} the result has sectionType 1,
        // width 1, height 1, readNum 1 and like 29_250, while the String properties are "" and
        // bookCover is null.
        return SelectedModel(
            type = type ?: "",
            bookId = bookId ?: "",
            desc = desc ?: "",
            title = title ?: "",
            sectionType = sectionType ?: 1,
            cover = cover ?: "",
            width = width ?: 1,
            height = height ?: 1,
            subclassName = subclassName ?: "",
            adType = adType ?: "",
            adLink = adLink ?: "",
            readNum = readNum ?: 1,
            like = like ?: 29_250,
            bookCover = bookCover
        )
    }

    /**
     * requireNotNull throws IllegalArgumentException for null. All fourteen keys are written in
     * the order of options, and bookCover goes to the nullable adapter with no null check of its
     * own here.
     */
    override fun toJson(writer: JsonWriter, value: SelectedModel?) {
        requireNotNull(value) { "value was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("book_id")
        stringAdapter.toJson(writer, value.bookId)
        writer.name("desc")
        stringAdapter.toJson(writer, value.desc)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("section_type")
        intAdapter.toJson(writer, value.sectionType)
        writer.name("cover")
        stringAdapter.toJson(writer, value.cover)
        writer.name("width")
        intAdapter.toJson(writer, value.width)
        writer.name("height")
        intAdapter.toJson(writer, value.height)
        writer.name("subclass_name")
        stringAdapter.toJson(writer, value.subclassName)
        writer.name("ad_type")
        stringAdapter.toJson(writer, value.adType)
        writer.name("ad_link")
        stringAdapter.toJson(writer, value.adLink)
        writer.name("read_num")
        intAdapter.toJson(writer, value.readNum)
        writer.name("like")
        intAdapter.toJson(writer, value.like)
        writer.name("book_cover")
        nullableImageModelAdapter.toJson(writer, value.bookCover)
        writer.endObject()
    }
}
