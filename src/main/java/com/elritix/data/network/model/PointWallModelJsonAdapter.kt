/*
 * Converts PointWallModel to and from a flat JSON object with keys desc, img_url, points_ads_id,
 * points_type and title. One String adapter serves the four text fields and an Int adapter serves
 * points_type. Reading accepts keys in any order, skips unknown ones and clears one mask bit for
 * each key found. If all five keys appear the constructor is called directly. Otherwise a
 * reflective constructor, cached after the first lookup, receives the mask so each missing
 * property takes its default. Writing always emits all five keys.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

public class PointWallModelJsonAdapter(moshi: Moshi) : JsonAdapter<PointWallModel>() {
  /**
   * This order fixes the selectName indices 0 to 4 used below, and each index matches the mask bit
   * of the same number.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("desc", "img_url", "points_ads_id",
      "points_type", "title")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "desc")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "pointsType")

  @Volatile
  private var constructorRef: Constructor<PointWallModel>? = null

  public override fun fromJson(reader: JsonReader): PointWallModel {
    var desc: String? = null
    var imgUrl: String? = null
    var pointsAdsId: String? = null
    var pointsType: Int? = 0
    var title: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          desc = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("desc", "desc",
              reader)
          mask0 = mask0 and -2
        }
        1 -> {
          imgUrl = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("imgUrl",
              "img_url", reader)
          mask0 = mask0 and -3
        }
        2 -> {
          pointsAdsId = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("pointsAdsId",
              "points_ads_id", reader)
          mask0 = mask0 and -5
        }
        3 -> {
          pointsType = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("pointsType",
              "points_type", reader)
          mask0 = mask0 and -9
        }
        4 -> {
          title = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("title", "title",
              reader)
          mask0 = mask0 and -17
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -32 means bits 0 to 4 are all cleared. For input with only points_type and title, the mask
    // is -1 and -9 and -17 = -25. That leaves bits 0 to 2 set, so desc, imgUrl and pointsAdsId
    // become empty strings.
    return if (mask0 == -32) {
      PointWallModel(
        desc = desc!!,
        imgUrl = imgUrl!!,
        pointsAdsId = pointsAdsId!!,
        pointsType = pointsType!!,
        title = title!!
      )
    } else {
      val localConstructor: Constructor<PointWallModel> = this.constructorRef ?:
          PointWallModel::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, Int::class.java, String::class.java, Int::class.java,
          JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Values for missing keys arrive as null or the initial 0 and are ignored, because the set
      // mask bit selects the default.
      localConstructor.newInstance(
          desc,
          imgUrl,
          pointsAdsId,
          pointsType,
          title,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value: PointWallModel?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("desc")
    stringAdapter.toJson(writer, value.desc)
    writer.name("img_url")
    stringAdapter.toJson(writer, value.imgUrl)
    writer.name("points_ads_id")
    stringAdapter.toJson(writer, value.pointsAdsId)
    writer.name("points_type")
    intAdapter.toJson(writer, value.pointsType)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.endObject()
  }

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("PointWallModel").append(')') }
}
