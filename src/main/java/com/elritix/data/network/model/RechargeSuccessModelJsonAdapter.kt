package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Converts RechargeSuccessModel to and from JSON with the keys code, desc and data. fromJson
 * clears one mask bit per key it reads and throws on explicit nulls. It then builds the object
 * with the primary constructor when all three keys appeared, or else with a cached reflective
 * constructor that applies the declared defaults. toJson writes every property in a fixed order.
 */
class RechargeSuccessModelJsonAdapter(moshi: Moshi) : JsonAdapter<RechargeSuccessModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "code", "desc", "data"
    )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "code")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "desc")
    private val dialogRecommendModelAdapter: JsonAdapter<DialogRecommendModel> =
        moshi.adapter(DialogRecommendModel::class.java, emptySet(), "data")
    @Volatile
    private var constructorRef: Constructor<RechargeSuccessModel>? = null

    override fun fromJson(reader: JsonReader): RechargeSuccessModel {
        // The bits are 1 for code, 2 for desc and 4 for data. Reading all three yields -1 & ~1 &
        // ~2 & ~4 = -8, the value tested after the loop.
        var constructorSignature: Int = -1
        var code: Int = 0
        var desc: String? = null
        var data: DialogRecommendModel? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Don't know the name
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A null "code" fails with the path-aware exception even though the property
                    // has a default of 0. Only a missing key leads to that default.
                    code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
                        reader)
                    // code was read, so its default is not needed
                    constructorSignature = constructorSignature and 1.inv()
                }
                1 -> {
                    desc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("desc",
                        "desc", reader)
                    // desc was read, so its default is not needed
                    constructorSignature = constructorSignature and 2.inv()
                }
                2 -> {
                    data = dialogRecommendModelAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("data_", "data", reader)
                    // data was read, so its default is not needed
                    constructorSignature = constructorSignature and 4.inv()
                }
            }
        }
        reader.endObject()

        // Every field was read, so the primary constructor can be called directly
        if (constructorSignature == -8) return RechargeSuccessModel(code = code,
                desc = desc as String, data = data as DialogRecommendModel)

        // Otherwise the synthetic constructor fills in the defaults whose bits are still set
        val localConstructor: Constructor<RechargeSuccessModel> = constructorRef ?:
                RechargeSuccessModel::class.java.getDeclaredConstructor(Integer.TYPE, String::class.java,
                DialogRecommendModel::class.java, Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        // For example, JSON with only code and desc leaves the mask at -4, so bit 4 makes the
        // constructor use DialogRecommendModel() for data. The final argument fills the marker
        // parameter with null.
        return localConstructor.newInstance(code, desc, data, constructorSignature, null)
    }

    override fun toJson(writer: JsonWriter, value: RechargeSuccessModel?) {
        // A null value is rejected rather than written as JSON null, so callers need nullSafe()
        // for that.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value.code)
        writer.name("desc")
        stringAdapter.toJson(writer, value.desc)
        writer.name("data")
        dialogRecommendModelAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RechargeSuccessModel)"
}
