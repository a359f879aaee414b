/*
 * A FrameLayout that lazily inflates the purchase tips layout and fills it in bindTips from fixed
 * string resources. The help line is parsed by TagTextParser into a spannable whose tag click
 * opens FeedBackActivity. Touches on that line go through LinkClickMovementMethod so the tagged
 * span can respond.
 */
package app.framework.common.ui.payment.epoxy_models

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.framework.common.ui.help.FeedBackActivity
import com.idealfic.app.R
import app.ui.binding.SkuTipBinding
import group.deny.app.util.TagTextParser
import widget.LinkClickMovementMethod

class PaymentFooter @JvmOverloads constructor(context: Context) : FrameLayout(context, null, 0){

    private val binding by lazy {
        val view = LayoutInflater.from(context).inflate(R.layout.item_google_play_tips, this, false)
        addView(view)
        SkuTipBinding.bind(view)
    }

    fun bindTips() {
        binding.tipHelpTips.run {
            text = this@PaymentFooter.resources.getString(R.string.purchase_tips_title)
        }
        binding.tipHelpOne.run {
            text = this@PaymentFooter.resources.getString(R.string.purchase_tips_content)
        }
        binding.tipHelpTwo.run {
            text = this@PaymentFooter.resources.getString(R.string.purchase_tips_content_two)
        }
        binding.tipHelpThree.run {
            text = this@PaymentFooter.resources.getString(R.string.purchase_tips_content_three)
        }
        binding.tipHelp.run {
            val parser = TagTextParser(this@PaymentFooter.resources.getString(R.string.purchase_tips_help))
            parser.parse()
            // The listener is assigned after parse but before buildSpannable. Any tag click opens
            // FeedBackActivity, whatever url is passed in.
            parser.listener = object : TagTextParser.OnTagClickListener {
                override fun onTagClick(url: String?) {
                    val context = this@PaymentFooter.context
                    context.startActivity(Intent(context, FeedBackActivity::class.java))
                }
            }
            setText(
                TagTextParser.buildSpannable(
                    parser,
                    this@PaymentFooter.context
                )
            )
            val linkClickMovementMethod = LinkClickMovementMethod(this)
            // The touch listener returns the result of LinkClickMovementMethod.onTouchEvent, and
            // per the Android touch contract that result decides whether the touch is consumed.
            setOnTouchListener { _, event ->
                linkClickMovementMethod.onTouchEvent(event)
            }
        }
    }

}
