/*
 * Reads and writes BookCoverModel as a JSON object with one "vert" string. fromJson clears bit 0
 * of mask0 when "vert" is read and then calls the normal constructor. If the key never appears, it
 * calls the default-argument constructor, found by reflection and kept in constructorRef, so the
 * property's default applies.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

class BookCoverModelJsonAdapter(
	moshi: Moshi
) : JsonAdapter<BookCoverModel>() {
	private val options: JsonReader.Options = JsonReader.Options.of("vert")

	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
			emptySet(), "vert")

	@Volatile
	private var constructorRef: Constructor<BookCoverModel>? = null

	override fun fromJson(reader: JsonReader): BookCoverModel {
		var localVert: String? = null
		var mask0 = -1
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					localVert = stringAdapter.fromJson(reader)
					// A JSON null for "vert" throws instead of falling back to the default.
					if (localVert == null) {
						throw JsonUtil.unexpectedNull("vert", "vert", reader)
					}
					mask0 = mask0 and 0xfffffffe.toInt()
				}
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// For {"vert":"x"}, mask0 becomes 0xfffffffe; for {} it stays -1 and the reflective branch
		// runs.
		return if (mask0 == 0xfffffffe.toInt()) {
			BookCoverModel(
				vert = localVert!!
			)
		} else {
			// Once a constructor is stored, later calls reuse constructorRef instead of looking it
			// up again.
			val localConstructor: Constructor<BookCoverModel> = this.constructorRef ?:
					BookCoverModel::class.java.getDeclaredConstructor(String::class.java,
					Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
				this.constructorRef = it
			}
			localConstructor.newInstance(
				localVert,
				mask0,
				null
			)
		}
	}

	override fun toJson(writer: JsonWriter, value: BookCoverModel?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("vert")
		stringAdapter.toJson(writer, value.vert)
		writer.endObject()
	}

	override fun toString(): String = buildString(39) {
			append("GeneratedJsonAdapter(").append("BookCoverModel").append(')') }
}
