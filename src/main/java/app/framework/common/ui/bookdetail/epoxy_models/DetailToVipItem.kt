/*
 * Renders the invite-to-VIP card on the book detail page. The model's bind copies discount into
 * couponText and the callback into listener, then calls bindData. A non-empty couponText switches
 * the card to the discount description with the voucher phrase in color_ED3322; otherwise the
 * plain join text is shown. unbind clears the callback.
 */
package app.framework.common.ui.bookdetail.epoxy_models

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.idealfic.app.R
import app.ui.binding.VipCardBinding

class DetailToVipItem(
    context: Context
) : FrameLayout(context, null, DEFAULT_STYLE) {

    companion object {
        const val DEFAULT_STYLE = 0
    }

    private val binding: VipCardBinding by lazy {
        VipCardBinding.bind(
            LayoutInflater.from(context).inflate(
                R.layout.book_detail_item_vip_card, this, false
            ).also {
                addView(it)
            }
        )
    }
    @JvmField var listener: (() -> Unit)? = null
    var couponText: String? = ""

    fun bindData() {
        binding.vipDesText.apply {
            // couponText acts only as a switch; its own text is never displayed.
            text = if (!couponText.isNullOrEmpty()) {
                val txt = context.getString(R.string.detail_dialog_discount_join_vip_des)
                val txt2 = context.getString(R.string.detail_discount_get_vouchers)
                // The voucher phrase must occur inside the discount description, since indexOf
                // returning -1 would give setSpan a negative start. If the phrase starts at index
                // 10 and is 8 characters long, characters 10 to 17 are colored.
                val a = txt.indexOf(txt2)
                val end = txt.indexOf(txt2) + txt2.length
                val ss = SpannableStringBuilder(txt)
                ss.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            context,
                            R.color.color_ED3322
                        )
                    ), a, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                ss
            } else {
                context.getString(R.string.detail_join_vip_des)
            }
        }
        // listener is read at tap time, so once unbind sets it to null, taps do nothing.
        binding.vipCardView.setOnClickListener {
            listener?.invoke()
        }
    }
}

/** The row inviting a reader who is not VIP to join, with the discount when there is one. */
class ModelDetailToVipItemBindingModel_ : DetailViewItemModel<DetailToVipItem>("detailToVipItem") {
    private var discount: String? = null
    private var listener: (() -> Unit)? = null

    fun discount(discount: String?) = apply { this.discount = mutate(discount) }
    fun listener(listener: (() -> Unit)?) = apply { this.listener = mutate(listener) }

    override fun createView(context: Context) = DetailToVipItem(context)
    /**
     * The listener counts only as present or absent in the attribute list.
     */
    override fun attributes() = listOf(discount, listener != null)

    override fun bind(view: DetailToVipItem) {
        super.bind(view)
        view.couponText = discount
        view.listener = listener
        view.bindData()
    }

    override fun unbind(view: DetailToVipItem) {
        view.listener = null
    }
}
