/*
 * Opens the payment dialog for a clicked UserVipRecharge item, shown on the fragment's child
 * fragment manager. Only clicks whose position argument equals 11 and whose model is a
 * UserVipRecharge react; any other click is ignored.
 */
package app.framework.common.ui.exchange

import app.framework.common.ui.home.ItemSensorData
import app.framework.common.ui.home.model_helpers.EpoxyOnItemClickListener
import app.framework.common.ui.payment.dialog.PaymentDialogFragment
import app.model.UserVipRecharge

class ExchangeItemClickListener(
    private val fragment: ExchangeFragment
) : EpoxyOnItemClickListener {
    override fun onClick(
        position: Int,
        model: Any?,
        holder: String?,
        sensorData: ItemSensorData?,
    ) {
        if (position == 11) {
            if (model is UserVipRecharge) {
                // The price is firstMonthPrice while isFirstMonth is true and the regular price
                // otherwise; order type 4 is fixed for every dialog opened here.
                val paymentDialog = PaymentDialogFragment.newInstance(
                    skuId = model.id,
                    orderType = 4,
                    price = if (model.isFirstMonth) model.firstMonthPrice else model.price,
                    currencyCode = model.currency
                )
                paymentDialog.show(fragment.childFragmentManager, PaymentDialogFragment::class.java.simpleName)
            }
        }
    }
}
