/*
 * Sets per-row spacing for the payment dialog list by finding the Epoxy model behind each row and
 * picking insets from its type. RecyclerView asks for the offsets of every child during layout.
 * The branch taken depends on the model class and, for sku items, also on whether the row is
 * first.
 */
package app.framework.common.ui.payment.dialog

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.GroupModel_
import com.airbnb.epoxy.EpoxyControllerAdapter
import util.dp
import app.framework.common.ui.payment.epoxy_models.PaymentBannerModel
import app.framework.common.ui.payment.epoxy_models.PaymentSkuItemModel
import app.framework.common.ui.payment.epoxy_models.PaymentDialogFooterModelBuilder
import app.framework.common.ui.payment.epoxy_models.PaymentChannelTitleItemBuilder
import app.framework.common.ui.payment.epoxy_models.PaymentSkuListTitleItemBuilder

class PaymentItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The base call clears outRect, so any side a branch below leaves unset stays at zero,
        // such as the bottom of sku items.
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        // A view that is being removed or is not yet bound has position -1, and it keeps the zero
        // insets.
        if (position < 0) {
            return
        }
        (parent.adapter as? EpoxyControllerAdapter)?.getModelAtPosition(position)
            ?.let {
                // If the adapter is not an EpoxyControllerAdapter or has no model for this position, the row gets no
                // spacing at all.
                when (it) {
                    is PaymentBannerModel -> {
                        // The when takes the first matching type, so reordering these checks can
                        // change which rows get which insets.
                        outRect.apply {
                            top = 10.dp
                            bottom = 4.dp
                            left = 20.dp
                            right = 20.dp
                        }
                    }
                    is PaymentSkuItemModel -> {
                        // Only a sku item at adapter position 0 gets 6 on top; later ones get 2,
                        // so consecutive items sit close together.
                        if (position == 0) {
                            outRect.apply {
                                top = 6.dp
                                left = 16.dp
                                right = 16.dp
                            }
                        } else {
                            outRect.apply {
                                top = 2.dp
                                left = 16.dp
                                right = 16.dp
                            }
                        }
                    }
                    is GroupModel_, is PaymentDialogFooterModelBuilder -> {
                        // Groups and the footer get no spacing on any side.
                        outRect.setEmpty()
                    }
                    is PaymentChannelTitleItemBuilder -> {
                        outRect.apply {
                            top = 14.dp
                            left = 24.dp
                            right = 24.dp
                            bottom = 14.dp
                        }
                    }
                    is PaymentSkuListTitleItemBuilder -> {
                        outRect.apply {
                            top = 16.dp
                            left = 24.dp
                            right = 24.dp
                            bottom = 10.dp
                        }
                    }
                    else -> {
                        // Any other model, including one added later, falls back to 10 above, 16
                        // below and 24 on each side.
                        outRect.apply {
                            top = 10.dp
                            left = 24.dp
                            right = 24.dp
                            bottom = 16.dp
                        }
                    }
                }
            } ?: outRect.setEmpty()
    }
}
