/*
 * Converts MonTicketModel to and from a single-key JSON object through Moshi. A one-bit mask
 * chooses between the plain constructor and a cached default-argument constructor, which is used
 * when the key is absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

public class MonTicketModelJsonAdapter(moshi: Moshi) : JsonAdapter<MonTicketModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("month_ticket_number")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "monthTicketNumber")

  @Volatile
  private var constructorRef: Constructor<MonTicketModel>? = null

  public override fun fromJson(reader: JsonReader): MonTicketModel {
    var monthTicketNumber: Int? = 0
    // Bit 0 is cleared once "month_ticket_number" is read; unknown keys are skipped and leave the
    // mask unchanged.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val value = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("monthTicketNumber",
              "month_ticket_number", reader)
          monthTicketNumber = value

          // $mask = $mask and (1.inv())
          mask0 = mask0 and 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    // Example: {"month_ticket_number":5} gives 0xfffffffe and the plain constructor; {} leaves -1,
    // so the reflective path passes the mask and the field gets its default zero.
    return if (mask0 == 0xfffffffe.toInt()) {
      MonTicketModel(
          monthTicketNumber = monthTicketNumber!!
      )
    } else {
      // Looked up by reflection the first time it is needed and kept in constructorRef for later
      // calls; its parameters are the int property, the mask and the marker.
      val localConstructor: Constructor<MonTicketModel> = this.constructorRef ?:
          MonTicketModel::class.java.getDeclaredConstructor(
              Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also { this.constructorRef = it }
      localConstructor.newInstance(
          monthTicketNumber,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: MonTicketModel?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The count is always written, including zero.
    writer.beginObject()
    writer.name("month_ticket_number")
    intAdapter.toJson(writer, value_.monthTicketNumber)
    writer.endObject()
  }

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("MonTicketModel").append(')')
  }
}
