/*
 * Renders a store section header as a FrameLayout: the recommend's name, a subtitle hint that
 * stays hidden, and either a countdown chronometer or a "more" link. The layout is inflated and
 * added as a child only once, on first use of the binding. Callers must assign recommend before
 * calling bindRecommend, or the lateinit read throws.
 */
package app.framework.common.ui.home.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.framework.common.ui.bookdetail.SwitchClickListener
import app.model.StoreRecommend
import app.ui.binding.StoreItemTitleBinding
import com.idealfic.app.R
import java.util.Objects

class TitleItem @JvmOverloads constructor(
    context: Context,
) : FrameLayout(context, null, 0) {

    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }

    lateinit var recommend: StoreRecommend
    var listener: ((String) -> Unit)? = null

    private val binding: app.ui.binding.StoreItemTitleBinding by lazy {
        LayoutInflater.from(context).inflate(R.layout.item_home_recommend_title_new, this, false).let {
            addView(it)
            StoreItemTitleBinding.bind(it)
        }
    }

    /**
     * Works only when the view already has MarginLayoutParams, so call it after the view is
     * attached to a parent; otherwise the cast throws.
     */
    fun setTopMargin(top: Int) {
        val layoutParams = (layoutParams as ViewGroup.MarginLayoutParams)
        layoutParams.topMargin = top
        setLayoutParams(layoutParams)
    }

    fun bindRecommend() {
        val hint = binding.storeItemTitleHint
        // Throws before any view is changed if subtitle is null, so a bad record leaves the
        // previous binding in place.
        Objects.requireNonNull(recommend.subtitle)
        hint.visibility = View.GONE
        binding.storeItemTitleName.text = recommend.name
        binding.storeItemTitleHint.text = recommend.subtitle
        // A limit time takes priority: the "more" link is hidden and the chronometer runs with the
        // styled main time pattern.
        if (recommend.limitTime > 0) {
            binding.storeItemTitleMoreView.visibility = View.GONE
            binding.storeItemTitleDiscountChronometer.visibility = View.VISIBLE
            binding.storeItemTitleDiscountChronometer.setElapseTime(recommend.limitTime)
            binding.storeItemTitleDiscountChronometer.setTimePattern(resources.getString(R.string.main_time_pattern))
            binding.storeItemTitleDiscountChronometer.styled = true
            binding.storeItemTitleDiscountChronometer.start()
        } else {
            // The link shows only when both actionName and action are non-empty.
            binding.storeItemTitleMoreView.visibility = if (recommend.actionName.isNotEmpty() && recommend.action.isNotEmpty()) View.VISIBLE else View.GONE
            binding.storeItemTitleMore.text = recommend.actionName
            binding.storeItemTitleDiscountChronometer.visibility = View.GONE
        }

        // This is true only when the else branch above ran. For example, limitTime 0 and
        // discountTime 3600 shows the chronometer with the limit-time pattern, and the "more" link
        // may stay visible next to it.
        if (binding.storeItemTitleDiscountChronometer.visibility != View.VISIBLE) {
            val hasDiscount = recommend.discountTime > 0
            binding.storeItemTitleDiscountChronometer.visibility = if (hasDiscount) View.VISIBLE else View.GONE
            if (hasDiscount) {
                binding.storeItemTitleDiscountChronometer.setElapseTime(recommend.discountTime)
                binding.storeItemTitleDiscountChronometer.setTimePattern(resources.getString(R.string.main_limittime_pattern))
                binding.storeItemTitleDiscountChronometer.start()
            }
        }
        // Each bind replaces the listener, and it is set even while the link is hidden.
        binding.storeItemTitleMoreView.setOnClickListener(SwitchClickListener(
            this,
            13
        ))
    }

}
