/*
 * Converts between BookTopicModel and a JSON object with snake_case keys, using one shared Int
 * adapter and one shared String adapter for its ten properties. fromJson accepts keys in any order
 * and clears one mask bit for each property it reads. It then calls either the primary constructor
 * or a reflectively found defaults constructor, which is cached in a volatile field after the
 * first lookup. toJson writes every property back under the same keys.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

public class BookTopicModelJsonAdapter(moshi: Moshi) : JsonAdapter<BookTopicModel>() {
  /**
   * selectName returns a name's index in this list, so this order fixes the branch numbers in
   * fromJson; changing one means changing the other.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "topic_name", "short_name",
      "intro", "add_time", "add_timeseconds", "topic_cover", "book_num", "read_num", "user_num")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "topicName")

  /**
   * Set by the first fromJson call that lacks some key; threads racing here look up the same
   * constructor, so either stored result behaves alike.
   */
  @Volatile
  private var constructorRef: Constructor<BookTopicModel>? = null

  public override fun fromJson(reader: JsonReader): BookTopicModel {
    // Int locals start at 0 so they can be passed to primitive int parameters; if a key is absent
    // its mask bit stays set and the defaults constructor ignores that value.
    var topicId: Int? = 0
    var topicName: String? = null
    var shortName: String? = null
    var intro: String? = null
    var addTime: String? = null
    var addTimeSeconds: Int? = 0
    var topicCover: String? = null
    var bookNum: Int? = 0
    var readNum: Int? = 0
    var userNum: Int? = 0
    // All bits start set; branch n clears bit n, so bits 0 to 9 record which of the ten properties
    // the JSON supplied.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // An unknown key is skipped together with its whole value, nested objects included.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null throws instead of falling back to a default, and a repeated key
          // overwrites the earlier value.
          topicId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
              reader)
          mask0 = mask0 and (1).inv()
        }
        1 -> {
          topicName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("topicName",
              "topic_name", reader)
          mask0 = mask0 and (2).inv()
        }
        2 -> {
          shortName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shortName",
              "short_name", reader)
          mask0 = mask0 and (4).inv()
        }
        3 -> {
          intro = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("intro", "intro",
              reader)
          mask0 = mask0 and (8).inv()
        }
        4 -> {
          addTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("addTime",
              "add_time", reader)
          mask0 = mask0 and (16).inv()
        }
        5 -> {
          addTimeSeconds = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("addTimeSeconds", "add_timeseconds", reader)
          mask0 = mask0 and (32).inv()
        }
        6 -> {
          topicCover = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "topicCover", "topic_cover", reader)
          mask0 = mask0 and (64).inv()
        }
        7 -> {
          bookNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookNum",
              "book_num", reader)
          mask0 = mask0 and (128).inv()
        }
        8 -> {
          readNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("readNum",
              "read_num", reader)
          mask0 = mask0 and (256).inv()
        }
        9 -> {
          userNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userNum",
              "user_num", reader)
          mask0 = mask0 and (512).inv()
        }
      }
    }
    reader.endObject()
    // All ten properties present: call the primary constructor, else the defaults constructor
    return if (mask0 == (-1024).toInt()) {
      // When all ten keys were read, bits 0 to 9 are clear, giving -1024; every local is then
      // non-null, so these !! casts cannot fail.
      BookTopicModel(
          id = topicId!!,
          topicName = topicName!!,
          shortName = shortName!!,
          intro = intro!!,
          addTime = addTime!!,
          addTimeSeconds = addTimeSeconds!!,
          topicCover = topicCover!!,
          bookNum = bookNum!!,
          readNum = readNum!!,
          userNum = userNum!!
      )
    } else {
      // Example: JSON holding only id and topic_name clears bits 0 and 1, giving -4; bits 2 to 9
      // stay set, so shortName through userNum take their defaults.
      val localConstructor: Constructor<BookTopicModel>? = constructorRef
      // The signature is the ten property types, then an int mask and a DefaultConstructorMarker,
      // which is the shape of the constructor Kotlin generates for default arguments.
      val constructor = localConstructor ?: BookTopicModel::class.java.getDeclaredConstructor(
          Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, String::class.java,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
              this.constructorRef = it
          }
      constructor.newInstance(
          topicId,
          topicName,
          shortName,
          intro,
          addTime,
          addTimeSeconds,
          topicCover,
          bookNum,
          readNum,
          userNum,
          mask0,
          null
      )
    }
  }

  /**
   * Null is rejected because this adapter is not null-safe; properties equal to their defaults are
   * still written.
   */
  public override fun toJson(writer: JsonWriter, value: BookTopicModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("topic_name")
    stringAdapter.toJson(writer, value.topicName)
    writer.name("short_name")
    stringAdapter.toJson(writer, value.shortName)
    writer.name("intro")
    stringAdapter.toJson(writer, value.intro)
    writer.name("add_time")
    stringAdapter.toJson(writer, value.addTime)
    writer.name("add_timeseconds")
    intAdapter.toJson(writer, value.addTimeSeconds)
    writer.name("topic_cover")
    stringAdapter.toJson(writer, value.topicCover)
    writer.name("book_num")
    intAdapter.toJson(writer, value.bookNum)
    writer.name("read_num")
    intAdapter.toJson(writer, value.readNum)
    writer.name("user_num")
    intAdapter.toJson(writer, value.userNum)
    writer.endObject()
  }

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("BookTopicModel").append(')')
  }
}
