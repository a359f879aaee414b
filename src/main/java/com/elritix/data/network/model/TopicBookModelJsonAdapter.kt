/*
 * Turns a JSON object into a TopicBookModel and back. The constructor gets one Int, one String and
 * one nullable ImageModel adapter from Moshi, and each field of a given type reuses that single
 * adapter. fromJson matches each key against options, keeps the decoded value in a nullable local,
 * and builds the model only after the object closes, putting 0 or an empty string in place of any
 * key never seen. toJson writes all eighteen keys in the same order and spelling as options, so a
 * key renamed in one place must be renamed in the other.
 */
package com.elritix.data.network.model

import com.elritix.common.network.model.ImageModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes TopicBookModel. A missing key takes the model's default; an explicit JSON null
 * fails for a non-null property.
 */
class TopicBookModelJsonAdapter(moshi: Moshi) : JsonAdapter<TopicBookModel>() {

    /**
     * selectName returns the index in this list, and the when branches in fromJson depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "topic_id", "book_id", "topic_book_name", "class_id", "book_intro", "book_short_intro", "sequence", "label", "book_name", "class_name", "book_subclass", "book_status", "wordCount", "book_cover", "vote_number", "read_num", "user_num")

    /**
     * The adapter is looked up once, here. The trailing "id" only labels the lookup, and this one
     * adapter reads and writes all ten Int fields.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")

    /**
     * Every one of the seven String fields shares this adapter in the same way.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "topicBookName")

    /**
     * Only book_cover uses this adapter, and its value stays nullable throughout instead of
     * getting a fallback.
     */
    private val nullableImageModelAdapter: JsonAdapter<ImageModel?> = moshi.adapter(ImageModel::class.java, emptySet(), "cover")

    override fun toString(): String = "GeneratedJsonAdapter(TopicBookModel)"

    /**
     * Each local starts as null, meaning "not yet seen", so a missing key can be told apart from a
     * read one. For example, {"id": 5} leaves every other local null and gives id 5 with
     * everything else at 0 or empty.
     */
    override fun fromJson(reader: JsonReader): TopicBookModel {
        var id: Int? = null
        var topicId: Int? = null
        var bookId: Int? = null
        var topicBookName: String? = null
        var classId: Int? = null
        var intro: String? = null
        var shortIntro: String? = null
        var sequence: Int? = null
        var label: String? = null
        var name: String? = null
        var className: String? = null
        var bookSubclass: String? = null
        var status: Int? = null
        var wordCount: Int? = null
        var cover: ImageModel? = null
        var voteNumber: Int? = null
        var readNumber: Int? = null
        var userNum: Int? = null
        reader.beginObject()
        // Keys may arrive in any order. If a key appears twice, the later value overwrites the
        // earlier one in its local.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Int fields go through the reader's int parsing, so a value such as 3.5 or
                // 3000000000 throws instead of being cut down.
                0 -> id = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> topicId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("topicId", "topic_id", reader)
                2 -> bookId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("bookId", "book_id", reader)
                // When the String adapter returns null for a JSON null, unexpectedNull builds a
                // JsonDataException that carries the property name, the JSON key and the reader
                // path. That exception is thrown here, so null is never stored.
                3 -> topicBookName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("topicBookName", "topic_book_name", reader)
                4 -> classId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("classId", "class_id", reader)
                5 -> intro = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("intro", "book_intro", reader)
                6 -> shortIntro = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("shortIntro", "book_short_intro", reader)
                7 -> sequence = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("sequence", "sequence", reader)
                8 -> label = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("label", "label", reader)
                // The key book_name fills the property name. Several keys differ from their
                // property names like this, so the two strings in each unexpectedNull call are not
                // interchangeable.
                9 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "book_name", reader)
                10 -> className = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("className", "class_name", reader)
                11 -> bookSubclass = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("bookSubclass", "book_subclass", reader)
                12 -> status = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("status", "book_status", reader)
                // This key is camel case, wordCount, unlike its neighbours. Options and toJson
                // must keep that exact spelling, or the value is skipped on read as an unknown
                // name.
                13 -> wordCount = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("wordCount", "wordCount", reader)
                // There is no null check here, so whatever the image adapter returns, null
                // included, is stored. If the key is absent, cover stays null.
                14 -> cover = nullableImageModelAdapter.fromJson(reader)
                15 -> voteNumber = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("voteNumber", "vote_number", reader)
                16 -> readNumber = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("readNumber", "read_num", reader)
                17 -> userNum = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("userNum", "user_num", reader)
                -1 -> {
                    // Unknown name: skip it and its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // This consumes the closing brace. Without it the reader would stay inside this object for
        // whatever reads next.
        reader.endObject()
        // Fallbacks are applied only here, so a value read from JSON always wins over them. An
        // empty object {} gives all numbers 0, all strings empty and cover null.
        return TopicBookModel(
            id = id ?: 0,
            topicId = topicId ?: 0,
            bookId = bookId ?: 0,
            topicBookName = topicBookName ?: "",
            classId = classId ?: 0,
            intro = intro ?: "",
            shortIntro = shortIntro ?: "",
            sequence = sequence ?: 0,
            label = label ?: "",
            name = name ?: "",
            className = className ?: "",
            bookSubclass = bookSubclass ?: "",
            status = status ?: 0,
            wordCount = wordCount ?: 0,
            cover = cover,
            voteNumber = voteNumber ?: 0,
            readNumber = readNumber ?: 0,
            userNum = userNum ?: 0
        )
    }

    /**
     * A null value is refused by requireNotNull with an IllegalArgumentException. A caller that
     * needs nulls wraps this adapter in nullSafe(), which handles null before it reaches this
     * method.
     */
    override fun toJson(writer: JsonWriter, value: TopicBookModel?) {
        requireNotNull(value) { "value was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("topic_id")
        intAdapter.toJson(writer, value.topicId)
        writer.name("book_id")
        intAdapter.toJson(writer, value.bookId)
        writer.name("topic_book_name")
        stringAdapter.toJson(writer, value.topicBookName)
        writer.name("class_id")
        intAdapter.toJson(writer, value.classId)
        writer.name("book_intro")
        stringAdapter.toJson(writer, value.intro)
        writer.name("book_short_intro")
        stringAdapter.toJson(writer, value.shortIntro)
        writer.name("sequence")
        intAdapter.toJson(writer, value.sequence)
        writer.name("label")
        stringAdapter.toJson(writer, value.label)
        writer.name("book_name")
        stringAdapter.toJson(writer, value.name)
        writer.name("class_name")
        stringAdapter.toJson(writer, value.className)
        writer.name("book_subclass")
        stringAdapter.toJson(writer, value.bookSubclass)
        writer.name("book_status")
        intAdapter.toJson(writer, value.status)
        writer.name("wordCount")
        intAdapter.toJson(writer, value.wordCount)
        writer.name("book_cover")
        // A null cover is passed to the image adapter as it is. Whether book_cover is then written
        // with null or dropped depends on that adapter and on the writer's serializeNulls setting.
        nullableImageModelAdapter.toJson(writer, value.cover)
        writer.name("vote_number")
        intAdapter.toJson(writer, value.voteNumber)
        writer.name("read_num")
        intAdapter.toJson(writer, value.readNumber)
        writer.name("user_num")
        intAdapter.toJson(writer, value.userNum)
        writer.endObject()
    }
}
