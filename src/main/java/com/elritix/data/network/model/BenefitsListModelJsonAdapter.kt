/*
 * Converts between JSON objects and BenefitsListModel using Moshi. fromJson matches each key
 * against the options table and decodes ints with one shared Int adapter and strings with one
 * shared String adapter. It also records which of the 17 properties it saw in a bitmask. When
 * every property was seen, it calls the primary constructor directly. Otherwise it looks up the
 * Kotlin defaults constructor once, caches it in constructorRef, and lets the mask choose which
 * parameters take their declared defaults. toJson writes the properties back under the same keys
 * and in the same order.
 */
package com.elritix.data.network.model

import androidx.appcompat.widget.i_2
import androidx.appcompat.widget.r_2
import app.framework.common.ui.activitycenter.ErrorPrinter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

class BenefitsListModelJsonAdapter(moshi: Moshi) : JsonAdapter<BenefitsListModel>() {

    /**
     * selectName returns the position of a key in this list, so this order must match the branch
     * numbers in fromJson. Changing one without the other would store values in the wrong
     * properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "unit",
        "reward_value",
        "status_code",
        "task_name",
        "desc",
        "icon",
        "max",
        "progress",
        "progress_unit",
        "action_name",
        "action",
        "ad_type",
        "ad_id",
        "url",
        "deep_link",
        "task_type"
    )

    /**
     * One primitive Int adapter serves every integer property. The name argument only labels the
     * request for Moshi and does not tie the adapter to id.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!, emptySet(), "id"
    )

    /**
     * Likewise, one String adapter, requested with no qualifier annotations, is shared by all
     * string properties.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "unit"
    )

    @Volatile
    private var constructorRef: Constructor<BenefitsListModel>? = null

    override fun fromJson(reader: JsonReader): BenefitsListModel {
        var id = ErrorPrinter.boxAfterRead(reader, "reader", 0)
        // String properties start as null. Any that stay null keep their mask bit set, so the fast
        // path below never receives them.
        var unit: String? = null
        // The integer properties start from id's initial value. For any that stay absent, the
        // defaults constructor ignores that value because their mask bits remain set.
        var rewardValue = id
        var statusCode: String? = null
        var taskName: String? = null
        var desc: String? = null
        var icon: String? = null
        var max = id
        var progress = id
        var progressUnit: String? = null
        var actionName: String? = null
        var action: String? = null
        var adType = id
        var adId: String? = null
        var url: String? = null
        var deepLink: String? = null
        var taskType = id
        // Each cleared bit marks a property that was read from the JSON.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unrecognised key is dropped together with its whole value, however deeply
                    // nested, and leaves the mask untouched.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 -> {
                    // A JSON null under a known key is an error, not a request for the default.
                    // unexpectedNull builds an exception that names both the Kotlin property and
                    // the JSON key.
                    id = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("id", "id", reader)
                    // Option n clears bit n. So id clears bit 0 (0x1), and task_type, option 16,
                    // clears 0x10000.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    unit = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("unit", "unit", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    rewardValue = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("rewardValue", "reward_value", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    statusCode = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("statusCode", "status_code", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    taskName = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("taskName", "task_name", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    desc = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("desc", "desc", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    icon = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("icon", "icon", reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    max = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("max", "max", reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    progress = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("progress", "progress", reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    progressUnit =
                        stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("progressUnit", "progress_unit", reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    actionName =
                        stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("actionName", "action_name", reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    action = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("action", "action", reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    adType = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("adType", "ad_type", reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    adId = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("adId", "ad_id", reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    url = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("url", "url", reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    deepLink = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("deepLink", "deep_link", reader)
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    taskType = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("taskType", "task_type", reader)
                    mask0 = mask0 and 0x10000.inv()
                }
            }
        }
        // Consumes the closing brace once the loop has drained every key.
        reader.endObject()
        // -131072 is -1 with the low 17 bits cleared (0xFFFE0000), which happens only when every
        // known key appeared. A repeated key clears an already-clear bit and simply overwrites the
        // earlier value.
        return if (mask0 == -131072) {
            // The casts and !! cannot fail here, because each variable was assigned a non-null
            // decoded value before its bit was cleared.
            @Suppress("UNCHECKED_CAST")
            BenefitsListModel(
                id!!, unit as String, rewardValue!!, statusCode as String, taskName as String, desc as String,
                icon as String, max!!, progress!!, progressUnit as String, actionName as String, action as String,
                adType!!, adId as String, url as String, deepLink as String, taskType!!
            )
        } else {
            // Some properties are missing, so the defaults constructor fills them in.
            @Suppress("UNCHECKED_CAST")
            val ctor = constructorRef ?: BenefitsListModel::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // The arguments are the 17 values, then the mask, in which a set bit means "use the
            // declared default", then a null marker. For example, JSON with only "id" leaves mask
            // -2, so every property except id takes its default.
            ctor.newInstance(id, unit, rewardValue, statusCode, taskName, desc, icon, max, progress, progressUnit, actionName, action, adType, adId, url, deepLink, taskType, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: BenefitsListModel?) {
        // The adapter itself never writes a JSON null, so a nullable value must go through the
        // wrapper named in the message.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Keys are written in options order. Reading does not depend on that order, because
        // selectName matches by name.
        writer.name("id")
        r_2.e(value_.id, intAdapter, writer, "unit")
        stringAdapter.toJson(writer, value_.unit)
        writer.name("reward_value")
        r_2.e(value_.rewardValue, intAdapter, writer, "status_code")
        stringAdapter.toJson(writer, value_.statusCode)
        writer.name("task_name")
        stringAdapter.toJson(writer, value_.taskName)
        writer.name("desc")
        stringAdapter.toJson(writer, value_.desc)
        writer.name("icon")
        stringAdapter.toJson(writer, value_.icon)
        writer.name("max")
        r_2.e(value_.max, intAdapter, writer, "progress")
        r_2.e(value_.progress, intAdapter, writer, "progress_unit")
        stringAdapter.toJson(writer, value_.progressUnit)
        writer.name("action_name")
        stringAdapter.toJson(writer, value_.actionName)
        writer.name("action")
        stringAdapter.toJson(writer, value_.action)
        writer.name("ad_type")
        r_2.e(value_.adType, intAdapter, writer, "ad_id")
        stringAdapter.toJson(writer, value_.adId)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("deep_link")
        stringAdapter.toJson(writer, value_.deepLink)
        writer.name("task_type")
        i_2.h(value_.taskType, intAdapter, writer)
    }

    /**
     * A descriptive label for logs and debugging; it has no effect on encoding.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(BenefitsListModel)"
    }
}
