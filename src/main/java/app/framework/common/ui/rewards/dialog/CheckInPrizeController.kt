package app.framework.common.ui.rewards.dialog

import com.airbnb.epoxy.EpoxyController
import java.util.UUID
import app.model.PrizeItem

class CheckInPrizeController: EpoxyController() {
    private var premium: Int = 0
    private var data: List<PrizeItem>? = null

    fun setData(premium: Int, data: List<PrizeItem>) {
        this.premium = premium
        this.data = data
        requestModelBuild()
    }

    override fun buildModels() {
        // Only the voucher model is built; the prize list is stored but not rendered
        VoucherItem_().apply {
            // A random id on every build makes Epoxy treat the voucher as a new model each time
            // rather than diffing it.
            id(UUID.randomUUID().toString())
            amount(premium)
        }.also { add(it) }
    }
}
