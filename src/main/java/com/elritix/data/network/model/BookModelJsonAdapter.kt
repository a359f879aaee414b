/*
 * Converts BookModel to and from JSON with Moshi's streaming reader and writer. Thirty-two JSON
 * keys map by position in options onto the model's properties, and several keys differ from the
 * property names, such as book_chapters for chapterCount or book_addon_icon for bookTag. fromJson
 * collects values in nullable locals, skips unknown keys and fills the rest with defaults once
 * endObject has consumed the closing brace. The nested cover and author objects are handed to
 * ImageModel's and AuthorModel's own adapters. toJson writes every key in the same order and under
 * the names fromJson expects.
 */
package com.elritix.data.network.model

import com.elritix.common.network.model.ImageModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes BookModel. A missing key takes the model's default; an explicit JSON null
 * fails for a non-null property.
 */
class BookModelJsonAdapter(moshi: Moshi) : JsonAdapter<BookModel>() {

    /**
     * selectName returns the index in this list, and the when branches in fromJson depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("book_id", "section_id", "user_id", "book_name", "author_name", "book_label", "book_intro", "book_short_intro", "book_tags", "book_update", "book_chapters", "last_chapter_id", "last_chapter_title", "book_words", "book_status", "class_name", "subclass_name", "whole_subscribe", "vote_number", "read_num", "badge_text", "evaluation", "book_cover", "book_score", "book_addon_icon", "book_create_time", "copyright", "isOriginal", "age_class", "author_info", "total_pv", "vip_book_label")

    /**
     * This is shared by all eleven Int properties, from id through vipBookLabel, for reading and
     * for writing.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")

    /**
     * This one String adapter serves all fifteen String properties, totalPv included.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * This is used for both updateTime (book_update) and createTime (book_create_time).
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "updateTime")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "wholeSubscribe")

    /**
     * It is typed as nullable, so cover stays null when book_cover is missing or null. What is
     * read inside the nested object is up to ImageModel's adapter.
     */
    private val nullableImageModelAdapter: JsonAdapter<ImageModel?> = moshi.adapter(ImageModel::class.java, emptySet(), "cover")

    /**
     * book_score is read as a Float; there is no separate Double path, so a JSON number lands here
     * as a float.
     */
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType, emptySet(), "score")

    /**
     * It is typed as nullable, like the cover adapter, so author may stay null; author_info's
     * contents are parsed by AuthorModel's adapter.
     */
    private val nullableAuthorModelAdapter: JsonAdapter<AuthorModel?> = moshi.adapter(AuthorModel::class.java, emptySet(), "author")

    override fun toString(): String = "GeneratedJsonAdapter(BookModel)"

    override fun fromJson(reader: JsonReader): BookModel {
        // Null in each local marks a key that has not been seen yet. A key sent twice just
        // overwrites its local, so the last value in the payload is kept.
        var id: Int? = null
        var sectionId: Int? = null
        var userId: Int? = null
        var name: String? = null
        var authorName: String? = null
        var label: String? = null
        var intro: String? = null
        var shortIntro: String? = null
        var tags: String? = null
        var updateTime: Long? = null
        var chapterCount: Int? = null
        var lastChapterId: Int? = null
        var lastChapterTitle: String? = null
        var wordCount: Int? = null
        var status: Int? = null
        var className: String? = null
        var subclassName: String? = null
        var wholeSubscribe: Boolean? = null
        var voteNumber: Int? = null
        var readNumber: Int? = null
        var badgeText: String? = null
        var evaluation: String? = null
        var cover: ImageModel? = null
        var score: Float? = null
        var bookTag: String? = null
        var createTime: Long? = null
        var copyright: String? = null
        var isOriginal: Int? = null
        var ageClass: String? = null
        var author: AuthorModel? = null
        var totalPv: String? = null
        var vipBookLabel: Int? = null
        // beginObject throws unless the next token opens an object, so an array or bare value
        // fails here before any field is set.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The JSON key book_id lands in id; a null value aborts the whole parse through
                // Util.unexpectedNull.
                0 -> id = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "book_id", reader)
                1 -> sectionId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("sectionId", "section_id", reader)
                2 -> userId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("userId", "user_id", reader)
                3 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "book_name", reader)
                4 -> authorName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("authorName", "author_name", reader)
                5 -> label = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("label", "book_label", reader)
                6 -> intro = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("intro", "book_intro", reader)
                7 -> shortIntro = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("shortIntro", "book_short_intro", reader)
                8 -> tags = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("tags", "book_tags", reader)
                // book_update is read as a Long, so a value larger than Int range, such as a
                // millisecond timestamp, still fits.
                9 -> updateTime = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("updateTime", "book_update", reader)
                // The key is book_chapters and the property is chapterCount: {"book_chapters":
                // 120} gives chapterCount 120.
                10 -> chapterCount = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("chapterCount", "book_chapters", reader)
                11 -> lastChapterId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("lastChapterId", "last_chapter_id", reader)
                12 -> lastChapterTitle = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("lastChapterTitle", "last_chapter_title", reader)
                13 -> wordCount = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("wordCount", "book_words", reader)
                14 -> status = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("status", "book_status", reader)
                15 -> className = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("className", "class_name", reader)
                16 -> subclassName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("subclassName", "subclass_name", reader)
                17 -> wholeSubscribe = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("wholeSubscribe", "whole_subscribe", reader)
                18 -> voteNumber = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("voteNumber", "vote_number", reader)
                19 -> readNumber = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("readNumber", "read_num", reader)
                20 -> badgeText = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("badgeText", "badge_text", reader)
                21 -> evaluation = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("evaluation", "evaluation", reader)
                // Unlike the other branches this one has no throw, so a JSON null for book_cover
                // is accepted and leaves cover null.
                22 -> cover = nullableImageModelAdapter.fromJson(reader)
                23 -> score = floatAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("score", "book_score", reader)
                // The JSON key book_addon_icon feeds the property bookTag; the similar book_tags
                // key feeds tags, in branch 8.
                24 -> bookTag = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("bookTag", "book_addon_icon", reader)
                25 -> createTime = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("createTime", "book_create_time", reader)
                26 -> copyright = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("copyright", "copyright", reader)
                // The key is matched exactly as the camelCase "isOriginal". A payload sending
                // is_original would take the -1 branch and leave isOriginal at 0.
                27 -> isOriginal = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isOriginal", "isOriginal", reader)
                28 -> ageClass = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("ageClass", "age_class", reader)
                // author_info may be null or missing; either way author stays null with no error.
                29 -> author = nullableAuthorModelAdapter.fromJson(reader)
                30 -> totalPv = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("totalPv", "total_pv", reader)
                31 -> vipBookLabel = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("vipBookLabel", "vip_book_label", reader)
                -1 -> {
                    // Unknown name: skip it and its value.
                    reader.skipName()
                    // selectName does not consume a name it cannot match, so skipName must run
                    // before skipValue discards the value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Defaults are applied only here, not in the locals. A body with no total_pv gives totalPv
        // "0", while the other missing strings give "". A missing book_score gives 0.0f, and a
        // missing cover or author_info gives null.
        return BookModel(
            id = id ?: 0,
            sectionId = sectionId ?: 0,
            userId = userId ?: 0,
            name = name ?: "",
            authorName = authorName ?: "",
            label = label ?: "",
            intro = intro ?: "",
            shortIntro = shortIntro ?: "",
            tags = tags ?: "",
            updateTime = updateTime ?: 0L,
            chapterCount = chapterCount ?: 0,
            lastChapterId = lastChapterId ?: 0,
            lastChapterTitle = lastChapterTitle ?: "",
            wordCount = wordCount ?: 0,
            status = status ?: 0,
            className = className ?: "",
            subclassName = subclassName ?: "",
            wholeSubscribe = wholeSubscribe ?: false,
            voteNumber = voteNumber ?: 0,
            readNumber = readNumber ?: 0,
            badgeText = badgeText ?: "",
            evaluation = evaluation ?: "",
            cover = cover,
            score = score ?: 0.0f,
            bookTag = bookTag ?: "",
            createTime = createTime ?: 0L,
            copyright = copyright ?: "",
            isOriginal = isOriginal ?: 0,
            ageClass = ageClass ?: "",
            author = author,
            totalPv = totalPv ?: "0",
            vipBookLabel = vipBookLabel ?: 0
        )
    }

    override fun toJson(writer: JsonWriter, value: BookModel?) {
        // Only a non-null model can be written; null throws IllegalArgumentException from
        // requireNotNull.
        requireNotNull(value) { "value was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("book_id")
        intAdapter.toJson(writer, value.id)
        writer.name("section_id")
        intAdapter.toJson(writer, value.sectionId)
        writer.name("user_id")
        intAdapter.toJson(writer, value.userId)
        writer.name("book_name")
        stringAdapter.toJson(writer, value.name)
        writer.name("author_name")
        stringAdapter.toJson(writer, value.authorName)
        writer.name("book_label")
        stringAdapter.toJson(writer, value.label)
        writer.name("book_intro")
        stringAdapter.toJson(writer, value.intro)
        writer.name("book_short_intro")
        stringAdapter.toJson(writer, value.shortIntro)
        writer.name("book_tags")
        stringAdapter.toJson(writer, value.tags)
        writer.name("book_update")
        longAdapter.toJson(writer, value.updateTime)
        writer.name("book_chapters")
        intAdapter.toJson(writer, value.chapterCount)
        writer.name("last_chapter_id")
        intAdapter.toJson(writer, value.lastChapterId)
        writer.name("last_chapter_title")
        stringAdapter.toJson(writer, value.lastChapterTitle)
        writer.name("book_words")
        intAdapter.toJson(writer, value.wordCount)
        writer.name("book_status")
        intAdapter.toJson(writer, value.status)
        writer.name("class_name")
        stringAdapter.toJson(writer, value.className)
        writer.name("subclass_name")
        stringAdapter.toJson(writer, value.subclassName)
        writer.name("whole_subscribe")
        booleanAdapter.toJson(writer, value.wholeSubscribe)
        writer.name("vote_number")
        intAdapter.toJson(writer, value.voteNumber)
        writer.name("read_num")
        intAdapter.toJson(writer, value.readNumber)
        writer.name("badge_text")
        stringAdapter.toJson(writer, value.badgeText)
        writer.name("evaluation")
        stringAdapter.toJson(writer, value.evaluation)
        writer.name("book_cover")
        // cover is passed to the nullable adapter as it is, so a null cover is left to that
        // adapter to write.
        nullableImageModelAdapter.toJson(writer, value.cover)
        writer.name("book_score")
        floatAdapter.toJson(writer, value.score)
        writer.name("book_addon_icon")
        stringAdapter.toJson(writer, value.bookTag)
        writer.name("book_create_time")
        longAdapter.toJson(writer, value.createTime)
        writer.name("copyright")
        stringAdapter.toJson(writer, value.copyright)
        // The name is written in camelCase to match the key fromJson looks for; writing
        // is_original would not be read back into isOriginal.
        writer.name("isOriginal")
        intAdapter.toJson(writer, value.isOriginal)
        writer.name("age_class")
        stringAdapter.toJson(writer, value.ageClass)
        writer.name("author_info")
        // A null author is passed straight to AuthorModel's nullable adapter, the same way as
        // cover.
        nullableAuthorModelAdapter.toJson(writer, value.author)
        writer.name("total_pv")
        stringAdapter.toJson(writer, value.totalPv)
        writer.name("vip_book_label")
        intAdapter.toJson(writer, value.vipBookLabel)
        writer.endObject()
    }
}
