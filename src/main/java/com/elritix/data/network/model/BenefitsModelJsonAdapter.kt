/*
 * Converts between JSON and BenefitsModel. Keys are matched against a three-entry options table,
 * and both lists share one List<BenefitsListModel> adapter. A bitmask records which keys arrived,
 * so that the Kotlin defaults constructor can supply the rest.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

class BenefitsModelJsonAdapter(moshi: Moshi) : JsonAdapter<BenefitsModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "welfare_list",
        "once_welfare_list",
        "banner"
    )

    /**
     * Built from a parameterized List type, so each element is decoded by whatever adapter Moshi
     * holds for BenefitsListModel. One instance serves both list properties.
     */
    private val listOfBenefitsListModelAdapter: JsonAdapter<List<BenefitsListModel>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, BenefitsListModel::class.java),
        emptySet(), "welfareList"
    )

    /**
     * This is the only nullable property: its adapter is typed LinkBannerModel? and its result is
     * stored without a null check.
     */
    private val nullableLinkBannerModelAdapter: JsonAdapter<LinkBannerModel?> = moshi.adapter(
        LinkBannerModel::class.java, emptySet(), "banner"
    )

    @Volatile
    private var constructorRef: Constructor<BenefitsModel>? = null

    override fun fromJson(reader: JsonReader): BenefitsModel {
        reader.beginObject()

        var welfareList: List<BenefitsListModel>? = null
        var onceList: List<BenefitsListModel>? = null
        var banner: LinkBannerModel? = null
        // Each cleared bit marks a property that was read from the JSON.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 -> {
                    // An explicit null list throws instead of falling back to the empty default.
                    welfareList = listOfBenefitsListModelAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("welfareList", "welfare_list", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    onceList = listOfBenefitsListModelAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("onceList", "once_welfare_list", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    // A JSON null banner is accepted and still clears bit 0x4. It therefore counts
                    // as present, and null is passed explicitly rather than as the default.
                    banner = nullableLinkBannerModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
            }
        }
        reader.endObject()

        // -8 means bits 0 to 2 are all clear, that is, all three keys appeared. For example, JSON
        // holding only welfare_list leaves mask -2, so the else branch runs and onceList and
        // banner, whose bits are still set, get emptyList() and null.
        return if (mask0 == -8) {
            @Suppress("UNCHECKED_CAST")
            BenefitsModel(
                welfareList = welfareList as List<BenefitsListModel>,
                onceList = onceList as List<BenefitsListModel>,
                banner = banner
            )
        } else {
            // The constructor's parameters are the three properties, the Int mask and the marker
            // type. It is looked up on the first partial object, and later calls reuse
            // constructorRef.
            @Suppress("UNCHECKED_CAST")
            val ctor = constructorRef ?: BenefitsModel::class.java.getDeclaredConstructor(
                List::class.java,
                List::class.java,
                LinkBannerModel::class.java,
                Int::class.javaPrimitiveType,
                JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            ctor.newInstance(welfareList, onceList, banner, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: BenefitsModel?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Writes the three keys in options order, each through the same adapter that reads it.
        writer.beginObject()
        writer.name("welfare_list")
        listOfBenefitsListModelAdapter.toJson(writer, value_.welfareList)
        writer.name("once_welfare_list")
        listOfBenefitsListModelAdapter.toJson(writer, value_.onceList)
        writer.name("banner")
        nullableLinkBannerModelAdapter.toJson(writer, value_.banner)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(BenefitsModel)"
    }
}
