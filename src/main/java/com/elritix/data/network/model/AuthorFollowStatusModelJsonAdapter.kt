/*
 * Converts AuthorFollowStatusModel to and from JSON with Moshi, reading the nested author through
 * the AuthorModel adapter Moshi supplies and followStatus through a boolean adapter. author is
 * required and has no mask bit, while followStatus, which defaults to false, clears bit 1 when
 * present. Reading ends in the direct constructor if followStatus arrived; otherwise it ends in a
 * reflective constructor cached in a volatile field. toJson always writes both keys.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

class AuthorFollowStatusModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<AuthorFollowStatusModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("author", "followStatus")

    private val authorModelAdapter: JsonAdapter<AuthorModel> = moshi.adapter(
        AuthorModel::class.java, emptySet(),
        "author"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType,
        emptySet(), "followStatus"
    )

    @Volatile
    private var constructorRef: Constructor<AuthorFollowStatusModel>? = null

    override fun fromJson(reader: JsonReader): AuthorFollowStatusModel {
        var author: AuthorModel? = null
        // followStatus starts as false, not null, because the reflective constructor's second
        // parameter is a primitive boolean and newInstance cannot take null there.
        var followStatus: Boolean? = false
        // Only bit 1 is ever cleared, so the complete value 0xfffffffd equals -3 with bit 0, the
        // author's slot, left set; a missing followStatus leaves mask at -1.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null author throws unexpectedNull here, while an absent author is
                    // caught later by missingProperty in either branch.
                    author =
                        authorModelAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("author", "author", reader)
                }
                1 -> {
                    followStatus =
                        booleanAdapter.fromJson(reader)
                            ?: throw JsonUtil.unexpectedNull(
                                "followStatus", "followStatus",
                                reader
                            )
                    mask = mask and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // A cleared bit marks a property read from JSON; set bits fall back to constructor defaults.
        return if (mask == 0xfffffffd.toInt()) {
            AuthorFollowStatusModel(
                author = author ?: throw JsonUtil.missingProperty("author", "author", reader),
                followStatus = followStatus as Boolean
            )
        } else {
            // The constructor is looked up with the AuthorModel, primitive boolean, int mask and
            // marker signature, then reused from constructorRef on later calls.
            val localConstructor: Constructor<AuthorFollowStatusModel> =
                this.constructorRef ?: AuthorFollowStatusModel::class.java.getDeclaredConstructor(
                    AuthorModel::class.java, Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            localConstructor.newInstance(
                author ?: throw JsonUtil.missingProperty("author", "author", reader),
                followStatus, mask, null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: AuthorFollowStatusModel?
    ) {
        // A null model throws rather than being written as JSON null.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Both keys are written on every call, including a false followStatus.
        writer.beginObject()
        writer.name("author")
        authorModelAdapter.toJson(writer, value.author)
        writer.name("followStatus")
        booleanAdapter.toJson(writer, value.followStatus)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AuthorFollowStatusModel)"
}
