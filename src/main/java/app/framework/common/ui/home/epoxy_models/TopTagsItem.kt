/*
 * Shows a recommend's top tags as a row of inflated tag views inside a flow layout, with one click
 * callback for the whole layout. The recommend must be set before bindTags is called. The binding
 * inflates the container on first access and adds it as this view's child.
 */
package app.framework.common.ui.home.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import app.framework.common.ads.TaggedCallback
import app.model.StoreRecommend
import app.ui.binding.FlowLayoutBinding
import com.idealfic.app.R

class TopTagsItem @JvmOverloads constructor(
    context: Context,
) : FrameLayout(context, null, 0) {
    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }

    lateinit var recommend: StoreRecommend
    var listener: ((String) -> Unit)? = null
    private val binding: FlowLayoutBinding by lazy {
        LayoutInflater.from(context).inflate(R.layout.recommend_home_toptags_new, this, false).let {
            addView(it)
            FlowLayoutBinding.bind(it)
        }
    }

    fun bindTags() {
        // Clearing first makes rebinding idempotent; without it, every bind would append a
        // duplicate set of tags. An empty topTags list leaves the container empty.
        binding.content.removeAllViews()
        for (tag in recommend.topTags) {
            val tagItemView =
                LayoutInflater.from(context).inflate(R.layout.item_home_toptag, binding.content, false)
            val tvTag = tagItemView.findViewById<TextView>(R.id.tv_tag)
            tvTag.text = tag.tagName
            binding.content.addView(tagItemView)
        }
        // Each bind replaces the previous callback on the container.
        binding.content.itemClickListener = TaggedCallback(
            this,
            5
        )
    }

}
