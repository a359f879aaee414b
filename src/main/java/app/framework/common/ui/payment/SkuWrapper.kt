/*
 * Pairs a purchase product with its optional store sku item.
 */
package app.framework.common.ui.payment

import app.payment.model.SkuItem
import com.elritix.domain.model.PurchaseProduct

data class SkuWrapper(
    @JvmField val product: PurchaseProduct,
    @JvmField val sku: SkuItem?
)
