/*
 * Maps JSON objects with the keys name, title, list and pos_id to and from RecentCollectModel
 * through Moshi. fromJson reads each known key with a delegate adapter obtained from the Moshi
 * instance at construction and rejects explicit nulls. It also records in a bitmask which keys
 * appeared. When all four keys appear, it calls the primary constructor directly; otherwise a
 * cached reflective constructor fills the missing properties with their defaults. toJson writes
 * all four keys back in a fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RecentCollectModelJsonAdapter(moshi: Moshi) : JsonAdapter<RecentCollectModel>() {
    /**
     * The index of each key here is what selectName returns and what the when branches below
     * match. Adding or reordering a key therefore means renumbering those branches and their mask
     * bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name", "title", "list", "pos_id"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "name")
    private val listOfShelfRecentCollectModelAdapter: JsonAdapter<List<ShelfRecentCollectModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ShelfRecentCollectModel::class.java),
            emptySet(), "data")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "postId")
    @Volatile
    private var constructorRef: Constructor<RecentCollectModel>? = null

    override fun fromJson(reader: JsonReader): RecentCollectModel {
        // All bits start set, and each key that is read clears its own bit (1 name, 2 title, 4
        // list, 8 pos_id). Reading all four gives -1 & ~1 & ~2 & ~4 & ~8 = -16.
        var constructorSignature: Int = -1
        var name: String? = null
        var title: String? = null
        var data: List<ShelfRecentCollectModel>? = null
        var postId: Int = 0

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Don't know the name
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws here instead of falling back to a default. A
                    // repeated key simply overwrites the earlier value.
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                        reader)
                    // name was read, so its default is not needed
                    constructorSignature = constructorSignature and 1.inv()
                }
                1 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)
                    // title was read, so its default is not needed
                    constructorSignature = constructorSignature and 2.inv()
                }
                2 -> {
                    data = listOfShelfRecentCollectModelAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("data_", "list", reader)
                    // data was read, so its default is not needed
                    constructorSignature = constructorSignature and 4.inv()
                }
                3 -> {
                    postId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postId",
                        "pos_id", reader)
                    // postId was read, so its default is not needed
                    constructorSignature = constructorSignature and 8.inv()
                }
            }
        }
        reader.endObject()

        // Every field was read, so the primary constructor can be called directly
        if (constructorSignature == -16) return RecentCollectModel(name = name as String,
                title = title as String, data = data as List<ShelfRecentCollectModel>, postId = postId)

        // Otherwise the synthetic constructor fills in the defaults whose bits are still set
        val localConstructor: Constructor<RecentCollectModel> = constructorRef ?:
                RecentCollectModel::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, List::class.java, Integer.TYPE, Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        // Properties that were not read are passed as null or 0, and their still-set bits tell the
        // constructor to substitute defaults. For example, without pos_id the mask is -8, so only
        // postId is defaulted. The trailing null fills the marker parameter.
        return localConstructor.newInstance(name, title, data, postId, constructorSignature, null)
    }

    override fun toJson(writer: JsonWriter, value: RecentCollectModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("list")
        listOfShelfRecentCollectModelAdapter.toJson(writer, value.data)
        writer.name("pos_id")
        intAdapter.toJson(writer, value.postId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RecentCollectModel)"
}
