/*
 * A FrameLayout that lazily inflates a confirm-and-pay button for one product. bindProduct
 * requires product to be assigned first. It writes the price into the button label and forwards
 * root clicks to listener.
 */
package app.framework.common.ui.payment.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.framework.common.ui.payment.SkuWrapper as ProductModel
import com.google.android.play.core.assetpacks.u0_2
import com.idealfic.app.R
import app.ui.binding.StartPurchaseBinding

class PaymentFuelBagSkuItem @JvmOverloads constructor(context: Context) : FrameLayout(context, null, 0) {

    private val binding by lazy {
        val view = LayoutInflater.from(context).inflate(R.layout.item_fuel_bag_sku, this, false)
        addView(view)
        StartPurchaseBinding.bind(view)
    }

    lateinit var product: ProductModel
    var listener: View.OnClickListener? = null

    fun bindProduct() {
        val purchaseProduct = product.product
        val sku = product.sku

        // The fallback is computed on every bind but used only when sku is null. priceValue is
        // divided by 100f first, so 499 becomes 4.99 before it is passed along with the currency
        // code.
        val defPrice = u0_2.k(purchaseProduct.priceValue / 100f, purchaseProduct.currencyCode)

        binding.startPurchase.text = context.getString(R.string.pay_dia_confirm_and_pay, sku?.price ?: defPrice)
        binding.root.setOnClickListener {
            listener?.onClick(it)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
