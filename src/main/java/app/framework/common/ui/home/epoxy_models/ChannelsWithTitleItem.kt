/*
 * Shows the banners of a StoreRecommend as a horizontal row of titled covers and passes taps to a
 * caller-supplied callback. It reuses the recommend_home_channels layout but binds each
 * StoreRecommendBanner with a title cell. After setting recommend, the caller calls updateItems.
 * That first forces the lazy binding, which inflates and wires the layout, then registers the tap
 * listener and hands recommend.banners to the adapter. The listener indexes recommend.banners by
 * position at tap time, so that list must still be the one the adapter holds.
 */
package app.framework.common.ui.home.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.idealfic.app.R
import app.ui.binding.RecyclerBinding
import decoration.SpacingItemDecoration
import app.model.StoreRecommend
import app.model.StoreRecommendBanner
import app.prediction.ViewFinder
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import elritix.io.component.widget.IconTextView

class ChannelsWithTitleItem(context: Context) : FrameLayout(context, null, 0) {

  private val categoryItemAdapter: CategoryAdapter by lazy { CategoryAdapter() }
  /**
   * The listener is kept as a single lazy object so it can be removed by identity before it is
   * added again.
   */
  private val itemTouchListener: OnItemClickListener by lazy {
    object : OnItemClickListener() {
      override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        // The callback receives the banner's appLink first and its title second.
        listener?.invoke(recommend.banners[position].appLink, recommend.banners[position].title)
      }
    }
  }

  var listener: ((String, String) -> Unit)? = null

  /**
   * Inflated without attaching to the root, then added once with addView. The horizontal manager,
   * adapter and spacing decoration are set only on this first access.
   */
  private val binding: RecyclerBinding by lazy {
    LayoutInflater.from(context).inflate(R.layout.recommend_home_channels, this, false)
      .also { addView(it) }
      .let { RecyclerBinding.bind(it) }
      .apply {
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)
        recyclerView.adapter = categoryItemAdapter
        recyclerView.addItemDecoration(
          SpacingItemDecoration(SpacingItemDecoration.Builder().apply {
            startPadding = 20
            endPadding = 20
            topPadding = 12
            bottomPadding = 12
          }))
      }
  }

  fun updateItems() {
    // Removing the listener first stops repeated updateItems calls from stacking duplicate
    // listeners, which would invoke the callback several times per tap.
    binding.recyclerView.removeOnItemTouchListener(itemTouchListener)
    binding.recyclerView.addOnItemTouchListener(itemTouchListener)
    categoryItemAdapter.setNewData(recommend.banners)
  }

  /**
   * Each title is written into an IconTextView. Glide uses banner_placeholder both while loading
   * and on error.
   */
  class CategoryAdapter : BaseQuickAdapter<StoreRecommendBanner, BaseViewHolder>(R.layout.item_home_recommend_channel_with_title) {
    override fun convert(helper: BaseViewHolder, item: StoreRecommendBanner) {
      helper.getView<IconTextView>(R.id.channel_name).text = item.title
      com.bumptech.glide.Glide.with(mContext)
          .load(item.img)
          .placeholder(R.drawable.banner_placeholder)
          .error(R.drawable.banner_placeholder)
          .transition(DrawableTransitionOptions.withCrossFade())
        .into(helper.getView<ImageView>(R.id.channel_cover))
    }
  }

  /**
   * This must be assigned before updateItems or any tap, or reading it throws
   * UninitializedPropertyAccessException.
   */
  lateinit var recommend: StoreRecommend

  fun detachTouchListener() {
    binding.recyclerView.removeOnItemTouchListener(itemTouchListener)
  }
}
