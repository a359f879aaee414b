/*
 * Converts AuthorModel to and from JSON with Moshi. fromJson matches each key against a fixed
 * options list, reads the value with a shared String or Int adapter, and clears one bit of a mask
 * for each key it sees. If all keys were present it calls the primary constructor; otherwise it
 * uses a cached reflective default-argument constructor, and the mask picks which fields take
 * their declared defaults.
 */
package com.elritix.data.useraction.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AuthorModelJsonAdapter(moshi: Moshi) : JsonAdapter<AuthorModel>() {

    @Volatile
    private var constructorRef: Constructor<AuthorModel>? = null

    /**
     * The order of these keys sets the indexes that selectName returns, from 0 for author_avatar
     * to 4 for author_home_link, and these must match the when branches and mask bits.
     */
    private val options = JsonReader.Options.of(
        "author_avatar",
        "author_name",
        "user_id",
        "fans_number",
        "author_home_link"
    )

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "authorAvatar")

    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "userId")

    override fun fromJson(reader: JsonReader): AuthorModel {
        var authorAvatar: String? = null
        var authorName: String? = null
        var userId: Int = 0
        var fansNumber: Int = 0
        var authorHomeLink: String? = null
        // Each bit still set marks a parameter that was absent and takes its default value.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    authorAvatar = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("authorAvatar", "author_avatar", reader)
                    // Clearing bit 0 marks author_avatar as supplied. A JSON null for this key
                    // throws instead of falling back to the default.
                    mask = mask and 1.inv()
                }
                1 -> {
                    authorName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("authorName", "author_name", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    userId = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("userId", "user_id", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    fansNumber = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("fansNumber", "fans_number", reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    authorHomeLink = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("authorHomeLink", "author_home_link", reader)
                    mask = mask and 0x10.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be skipped too, so the reader stops on the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing all five low bits from -1 leaves -32, so this branch runs only when every key
        // appeared. A repeated key clears the same bit again and keeps the last value.
        if (mask == -32) {
            return AuthorModel(
                authorAvatar = authorAvatar as String,
                authorName = authorName as String,
                userId = userId,
                fansNumber = fansNumber,
                authorHomeLink = authorHomeLink as String
            )
        } else {
            // Some values are missing: use the synthetic constructor that fills in the defaults.
            val localConstructor: Constructor<AuthorModel> = this.constructorRef
                ?: AuthorModel::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The mask fills the Int parameter that follows the five values, and the final null
            // fills the marker parameter. Each bit still set makes the constructor ignore the
            // value passed in and use the default instead. For example, if only user_id is present
            // the mask is -1 and ~4 = -5, so bits 0, 1, 3 and 4 take defaults.
            return localConstructor.newInstance(
                authorAvatar,
                authorName,
                userId,
                fansNumber,
                authorHomeLink,
                mask,
                null
            )
        }
    }

    /**
     * Always writes all five keys, defaults included, in options order. A null value throws.
     */
    override fun toJson(writer: JsonWriter, value: AuthorModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("author_avatar")
        stringAdapter.toJson(writer, value.authorAvatar)
        writer.name("author_name")
        stringAdapter.toJson(writer, value.authorName)
        writer.name("user_id")
        intAdapter.toJson(writer, value.userId)
        writer.name("fans_number")
        intAdapter.toJson(writer, value.fansNumber)
        writer.name("author_home_link")
        stringAdapter.toJson(writer, value.authorHomeLink)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(AuthorModel)"
}
