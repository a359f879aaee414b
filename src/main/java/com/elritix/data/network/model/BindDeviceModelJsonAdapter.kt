/*
 * Converts BindDeviceModel to and from a JSON object where "status" holds isBound and "token"
 * holds token. fromJson reads the keys, marks in mask0 which fields it saw, and calls the normal
 * constructor when both appeared. Otherwise it calls the Kotlin default-argument constructor,
 * which it looks up by reflection and caches in constructorRef. toJson always writes both keys.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

class BindDeviceModelJsonAdapter(
	moshi: Moshi
) : JsonAdapter<BindDeviceModel>() {
	private val options: JsonReader.Options = JsonReader.Options.of("status",
			"token")

	private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
			emptySet(), "isBound")

	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
			emptySet(), "token")

	/**
	 * Volatile so a constructor stored by one thread is visible to others, letting later calls
	 * skip the reflective lookup.
	 */
	@Volatile
	private var constructorRef: Constructor<BindDeviceModel>? = null

	override fun fromJson(reader: JsonReader): BindDeviceModel {
		// Starts as false, not null, because the reflective constructor takes a primitive boolean
		// and reflection cannot pass null into it.
		var localIsBoolean: Boolean? = false
		var localToken: String? = null
		// Bit 0 stays set until "status" is read and bit 1 until "token" is read, so reading both
		// leaves 0xfffffffc.
		var mask0 = -1
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					localIsBoolean = booleanAdapter.fromJson(reader)
					// A JSON null fails here rather than falling back to a default; only an absent
					// key reaches the reflective branch.
					if (localIsBoolean == null) {
						throw JsonUtil.unexpectedNull("isBound", "status", reader)
					}
					mask0 = mask0 and 0xfffffffe.toInt()
				}
				1 -> {
					localToken = stringAdapter.fromJson(reader)
					if (localToken == null) {
						throw JsonUtil.unexpectedNull("token", "token", reader)
					}
					mask0 = mask0 and 0xfffffffd.toInt()
				}
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		return if (mask0 == 0xfffffffc.toInt()) {
			BindDeviceModel(
				isBound = localIsBoolean!!,
				token = localToken!!
			)
		} else {
			val localConstructor: Constructor<BindDeviceModel> = this.constructorRef ?:
					BindDeviceModel::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
					String::class.java, Int::class.javaPrimitiveType,
					JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
				this.constructorRef = it
			}
			localConstructor.newInstance(
				localIsBoolean,
				localToken,
				mask0,
				null
			)
		}
	}

	override fun toJson(writer: JsonWriter, value: BindDeviceModel?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("status")
		booleanAdapter.toJson(writer, value.isBound)
		writer.name("token")
		stringAdapter.toJson(writer, value.token)
		writer.endObject()
	}

	override fun toString(): String = buildString(42) {
			append("GeneratedJsonAdapter(").append("BindDeviceModel").append(')') }
}
