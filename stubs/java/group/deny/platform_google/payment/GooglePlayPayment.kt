package group.deny.platform_google.payment

import android.content.Context
import androidx.fragment.app.Fragment
import app.payment.model.PurchaseResult
import app.payment.model.SkuItem
import billing.BillRestoreListener
import group.deny.platform_api.payment.IPaymentClient
import group.deny.platform_api.payment.model.ActionStatus
import io.reactivex.Observable as GenreObservable

/**
 * Stand-in for the Google Play flavour's payment client: Google Play billing is not served here
 * and can't run on this host, so this client never connects, offers no products and answers
 * every purchase as unpaid. The product details that a billing query delivers are kept in
 * skuDetailsMap by product id.
 */
class GooglePlayPayment(private val context: Context) : IPaymentClient() {

    var paymentListener: BillRestoreListener? = null

    val skuDetailsMap: MutableMap<String, Any> = mutableMapOf()

    override fun connect() {
        paymentListener?.onServiceDisconnected()
    }

    override fun launchPayment(activity: Fragment, productId: String, orderId: String) {
        purchase(productId, orderId)
    }

    override fun queryProductDetails(ids: List<String>, status: Int): GenreObservable<List<SkuItem>> =
        GenreObservable.just(emptyList())

    override fun disconnect() {
        skuDetailsMap.clear()
    }

    override fun checkAvailability(): GenreObservable<Boolean> = GenreObservable.just(false)

    override fun restorePurchases() {
        paymentListener?.onRestorePurchases(emptyList())
    }

    /** The payment platform's channel code, which every caller sends as the order's channel. */
    override fun getOrderId(): String = "googleplay"

    override fun purchase(productId: String, orderId: String) {
        paymentListener?.onPurchaseResult(
            PurchaseResult(ActionStatus.UNKNOWN_ERROR, productId, errorMsg = "Google Play billing is unavailable")
        )
    }
}
