/*
 * Outcome of a purchase for one SKU, with optional purchase details, error message and code.
 */
package app.payment.model

import group.deny.platform_api.payment.model.ActionStatus

data class PurchaseResult(
        val status: ActionStatus,
        val skuId: String,
        val purchaseInfo: PurchaseInfo? = null,
        val errorMsg: String? = null,
        val errorCode: String? = null
)
