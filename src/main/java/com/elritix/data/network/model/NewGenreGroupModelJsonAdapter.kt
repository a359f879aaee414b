/*
 * Reads and writes NewGenreGroupModel as a JSON object with the keys item and title, using a list
 * adapter for the NewGenreItemModel elements. fromJson clears one mask bit for each key it reads.
 * If both keys are present, it calls the constructor directly. Otherwise it invokes the defaults
 * constructor, which is looked up once and cached, so a missing key becomes an empty list or an
 * empty string.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

/** JsonAdapter for [NewGenreGroupModel]. */
public class NewGenreGroupModelJsonAdapter(moshi: Moshi) : JsonAdapter<NewGenreGroupModel>() {
    /**
     * Index 0 is item and index 1 is title, matching the when branches and mask bits 0 and 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("item", "title")

    /**
     * Each element of the list is read and written through the adapter Moshi supplies for
     * NewGenreItemModel.
     */
    private val listOfNewGenreItemModelAdapter: JsonAdapter<List<NewGenreItemModel>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            NewGenreItemModel::class.java), emptySet(), "item")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "title")

    @Volatile
    private var constructorRef: Constructor<NewGenreGroupModel>? = null

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("NewGenreGroupModel").append(')')
    }

    override fun fromJson(reader: JsonReader): NewGenreGroupModel {
        var item: List<NewGenreItemModel>? = null
        var title: String? = null
        // Example: input holding only title clears bit 1, giving 0xfffffffd. That is not
        // 0xfffffffc, so the reflective path runs and item takes emptyList().
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    item = listOfNewGenreItemModelAdapter.fromJson(reader)
                    // A null list or a null title in the JSON throws; defaults apply only to
                    // absent keys.
                    if (item == null) throw JsonUtil.unexpectedNull("item", "item", reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) throw JsonUtil.unexpectedNull("title", "title", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        if (mask == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return NewGenreGroupModel(item as List<NewGenreItemModel>, title as String)
        }
        // Reflectively invoke the synthetic defaults constructor
        val localConstructor: Constructor<NewGenreGroupModel> = this.constructorRef ?:
        NewGenreGroupModel::class.java.getDeclaredConstructor(
                List::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        // item may still be null here; bit 0 of mask makes the constructor ignore that argument
        // and use the default instead.
        return localConstructor.newInstance(
                item,
                title,
                mask,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value_: NewGenreGroupModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("item")
        listOfNewGenreItemModelAdapter.toJson(writer, value_.item)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }
}
