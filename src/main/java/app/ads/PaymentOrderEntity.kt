/*
 * Stores one payment order for Room, keyed by its string id; every field defaults to zero or
 * empty, so an instance can be built with no arguments and filled in afterwards.
 */
package app.ads

import androidx.room.PrimaryKey

data class PaymentOrderEntity(

    @JvmField var skuId: String = "",

    @PrimaryKey
    @JvmField var id: String = "",


    @JvmField var coin: Int = 0,


    @JvmField var premium: Int = 0,


    @JvmField var price: Double = 0.0,


    @JvmField var createTime: Long = 0,


    @JvmField var status: Int = 0,


    @JvmField var statusDesc: String = "",


    @JvmField var expiryTime: Long = 0,


    @JvmField var channel: String = "",

    @JvmField var orderType: Int = 0,


    @JvmField var purchaseToken: String = ""
)
