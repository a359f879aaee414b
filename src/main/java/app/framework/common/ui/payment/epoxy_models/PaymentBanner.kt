/*
 * A FrameLayout that shows a banner image for act through Glide and forwards image clicks and two
 * visibility states to callbacks supplied by the caller. The banner layout is inflated only when
 * binding is first read. act is lateinit, so it must be assigned before bindBanner runs. Of the
 * onStateChanged values, only 5 and 6 reach visibleChangeListener.
 */
package app.framework.common.ui.payment.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.idealfic.app.R
import app.ui.binding.PaymentBannerBinding
import app.prediction.ViewFinder
import java.util.Objects
import app.model.ActOperation

class PaymentBanner @JvmOverloads constructor(context: Context) : FrameLayout(context, null, 0) {

    /**
     * The layout is inflated with attachToRoot false and then added by hand, so the child view
     * appears only on the first read of binding. Any method that touches binding triggers that
     * inflation.
     */
    private val binding by lazy {
        val view = LayoutInflater.from(context).inflate(R.layout.item_google_play_header_new, this, false)
        addView(view)
        PaymentBannerBinding.bind(view)
    }

    var visibleChangeListener: ((Boolean) -> Unit)? = null
    lateinit var act: ActOperation
    var listener: (() -> Unit)? = null

    /**
     * State 0 reads rootView instead of binding, so it alone never inflates the layout. States 5
     * and 6 report true and false to visibleChangeListener. A value outside 0 to 6 does nothing.
     */
    fun onStateChanged(state: Int) {
        when (state) {
            0 -> {
                Objects.toString(rootView)
            }
            1 -> {
                Objects.toString(binding.root)
            }
            2 -> {
                Objects.toString(binding.root)
            }
            3 -> {
                Objects.toString(binding.root)
            }
            4 -> {
                Objects.toString(binding.root)
            }
            5 -> {
                Objects.toString(binding.root)
                visibleChangeListener?.invoke(true)
            }
            6 -> {
                Objects.toString(binding.root)
                visibleChangeListener?.invoke(false)
            }
        }
    }

    fun logDebugInfo() {
        // Accessing the binding inflates the layout on first use.
        Objects.toString(binding.root)
        System.identityHashCode(this)
    }

    fun bindBanner() {
        com.bumptech.glide.Glide.with(binding.bannerImage)
            .load(act.image)
            .placeholder(R.drawable.banner_placeholder)
            .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
            .into(binding.bannerImage)
        binding.bannerImage.setOnClickListener {
            listener?.invoke()
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
