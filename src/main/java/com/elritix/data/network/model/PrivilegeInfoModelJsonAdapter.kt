/*
 * Converts between JSON objects and PrivilegeInfoModel with Moshi, mapping seven snake_case keys
 * onto the model's properties. The constructor gets one child adapter per property type from the
 * Moshi instance; the string adapter serves three properties and the int adapter one. fromJson
 * walks the object once and records which keys appeared in a bit mask. It then calls either the
 * primary constructor or a reflectively cached defaults constructor. toJson writes the keys back
 * in a fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor
import androidx.appcompat.widget.r_2

class PrivilegeInfoModelJsonAdapter(moshi: Moshi) : JsonAdapter<PrivilegeInfoModel>() {
    /**
     * The index order here is what the when branches in fromJson rely on: selectName returns 0 for
     * first_buy through 6 for month_dedicated_premium, and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "first_buy",
        "first_buy_status",
        "member_privilege",
        "premium_book",
        "premium_book_h5",
        "dedicated_premium",
        "month_dedicated_premium",
    )

    private val listOfFirstBuyModelAdapter: JsonAdapter<List<FirstBuyModel>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            FirstBuyModel::class.java,
        ),
        emptySet(),
        "firstBuy",
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "firstBuyStatus",
    )

    private val listOfMemberPrivilegeModelAdapter: JsonAdapter<List<MemberPrivilegeModel>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                MemberPrivilegeModel::class.java,
            ),
            emptySet(),
            "memberPrivilege",
        )

    private val listOfPremiumBookModelAdapter: JsonAdapter<List<PremiumBookModel>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            PremiumBookModel::class.java,
        ),
        emptySet(),
        "premiumBook",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "premiumBookH5",
    )

    /**
     * Holds the reflective constructor, which is filled on the first partial object. It is
     * volatile so other threads see the stored reference, and concurrent first calls may each run
     * the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<PrivilegeInfoModel>? = null

    override fun fromJson(reader: JsonReader): PrivilegeInfoModel {
        // Starts with every bit set, and each key read clears its own bit (0x1 for first_buy up to
        // 0x40 for month_dedicated_premium). A bit still set at the end marks a property that
        // never appeared.
        var mask = -1
        var firstBuy: List<FirstBuyModel>? = null
        reader.beginObject()
        // This primitive is a placeholder: when first_buy_status is absent its bit stays set and
        // the defaults constructor ignores this 0.
        var firstBuyStatus = 0
        var premiumBook: List<PremiumBookModel>? = null
        var premiumBookH5: String? = null
        var dedicatedPremium: String? = null
        var monthDedicatedPremium: String? = null
        var memberPrivilege: List<MemberPrivilegeModel>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unrecognised key is dropped together with its whole value, so an extra
                    // field does not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null is rejected with an error naming both the property and
                    // the JSON key, rather than being treated as absent. A repeated key simply
                    // overwrites the earlier value.
                    firstBuy = listOfFirstBuyModelAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull(
                            "firstBuy",
                            "first_buy",
                            reader,
                        )
                    mask = mask and 0x1.inv()
                }

                1 -> {
                    firstBuyStatus = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull(
                            "firstBuyStatus",
                            "first_buy_status",
                            reader,
                        )
                    mask = mask and 0x2.inv()
                }

                2 -> {
                    memberPrivilege = listOfMemberPrivilegeModelAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull(
                            "memberPrivilege",
                            "member_privilege",
                            reader,
                        )
                    mask = mask and 0x4.inv()
                }

                3 -> {
                    premiumBook = listOfPremiumBookModelAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull(
                            "premiumBook",
                            "premium_book",
                            reader,
                        )
                    mask = mask and 0x8.inv()
                }

                4 -> {
                    premiumBookH5 = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull(
                            "premiumBookH5",
                            "premium_book_h5",
                            reader,
                        )
                    mask = mask and 0x10.inv()
                }

                5 -> {
                    dedicatedPremium = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull(
                            "dedicatedPremium",
                            "dedicated_premium",
                            reader,
                        )
                    mask = mask and 0x20.inv()
                }

                6 -> {
                    monthDedicatedPremium = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull(
                            "monthDedicatedPremium",
                            "month_dedicated_premium",
                            reader,
                        )
                    mask = mask and 0x40.inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFF80 has only the low seven bits cleared, so this branch runs only when all seven
        // keys were read and every local is non-null. The plain constructor can then be called
        // without reflection.
        return if (mask == 0xFFFFFF80.toInt()) {
            @Suppress("UNCHECKED_CAST")
            PrivilegeInfoModel(
                firstBuy!!,
                firstBuyStatus,
                memberPrivilege!!,
                premiumBook!!,
                premiumBookH5!!,
                dedicatedPremium!!,
                monthDedicatedPremium!!,
            )
        } else {
            // Looks up Kotlin's synthetic defaults constructor, whose parameters are the seven
            // properties, then the int bit mask, then the default-constructor marker. The lookup
            // runs once and is cached in constructorRef.
            val localConstructor: Constructor<PrivilegeInfoModel> = this.constructorRef ?: PrivilegeInfoModel::class.java.getDeclaredConstructor(
                List::class.java,
                Int::class.javaPrimitiveType,
                List::class.java,
                List::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // Example: with only first_buy and first_buy_status present, mask is 0xFFFFFFFC. Bits
            // 0x4 to 0x40 tell the constructor to use defaults for the five null slots, and the
            // trailing null fills the marker parameter.
            localConstructor.newInstance(
                firstBuy,
                firstBuyStatus,
                memberPrivilege,
                premiumBook,
                premiumBookH5,
                dedicatedPremium,
                monthDedicatedPremium,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PrivilegeInfoModel?) {
        // Null models are refused here; callers that need nulls wrap the adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written in the same order as the options list.
        writer.name("first_buy")
        listOfFirstBuyModelAdapter.toJson(writer, value.firstBuy)
        writer.name("first_buy_status")
        r_2.e(value.firstBuyStatus, intAdapter, writer, "member_privilege")
        listOfMemberPrivilegeModelAdapter.toJson(writer, value.memberPrivilege)
        writer.name("premium_book")
        listOfPremiumBookModelAdapter.toJson(writer, value.premiumBook)
        writer.name("premium_book_h5")
        stringAdapter.toJson(writer, value.premiumBookH5)
        writer.name("dedicated_premium")
        stringAdapter.toJson(writer, value.dedicatedPremium)
        writer.name("month_dedicated_premium")
        stringAdapter.toJson(writer, value.monthDedicatedPremium)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PrivilegeInfoModel)"
}
