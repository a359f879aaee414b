/*
 * Converts DialogRecommendModel to and from a JSON object with ten keys. fromJson reads the keys
 * in any order through one adapter per property type and clears a mask bit for each key seen. If
 * all ten keys appeared, it calls the primary constructor; otherwise it uses a default-argument
 * constructor found by reflection, which fills the rest from the defaults declared on
 * DialogRecommendModel. toJson writes all ten keys. The four nested objects accept JSON null,
 * while the strings, the boolean and the list reject it.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class DialogRecommendModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DialogRecommendModel>() {

    /**
     * An entry's index in this list selects its when branch and its mask bit, from result at bit 0
     * (value 1) to prize_list at bit 9 (value 512).
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "result", "banner",
        "tj", "event",
        "first_open", "open",
        "upgrade_success", "is_first",
        "sign_tips", "prize_list"
    )

    /**
     * The nested model adapters are typed as nullable, so their results are stored without a null
     * check.
     */
    private val nullablePaymentMessageModelAdapter: JsonAdapter<PaymentMessageModel?> =
        moshi.adapter(
            PaymentMessageModel::class.java,
            emptySet(), "result"
        )

    private val nullableDialogRecommendBannerModelAdapter: JsonAdapter<DialogRecommendBannerModel?> =
        moshi.adapter(
            DialogRecommendBannerModel::class.java,
            emptySet(), "banner"
        )

    private val nullableStoreRecommendModelAdapter: JsonAdapter<StoreRecommendModel?> =
        moshi.adapter(
            StoreRecommendModel::class.java,
            emptySet(), "recommends"
        )

    private val nullableDialogEventListModelAdapter: JsonAdapter<DialogEventListModel?> =
        moshi.adapter(
            DialogEventListModel::class.java,
            emptySet(), "event"
        )

    /**
     * Shared by all four tip string properties.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "firstOpenTips"
    )
    /**
     * Adapter for a primitive boolean, so a JSON null reaches the null check below.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType,
        emptySet(), "isFirstOpen"
    )
    /**
     * Built from a parameterized List type so that Moshi resolves an adapter for the
     * PrizeItemModel elements.
     */
    private val listOfPrizeItemModelAdapter: JsonAdapter<List<PrizeItemModel>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            PrizeItemModel::class.java
        ),
        emptySet(), "prizeList"
    )

    /**
     * Cached default-argument constructor. It is volatile so a reference stored by one thread is
     * visible to others, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<DialogRecommendModel>? = null

    override fun toString(): String {
        return buildString(40) {
            append("GeneratedJsonAdapter(")
            append("DialogRecommendModel")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): DialogRecommendModel? {

        var result: PaymentMessageModel? = null
        var banner: DialogRecommendBannerModel? = null
        var recommends: StoreRecommendModel? = null
        var event: DialogEventListModel? = null
        var firstOpenTips: String? = null
        var openTips: String? = null
        var upgradeSuccessTips: String? = null
        // isFirstOpen starts at false rather than null because the reflective call passes it into
        // a primitive boolean slot. The reference-typed locals can stay null, since their masked
        // slots take the declared defaults.
        var isFirstOpen: Boolean? = false
        var signTips: String? = null
        var prizeList: List<PrizeItemModel>? = null
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null still clears bit 0 and leaves result null, which matches
                    // its default.
                    result = nullablePaymentMessageModelAdapter.fromJson(reader)
                    mask = mask and (1).inv()
                }
                1 -> {
                    banner = nullableDialogRecommendBannerModelAdapter.fromJson(reader)
                    mask = mask and (2).inv()
                }
                2 -> {
                    recommends = nullableStoreRecommendModelAdapter.fromJson(reader)
                    mask = mask and (4).inv()
                }
                3 -> {
                    event = nullableDialogEventListModelAdapter.fromJson(reader)
                    mask = mask and (8).inv()
                }
                4 -> {
                    // A JSON null for first_open throws an error naming firstOpenTips and
                    // first_open instead of falling back to "".
                    firstOpenTips = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "firstOpenTips",
                        "first_open", reader
                    )
                    mask = mask and (16).inv()
                }
                5 -> {
                    openTips = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "openTips",
                        "open", reader
                    )
                    mask = mask and (32).inv()
                }
                6 -> {
                    upgradeSuccessTips = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "upgradeSuccessTips",
                        "upgrade_success", reader
                    )
                    mask = mask and (64).inv()
                }
                7 -> {
                    // A null is_first is rejected, while a missing is_first leaves the false
                    // default.
                    isFirstOpen = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isFirstOpen",
                        "is_first", reader
                    )
                    mask = mask and (128).inv()
                }
                8 -> {
                    signTips = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "signTips",
                        "sign_tips", reader
                    )
                    mask = mask and (256).inv()
                }
                9 -> {
                    // A null list is rejected as well, whereas an absent prize_list yields the
                    // empty-list default.
                    prizeList = listOfPrizeItemModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "prizeList",
                        "prize_list", reader
                    )
                    mask = mask and (512).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1024 is -1 with bits 0 to 9 cleared, so every key arrived and the non-null casts hold.
        return if (mask == -1024) {
            DialogRecommendModel(
                result = result,
                banner = banner,
                recommends = recommends,
                event = event,
                firstOpenTips = firstOpenTips as String,
                openTips = openTips as String,
                upgradeSuccessTips = upgradeSuccessTips as String,
                isFirstOpen = isFirstOpen!!,
                signTips = signTips as String,
                prizeList = prizeList as List<PrizeItemModel>
            )
        } else {
            // Reached when any key was missing. For example, with only result and is_first present
            // the mask is -1 & ~1 & ~128 = -130. Bits 1 to 6, 8 and 9 stay set, so banner,
            // recommends and event become null, the tip strings become "" and prizeList becomes
            // empty, while result and isFirstOpen keep the values read.
            val localConstructorRef = this.constructorRef
                ?: DialogRecommendModel::class.java.getDeclaredConstructor(
                    PaymentMessageModel::class.java, DialogRecommendBannerModel::class.java,
                    StoreRecommendModel::class.java, DialogEventListModel::class.java,
                    String::class.java, String::class.java,
                    String::class.java, Boolean::class.javaPrimitiveType, String::class.java,
                    List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { this.constructorRef = it }
            // The mask goes into the Int slot after the ten values, and null fills the trailing
            // marker slot.
            localConstructorRef.newInstance(
                result,
                banner,
                recommends,
                event,
                firstOpenTips,
                openTips,
                upgradeSuccessTips,
                isFirstOpen,
                signTips,
                prizeList,
                mask,
                null
            )
        }
    }

    /**
     * Writes every key in the options order and passes null nested properties to their nullable
     * adapters unchanged; a null model itself throws.
     */
    override fun toJson(writer: JsonWriter, value_: DialogRecommendModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        nullablePaymentMessageModelAdapter.toJson(writer, value_.result)
        writer.name("banner")
        nullableDialogRecommendBannerModelAdapter.toJson(writer, value_.banner)
        writer.name("tj")
        nullableStoreRecommendModelAdapter.toJson(writer, value_.recommends)
        writer.name("event")
        nullableDialogEventListModelAdapter.toJson(writer, value_.event)
        writer.name("first_open")
        stringAdapter.toJson(writer, value_.firstOpenTips)
        writer.name("open")
        stringAdapter.toJson(writer, value_.openTips)
        writer.name("upgrade_success")
        stringAdapter.toJson(writer, value_.upgradeSuccessTips)
        writer.name("is_first")
        booleanAdapter.toJson(writer, value_.isFirstOpen)
        writer.name("sign_tips")
        stringAdapter.toJson(writer, value_.signTips)
        writer.name("prize_list")
        listOfPrizeItemModelAdapter.toJson(writer, value_.prizeList)
        writer.endObject()
    }
}
