/*
 * Reads and writes BookDetailTodayBookModel, mapping JSON "list" to a list of BookListModel and
 * "pos_id" to posId. fromJson tracks in mask0 which of the two keys appeared and uses the normal
 * constructor when both did. Otherwise it uses the cached reflective default-argument constructor,
 * so missing fields take their defaults of an empty list and 0. toJson always writes both keys.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

class BookDetailTodayBookModelJsonAdapter(
	moshi: Moshi
) : JsonAdapter<BookDetailTodayBookModel>() {
	private val options: JsonReader.Options = JsonReader.Options.of("list",
			"pos_id")

	private val listOfBookListModelAdapter: JsonAdapter<List<BookListModel>> =
			moshi.adapter(Types.newParameterizedType(List::class.java, BookListModel::class.java),
			emptySet(), "list")

	private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
			"posId")

	@Volatile
	private var constructorRef: Constructor<BookDetailTodayBookModel>? = null

	override fun fromJson(reader: JsonReader): BookDetailTodayBookModel {
		var localList: List<BookListModel>? = null
		// Starts at 0 rather than null because the reflective constructor takes a primitive int,
		// which cannot receive null.
		var localPosId: Int? = 0
		var mask0 = -1
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					localList = listOfBookListModelAdapter.fromJson(reader)
					if (localList == null) {
						throw JsonUtil.unexpectedNull("list", "list", reader)
					}
					mask0 = mask0 and 0xfffffffe.toInt()
				}
				1 -> {
					localPosId = intAdapter.fromJson(reader)
					if (localPosId == null) {
						// The error names posId as the property and pos_id as the JSON key.
						throw JsonUtil.unexpectedNull("posId", "pos_id", reader)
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
		// For example, {"list":[]} clears only bit 0 and leaves 0xfffffffe, so this check fails.
		// The reflective branch then passes mask0 with bit 1 set, which makes posId default to 0.
		return if (mask0 == 0xfffffffc.toInt()) {
			BookDetailTodayBookModel(
				list = localList!!,
				posId = localPosId!!
			)
		} else {
			val localConstructor: Constructor<BookDetailTodayBookModel> =
					this.constructorRef ?:
					BookDetailTodayBookModel::class.java.getDeclaredConstructor(List::class.java,
					Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
					JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
				this.constructorRef = it
			}
			// The argument order must match the constructor signature looked up above: list,
			// posId, mask, marker.
			localConstructor.newInstance(
				localList,
				localPosId,
				mask0,
				null
			)
		}
	}

	override fun toJson(writer: JsonWriter, value: BookDetailTodayBookModel?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("list")
		listOfBookListModelAdapter.toJson(writer, value.list)
		writer.name("pos_id")
		intAdapter.toJson(writer, value.posId)
		writer.endObject()
	}

	override fun toString(): String = buildString(51) {
			append("GeneratedJsonAdapter(").append("BookDetailTodayBookModel")
			.append(')') }
}
