/*
 * Draws one purchasable plan as a full-width Epoxy view, with its title, a badge, the current
 * price and an optional struck-through original price. Epoxy sets the properties, and after they
 * are all assigned it calls bindProduct, which reads product and fills the lazily inflated layout.
 * Tapping the row passes the bound product to listener.
 */
package app.framework.common.ui.exchange.epoxy_models

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.model.UserVipInfoDetail
import app.model.UserVipRecharge
import app.ui.binding.VipSkuItemBinding
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.idealfic.app.R
import java.util.Locale

@ModelView(
        autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT
)
class ExchangeSkuItem constructor(
    context: Context,
) : FrameLayout(context, null, 0) {

    /**
     * On first access this inflates item_exchange_sku without attaching it, then adds it as this
     * view's only child.
     */
    private val binding by lazy {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.item_exchange_sku, this, false).also(this::addView)
        VipSkuItemBinding.bind(view)
    }

    lateinit var product: UserVipRecharge

    @ModelProp(ModelProp.Option.DoNotHash)
    lateinit var userVipInfo: UserVipInfoDetail

    @ModelProp(ModelProp.Option.DoNotHash)
    var listener: ((UserVipRecharge) -> Unit)? = null

    @AfterPropsSet
    fun bindProduct() {
        // A first-month offer always shows the first_time badge and charges firstMonthPrice
        // instead of price.
        if (product.isFirstMonth){
            binding.itemProductBadge.text = context.getString(R.string.first_time)
            binding.itemProductBadge.visibility = View.VISIBLE
            // Prices are printed with two decimals in the device locale, so "9.9" becomes "$9.90",
            // and an unparsable string falls back to 0 and shows "$0.00".
            binding.vipSkuPrice.text = "$" + String.format(
                Locale.getDefault(), "%.2f",
                product.firstMonthPrice.toFloatOrNull() ?: DEFAULT_VALUE.toFloat())
        } else{
            binding.itemProductBadge.text = product.badgeText.trim()
            binding.vipSkuPrice.text = "$" + String.format(
                Locale.getDefault(), "%.2f",
                product.price.toFloatOrNull() ?: DEFAULT_VALUE.toFloat())
            // INVISIBLE rather than GONE keeps the badge's space, so rows with and without badges
            // stay aligned.
            binding.itemProductBadge.visibility = if (product.badgeText.isBlank()) View.INVISIBLE else View.VISIBLE
        }

        binding.vipSkuTitle.text = product.title

        // Any non-empty originPrice shows this line, even one that does not parse, which then
        // reads "$0.00".
        if (product.originPrice.isNotEmpty()){
            binding.vipSkuOriginPrice.visibility = View.VISIBLE
            binding.vipSkuOriginPrice.paint.flags = binding.vipSkuOriginPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG

            binding.vipSkuOriginPrice.text = "$" + String.format(
                Locale.getDefault(), "%.2f",
                product.originPrice.toFloatOrNull() ?: DEFAULT_VALUE.toFloat())
        } else binding.vipSkuOriginPrice.visibility = View.INVISIBLE

        // The listener is reassigned on every bind, so a click always reports the product bound
        // last, and nothing happens while listener is null.
        binding.root.setOnClickListener {
            listener?.invoke(product)
        }
    }

    companion object{
        const val DEFAULT_VALUE = 0
    }
}
