/*
 * Shows a ViewPager2 of images that fills the view, with a row of dots laid over its bottom
 * centre. setData replaces the item list, builds one dot per item, returns to the first page and
 * recolours the dots. After that, each page selection recolours the dots and then notifies the
 * indicator listener. The inner adapter reads the shared items list and imageOptions when it
 * binds, so option changes apply only to pages bound afterwards.
 */
package elritix.io.component.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide

/**
 * A swipeable row of banner images with a row of dots below them that marks the banner shown.
 * Images are loaded from each item's URL, with imageOptions' placeholder while loading and its
 * error image when loading fails. A tap on a banner reports its position and item; each page
 * change reports the new position to the indicator listener.
 */
class BannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** One banner: the image to show and the object that click listeners receive. */
    interface Item {
        fun getImageUrl(): String?
        fun getItem(): Any
    }

    fun interface OnBannerClickListener {
        fun onBannerClick(position: Int, item: Any?)
    }

    fun interface OnIndicatorPositionChangedListener {
        fun onIndicatorPositionChanged(position: Int)
    }

    /** Drawable resources shown while an image loads and when it fails; 0 shows none. */
    class ImageOptions {
        @JvmField
        var placeholderRes: Int = 0

        @JvmField
        var errorRes: Int = 0
    }

    @JvmField
    val imageOptions = ImageOptions()

    private val pager = ViewPager2(context)

    /** The row of dots, one for each banner. */
    @JvmField
    val indicator = LinearLayout(context)

    private val items = ArrayList<Item>()
    private var itemClickListener: OnBannerClickListener? = null
    private var indicatorListener: OnIndicatorPositionChangedListener? = null

    val currentIndex: Int
        get() = pager.currentItem

    init {
        pager.adapter = BannerAdapter()
        // This callback is registered only once, here. It fires for swipes and also for
        // setCurrentItem calls that change the page.
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                updateIndicator(position)
                indicatorListener?.onIndicatorPositionChanged(position)
            }
        })
        // The pager is added before the indicator, so the FrameLayout draws the dots on top of the
        // images.
        addView(pager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        indicator.orientation = LinearLayout.HORIZONTAL
        indicator.gravity = Gravity.CENTER
        val indicatorParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
            Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        // dp rounds to the nearest pixel. For example, at density 2 this margin is 16px.
        indicatorParams.bottomMargin = dp(8)
        addView(indicator, indicatorParams)
    }

    fun setData(data: List<Item>) {
        items.clear()
        items.addAll(data)
        pager.adapter?.notifyDataSetChanged()
        // Old dots are dropped so that the dot count always equals the new item count, including
        // zero dots for an empty list.
        indicator.removeAllViews()
        for (i in items.indices) {
            val dot = View(context)
            val params = LinearLayout.LayoutParams(dp(6), dp(6))
            params.marginStart = dp(3)
            params.marginEnd = dp(3)
            indicator.addView(dot, params)
        }
        if (items.isNotEmpty()) {
            pager.setCurrentItem(0, false)
        }
        // The dots are recoloured directly as well, so they stay correct even when no page
        // selection is reported afterwards, such as when the pager is already on page 0 or the
        // list is empty.
        updateIndicator(currentIndex)
    }

    fun setOnItemClickListener(listener: OnBannerClickListener?) {
        itemClickListener = listener
    }

    fun setOnIndicatorPositionChangedListener(listener: OnIndicatorPositionChangedListener?) {
        indicatorListener = listener
    }

    private fun updateIndicator(position: Int) {
        for (i in 0 until indicator.childCount) {
            indicator.getChildAt(i).background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                // The dot at the current position is opaque white, and every other dot is white at
                // alpha 0x80, about half transparent.
                setColor(if (i == position) Color.WHITE else Color.argb(0x80, 0xFF, 0xFF, 0xFF))
            }
        }
    }

    /**
     * For example, 6dp at density 2.75 gives 16.5, plus 0.5 is 17.0, which truncates to 17px.
     */
    private fun dp(value: Int): Int = (value * resources.displayMetrics.density + 0.5f).toInt()

    private inner class BannerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val image = ImageView(parent.context)
            image.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            image.scaleType = ImageView.ScaleType.CENTER_CROP
            return object : RecyclerView.ViewHolder(image) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The cast holds because onCreateViewHolder always creates a bare ImageView as the
            // item view.
            val image = holder.itemView as ImageView
            val item = items[position]
            var request = Glide.with(image).load(item.getImageUrl())
            // A resource id of 0 means the option is unset, so no placeholder or error drawable is
            // requested.
            if (imageOptions.placeholderRes != 0) request = request.placeholder(imageOptions.placeholderRes)
            if (imageOptions.errorRes != 0) request = request.error(imageOptions.errorRes)
            request.into(image)
            image.setOnClickListener {
                // The position is read at click time rather than taken from bind time, so clicks
                // report the current index after items shift. NO_POSITION means the holder is no
                // longer bound, and that click is ignored.
                val index = holder.bindingAdapterPosition
                if (index != RecyclerView.NO_POSITION) {
                    itemClickListener?.onBannerClick(index, items[index].getItem())
                }
            }
        }

        override fun getItemCount(): Int = items.size
    }
}
