/*
 * A FrameLayout that lazily inflates one purchasable product card and, in bindProduct, fills its
 * title, premium caption, price and badge from product. product must be assigned before
 * bindProduct runs. Clicks on the card pass that same product back to listener.
 */
package app.framework.common.ui.payment.epoxy_models

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.framework.common.ui.payment.SkuWrapper as ProductModel
import com.google.android.play.core.assetpacks.u0_2
import com.idealfic.app.R
import app.ui.binding.GpSkuItemBinding

class PaymentSkuItem @JvmOverloads constructor(context: Context) : FrameLayout(context, null, 0) {

    private val binding by lazy {
        val view = LayoutInflater.from(context).inflate(R.layout.item_google_play_sku, this, false)
        addView(view)
        GpSkuItemBinding.bind(view)
    }

    lateinit var product: ProductModel

    var listener: ((ProductModel) -> Unit)? = null

    fun bindProduct() {
        val purchaseProduct = product.product
        val sku = product.sku

        val defPrice = u0_2.k(purchaseProduct.priceValue / 100f, purchaseProduct.currencyCode)

        binding.title.text = purchaseProduct.name.trim()

        // A blank premium hides the caption, yet the caption text is still set from the format
        // string.
        binding.caption.visibility = if (purchaseProduct.premium.isBlank()) View.GONE else View.VISIBLE
        binding.caption.text = context.getString(R.string.purchase_sku_caption, purchaseProduct.premium)

        // The sku price is preferred. When sku is null, the fallback built from priceValue / 100f
        // and currencyCode is shown.
        binding.price.text = sku?.price ?: defPrice

        (binding.badge.background.mutate() as GradientDrawable).run {
            // mutate gives this view its own drawable state, so a badge color change here does not
            // alter other views that share the background. When badgeText is set, badgeColor gives
            // a solid color; otherwise a two-color gradient is used. Color.parseColor throws on a
            // malformed badgeColor.
            if (purchaseProduct.badgeText.isNotEmpty()) {
                if (purchaseProduct.badgeColor.isNotEmpty()) {
                    setColor(Color.parseColor(purchaseProduct.badgeColor))
                } else {
                    colors = intArrayOf(Color.parseColor("#ffff6600"), Color.parseColor("#ffff9000"))
                }
                binding.badge.text = purchaseProduct.badgeText
                binding.badge.visibility = View.VISIBLE
            } else {
                setColor(ContextCompat.getColor(context, R.color.colorAccent))
                binding.badge.text = ""
                binding.badge.visibility = View.GONE
            }
        }
        binding.root.setOnClickListener {
            listener?.invoke(product)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
