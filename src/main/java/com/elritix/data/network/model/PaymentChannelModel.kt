package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One payment channel: its badge, code, id, name, scale, currency, payment type, logo, country and
 * operator id.
 */
@JsonClass(generateAdapter = true)
data class PaymentChannelModel(
    @Json(name = "badge_color")
    @JvmField val badgeColor: String = "",
    @Json(name = "badge_text")
    @JvmField val badgeText: String = "",
    @Json(name = "channel_code")
    @JvmField val channelCode: String = "",
    @Json(name = "channel_id")
    @JvmField val channelId: Int = 0,
    @Json(name = "channel_name")
    @JvmField val channelName: String = "",
    @Json(name = "channel_scale")
    @JvmField val channelScale: Int = 0,
    @Json(name = "currency_code")
    @JvmField val currencyCode: String = "",
    @Json(name = "payment_type")
    @JvmField val paymentType: String = "",
    @Json(name = "payment_logo")
    @JvmField val paymentLogo: String = "",
    @Json(name = "country_code")
    @JvmField val countryCode: String = "",
    @Json(name = "opc_id")
    @JvmField val opcId: Int = 0
)
