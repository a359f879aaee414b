package billing

import app.payment.model.ConsumeResult
import app.payment.model.PurchaseInfo
import app.payment.model.PurchaseResult

/**
 * Hears from a payment platform: its billing service connecting and dropping, the result of a
 * purchase and of consuming it, and the purchases it restored. A screen overrides the events it
 * acts on.
 */
interface BillRestoreListener {

    fun onSetupFinished() {}

    fun onServiceDisconnected() {}

    fun onPurchaseResult(result: PurchaseResult) {}

    fun onConsumeResult(result: ConsumeResult) {}

    fun onRestorePurchases(restoreSkus: List<PurchaseInfo>) {}
}
