/*
 * Converts BenefitsCardModel to and from a JSON object with 19 snake_case keys, using Moshi's
 * streaming reader and writer. fromJson reads each known key into a local by its index in options
 * and clears that key's bit in a mask. At the end it builds the model with the plain constructor
 * when every key was seen. Otherwise it uses the Kotlin default-argument constructor, found by
 * reflection and kept in constructorRef for later calls. toJson writes all 19 properties back
 * under the same key names.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtil

/**
 * Four delegate adapters serve every property, one per value type, each shared by all properties
 * of that type.
 */
class BenefitsCardModelJsonAdapter(moshi: Moshi) : JsonAdapter<BenefitsCardModel>() {

    @Volatile
    private var constructorRef: Constructor<BenefitsCardModel>? = null

    /**
     * The position of each name here is the index selectName returns, and fromJson ties index n to
     * mask bit 1 shl n. Reordering or inserting a name must therefore be matched in the when
     * branches, the bit values and the -524288 check. "id" feeds prizeId, "short_title" feeds
     * shortDesc and "action_name" feeds buttonText.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "user_id",
            "start_time",
            "expiry_time",
            "status",
            "id",
            "prize_type",
            "prize_name",
            "reward_value",
            "valid_day",
            "reward_title",
            "prize_status",
            "desc",
            "img",
            "url",
            "title",
            "short_title",
            "action_name",
            "action",
            "isExpire"
        )

    /**
     * The same intAdapter reads user_id, status, id, prize_type, reward_value, valid_day and
     * prize_status.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, setOf(), "userId")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, setOf(), "startTime")

    /**
     * Shared by all nine string keys; a JSON null read through it is turned into an unexpectedNull
     * error below instead of being stored.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "prizeName")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, setOf(), "isExpire")

    /**
     * Unknown keys are skipped, and a repeated key keeps its last value. An explicit null for any
     * known key throws through JsonUtil.unexpectedNull, naming both the Kotlin property and the
     * JSON key.
     */
    override fun fromJson(reader: JsonReader): BenefitsCardModel {
        // These starting values are placeholders: for an absent key the placeholder is still
        // passed, but the reflective constructor ignores it because that key's mask bit is still
        // set.
        var userId: Int = 0
        var startTime: Long = 0L
        var expiryTime: Long = 0L
        var status: Int = 0
        var id: Int = 0
        var prizeType: Int = 0
        var prizeName: String? = null
        var rewardValue: Int = 0
        var validDay: Int = 0
        var rewardTitle: String? = null
        var prizeStatus: Int = 0
        var desc: String? = null
        var img: String? = null
        var url: String? = null
        var title: String? = null
        var shortTitle: String? = null
        var actionName: String? = null
        var action: String? = null
        var isExpire: Boolean = false
        // A bit stays set for each property that was absent, so the model's default is used for it
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // Returns the index of the matching name in options, or -1 for a name not in the list.
            when (reader.selectName(options)) {
                0 -> {
                    userId = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("userId", "user_id", reader)
                    // Bit 0 marks user_id as read; each later branch clears 1 shl its index, up to
                    // 0x40000 for index 18.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    startTime = longAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("startTime", "start_time", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    expiryTime = longAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("expiryTime", "expiry_time", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    status = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("status", "status", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    id = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("prizeId", "id", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    prizeType = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("prizeType", "prize_type", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    prizeName = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("prizeName", "prize_name", reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    rewardValue = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("rewardValue", "reward_value", reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    validDay = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("validDay", "valid_day", reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    rewardTitle = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("rewardTitle", "reward_title", reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    prizeStatus = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("prizeStatus", "prize_status", reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    desc = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("desc", "desc", reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    img = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("img", "img", reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    url = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("url", "url", reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    title = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("title", "title", reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    shortTitle = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("shortDesc", "short_title", reader)
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    actionName = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("buttonText", "action_name", reader)
                    mask0 = mask0 and 0x10000.inv()
                }
                17 -> {
                    action = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("action", "action", reader)
                    mask0 = mask0 and 0x20000.inv()
                }
                18 -> {
                    isExpire = booleanAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("isExpire", "isExpire", reader)
                    mask0 = mask0 and 0x40000.inv()
                }
                -1 -> {
                    // selectName leaves an unmatched name unread, so both the name and its value
                    // are consumed before the loop continues.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -524288 is -1 with its low 19 bits cleared (0xFFF80000), which happens only when all 19
        // keys were read. For example, a payload missing only img leaves bit 12 set, giving
        // -524288 + 0x1000 = -520192, so the reflective path is taken.
        if (mask0 == -524288) {
            // Every key was read and none was null, so each String local holds a value and these
            // casts cannot fail.
            return BenefitsCardModel(
                userId = userId,
                startTime = startTime,
                expiryTime = expiryTime,
                status = status,
                prizeId = id,
                prizeType = prizeType,
                prizeName = prizeName as String,
                rewardValue = rewardValue,
                validDay = validDay,
                rewardTitle = rewardTitle as String,
                prizeStatus = prizeStatus,
                desc = desc as String,
                img = img as String,
                url = url as String,
                title = title as String,
                shortDesc = shortTitle as String,
                buttonText = actionName as String,
                action = action as String,
                isExpire = isExpire
            )
        } else {
            // The parameter list is the 19 property types, then an Int mask and Moshi's
            // DEFAULT_CONSTRUCTOR_MARKER type. This matches the synthetic constructor Kotlin emits
            // for a class with default arguments.
            val localConstructor: Constructor<BenefitsCardModel> = this.constructorRef
                ?: BenefitsCardModel::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Set bits in mask0 tell that constructor which arguments to replace with defaults,
            // and the final null fills the marker slot. An exception thrown by the model's
            // constructor arrives wrapped in InvocationTargetException.
            return localConstructor.newInstance(
                userId,
                startTime,
                expiryTime,
                status,
                id,
                prizeType,
                prizeName,
                rewardValue,
                validDay,
                rewardTitle,
                prizeStatus,
                desc,
                img,
                url,
                title,
                shortTitle,
                actionName,
                action,
                isExpire,
                mask0,
                null
            )
        }
    }

    /**
     * Writes every key on each call, zeros and empty strings included, and never omits one. A null
     * model is rejected because this adapter is not null-safe by itself.
     */
    override fun toJson(writer: JsonWriter, value: BenefitsCardModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Key names match options, so output fed back to fromJson has every key present and takes
        // the plain-constructor path.
        writer.name("user_id")
        intAdapter.toJson(writer, value.userId)
        writer.name("start_time")
        longAdapter.toJson(writer, value.startTime)
        writer.name("expiry_time")
        longAdapter.toJson(writer, value.expiryTime)
        writer.name("status")
        intAdapter.toJson(writer, value.status)
        writer.name("id")
        intAdapter.toJson(writer, value.prizeId)
        writer.name("prize_type")
        intAdapter.toJson(writer, value.prizeType)
        writer.name("prize_name")
        stringAdapter.toJson(writer, value.prizeName)
        writer.name("reward_value")
        intAdapter.toJson(writer, value.rewardValue)
        writer.name("valid_day")
        intAdapter.toJson(writer, value.validDay)
        writer.name("reward_title")
        stringAdapter.toJson(writer, value.rewardTitle)
        writer.name("prize_status")
        intAdapter.toJson(writer, value.prizeStatus)
        writer.name("desc")
        stringAdapter.toJson(writer, value.desc)
        writer.name("img")
        stringAdapter.toJson(writer, value.img)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("short_title")
        // shortDesc goes out under short_title and buttonText under action_name, mirroring the
        // read side.
        stringAdapter.toJson(writer, value.shortDesc)
        writer.name("action_name")
        stringAdapter.toJson(writer, value.buttonText)
        writer.name("action")
        stringAdapter.toJson(writer, value.action)
        writer.name("isExpire")
        booleanAdapter.toJson(writer, value.isExpire)
        writer.endObject()
    }

    /**
     * Fixed label shown when the adapter is logged or printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(BenefitsCardModel)"
}
