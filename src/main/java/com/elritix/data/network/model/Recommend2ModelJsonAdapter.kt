package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Reads and writes Recommend2Model as JSON with five keys, one of which is the Long limit_time.
 * fromJson routes each recognized key to a delegate adapter and clears that key's bit in a mask,
 * throwing on explicit nulls. It uses the primary constructor when all five keys appeared, or else
 * a reflective constructor, resolved once and cached, that fills the missing ones from the
 * declared defaults. toJson emits all five keys in fixed order.
 */
class Recommend2ModelJsonAdapter(moshi: Moshi) : JsonAdapter<Recommend2Model>() {
    /**
     * selectName returns these positions 0 to 4, which the when branches and the mask bits 1, 2,
     * 4, 8 and 0x10 must match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name", "data", "type", "limit_time", "pos_id"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "name")
    private val listOfRecommendBookModelAdapter: JsonAdapter<List<RecommendBookModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, RecommendBookModel::class.java),
            emptySet(), "data")
    /**
     * The same Int adapter decodes and encodes both type and pos_id.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "type")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "limitTime")
    @Volatile
    private var constructorRef: Constructor<Recommend2Model>? = null

    override fun fromJson(reader: JsonReader): Recommend2Model {
        // Clearing all five bits gives -1 & ~0x1F = -32, the value that selects the direct
        // constructor call.
        var constructorSignature: Int = -1
        var name: String? = null
        var data: List<RecommendBookModel>? = null
        var type: Int = 0
        var limitTime: Long = 0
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
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                        reader)
                    // name was read, so its default is not needed
                    constructorSignature = constructorSignature and 1.inv()
                }
                1 -> {
                    data = listOfRecommendBookModelAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("data_", "data", reader)
                    // data was read, so its default is not needed
                    constructorSignature = constructorSignature and 2.inv()
                }
                2 -> {
                    type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                        reader)
                    // type was read, so its default is not needed
                    constructorSignature = constructorSignature and 4.inv()
                }
                3 -> {
                    // Reads limit_time through the Long adapter, so it keeps values beyond the Int
                    // range.
                    limitTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("limitTime",
                        "limit_time", reader)
                    // limitTime was read, so its default is not needed
                    constructorSignature = constructorSignature and 8.inv()
                }
                4 -> {
                    postId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postId",
                        "pos_id", reader)
                    // postId was read, so its default is not needed
                    constructorSignature = constructorSignature and 0x10.inv()
                }
            }
        }
        reader.endObject()

        // Every field was read, so the primary constructor can be called directly
        if (constructorSignature == -32) return Recommend2Model(name = name as String,
                data = data as List<RecommendBookModel>, type = type, limitTime = limitTime,
                postId = postId)

        // Otherwise the synthetic constructor fills in the defaults whose bits are still set
        val localConstructor: Constructor<Recommend2Model> = constructorRef ?:
                Recommend2Model::class.java.getDeclaredConstructor(String::class.java, List::class.java,
                Integer.TYPE, java.lang.Long.TYPE, Integer.TYPE, Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        // For example, JSON with only name and data gives a mask of -4. Bits 4, 8 and 16 are still
        // set, so type, limitTime and postId each take their default of 0.
        return localConstructor.newInstance(name, data, type, limitTime, postId, constructorSignature, null)
    }

    override fun toJson(writer: JsonWriter, value: Recommend2Model?) {
        // Writing requires a non-null value, and the output always contains every key, including
        // ones that held default values.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("data")
        listOfRecommendBookModelAdapter.toJson(writer, value.data)
        writer.name("type")
        intAdapter.toJson(writer, value.type)
        writer.name("limit_time")
        longAdapter.toJson(writer, value.limitTime)
        writer.name("pos_id")
        intAdapter.toJson(writer, value.postId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Recommend2Model)"
}
