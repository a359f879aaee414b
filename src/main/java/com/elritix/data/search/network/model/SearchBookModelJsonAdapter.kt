/*
 * Turns one search-result book JSON object into a SearchBookModel and back, mapping sixteen
 * snake_case keys to constructor arguments. fromJson accepts keys in any order. It keeps each
 * value in a local and clears one bit of a mask for each key it sees. After the object closes, the
 * mask picks either the plain constructor or a cached reflective one that fills in defaults.
 * toJson writes the same sixteen keys in a fixed order, and the four type adapters are looked up
 * once from the Moshi instance and shared by every field of that type.
 */
package com.elritix.data.search.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.elritix.common.network.model.ImageModel
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

class SearchBookModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SearchBookModel>() {

    /**
     * The position of a key in this list is the index selectName returns, and index i clears bit 1
     * shl i in the mask; for example, book_score at index 13 clears 8192.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "book_id", "section_id", "book_name", "author_name", "book_label",
        "book_intro", "book_words", "book_status", "book_tags", "book_addon_icon",
        "class_name", "subclass_name", "book_cover", "book_score", "total_pv", "vip_book_label"
    )

    /**
     * Each adapter serves every field of its type, so the "id" label passed here is also used when
     * reading book_words, book_status and the other int keys.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    /**
     * Cover is the only field read through a nullable adapter, so an explicit JSON null is kept
     * instead of rejected.
     */
    private val nullableImageModelAdapter: JsonAdapter<ImageModel?> = moshi.adapter(ImageModel::class.java, emptySet(), "cover")
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType, emptySet(), "bookScore")

    /**
     * Filled on the first object that lacks a key; volatile so a constructor found on one thread
     * is visible to others, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SearchBookModel>? = null

    override fun fromJson(reader: JsonReader): SearchBookModel {
        reader.beginObject()
        // Int and float slots start at 0 instead of null because Constructor.newInstance cannot
        // unbox null into a primitive parameter; when the key is absent its bit stays set and this
        // 0 is ignored.
        var bookId: Int? = 0
        var sectionId: Int? = 0
        var bookName: String? = null
        var authorName: String? = null
        var bookLabel: String? = null
        var bookIntro: String? = null
        var bookWords: Int? = 0
        var bookStatus: Int? = 0
        var bookTags: String? = null
        var addonIcon: String? = null
        var className: String? = null
        var subclassName: String? = null
        var bookCover: ImageModel? = null
        var bookScore: Float? = 0f
        var totalPv: String? = null
        var vipBookLabel: Int? = 0
        // All bits set means every parameter still needs its default; each key read clears its own
        // bit, and bits 16 to 31 are never touched.
        var mask = -1

        while (reader.hasNext()) {
            // A result of -1 means an unknown key, and both its name and value are skipped so the
            // reader lands on the next key; a repeated key overwrites the earlier value and clears
            // the same bit again.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    bookId = intAdapter.fromJson(reader)
                    // A non-null field given an explicit JSON null throws JsonDataException naming
                    // the property and then the JSON key, for example "bookTag" for
                    // book_addon_icon, as used by toJson.
                    if (bookId == null) throw JsonUtil.unexpectedNull("id", "book_id", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    sectionId = intAdapter.fromJson(reader)
                    if (sectionId == null) throw JsonUtil.unexpectedNull("sectionId", "section_id", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    bookName = stringAdapter.fromJson(reader)
                    if (bookName == null) throw JsonUtil.unexpectedNull("name", "book_name", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    authorName = stringAdapter.fromJson(reader)
                    if (authorName == null) throw JsonUtil.unexpectedNull("authorName", "author_name", reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    bookLabel = stringAdapter.fromJson(reader)
                    if (bookLabel == null) throw JsonUtil.unexpectedNull("label", "book_label", reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    bookIntro = stringAdapter.fromJson(reader)
                    if (bookIntro == null) throw JsonUtil.unexpectedNull("intro", "book_intro", reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    bookWords = intAdapter.fromJson(reader)
                    if (bookWords == null) throw JsonUtil.unexpectedNull("wordCount", "book_words", reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    bookStatus = intAdapter.fromJson(reader)
                    if (bookStatus == null) throw JsonUtil.unexpectedNull("status", "book_status", reader)
                    mask = mask and 128.inv()
                }
                8 -> {
                    bookTags = stringAdapter.fromJson(reader)
                    if (bookTags == null) throw JsonUtil.unexpectedNull("tags", "book_tags", reader)
                    mask = mask and 256.inv()
                }
                9 -> {
                    addonIcon = stringAdapter.fromJson(reader)
                    if (addonIcon == null) throw JsonUtil.unexpectedNull("bookTag", "book_addon_icon", reader)
                    mask = mask and 512.inv()
                }
                10 -> {
                    className = stringAdapter.fromJson(reader)
                    if (className == null) throw JsonUtil.unexpectedNull("className", "class_name", reader)
                    mask = mask and 1024.inv()
                }
                11 -> {
                    subclassName = stringAdapter.fromJson(reader)
                    if (subclassName == null) throw JsonUtil.unexpectedNull("subclassName", "subclass_name", reader)
                    mask = mask and 2048.inv()
                }
                12 -> {
                    // There is no null check here: null is a valid cover and still clears bit 12,
                    // so an explicit null replaces any declared default.
                    bookCover = nullableImageModelAdapter.fromJson(reader)
                    mask = mask and 4096.inv()
                }
                13 -> {
                    bookScore = floatAdapter.fromJson(reader)
                    if (bookScore == null) throw JsonUtil.unexpectedNull("bookScore", "book_score", reader)
                    mask = mask and 8192.inv()
                }
                14 -> {
                    totalPv = stringAdapter.fromJson(reader)
                    if (totalPv == null) throw JsonUtil.unexpectedNull("totalPv", "total_pv", reader)
                    mask = mask and 16384.inv()
                }
                15 -> {
                    vipBookLabel = intAdapter.fromJson(reader)
                    if (vipBookLabel == null) throw JsonUtil.unexpectedNull("vipBookLabel", "vip_book_label", reader)
                    mask = mask and 32768.inv()
                }
            }
        }
        reader.endObject()

        // All sixteen fields present: call the primary constructor directly
        return if (mask == 0xffff0000.toInt()) {
            // Every low bit cleared means each local was assigned and passed its null check, so
            // the !! and casts below cannot fail, and only bookCover may be null.
            SearchBookModel(
                bookId!!, sectionId!!, bookName as String, authorName as String, bookLabel as String,
                bookIntro as String, bookWords!!, bookStatus!!, bookTags as String, addonIcon as String,
                className as String, subclassName as String, bookCover, bookScore!!, totalPv as String, vipBookLabel!!
            )
        } else {
            // Kotlin's synthetic defaults constructor takes the sixteen fields, then an int mask
            // and a DefaultConstructorMarker. For example, if only book_id and book_name are
            // present, mask = -1 and 1.inv() and 4.inv() = 0xFFFFFFFA, so every other argument is
            // replaced by its declared default.
            val localConstructor = constructorRef ?: SearchBookModel::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                String::class.java, String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
                String::class.java, String::class.java, String::class.java, ImageModel::class.java,
                Float::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // The trailing null fills the marker slot, and the mask tells the constructor which of
            // the passed values to discard.
            localConstructor.newInstance(
                bookId, sectionId, bookName, authorName, bookLabel, bookIntro,
                bookWords, bookStatus, bookTags, addonIcon, className, subclassName,
                bookCover, bookScore, totalPv, vipBookLabel, mask, null
            ) as SearchBookModel
        }
    }

    override fun toJson(writer: JsonWriter, value: SearchBookModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // All sixteen keys are written every time, so a model that was read with defaults is
        // written back with those default values instead of leaving keys out.
        writer.beginObject()
        writer.name("book_id")
        intAdapter.toJson(writer, value.bookId)
        writer.name("section_id")
        intAdapter.toJson(writer, value.sectionId)
        writer.name("book_name")
        stringAdapter.toJson(writer, value.name)
        writer.name("author_name")
        stringAdapter.toJson(writer, value.authorName)
        writer.name("book_label")
        stringAdapter.toJson(writer, value.label)
        writer.name("book_intro")
        stringAdapter.toJson(writer, value.intro)
        writer.name("book_words")
        intAdapter.toJson(writer, value.bookWords)
        writer.name("book_status")
        intAdapter.toJson(writer, value.bookStatus)
        writer.name("book_tags")
        stringAdapter.toJson(writer, value.tags)
        writer.name("book_addon_icon")
        stringAdapter.toJson(writer, value.bookTag)
        writer.name("class_name")
        stringAdapter.toJson(writer, value.className)
        writer.name("subclass_name")
        stringAdapter.toJson(writer, value.subclassName)
        writer.name("book_cover")
        nullableImageModelAdapter.toJson(writer, value.bookCover)
        writer.name("book_score")
        floatAdapter.toJson(writer, value.bookScore)
        writer.name("total_pv")
        stringAdapter.toJson(writer, value.totalPv)
        writer.name("vip_book_label")
        intAdapter.toJson(writer, value.vipBookLabel)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SearchBookModel)"
}
