/*
 * Converts between a JSON object and ShelfRecentCollectModel using one key table and four shared
 * value adapters. fromJson reads the object in one pass, keeps each recognised value in a local
 * and clears one bit of mask0 per key seen. With all 13 bits cleared it calls the primary
 * constructor. Otherwise it fetches the defaults constructor once, caches it in constructorRef,
 * and passes the mask so absent parameters take their declared defaults. toJson writes every
 * property back under the same keys.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.elritix.common.network.model.ImageModel
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

class ShelfRecentCollectModelJsonAdapter(moshi: Moshi) : JsonAdapter<ShelfRecentCollectModel>() {
    /**
     * selectName returns a key's index in this table, so the order must match the when branches
     * and mask bits in fromJson, from book_id at 0 to total_pv at 12.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("book_id", "section_id", "user_id", "book_name", "book_tags", "book_status", "class_name", "subclass_name", "book_cover", "book_score", "book_addon_icon", "vip_book_label", "total_pv")

    /**
     * Shared by the five Int properties: id, sectionId, userId, status and vipBookLabel.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")

    /**
     * Shared by the six String properties.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Only cover may be null, so it alone gets a nullable adapter and skips the null check.
     */
    private val nullableImageModelAdapter: JsonAdapter<ImageModel?> =
        moshi.adapter(ImageModel::class.java, emptySet(), "cover")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType!!, emptySet(), "score")

    // Cached defaults constructor, looked up lazily when some fields are missing from the JSON
    @Volatile
    private var constructorRef: Constructor<ShelfRecentCollectModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ShelfRecentCollectModel)"

    /**
     * Keys may arrive in any order; a repeated key overwrites the earlier value and clears the
     * same bit again, so the last occurrence wins.
     */
    override fun fromJson(reader: JsonReader): ShelfRecentCollectModel {
        // Int and Float locals start at 0, not null, because newInstance must unbox them into
        // primitive parameters even when the key is absent; the set mask bit makes the constructor
        // ignore that placeholder.
        var id: Int? = 0
        var sectionId: Int? = 0
        var userId: Int? = 0
        // String locals may stay null when absent, since a reference parameter accepts null and
        // the mask substitutes the empty-string default.
        var name: String? = null
        var tags: String? = null
        var status: Int? = 0
        var className: String? = null
        var subclassName: String? = null
        var cover: ImageModel? = null
        var score: Float? = 0F
        var bookTag: String? = null
        var vipBookLabel: Int? = 0
        var totalPv: String? = null
        // All bits set means every parameter still wants its default; bit n is cleared when the
        // key at options index n is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values, however nested, are skipped so they never
                    // stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = intAdapter.fromJson(reader)
                    if (id == null) {
                        // A key present with JSON null throws here rather than falling back to the
                        // default; only an absent key gets the default.
                        throw JsonUtil.unexpectedNull("id", "book_id", reader)
                    }

                    // Each branch clears its own bit, from 0x1 for index 0 up to 0x1000 for index
                    // 12.
                    mask0 = mask0 and 0x00000001.inv()
                }

                1 -> {
                    sectionId = intAdapter.fromJson(reader)
                    if (sectionId == null) {
                        throw JsonUtil.unexpectedNull("sectionId", "section_id", reader)
                    }

                    mask0 = mask0 and 0x00000002.inv()
                }

                2 -> {
                    userId = intAdapter.fromJson(reader)
                    if (userId == null) {
                        throw JsonUtil.unexpectedNull("userId", "user_id", reader)
                    }

                    mask0 = mask0 and 0x00000004.inv()
                }

                3 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw JsonUtil.unexpectedNull("name", "book_name", reader)
                    }

                    mask0 = mask0 and 0x00000008.inv()
                }

                4 -> {
                    tags = stringAdapter.fromJson(reader)
                    if (tags == null) {
                        throw JsonUtil.unexpectedNull("tags", "book_tags", reader)
                    }

                    mask0 = mask0 and 0x00000010.inv()
                }

                5 -> {
                    status = intAdapter.fromJson(reader)
                    if (status == null) {
                        throw JsonUtil.unexpectedNull("status", "book_status", reader)
                    }

                    mask0 = mask0 and 0x00000020.inv()
                }

                6 -> {
                    className = stringAdapter.fromJson(reader)
                    if (className == null) {
                        throw JsonUtil.unexpectedNull("className", "class_name", reader)
                    }

                    mask0 = mask0 and 0x00000040.inv()
                }

                7 -> {
                    subclassName = stringAdapter.fromJson(reader)
                    if (subclassName == null) {
                        throw JsonUtil.unexpectedNull("subclassName", "subclass_name", reader)
                    }

                    mask0 = mask0 and 0x00000080.inv()
                }

                8 -> {
                    // JSON null is accepted and still clears the bit, so explicit null and a
                    // missing key both leave cover null.
                    cover = nullableImageModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000100.inv()
                }

                9 -> {
                    score = floatAdapter.fromJson(reader)
                    if (score == null) {
                        throw JsonUtil.unexpectedNull("score", "book_score", reader)
                    }

                    mask0 = mask0 and 0x00000200.inv()
                }

                10 -> {
                    bookTag = stringAdapter.fromJson(reader)
                    if (bookTag == null) {
                        throw JsonUtil.unexpectedNull("bookTag", "book_addon_icon", reader)
                    }

                    mask0 = mask0 and 0x00000400.inv()
                }

                11 -> {
                    vipBookLabel = intAdapter.fromJson(reader)
                    if (vipBookLabel == null) {
                        throw JsonUtil.unexpectedNull("vipBookLabel", "vip_book_label", reader)
                    }

                    mask0 = mask0 and 0x00000800.inv()
                }

                12 -> {
                    totalPv = stringAdapter.fromJson(reader)
                    if (totalPv == null) {
                        throw JsonUtil.unexpectedNull("totalPv", "total_pv", reader)
                    }

                    mask0 = mask0 and 0x00001000.inv()
                }

                else -> {}
            }
        }
        reader.endObject()
        // All 13 fields present: use the primary constructor directly
        return if (mask0 == 0xffffe000.toInt()) {
            // Reached only with all 13 bits cleared, so every non-null local was assigned and
            // checked, and the !! and casts cannot fail.
            ShelfRecentCollectModel(
                id!!,
                sectionId!!,
                userId!!,
                name as String,
                tags as String,
                status!!,
                className as String,
                subclassName as String,
                cover,
                score!!,
                bookTag as String,
                vipBookLabel!!,
                totalPv as String
            )
        } else {
            // The defaults constructor takes the 13 parameters plus an Int mask and a marker
            // argument, as listed below; it is looked up by reflection on first need and reused
            // afterwards. Threads racing here may each look it up, which only repeats work.
            @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<ShelfRecentCollectModel> =
                constructorRef
                    ?: ShelfRecentCollectModel::class.java.getDeclaredConstructor(
                        Int::class.javaPrimitiveType!!,
                        Int::class.javaPrimitiveType!!,
                        Int::class.javaPrimitiveType!!,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType!!,
                        String::class.java,
                        String::class.java,
                        ImageModel::class.java,
                        Float::class.javaPrimitiveType!!,
                        String::class.java,
                        Int::class.javaPrimitiveType!!,
                        String::class.java,
                        Int::class.javaPrimitiveType!!,
                        JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { constructorRef = it }
            // Each set bit tells the constructor to use that parameter's default. If only book_id
            // and book_name arrive, mask0 is -1 with bits 0 and 3 cleared, giving 0xfffffff6, so
            // id and name come from JSON and the other 11 take 0, empty string, 0F or null.
            localConstructor.newInstance(
                id,
                sectionId,
                userId,
                name,
                tags,
                status,
                className,
                subclassName,
                cover,
                score,
                bookTag,
                vipBookLabel,
                totalPv,
                mask0,
                null
            )
        }
    }

    /**
     * Writes all properties, defaults included, under the same keys and in the same order as the
     * options table; a null model throws instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: ShelfRecentCollectModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("book_id")
        intAdapter.toJson(writer, value_.id)
        writer.name("section_id")
        intAdapter.toJson(writer, value_.sectionId)
        writer.name("user_id")
        intAdapter.toJson(writer, value_.userId)
        writer.name("book_name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("book_tags")
        stringAdapter.toJson(writer, value_.tags)
        writer.name("book_status")
        intAdapter.toJson(writer, value_.status)
        writer.name("class_name")
        stringAdapter.toJson(writer, value_.className)
        writer.name("subclass_name")
        stringAdapter.toJson(writer, value_.subclassName)
        writer.name("book_cover")
        nullableImageModelAdapter.toJson(writer, value_.cover)
        writer.name("book_score")
        floatAdapter.toJson(writer, value_.score)
        writer.name("book_addon_icon")
        stringAdapter.toJson(writer, value_.bookTag)
        writer.name("vip_book_label")
        intAdapter.toJson(writer, value_.vipBookLabel)
        writer.name("total_pv")
        stringAdapter.toJson(writer, value_.totalPv)
        writer.endObject()
    }
}
