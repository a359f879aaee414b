/*
 * Converts RankBookModel to and from a flat JSON object with sixteen keys. Four child adapters,
 * built once from Moshi, handle the Int, String, Double and nullable ImageModel values and are
 * shared by every field of the same type. fromJson seeds local variables with the same defaults as
 * the data class and overwrites them as matching keys arrive in any order. It then calls the
 * constructor by position. toJson writes every key in declaration order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.elritix.common.network.model.ImageModel

class RankBookModelJsonAdapter(moshi: Moshi) : JsonAdapter<RankBookModel>() {
    /**
     * Each name's position in this list is the index that selectName returns, so reordering the
     * list means renumbering the when branches in fromJson; for example, "book_cover" sits at
     * index 8 and routes to the bookCover branch.
     */
    private val options = JsonReader.Options.of(
        "book_id",
        "section_id",
        "book_name",
        "book_words",
        "read_num",
        "book_status",
        "book_intro",
        "class_name",
        "book_cover",
        "subclass_name",
        "book_tags",
        "book_short_intro",
        "author_name",
        "book_score",
        "total_pv",
        "vip_book_label"
    )

    /**
     * One intAdapter serves all six Int fields, whatever name is passed here.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "bookId")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "name")
    private val nullableImageModelAdapter = moshi.adapter<ImageModel?>(ImageModel::class.java, emptySet(), "bookCover")
    private val doubleAdapter = moshi.adapter<Double>(Double::class.java, emptySet(), "score")

    override fun fromJson(reader: JsonReader): RankBookModel {
        // These locals mirror the data class defaults, so a key absent from the JSON gives the
        // same value the constructor's default would; for example, a missing book_status yields 1.
        var bookId = 0
        var sectionId = 0
        var name = ""
        var wordCount = 0
        var readNum = 0
        var bookStatus = 1
        var intro = ""
        var category = ""
        var bookCover: ImageModel? = null
        var subCategory = ""
        var bookTags = ""
        var shortIntro = ""
        var authorName = ""
        var score = 0.0
        var totalPv = "0"
        var vipBookLabel = 0

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for any non-nullable field throws through Util.unexpectedNull, which
                // names the property and the key, instead of using the default; a missing key does
                // not throw.
                0 -> bookId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookId", "book_id", reader)
                1 -> sectionId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sectionId", "section_id", reader)
                2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "book_name", reader)
                3 -> wordCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wordCount", "book_words", reader)
                4 -> readNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("readNum", "read_num", reader)
                5 -> bookStatus = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookStatus", "book_status", reader)
                6 -> intro = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("intro", "book_intro", reader)
                7 -> category = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category", "class_name", reader)
                // Only book_cover accepts null, and a null there leaves bookCover null.
                8 -> bookCover = nullableImageModelAdapter.fromJson(reader)
                9 -> subCategory = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subCategory", "subclass_name", reader)
                10 -> bookTags = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookTags", "book_tags", reader)
                11 -> shortIntro = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shortIntro", "book_short_intro", reader)
                12 -> authorName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("authorName", "author_name", reader)
                // book_score is read as a Double, so an integer value such as 4 becomes 4.0.
                13 -> score = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("score", "book_score", reader)
                14 -> totalPv = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPv", "total_pv", reader)
                15 -> vipBookLabel = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vipBookLabel", "vip_book_label", reader)
                -1 -> {
                    // An unrecognized key is consumed together with its value so that the loop
                    // resumes at the next key.
                    reader.skipName(); reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The arguments are positional and must follow the constructor's parameter order exactly.
        return RankBookModel(
            bookId, sectionId, name, wordCount, readNum, bookStatus, intro, category, bookCover,
            subCategory, bookTags, shortIntro, authorName, score, totalPv, vipBookLabel
        )
    }

    override fun toJson(writer: JsonWriter, value: RankBookModel?) {
        // A null model is rejected here, so nullSafe() is needed to write null.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("book_id"); intAdapter.toJson(writer, value.bookId)
        writer.name("section_id"); intAdapter.toJson(writer, value.sectionId)
        writer.name("book_name"); stringAdapter.toJson(writer, value.name)
        writer.name("book_words"); intAdapter.toJson(writer, value.wordCount)
        writer.name("read_num"); intAdapter.toJson(writer, value.readNum)
        writer.name("book_status"); intAdapter.toJson(writer, value.bookStatus)
        writer.name("book_intro"); stringAdapter.toJson(writer, value.intro)
        writer.name("class_name"); stringAdapter.toJson(writer, value.category)
        // A null bookCover is still handed to the nullable adapter after its name has been
        // written.
        writer.name("book_cover"); nullableImageModelAdapter.toJson(writer, value.bookCover)
        writer.name("subclass_name"); stringAdapter.toJson(writer, value.subCategory)
        writer.name("book_tags"); stringAdapter.toJson(writer, value.bookTags)
        writer.name("book_short_intro"); stringAdapter.toJson(writer, value.shortIntro)
        writer.name("author_name"); stringAdapter.toJson(writer, value.authorName)
        writer.name("book_score"); doubleAdapter.toJson(writer, value.score)
        writer.name("total_pv"); stringAdapter.toJson(writer, value.totalPv)
        writer.name("vip_book_label"); intAdapter.toJson(writer, value.vipBookLabel)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RankBookModel)".toString()
}
