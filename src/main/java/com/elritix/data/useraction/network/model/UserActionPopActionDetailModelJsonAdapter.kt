/*
 * Converts one popup action's JSON object into UserActionPopActionDetailModel and back. Five
 * adapters cover the seventeen properties by type: one each for Int, String, Long, the book list
 * and the float lists, so several properties read through the same adapter. fromJson collects each
 * property into a nullable local while it scans the keys. It then builds the model once, filling
 * every local that is still null with the default the data class declares. toJson writes all
 * seventeen keys in a fixed order, defaults included.
 */
package com.elritix.data.useraction.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes UserActionPopActionDetailModel. A missing key takes the model's default; an
 * explicit JSON null fails for a non-null property.
 */
class UserActionPopActionDetailModelJsonAdapter(moshi: Moshi) : JsonAdapter<UserActionPopActionDetailModel>() {

    /**
     * selectName returns the index in this list, and the when branches in fromJson depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "desc", "image", "button_text", "link", "books", "confirm_area", "cancel_area", "track_arg", "track_ext", "track_extra", "type", "show_mode", "start_time", "end_time", "interval_seconds")

    /**
     * This one adapter is shared by id, type and showMode, even though it was created under the
     * name id.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")

    /**
     * One String adapter serves all eight string properties: title, desc, image, buttonText, link,
     * trackArg, trackExt and trackExtra.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    private val listOfBookModelAdapter: JsonAdapter<List<BookModel>> = moshi.adapter(Types.newParameterizedType(List::class.java, BookModel::class.java), emptySet(), "books")

    /**
     * The element type is the boxed Float because list elements are objects. confirmArea and
     * cancelArea share this adapter.
     */
    private val listOfFloatAdapter: JsonAdapter<List<Float>> = moshi.adapter(Types.newParameterizedType(List::class.java, Float::class.javaObjectType), emptySet(), "confirmArea")

    /**
     * This adapter serves startTime, endTime and intervalSeconds.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "startTime")

    override fun toString(): String = "GeneratedJsonAdapter(UserActionPopActionDetailModel)"

    /**
     * Each local starts as null so that a missing key can be told apart from a value that equals
     * the default. Only keys that are absent fall back to defaults below.
     */
    override fun fromJson(reader: JsonReader): UserActionPopActionDetailModel {
        var id: Int? = null
        var title: String? = null
        var desc: String? = null
        var image: String? = null
        var buttonText: String? = null
        var link: String? = null
        var books: List<BookModel>? = null
        var confirmArea: List<Float>? = null
        var cancelArea: List<Float>? = null
        var trackArg: String? = null
        var trackExt: String? = null
        var trackExtra: String? = null
        var type: Int? = null
        var showMode: Int? = null
        var startTime: Long? = null
        var endTime: Long? = null
        var intervalSeconds: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // The branch numbers follow the order of names in options, so adding or reordering a
            // name there means renumbering these branches. If a key is repeated in the input, each
            // read overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> title = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)
                2 -> desc = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("desc", "desc", reader)
                3 -> image = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("image", "image", reader)
                4 -> buttonText = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("buttonText", "button_text", reader)
                5 -> link = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("link", "link", reader)
                6 -> books = listOfBookModelAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("books", "books", reader)
                7 -> confirmArea = listOfFloatAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("confirmArea", "confirm_area", reader)
                8 -> cancelArea = listOfFloatAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("cancelArea", "cancel_area", reader)
                9 -> trackArg = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("trackArg", "track_arg", reader)
                10 -> trackExt = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("trackExt", "track_ext", reader)
                11 -> trackExtra = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("trackExtra", "track_extra", reader)
                12 -> type = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)
                13 -> showMode = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("showMode", "show_mode", reader)
                14 -> startTime = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("startTime", "start_time", reader)
                15 -> endTime = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("endTime", "end_time", reader)
                16 -> intervalSeconds = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("intervalSeconds", "interval_seconds", reader)
                -1 -> {
                    // Unknown name: skip it and its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // This consumes the closing brace. Without it the reader would stay inside this object,
        // and the caller's next read would be misaligned.
        reader.endObject()
        // Example: {"type": 3, "start_time": 100, "foo": [1]} yields type 3 and startTime 100 and
        // skips foo. Every other property keeps its default, such as an empty title and an empty
        // books list.
        return UserActionPopActionDetailModel(
            id = id ?: 0,
            title = title ?: "",
            desc = desc ?: "",
            image = image ?: "",
            buttonText = buttonText ?: "",
            link = link ?: "",
            books = books ?: listOf(),
            confirmArea = confirmArea ?: listOf(),
            cancelArea = cancelArea ?: listOf(),
            trackArg = trackArg ?: "",
            trackExt = trackExt ?: "",
            trackExtra = trackExtra ?: "",
            type = type ?: 0,
            showMode = showMode ?: 0,
            startTime = startTime ?: 0L,
            endTime = endTime ?: 0L,
            intervalSeconds = intervalSeconds ?: 0L
        )
    }

    /**
     * A null value is rejected here instead of being written as JSON null. The key strings below
     * must stay identical to those in options, or a written model would not read back with the
     * same values.
     */
    override fun toJson(writer: JsonWriter, value: UserActionPopActionDetailModel?) {
        requireNotNull(value) { "value was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("desc")
        stringAdapter.toJson(writer, value.desc)
        writer.name("image")
        stringAdapter.toJson(writer, value.image)
        writer.name("button_text")
        stringAdapter.toJson(writer, value.buttonText)
        writer.name("link")
        stringAdapter.toJson(writer, value.link)
        writer.name("books")
        listOfBookModelAdapter.toJson(writer, value.books)
        writer.name("confirm_area")
        listOfFloatAdapter.toJson(writer, value.confirmArea)
        writer.name("cancel_area")
        listOfFloatAdapter.toJson(writer, value.cancelArea)
        writer.name("track_arg")
        stringAdapter.toJson(writer, value.trackArg)
        writer.name("track_ext")
        stringAdapter.toJson(writer, value.trackExt)
        writer.name("track_extra")
        stringAdapter.toJson(writer, value.trackExtra)
        writer.name("type")
        intAdapter.toJson(writer, value.type)
        writer.name("show_mode")
        intAdapter.toJson(writer, value.showMode)
        writer.name("start_time")
        longAdapter.toJson(writer, value.startTime)
        writer.name("end_time")
        longAdapter.toJson(writer, value.endTime)
        writer.name("interval_seconds")
        longAdapter.toJson(writer, value.intervalSeconds)
        writer.endObject()
    }
}
