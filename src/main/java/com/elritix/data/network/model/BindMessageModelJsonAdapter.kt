/*
 * Reads and writes BindMessageModel as a JSON object with a single "accounts" string array.
 * fromJson records in mask0 whether the key appeared. If it did, the normal constructor runs.
 * Otherwise the reflective default-argument constructor, cached in constructorRef, fills in the
 * empty-list default.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

class BindMessageModelJsonAdapter(
	moshi: Moshi
) : JsonAdapter<BindMessageModel>() {
	private val options: JsonReader.Options = JsonReader.Options.of("accounts")

	private val listOfStringAdapter: JsonAdapter<List<String>> =
			moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
			emptySet(), "accounts")

	@Volatile
	private var constructorRef: Constructor<BindMessageModel>? = null

	override fun fromJson(reader: JsonReader): BindMessageModel {
		var localAccounts: List<String>? = null
		var mask0 = -1
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					localAccounts = listOfStringAdapter.fromJson(reader)
					// An explicit JSON null is rejected rather than replaced by the default; only
					// an absent key uses the default.
					if (localAccounts == null) {
						throw JsonUtil.unexpectedNull("accounts", "accounts", reader)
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
		// For example, {"accounts":["a"]} clears bit 0, giving 0xfffffffe, and takes this branch,
		// while {} leaves mask0 at -1 and goes through reflection.
		return if (mask0 == 0xfffffffe.toInt()) {
			BindMessageModel(
				accounts = localAccounts!!
			)
		} else {
			val localConstructor: Constructor<BindMessageModel> = this.constructorRef ?:
					BindMessageModel::class.java.getDeclaredConstructor(List::class.java,
					Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
				this.constructorRef = it
			}
			// The trailing null fills the marker parameter, and the set bit in mask0 tells the
			// constructor to ignore the null localAccounts and use its default.
			localConstructor.newInstance(
				localAccounts,
				mask0,
				null
			)
		}
	}

	override fun toJson(writer: JsonWriter, value: BindMessageModel?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("accounts")
		listOfStringAdapter.toJson(writer, value.accounts)
		writer.endObject()
	}

	override fun toString(): String = buildString(42) {
			append("GeneratedJsonAdapter(").append("BindMessageModel").append(')') }
}
