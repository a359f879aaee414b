/*
 * Sets the spacing of each row in the payment list from the Epoxy model at its adapter position.
 * Sku rows get 16 on each side, carousel groups get no offsets, the two title rows and the banner
 * get their own margins, and any other model gets a default set.
 */
package app.framework.common.ui.payment

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.framework.common.ui.payment.epoxy_models.PaymentBannerModel as PaymentBannerModel_
import app.framework.common.ui.payment.epoxy_models.PaymentChannelTitleItemBuilder
import app.framework.common.ui.payment.epoxy_models.PaymentSkuItemModel as PaymentSkuItemModel_
import app.framework.common.ui.payment.epoxy_models.PaymentSkuListTitleItemBuilder
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.airbnb.epoxy.GroupModel_
import util.toPx

class PaymentItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val pos = parent.getChildAdapterPosition(view)
        // Views that are being removed or are not yet bound report NO_POSITION (-1), which cannot
        // be looked up in the adapter.
        if (pos < 0) {
            return
        }
        val adapter = parent.adapter
        // With any other kind of adapter, every row gets empty offsets.
        if (adapter is EpoxyControllerAdapter) {
            when (val model = adapter.getModelAtPosition(pos)) {
                is PaymentSkuItemModel_ -> {
                    // Position 0 is the first row of the whole list, so a sku row only gets the 6
                    // top offset when nothing comes before it; other sku rows get 2.
                    if (pos == 0) {
                        outRect.top = 6.toPx()
                        outRect.left = 16.toPx()
                        outRect.right= 16.toPx()
                    } else {
                        outRect.top = 2.toPx()
                        outRect.left = 16.toPx()
                        outRect.right= 16.toPx()
                    }
                }

                is GroupModel_ -> {
                    // The channel carousel is a GroupModel_ and spaces its own items, so the group
                    // itself gets no offsets.
                    outRect.setEmpty()
                }

                is PaymentChannelTitleItemBuilder -> {
                    outRect.top = 14.toPx()
                    outRect.left = 24.toPx()
                    outRect.right = 24.toPx()
                    outRect.bottom = 14.toPx()
                }

                is PaymentSkuListTitleItemBuilder -> {
                    outRect.top = 16.toPx()
                    outRect.left = 24.toPx()
                    outRect.right = 24.toPx()
                    outRect.bottom = 10.toPx()
                }
                is PaymentBannerModel_ -> {
                    outRect.top = 10.toPx()
                    outRect.bottom= 4.toPx()
                    outRect.left = 20.toPx()
                    outRect.right = 20.toPx()
                }

                else -> {
                    outRect.top = 10.toPx()
                    outRect.left = 24.toPx()
                    outRect.right = 24.toPx()
                    outRect.bottom = 16.toPx()
                }
            }
        } else outRect.setEmpty()
    }
}
