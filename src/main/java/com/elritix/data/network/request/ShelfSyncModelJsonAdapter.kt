/*
 * Converts JSON objects to and from ShelfSyncModel, using the keys save and del for two nullable
 * int arrays and hidden for a non-null int. fromJson clears one mask bit per key read and builds
 * the model directly when all three keys arrived. Otherwise it builds it reflectively through the
 * mask-taking constructor, so unseen properties can get defaults.
 */
package com.elritix.data.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class ShelfSyncModelJsonAdapter(moshi: Moshi) : JsonAdapter<ShelfSyncModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("save", "del", "hidden")
    private val nullableIntArrayAdapter: JsonAdapter<IntArray?> = moshi.adapter(IntArray::class.java,
        setOf(), "save")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, setOf(),
        "hidden")
    @Volatile
    private var constructorRef: Constructor<ShelfSyncModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ShelfSyncModel)"

    override fun fromJson(reader: JsonReader): ShelfSyncModel {
        var save: IntArray? = null
        var del: IntArray? = null
        // This is only a placeholder: it becomes hidden's value only after the key was read, and
        // otherwise bit 2 stays set for the constructor.
        var hidden: Int = 0
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null array is stored and clears bit 0, unlike a missing key,
                    // which leaves the bit set for default handling.
                    save = nullableIntArrayAdapter.fromJson(reader)
                    mask = mask and 1.inv() }
                1 -> {
                    del = nullableIntArrayAdapter.fromJson(reader)
                    mask = mask and 2.inv() }
                2 -> {
                    // A null hidden fails, because the primitive int has no null form.
                    hidden = intAdapter.fromJson(reader) ?: throw unexpectedNull("hidden",
                        "hidden", reader)
                    mask = mask and 4.inv() }
                -1 -> {
                    reader.skipName()
                    reader.skipValue() }
            }
        }
        reader.endObject()
        // Three cleared bits give -1 and not 0b111, which is -8.
        return if (mask == -8) {
            // All parameters present, we can use the direct constructor.
            ShelfSyncModel(
                save,
                del,
                hidden
            )
        } else {
            // Reflectively invoke the synthetic constructor when some parameters are absent.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef ?:
                ShelfSyncModel::class.java.getDeclaredConstructor(IntArray::class.java, IntArray::class.java,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // Example: a body with only "hidden": 1 gives mask -5, so hidden is 1 and any defaults
            // declared for save and del replace the nulls passed; the last null fills the marker
            // slot.
            localConstructor.newInstance(save, del, hidden, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: ShelfSyncModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("save")
        nullableIntArrayAdapter.toJson(writer, value.save)
        writer.name("del")
        nullableIntArrayAdapter.toJson(writer, value.del)
        writer.name("hidden")
        intAdapter.toJson(writer, value.hidden)
        writer.endObject()
    }
}
