/*
 * Adds horizontal spacing around payment channel items in the dialog's carousel.
 */
package app.framework.common.ui.payment.dialog

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.model.PaymentChannel
import util.ToastUtils

/**
 * 支付弹窗支付渠道
 */
class PaymentCarouselItemDecoration(
    private val channels: List<PaymentChannel>
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        if (position == 0)
            outRect.left = ToastUtils.dpToPx(24)
        else
            outRect.left = ToastUtils.dpToPx(14)

        // channels must be the list the carousel shows, since its size decides which item is last.
        // With three channels, positions 0, 1 and 2 get left insets of 24, 14 and 14 dp, and only
        // position 2 gets the 20 dp right inset. A single channel gets both the 24 and the 20.
        if (position == channels.size - 1)
            outRect.right = ToastUtils.dpToPx(20)
    }
}
