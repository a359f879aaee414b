package group.deny.platform_api.payment

import app.payment.model.PurchaseInfo
import billing.BillRestoreListener
import group.deny.platform_api.payment.model.ActionStatus

/**
 * Hears from a store client that needs more than a BillRestoreListener: the order request made
 * before a purchase, the purchase flow starting and finishing, and the purchases it restored.
 */
interface PaymentListener : BillRestoreListener {

    fun onOrderRequested(status: ActionStatus)

    fun onPurchaseStart()

    fun onPurchaseFinish()

    fun onRestoreSkus(restoreSkus: List<PurchaseInfo>)
}
