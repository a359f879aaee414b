/*
 * Immutable purchase order record; the no-argument constructor fills zeros and empty strings.
 */
package app.model

data class PurchaseDetail(
    val orderFee: Float,
    val orderCoin: Int,
    val orderPremium: Int,
    val orderModify: Int,
    val productName: String,
    val channelName: String,
    val currencyCode: String){

        constructor():this(0.0f,0,0,0,"","","")
    }
