/*
 * Reads and writes BookAndExtensionModel by passing the "book" and "extension" values to adapters
 * Moshi supplies for BookModel and BookExtensionModel. Neither property has a default, so fromJson
 * needs no bit mask or reflection. It collects both values and calls the constructor directly.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil

class BookAndExtensionModelJsonAdapter(
	moshi: Moshi
) : JsonAdapter<BookAndExtensionModel>() {
	private val options: JsonReader.Options = JsonReader.Options.of("book",
			"extension")

	private val bookModelAdapter: JsonAdapter<BookModel> = moshi.adapter(BookModel::class.java,
			emptySet(), "book")

	private val bookExtensionModelAdapter: JsonAdapter<BookExtensionModel> =
			moshi.adapter(BookExtensionModel::class.java, emptySet(), "extension")

	override fun fromJson(reader: JsonReader): BookAndExtensionModel {
		var localBook: BookModel? = null
		var localExtension: BookExtensionModel? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					localBook = bookModelAdapter.fromJson(reader)
					// A JSON null for a present key fails here, naming both the Kotlin property
					// and the JSON key.
					if (localBook == null) {
						throw JsonUtil.unexpectedNull("book", "book", reader)
					}
				}
				1 -> {
					localExtension = bookExtensionModelAdapter.fromJson(reader)
					if (localExtension == null) {
						throw JsonUtil.unexpectedNull("extension", "extension", reader)
					}
				}
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					// Skipping the name and then the value keeps the reader aligned for the next
					// hasNext check.
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// An absent key is only detected after the whole object has been read, and it raises
		// missingProperty instead of unexpectedNull.
		return BookAndExtensionModel(
			book = localBook ?: throw JsonUtil.missingProperty("book", "book", reader),
			extension = localExtension ?: throw JsonUtil.missingProperty("extension", "extension", reader)
		)
	}

	override fun toJson(writer: JsonWriter, value: BookAndExtensionModel?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("book")
		bookModelAdapter.toJson(writer, value.book)
		writer.name("extension")
		bookExtensionModelAdapter.toJson(writer, value.extension)
		writer.endObject()
	}

	override fun toString(): String = buildString(47) {
			append("GeneratedJsonAdapter(").append("BookAndExtensionModel").append(')') }
}
