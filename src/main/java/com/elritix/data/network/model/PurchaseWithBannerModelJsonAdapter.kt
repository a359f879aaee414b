/*
 * Reads and writes PurchaseWithBannerModel as a JSON object with the keys "data" and "banner".
 * Each value is handed to a child adapter that is obtained once from the Moshi instance at
 * construction. fromJson starts from the model's defaults, so a missing key leaves an empty list
 * or a null banner. toJson always writes both keys.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PurchaseWithBannerModelJsonAdapter(moshi: Moshi) : JsonAdapter<PurchaseWithBannerModel>() {
    /**
     * The position of each name here is the index that selectName returns, so 0 routes to the data
     * branch and 1 to the banner branch in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "banner")

    private val listOfPurchaseProductModelAdapter: JsonAdapter<List<PurchaseProductModel>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                PurchaseProductModel::class.java
            ), emptySet(), "data"
        )

    private val nullableLinkBannerModelAdapter: JsonAdapter<LinkBannerModel> =
        moshi.adapter(LinkBannerModel::class.java, emptySet(), "banner")

    override fun fromJson(reader: JsonReader): PurchaseWithBannerModel {
        var data = emptyList<PurchaseProductModel>()
        var banner: LinkBannerModel? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for data throws instead of falling back to the empty-list
                // default, while an absent key keeps the default.
                0 -> data =
                    listOfPurchaseProductModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "data_", "data", reader
                    )

                // The banner may be null or absent, and either way it ends up null.
                1 -> banner = nullableLinkBannerModelAdapter.fromJson(reader)
                -1 -> {
                    // Keys that are not in options return -1, and skipping both the name and its
                    // value keeps the reader positioned at the next key.
                    reader.skipName(); reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PurchaseWithBannerModel(data, banner)
    }

    override fun toJson(writer: JsonWriter, value: PurchaseWithBannerModel?) {
        // A top-level null is rejected here, so a nullable caller must wrap this adapter with
        // nullSafe().
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("data")
        listOfPurchaseProductModelAdapter.toJson(writer, value.data)
        writer.name("banner")
        nullableLinkBannerModelAdapter.toJson(writer, value.banner)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PurchaseWithBannerModel)"
}
