/*
 * Reads and writes the four filter lists of a SearchFilterModel. fromJson stores each list and
 * clears one mask bit per key. When all four keys appeared, it calls the constructor directly.
 * Otherwise it uses a cached reflective defaults constructor, so missing lists become the
 * emptyList() declared on the class. toJson always writes all four keys in a fixed order.
 */
package com.elritix.data.search.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

class SearchFilterModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SearchFilterModel>() {

    /**
     * A key's index here is the bit it clears; for example, book_filter is index 2 and clears bit
     * 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "book_tags", "book_status", "book_filter", "is_vip_book"
    )

    /**
     * Each adapter is requested with a parameterized List type so Moshi picks the element adapter
     * for that model class.
     */
    private val listOfTagItemModelAdapter: JsonAdapter<List<TagItemModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, TagItemModel::class.java), emptySet(), "tags")
    private val listOfStatusItemModelAdapter: JsonAdapter<List<StatusItemModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, StatusItemModel::class.java), emptySet(), "status")
    private val listOfSortItemModelAdapter: JsonAdapter<List<SortItemModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, SortItemModel::class.java), emptySet(), "sort")
    private val listOfIsVipBookModelAdapter: JsonAdapter<List<IsVipBookModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, IsVipBookModel::class.java), emptySet(), "isVipBook")

    @Volatile
    private var constructorRef: Constructor<SearchFilterModel>? = null

    override fun fromJson(reader: JsonReader): SearchFilterModel {
        reader.beginObject()
        var tags: List<TagItemModel>? = null
        var status: List<StatusItemModel>? = null
        var sort: List<SortItemModel>? = null
        var isVipBook: List<IsVipBookModel>? = null
        var mask = -1

        while (reader.hasNext()) {
            // Unknown keys (-1) are skipped as name and value. A present key whose value is JSON
            // null throws instead of falling back to the empty default.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    tags = listOfTagItemModelAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("tags", "book_tags", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    status = listOfStatusItemModelAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("status", "book_status", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    sort = listOfSortItemModelAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("sort", "book_filter", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    isVipBook = listOfIsVipBookModelAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("isVipBook", "is_vip_book", reader)
                    mask = mask and 8.inv()
                }
            }
        }
        reader.endObject()

        // All four fields present: call the primary constructor directly
        return if (mask == 0xFFFFFFF0.toInt()) {
            // All four low bits cleared means each list was assigned a non-null value, so these
            // casts hold.
            SearchFilterModel(
                tags as List<TagItemModel>,
                status as List<StatusItemModel>,
                sort as List<SortItemModel>,
                isVipBook as List<IsVipBookModel>
            )
        } else {
            // For example, if only book_tags is present, the mask is 0xFFFFFFFE; status, sort and
            // isVipBook are passed as null, but their bits are set, so the constructor uses
            // emptyList() for each.
            val localConstructor = constructorRef ?: SearchFilterModel::class.java.getDeclaredConstructor(
                List::class.java, List::class.java, List::class.java, List::class.java,
                Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // The trailing null is the marker argument, and the constructor stays cached in
            // constructorRef for later objects that lack keys.
            localConstructor.newInstance(tags, status, sort, isVipBook, mask, null) as SearchFilterModel
        }
    }

    override fun toJson(writer: JsonWriter, value: SearchFilterModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Empty lists are still written under their keys, so output always has all four names.
        writer.beginObject()
        writer.name("book_tags")
        listOfTagItemModelAdapter.toJson(writer, value.tags)
        writer.name("book_status")
        listOfStatusItemModelAdapter.toJson(writer, value.status)
        writer.name("book_filter")
        listOfSortItemModelAdapter.toJson(writer, value.sort)
        writer.name("is_vip_book")
        listOfIsVipBookModelAdapter.toJson(writer, value.isVipBook)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SearchFilterModel)"
}
