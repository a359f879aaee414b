/*
 * Converts PreferenceBookListModel to and from JSON with Moshi. fromJson matches each of six keys
 * by index, decodes it with the delegate adapter for its type, and clears that key's bit in mask0.
 * Afterwards the mask decides which constructor builds the object. The plain constructor is used
 * when all six keys were present, and otherwise Kotlin's defaults constructor fills in any missing
 * list or page number. toJson writes all six keys in declaration order, and the delegate adapters
 * built once per instance serve both directions.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class PreferenceBookListModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<PreferenceBookListModel>() {

    /**
     * Index order matters: selectName returns 0 to 5 in this order, and the when branches and mask
     * bits 1, 2, 4, 8, 0x10 and 0x20 follow it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "book_list",
        "free_book",
        "activity",
        "like_book_page",
        "other_book_page",
        "current_class"
    )

    /**
     * The element type is passed as a parameterized List so each entry decodes as BookModel rather
     * than as an untyped map.
     */
    private val listOfBookModelAdapter: JsonAdapter<List<BookModel>> = moshi.adapter<List<BookModel>>(
        Types.newParameterizedType(
            List::class.java,
            BookModel::class.java
        ),
        emptySet(),
        "list"
    )

    private val listOfFreeBookModelAdapter: JsonAdapter<List<FreeBookModel>> =
        moshi.adapter<List<FreeBookModel>>(
            Types.newParameterizedType(
                List::class.java,
                FreeBookModel::class.java
            ),
            emptySet(),
            "freeList"
        )

    private val listOfActAllModelAdapter: JsonAdapter<List<ActAllModel>> =
        moshi.adapter<List<ActAllModel>>(
            Types.newParameterizedType(
                List::class.java,
                ActAllModel::class.java
            ),
            emptySet(),
            "acts"
        )

    /**
     * One adapter serves both like_book_page and other_book_page, since both are plain Ints.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.java,
        emptySet(),
        "likeBookPage"
    )

    /**
     * List elements are boxed, so the element type is Integer rather than primitive int.
     */
    private val listOfIntAdapter: JsonAdapter<List<Int>> = moshi.adapter<List<Int>>(
        Types.newParameterizedType(
            List::class.java,
            Int::class.javaObjectType
        ),
        emptySet(),
        "currentClass"
    )

    /**
     * Holds the defaults constructor, looked up by reflection on the first object with any key
     * missing and reused afterwards.
     */
    @Volatile
    private var constructorRef: Constructor<PreferenceBookListModel>? = null

    override fun toString(): String =
        "GeneratedJsonAdapter(PreferenceBookListModel)"

    override fun fromJson(reader: JsonReader): PreferenceBookListModel {
        var list: List<BookModel>? = null
        var freeList: List<FreeBookModel>? = null
        var acts: List<ActAllModel>? = null
        // The page numbers start at 0, not null, because the reflective path unboxes them into int
        // parameters even when their defaults are used.
        var likeBookPage: Int? = 0
        var otherBookPage: Int? = 0
        var currentClass: List<Int>? = null

        // Every bit starts set; a bit still set at the constructor call means that parameter takes
        // its default.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for any list or page key throws rather than falling back to the
                    // default; only an absent key gets the default.
                    list = listOfBookModelAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "list",
                        "book_list",
                        reader
                    )
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    freeList = listOfFreeBookModelAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "freeList",
                        "free_book",
                        reader
                    )
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    acts = listOfActAllModelAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "acts",
                        "activity",
                        reader
                    )
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    likeBookPage = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "likeBookPage",
                        "like_book_page",
                        reader
                    )
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    otherBookPage = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "otherBookPage",
                        "other_book_page",
                        reader
                    )
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    currentClass = listOfIntAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "currentClass",
                        "current_class",
                        reader
                    )
                    mask0 = mask0 and 0x20.inv()
                }
                -1 -> {
                    reader.skipName()
                    // Skips the value of any unlisted key, including nested objects or arrays.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -64 is -1 with the low six bits cleared, meaning all six keys were present; the casts
        // then cannot fail, because each branch rejected null.
        return if (mask0 == -64) {
            PreferenceBookListModel(
                list as List<BookModel>,
                freeList as List<FreeBookModel>,
                acts as List<ActAllModel>,
                likeBookPage!!,
                otherBookPage!!,
                currentClass as List<Int>
            )
        } else {
            // The parameters mirror the six fields, followed by the int mask and the marker type.
            // Example: {"book_list":[],"like_book_page":2} gives mask0 = -1 & ~1 & ~8 = -10, so
            // freeList, acts, otherBookPage and currentClass take their defaults.
            val localConstructor = constructorRef
                ?: PreferenceBookListModel::class.java.getDeclaredConstructor(
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    Int::class.java,
                    Int::class.java,
                    List::class.java,
                    Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            localConstructor.newInstance(
                list,
                freeList,
                acts,
                likeBookPage,
                otherBookPage,
                currentClass,
                mask0,
                null
            )
        }
    }

    /**
     * Null input throws; every field is written, with empty lists as [], so the output always
     * carries all six keys.
     */
    override fun toJson(writer: JsonWriter, value_: PreferenceBookListModel?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("book_list")
        listOfBookModelAdapter.toJson(writer, value_.list)

        writer.name("free_book")
        listOfFreeBookModelAdapter.toJson(writer, value_.freeList)

        writer.name("activity")
        listOfActAllModelAdapter.toJson(writer, value_.acts)

        writer.name("like_book_page")
        intAdapter.toJson(writer, value_.likeBookPage)

        writer.name("other_book_page")
        intAdapter.toJson(writer, value_.otherBookPage)

        writer.name("current_class")
        listOfIntAdapter.toJson(writer, value_.currentClass)
        writer.endObject()
    }
}
