/*
 * A FrameLayout that lazily inflates the bottom tips layout and, once bindListeners has run,
 * forwards any click on it to listener. The listener is read at click time, so it may be set
 * before or after bindListeners.
 */
package app.framework.common.ui.payment.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.idealfic.app.R
import app.ui.binding.SectionHeaderBinding

class PaymentDialogFooter @JvmOverloads constructor(context: Context) : FrameLayout(context, null, 0) {

    private val binding by lazy {
        val view = LayoutInflater.from(context).inflate(R.layout.item_payment_dialog_bottom_tips, this, false)
        addView(view)
        SectionHeaderBinding.bind(view)
    }

    var listener: (() -> Unit)? = null

    fun bindListeners() {
        binding.root.setOnClickListener {
            listener?.invoke()
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
