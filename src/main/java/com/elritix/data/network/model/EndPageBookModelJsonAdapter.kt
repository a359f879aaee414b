/*
 * Maps the 24 keys of an end-page book object onto EndPageBookModel and back. fromJson reads keys
 * in any order into nullable locals. It hands the cover to Moshi's ImageModel adapter and the
 * chapters array to a list adapter, whose elements Moshi reads through the adapter found for
 * EndPageChapterContentModel. After the object closes, unseen keys fall back to defaults, and
 * cover is the only property allowed to stay null. toJson emits all 24 keys in the order of the
 * options list.
 */
package com.elritix.data.network.model

import com.elritix.common.network.model.ImageModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes EndPageBookModel. A missing key takes the model's default; an explicit JSON null
 * fails for a non-null property.
 */
class EndPageBookModelJsonAdapter(moshi: Moshi) : JsonAdapter<EndPageBookModel>() {

    /**
     * selectName returns the index in this list, and the when branches in fromJson depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("book_id", "book_words", "book_label", "book_status", "subclass_id", "author_name", "book_short_intro", "section_id", "last_chapter_id", "last_chapter_title", "book_name", "book_addon_icon", "book_intro", "subclass_name", "read_num", "book_cover", "total_rows", "pos_id", "continue_chapter_id", "badge_text", "recommend_text", "chapters", "book_score", "total_pv")

    /**
     * Shared by the ten Int properties, from bookId through continueChapterId; a fractional or
     * out-of-range number under any of their keys fails the whole read.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "bookId")

    /**
     * Serves the eleven String properties, including total_pv. A JSON number under one of these
     * keys is returned in string form, so 1500 becomes "1500".
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "label")

    /**
     * The nullable type lets a JSON null under book_cover leave cover null instead of throwing.
     */
    private val nullableImageModelAdapter: JsonAdapter<ImageModel?> = moshi.adapter(ImageModel::class.java, emptySet(), "cover")

    /**
     * Built with Types.newParameterizedType so Moshi sees List<EndPageChapterContentModel> and
     * reads each element with that model's adapter, not as a raw map.
     */
    private val listOfEndPageChapterContentModelAdapter: JsonAdapter<List<EndPageChapterContentModel>> = moshi.adapter(Types.newParameterizedType(List::class.java, EndPageChapterContentModel::class.java), emptySet(), "chapters")

    /**
     * book_score keeps its fraction, so 4.5 stays 4.5 and an integer 4 reads as 4.0.
     */
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType, emptySet(), "score")

    override fun toString(): String = "GeneratedJsonAdapter(EndPageBookModel)"

    override fun fromJson(reader: JsonReader): EndPageBookModel {
        var bookId: Int? = null
        var wordCount: Int? = null
        var label: String? = null
        var status: Int? = null
        var subclassId: Int? = null
        var authorName: String? = null
        var shortIntro: String? = null
        var sectionId: Int? = null
        var lastChapterId: Int? = null
        var lastChapterTitle: String? = null
        var name: String? = null
        var bookAddonIcon: String? = null
        var intro: String? = null
        var subclassName: String? = null
        var readNumber: Int? = null
        var cover: ImageModel? = null
        var totalRows: Int? = null
        var posId: Int? = null
        var continueChapterId: Int? = null
        var badgeText: String? = null
        var recommendText: String? = null
        var chapters: List<EndPageChapterContentModel>? = null
        var score: Float? = null
        var totalPv: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Branch numbers follow the options list; inserting a key anywhere but the end
                // shifts every later index, and these branches must be renumbered to match.
                0 -> bookId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("bookId", "book_id", reader)
                // The JSON key and the property differ here (book_words to wordCount), as they do
                // for read_num, book_cover and book_score; the error text names both.
                1 -> wordCount = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("wordCount", "book_words", reader)
                2 -> label = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("label", "book_label", reader)
                3 -> status = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("status", "book_status", reader)
                4 -> subclassId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("subclassId", "subclass_id", reader)
                5 -> authorName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("authorName", "author_name", reader)
                6 -> shortIntro = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("shortIntro", "book_short_intro", reader)
                7 -> sectionId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("sectionId", "section_id", reader)
                8 -> lastChapterId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("lastChapterId", "last_chapter_id", reader)
                9 -> lastChapterTitle = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("lastChapterTitle", "last_chapter_title", reader)
                10 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "book_name", reader)
                11 -> bookAddonIcon = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("bookAddonIcon", "book_addon_icon", reader)
                12 -> intro = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("intro", "book_intro", reader)
                13 -> subclassName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("subclassName", "subclass_name", reader)
                14 -> readNumber = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("readNumber", "read_num", reader)
                // No null check: cover keeps whatever the ImageModel adapter returns, null
                // included.
                15 -> cover = nullableImageModelAdapter.fromJson(reader)
                16 -> totalRows = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("totalRows", "total_rows", reader)
                17 -> posId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("posId", "pos_id", reader)
                18 -> continueChapterId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("continueChapterId", "continue_chapter_id", reader)
                19 -> badgeText = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("badgeText", "badge_text", reader)
                20 -> recommendText = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("recommendText", "recommend_text", reader)
                // An explicit null chapters value throws, while a missing key becomes an empty
                // list below.
                21 -> chapters = listOfEndPageChapterContentModelAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("chapters", "chapters", reader)
                22 -> score = floatAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("score", "book_score", reader)
                23 -> totalPv = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("totalPv", "total_pv", reader)
                -1 -> {
                    // Unknown name: skip it and its value.
                    reader.skipName()
                    // Skipping the value too keeps the reader aligned, even when an unknown value
                    // is a nested object or array.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so an enclosing reader can continue.
        reader.endObject()
        // Each fallback must match the default on EndPageBookModel. Example:
        // {"book_id":3,"book_name":"A","chapters":[]} gives bookId 3, name "A", an empty chapters
        // list, cover null, and 0, 0F or "" for everything else.
        return EndPageBookModel(
            bookId = bookId ?: 0,
            wordCount = wordCount ?: 0,
            label = label ?: "",
            status = status ?: 0,
            subclassId = subclassId ?: 0,
            authorName = authorName ?: "",
            shortIntro = shortIntro ?: "",
            sectionId = sectionId ?: 0,
            lastChapterId = lastChapterId ?: 0,
            lastChapterTitle = lastChapterTitle ?: "",
            name = name ?: "",
            bookAddonIcon = bookAddonIcon ?: "",
            intro = intro ?: "",
            subclassName = subclassName ?: "",
            readNumber = readNumber ?: 0,
            cover = cover,
            totalRows = totalRows ?: 0,
            posId = posId ?: 0,
            continueChapterId = continueChapterId ?: 0,
            badgeText = badgeText ?: "",
            recommendText = recommendText ?: "",
            chapters = chapters ?: emptyList(),
            score = score ?: 0F,
            totalPv = totalPv ?: ""
        )
    }

    /**
     * Renaming a JSON key means changing it in options, in the matching when branch's error text
     * and in the name written here.
     */
    override fun toJson(writer: JsonWriter, value: EndPageBookModel?) {
        requireNotNull(value) { "value was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("book_id")
        intAdapter.toJson(writer, value.bookId)
        writer.name("book_words")
        intAdapter.toJson(writer, value.wordCount)
        writer.name("book_label")
        stringAdapter.toJson(writer, value.label)
        writer.name("book_status")
        intAdapter.toJson(writer, value.status)
        writer.name("subclass_id")
        intAdapter.toJson(writer, value.subclassId)
        writer.name("author_name")
        stringAdapter.toJson(writer, value.authorName)
        writer.name("book_short_intro")
        stringAdapter.toJson(writer, value.shortIntro)
        writer.name("section_id")
        intAdapter.toJson(writer, value.sectionId)
        writer.name("last_chapter_id")
        intAdapter.toJson(writer, value.lastChapterId)
        writer.name("last_chapter_title")
        stringAdapter.toJson(writer, value.lastChapterTitle)
        writer.name("book_name")
        stringAdapter.toJson(writer, value.name)
        writer.name("book_addon_icon")
        stringAdapter.toJson(writer, value.bookAddonIcon)
        writer.name("book_intro")
        stringAdapter.toJson(writer, value.intro)
        writer.name("subclass_name")
        stringAdapter.toJson(writer, value.subclassName)
        writer.name("read_num")
        intAdapter.toJson(writer, value.readNumber)
        writer.name("book_cover")
        // A null cover is passed to the ImageModel adapter as is, not skipped here.
        nullableImageModelAdapter.toJson(writer, value.cover)
        writer.name("total_rows")
        intAdapter.toJson(writer, value.totalRows)
        writer.name("pos_id")
        intAdapter.toJson(writer, value.posId)
        writer.name("continue_chapter_id")
        intAdapter.toJson(writer, value.continueChapterId)
        writer.name("badge_text")
        stringAdapter.toJson(writer, value.badgeText)
        writer.name("recommend_text")
        stringAdapter.toJson(writer, value.recommendText)
        writer.name("chapters")
        // Each chapter is written through the element adapter, so its chapterId appears under
        // "id".
        listOfEndPageChapterContentModelAdapter.toJson(writer, value.chapters)
        writer.name("book_score")
        floatAdapter.toJson(writer, value.score)
        writer.name("total_pv")
        stringAdapter.toJson(writer, value.totalPv)
        writer.endObject()
    }
}
