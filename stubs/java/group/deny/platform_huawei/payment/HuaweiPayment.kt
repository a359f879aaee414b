package group.deny.platform_huawei.payment

import android.content.Context
import androidx.fragment.app.Fragment
import app.payment.model.PurchaseResult
import app.payment.model.SkuItem
import group.deny.platform_api.payment.IPaymentClient
import group.deny.platform_api.payment.PaymentListener
import group.deny.platform_api.payment.model.ActionStatus
import io.reactivex.Observable

/**
 * Stand-in for the Huawei flavour's payment client: Huawei in-app purchases (HMS IAP) are not
 * served here and can't run on this host, so this client is never available, offers no products
 * and answers every purchase as unpaid.
 */
class HuaweiPayment(private val context: Context) : IPaymentClient() {

    private var paymentListener: PaymentListener? = null

    fun setPaymentListener(listener: PaymentListener) {
        paymentListener = listener
    }

    override fun connect() {
        paymentListener?.onServiceDisconnected()
    }

    override fun launchPayment(activity: Fragment, productId: String, orderId: String) {
        purchase(productId, orderId)
    }

    override fun queryProductDetails(ids: List<String>, status: Int): Observable<List<SkuItem>> =
        Observable.just(emptyList())

    override fun disconnect() {
    }

    override fun checkAvailability(): Observable<Boolean> = Observable.just(false)

    override fun restorePurchases() {
        paymentListener?.onRestoreSkus(emptyList())
    }

    /** The payment platform's channel code, which every caller sends as the order's channel. */
    override fun getOrderId(): String = "huawei"

    override fun purchase(productId: String, orderId: String) {
        paymentListener?.onPurchaseStart()
        paymentListener?.onPurchaseResult(
            PurchaseResult(ActionStatus.UNKNOWN_ERROR, productId, errorMsg = "Huawei in-app purchases are unavailable")
        )
        paymentListener?.onPurchaseFinish()
    }
}
