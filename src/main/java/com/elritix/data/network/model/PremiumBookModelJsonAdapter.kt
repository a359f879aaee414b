/*
 * Converts PremiumBookModel to and from JSON, matching the five snake_case keys through one
 * Options table. fromJson reads values into locals and clears one bit of mask for each defaulted
 * property it sees. It then calls the primary constructor when all four defaulted properties were
 * present, or else a cached Kotlin default-argument constructor that substitutes defaults for the
 * bits still set. toJson writes every property back under the same keys in a fixed order. The
 * delegate adapters are resolved from Moshi once, at construction, and shared by both directions.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.io.IOException
import java.lang.reflect.Constructor

public class PremiumBookModelJsonAdapter(moshi: Moshi) : JsonAdapter<PremiumBookModel>() {
    /**
     * Order matters: selectName returns the index into this list, and the when branches in
     * fromJson depend on those indexes.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("book_cover", "book_id", "book_name", "premium", "status")

    private val nullableBookCoverModelAdapter: JsonAdapter<BookCoverModel?> =
        moshi.adapter(BookCoverModel::class.java, emptySet(), "bookCover")

    /**
     * Shared by book_id, premium and status.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "bookId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "bookName")

    // Synthetic constructor that fills in the defaults of properties missing from the JSON
    @Volatile
    private var constructorRef: Constructor<PremiumBookModel>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(PremiumBookModel)"
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): PremiumBookModel? {
        // These zero placeholders are either overwritten from JSON or ignored, because a missing
        // key leaves its bit set and the default constructor replaces the value.
        var bookId: Int? = 0
        var premium: Int? = 0
        var status: Int? = 0
        var bookCover: BookCoverModel? = null
        // bookName starts null; when book_name is absent, the synthetic constructor substitutes
        // the declared empty string.
        var bookName: String? = null
        // Each cleared bit marks a defaulted property that was read from the JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields don't
                    // stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // No null check here: an explicit null or an absent key both leave bookCover
                    // null, which the nullable parameter accepts, and it never touches mask.
                    bookCover = nullableBookCoverModelAdapter.fromJson(reader)
                }

                1 -> {
                    // An explicit JSON null throws via unexpectedNull instead of falling back to
                    // the default; a repeated key simply overwrites the earlier value.
                    bookId = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("bookId", "book_id", reader)
                    // Bit 1 matches constructor parameter index 1 (bookId); bit 0 belongs to
                    // bookCover, which has no default.
                    mask = mask and 0x2.inv()
                }

                2 -> {
                    bookName = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("bookName", "book_name", reader)
                    mask = mask and 0x4.inv()
                }

                3 -> {
                    premium = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("premium", "premium", reader)
                    mask = mask and 0x8.inv()
                }

                4 -> {
                    status = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("status", "status", reader)
                    mask = mask and 0x10.inv()
                }
            }
        }
        reader.endObject()
        // -31 is -1 with 0x2, 0x4, 0x8 and 0x10 cleared, so every defaulted value came from JSON
        // and the plain constructor is enough.
        return if (mask == -31) {
            PremiumBookModel(bookCover, bookId!!, bookName as String, premium!!, status!!)
        } else {
            // The default-argument constructor takes the five properties, then the Int mask, then
            // the marker type; it is looked up once and kept in the volatile field.
            var localConstructor = constructorRef
            if (localConstructor == null) {
                localConstructor = PremiumBookModel::class.java.getDeclaredConstructor(
                    BookCoverModel::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructorRef = localConstructor
            }

            // Example: JSON with only book_id gives mask -3, so the set bits for bookName, premium
            // and status make the constructor use "", 0 and 0; the trailing null fills the marker
            // slot.
            localConstructor!!.newInstance(bookCover, bookId, bookName, premium, status, mask, null)
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: PremiumBookModel?) {
        // Writing null requires wrapping this adapter with nullSafe(); on its own it rejects null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            // book_cover is written even when null; whether the name survives depends on the
            // writer's serializeNulls setting.
            writer.name("book_cover")
            nullableBookCoverModelAdapter.toJson(writer, value_.bookCover)
            writer.name("book_id")
            intAdapter.toJson(writer, value_.bookId)
            writer.name("book_name")
            stringAdapter.toJson(writer, value_.bookName)
            writer.name("premium")
            intAdapter.toJson(writer, value_.premium)
            writer.name("status")
            intAdapter.toJson(writer, value_.status)
            writer.endObject()
        }
    }
}
