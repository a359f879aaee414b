/*
 * Turns one JSON object describing a store section into a StoreRecommendModel and back. At
 * construction it takes eleven adapters from the Moshi instance: one each for String, Int and
 * Long, and one for each list element type, from BookModel to StoreNavigationModel. fromJson
 * matches each of the seventeen keys against options, keeps its value in a nullable local, and
 * builds the model once the closing brace is read. Keys that never appeared get "", 0, 0L or an
 * empty list. toJson writes all seventeen keys in the order of options.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes StoreRecommendModel. A missing key takes the model's default; an explicit JSON null
 * fails for a non-null property.
 */
class StoreRecommendModelJsonAdapter(moshi: Moshi) : JsonAdapter<StoreRecommendModel>() {

    /**
     * selectName returns the index in this list, and the when branches in fromJson depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "subtitle", "books", "topics", "type", "limit_time", "pos_id", "banners", "category", "category_new", "action_name", "action", "discount_time", "next_id", "channels", "top_tags", "navigations")

    /**
     * Shared by name, subtitle, actionName and action.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Each list adapter is built from a parameterized List type and reads every element with the
     * adapter Moshi holds for that element type. The shape of a book, topic or banner is therefore
     * decided by those adapters, not here.
     */
    private val listOfBookModelAdapter: JsonAdapter<List<BookModel>> = moshi.adapter(Types.newParameterizedType(List::class.java, BookModel::class.java), emptySet(), "books")

    private val listOfTopicModelAdapter: JsonAdapter<List<TopicModel>> = moshi.adapter(Types.newParameterizedType(List::class.java, TopicModel::class.java), emptySet(), "topics")

    /**
     * Shared by type, posId and nextId.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "type")

    /**
     * Shared by limitTime and discountTime. Both must be whole numbers, so a fractional value
     * fails to read.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "limitTime")

    private val listOfStoreRecommendBannerModelAdapter: JsonAdapter<List<StoreRecommendBannerModel>> = moshi.adapter(Types.newParameterizedType(List::class.java, StoreRecommendBannerModel::class.java), emptySet(), "banners")

    private val listOfStoreCategoryModelAdapter: JsonAdapter<List<StoreCategoryModel>> = moshi.adapter(Types.newParameterizedType(List::class.java, StoreCategoryModel::class.java), emptySet(), "category")

    private val listOfStoreCategoryNewModelAdapter: JsonAdapter<List<StoreCategoryNewModel>> = moshi.adapter(Types.newParameterizedType(List::class.java, StoreCategoryNewModel::class.java), emptySet(), "categoryNew")

    private val listOfChannelModelAdapter: JsonAdapter<List<ChannelModel>> = moshi.adapter(Types.newParameterizedType(List::class.java, ChannelModel::class.java), emptySet(), "channels")

    private val listOfTopTagModelAdapter: JsonAdapter<List<TopTagModel>> = moshi.adapter(Types.newParameterizedType(List::class.java, TopTagModel::class.java), emptySet(), "topTags")

    private val listOfStoreNavigationModelAdapter: JsonAdapter<List<StoreNavigationModel>> = moshi.adapter(Types.newParameterizedType(List::class.java, StoreNavigationModel::class.java), emptySet(), "navigations")

    override fun toString(): String = "GeneratedJsonAdapter(StoreRecommendModel)"

    /**
     * Seventeen nullable locals record which keys were seen. None is read before the loop ends, so
     * the keys may arrive in any order.
     */
    override fun fromJson(reader: JsonReader): StoreRecommendModel {
        var name: String? = null
        var subtitle: String? = null
        var books: List<BookModel>? = null
        var topics: List<TopicModel>? = null
        var type: Int? = null
        var limitTime: Long? = null
        var posId: Int? = null
        var banners: List<StoreRecommendBannerModel>? = null
        var category: List<StoreCategoryModel>? = null
        var categoryNew: List<StoreCategoryNewModel>? = null
        var actionName: String? = null
        var action: String? = null
        var discountTime: Long? = null
        var nextId: Int? = null
        var channels: List<ChannelModel>? = null
        var topTags: List<TopTagModel>? = null
        var navigations: List<StoreNavigationModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName compares the name exactly against options, so a key that differs only in
            // case, such as "Books", returns -1 and is skipped.
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> subtitle = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("subtitle", "subtitle", reader)
                // An explicit null for any list key throws. An empty array [] is accepted and
                // gives an empty list, the same as a missing key.
                2 -> books = listOfBookModelAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("books", "books", reader)
                3 -> topics = listOfTopicModelAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("topics", "topics", reader)
                4 -> type = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)
                5 -> limitTime = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("limitTime", "limit_time", reader)
                6 -> posId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("posId", "pos_id", reader)
                7 -> banners = listOfStoreRecommendBannerModelAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("banners", "banners", reader)
                8 -> category = listOfStoreCategoryModelAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("category", "category", reader)
                9 -> categoryNew = listOfStoreCategoryNewModelAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("categoryNew", "category_new", reader)
                10 -> actionName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("actionName", "action_name", reader)
                11 -> action = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("action", "action", reader)
                12 -> discountTime = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("discountTime", "discount_time", reader)
                // nextId shares intAdapter with type and posId, so any JSON number outside the int
                // range fails here too.
                13 -> nextId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("nextId", "next_id", reader)
                14 -> channels = listOfChannelModelAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("channels", "channels", reader)
                15 -> topTags = listOfTopTagModelAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("topTags", "top_tags", reader)
                16 -> navigations = listOfStoreNavigationModelAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("navigations", "navigations", reader)
                -1 -> {
                    // Unknown name: skip it and its value.
                    reader.skipName()
                    // skipValue drops the whole value, so an unknown key holding a large nested
                    // array is read through completely and the reader is left at the next key.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, leaving the reader after this section, which a caller
        // reading a list of sections needs before it reads the next one.
        reader.endObject()
        // For {"name":"Top","type":3} the result has subtitle "", posId 0, discountTime 0, nextId
        // 0 and all eight lists empty.
        return StoreRecommendModel(
            name = name ?: "",
            subtitle = subtitle ?: "",
            books = books ?: listOf(),
            topics = topics ?: listOf(),
            type = type ?: 0,
            limitTime = limitTime ?: 0L,
            posId = posId ?: 0,
            banners = banners ?: listOf(),
            category = category ?: listOf(),
            categoryNew = categoryNew ?: listOf(),
            actionName = actionName ?: "",
            action = action ?: "",
            discountTime = discountTime ?: 0L,
            nextId = nextId ?: 0,
            channels = channels ?: listOf(),
            topTags = topTags ?: listOf(),
            navigations = navigations ?: listOf()
        )
    }

    /**
     * requireNotNull throws IllegalArgumentException for null. Empty lists are written as [], so
     * reading {} and writing it back gives all seventeen keys with "", 0 or [] values.
     */
    override fun toJson(writer: JsonWriter, value: StoreRecommendModel?) {
        requireNotNull(value) { "value was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value.subtitle)
        writer.name("books")
        listOfBookModelAdapter.toJson(writer, value.books)
        writer.name("topics")
        listOfTopicModelAdapter.toJson(writer, value.topics)
        writer.name("type")
        intAdapter.toJson(writer, value.type)
        writer.name("limit_time")
        longAdapter.toJson(writer, value.limitTime)
        writer.name("pos_id")
        intAdapter.toJson(writer, value.posId)
        writer.name("banners")
        listOfStoreRecommendBannerModelAdapter.toJson(writer, value.banners)
        writer.name("category")
        listOfStoreCategoryModelAdapter.toJson(writer, value.category)
        writer.name("category_new")
        listOfStoreCategoryNewModelAdapter.toJson(writer, value.categoryNew)
        writer.name("action_name")
        stringAdapter.toJson(writer, value.actionName)
        writer.name("action")
        stringAdapter.toJson(writer, value.action)
        writer.name("discount_time")
        longAdapter.toJson(writer, value.discountTime)
        writer.name("next_id")
        intAdapter.toJson(writer, value.nextId)
        writer.name("channels")
        listOfChannelModelAdapter.toJson(writer, value.channels)
        writer.name("top_tags")
        listOfTopTagModelAdapter.toJson(writer, value.topTags)
        writer.name("navigations")
        listOfStoreNavigationModelAdapter.toJson(writer, value.navigations)
        writer.endObject()
    }
}
