/*
 * Reads and writes a JSON object holding six badge entries, each decoded by one shared nullable
 * BadgeItemModel adapter. Unlike the other adapters in this package, fromJson has no null checks
 * and no fallbacks. A missing key, or any null the item adapter returns, leaves that field null.
 * toJson writes all six keys in the order of options and hands each value, null or not, to the
 * item adapter.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes UserBadgeModel. A missing key takes the model's default; an explicit JSON null
 * fails for a non-null property.
 */
class UserBadgeModelJsonAdapter(moshi: Moshi) : JsonAdapter<UserBadgeModel>() {

    /**
     * selectName returns the index in this list, and the when branches in fromJson depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pay", "feedback", "task_daily", "message_center", "event_center", "prize_center")

    /**
     * The "pay" argument only labels the lookup; all six entries share this adapter.
     */
    private val nullableBadgeItemModelAdapter: JsonAdapter<BadgeItemModel?> = moshi.adapter(BadgeItemModel::class.java, emptySet(), "pay")

    override fun toString(): String = "GeneratedJsonAdapter(UserBadgeModel)"

    override fun fromJson(reader: JsonReader): UserBadgeModel {
        var pay: BadgeItemModel? = null
        var feedback: BadgeItemModel? = null
        var taskDaily: BadgeItemModel? = null
        var message: BadgeItemModel? = null
        var eventCenter: BadgeItemModel? = null
        var prizeCenter: BadgeItemModel? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Each result is stored unchecked, so a JSON null here leaves pay null instead of
                // throwing.
                0 -> pay = nullableBadgeItemModelAdapter.fromJson(reader)
                1 -> feedback = nullableBadgeItemModelAdapter.fromJson(reader)
                2 -> taskDaily = nullableBadgeItemModelAdapter.fromJson(reader)
                // The key message_center fills the field message, not a field named after the key.
                3 -> message = nullableBadgeItemModelAdapter.fromJson(reader)
                4 -> eventCenter = nullableBadgeItemModelAdapter.fromJson(reader)
                5 -> prizeCenter = nullableBadgeItemModelAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name: skip it and its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty object {} gives a model whose six entries are all null. If a key appears twice,
        // its last value wins.
        return UserBadgeModel(
            pay = pay,
            feedback = feedback,
            taskDaily = taskDaily,
            message = message,
            eventCenter = eventCenter,
            prizeCenter = prizeCenter
        )
    }

    /**
     * A null model is refused here with an IllegalArgumentException. A null entry inside the model
     * is not refused; it goes on to the item adapter.
     */
    override fun toJson(writer: JsonWriter, value: UserBadgeModel?) {
        requireNotNull(value) { "value was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("pay")
        nullableBadgeItemModelAdapter.toJson(writer, value.pay)
        writer.name("feedback")
        nullableBadgeItemModelAdapter.toJson(writer, value.feedback)
        writer.name("task_daily")
        nullableBadgeItemModelAdapter.toJson(writer, value.taskDaily)
        writer.name("message_center")
        nullableBadgeItemModelAdapter.toJson(writer, value.message)
        writer.name("event_center")
        nullableBadgeItemModelAdapter.toJson(writer, value.eventCenter)
        writer.name("prize_center")
        nullableBadgeItemModelAdapter.toJson(writer, value.prizeCenter)
        writer.endObject()
    }
}
