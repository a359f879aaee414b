package app.ads

import androidx.room.PrimaryKey

/**
 * Keyed by the string id, so saving an order whose id already exists targets that same row.
 */
data class PaymentOrderEntity(

    var skuId: String = "",

    @PrimaryKey
    var id: String = "",


    var coin: Int = 0,


    var premium: Int = 0,


    var price: Double = 0.0,


    var createTime: Long = 0,


    var status: Int = 0,


    var statusDesc: String = "",


    var expiryTime: Long = 0,


    var channel: String = "",

    var orderType: Int = 0,


    var purchaseToken: String = ""
)
