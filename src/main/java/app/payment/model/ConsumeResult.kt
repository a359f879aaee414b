/*
 * Pairs the status of a consume action with its SKU id.
 */
package app.payment.model

import group.deny.platform_api.payment.model.ActionStatus

data class ConsumeResult(
        val status: ActionStatus,
        val skuId: String
)
