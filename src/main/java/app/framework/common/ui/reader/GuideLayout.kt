/*
 * A FrameLayout that inflates the reader guide layout into itself during construction and exposes
 * the binding. setGuideTips writes text into its tips label.
 */
package app.framework.common.ui.reader

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.binding.GuideTipsBinding
import com.idealfic.app.R
import util.DensityUtil

class GuideLayout(context: Context, attributeSet: AttributeSet) : FrameLayout(context, attributeSet) {

    @JvmField val binding = LayoutInflater.from(context)
        .inflate(R.layout.reader_guide_layout, this, false)
        .also { addView(it) }
        .let { GuideTipsBinding.bind(it) }

    init {
        val selfHeight = DensityUtil.dpToPx(40.0f)
    }

    fun setGuideTips(tips: String) {
        binding.textTips.text = tips
    }
}
