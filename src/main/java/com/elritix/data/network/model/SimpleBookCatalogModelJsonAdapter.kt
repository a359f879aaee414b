/*
 * Reads and writes SimpleBookCatalogModel as a JSON object with data and total keys. The chapter
 * list goes to a List<SimpleChapterModel> adapter and the count to an Int adapter. fromJson
 * records which keys arrived in a bit mask. It uses the mask to choose either the direct
 * constructor or the default-argument constructor, which it looks up once and caches in
 * constructorRef. toJson always writes both keys, whatever their values.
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

class SimpleBookCatalogModelJsonAdapter(
        moshi: Moshi
) : JsonAdapter<SimpleBookCatalogModel>() {

    /**
     * selectName returns 0 for data, 1 for total and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "total")

    private val listOfSimpleChapterModelAdapter: JsonAdapter<List<SimpleChapterModel>> =
            moshi.adapter(
                    Types.newParameterizedType(List::class.java, SimpleChapterModel::class.java),
                    emptySet(), "data")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "total")

    override fun toString(): String = "GeneratedJsonAdapter(${SimpleBookCatalogModel::class.java.simpleName})"

    @Volatile
    private var constructorRef: Constructor<SimpleBookCatalogModel>? = null

    override fun fromJson(reader: JsonReader): SimpleBookCatalogModel {
        var data_: List<SimpleChapterModel>? = null
        // Bit 0 stands for data and bit 1 for total, so clearing both gives -4. For example, an
        // object with only total leaves -1 & ~2 = -3, and the default constructor then supplies an
        // empty data list.
        var mask0 = -1
        // Starts at 0 only so that it is definitely assigned. When total is absent this 0 is still
        // passed, but its set mask bit makes the constructor use the declared default.
        var total: Int = 0
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    data_ = listOfSimpleChapterModelAdapter.fromJson(reader)
                    if (data_ == null) {
                        throw unexpectedNull("data_", "data", reader)
                    }
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    // A JSON null here throws instead of falling back to 0; only a missing key
                    // gets the default.
                    total = intAdapter.fromJson(reader) ?: throw unexpectedNull("total", "total", reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
            }
        }
        reader.endObject()
        // Every property was present; otherwise the synthetic constructor fills in defaults for the missing ones.
        return if (mask0 == -4) {
            SimpleBookCatalogModel(
                    data = data_!!,
                    total = total
            )
        } else {
            val localConstructor: Constructor<SimpleBookCatalogModel> = this.constructorRef ?:
                    SimpleBookCatalogModel::class.java.getDeclaredConstructor(List::class.java,
                            Int::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            localConstructor.newInstance(
                    data_,
                    total,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: SimpleBookCatalogModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listOfSimpleChapterModelAdapter.toJson(writer, value.data)
        writer.name("total")
        intAdapter.toJson(writer, value.total)
        writer.endObject()
    }
}
