/*
 * Binds one PurchaseDetail per row of the payment log: product name, coin and voucher amounts, the
 * formatted fee and the order time.
 */
package app.framework.common.ui.payment.log

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.play.core.assetpacks.u0_2
import com.idealfic.app.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import app.model.PurchaseDetail

class PaymentOrderAdapter : BaseQuickAdapter<PurchaseDetail, BaseViewHolder>(R.layout.item_payment_log, arrayListOf()) {
  override fun convert(helper: BaseViewHolder, item: PurchaseDetail) {
    val context = helper.itemView.context
    val hasOrderCoin = item.orderCoin != 0
    val hasOrderPremium = item.orderPremium != 0

    // The coin amount and its icon show only when orderCoin is non-zero, and the voucher group
    // only when orderPremium is non-zero. Both texts carry a leading "+ ".
    helper.setGone(R.id.item_payment_coin, hasOrderCoin)
        .setGone(R.id.item_payment_coin_icon, hasOrderCoin)
        .setGone(R.id.payment_vouchers, hasOrderPremium)
        .setText(R.id.product_name, item.productName)
        .setText(R.id.item_payment_coin, "+ ${item.orderCoin}")
        .setText(R.id.item_payment_vouchers, "+ ${item.orderPremium}")

    helper.setText(R.id.item_payment_cny, u0_2.k(item.orderFee, item.currencyCode))

    // The order time is stored in seconds.
    helper.setText(R.id.item_payment_time, mContext.getString(R.string.datetime_format_seconds).let {
      // Multiplying by the Long literal makes the product a Long, so converting seconds to
      // milliseconds cannot overflow Int.
      return@let SimpleDateFormat(it, Locale.getDefault()).format(Date(item.orderModify * 1000L))
    })
  }
}
