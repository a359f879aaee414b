/*
 * Wraps a banner carousel that shows images without text. bindBanners adapts each
 * StoreRecommendBanner into a BannerView.Item, loads the items into the carousel and wires the
 * click and page-change callbacks. onStateChanged reports the current banner as shown or hidden
 * when state changes arrive from outside. banners must be set first and is indexed by carousel
 * position, so the list must match what the carousel holds.
 */
package app.framework.common.ui.home.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.idealfic.app.R
import app.ui.binding.HomeRecommendBinding
import app.model.StoreRecommendBanner
import elritix.io.component.widget.BannerView

class HomeBannerItemWithoutText(
  context: Context
  ) : FrameLayout(context, null, 0) {

  lateinit var banners: List<StoreRecommendBanner>

  var listener: ((Int, StoreRecommendBanner) -> Unit)? = null

  var visibleChangeListener: ((StoreRecommendBanner, Int, Boolean) -> Unit)? = null

  private val binding: HomeRecommendBinding by lazy {
    LayoutInflater.from(context).inflate(R.layout.home_recommend_banner_without_text, this, false)
      .also { addView(it) }
      .let { HomeRecommendBinding.bind(it) }
  }

  private val currentBannerPosition
    get() = binding.homeRecommendBanner.currentIndex

  /**
   * Added to every position passed to a callback. For example, carousel index 2 with an offset of
   * 3 is reported as 5.
   */
  @JvmField var positionOffset = 0

  /**
   * Starts at 6, so before any state change the item reads as being in the hidden state.
   */
  @JvmField var lastState = 6
  fun debugDump() {
    binding.root.toString()
    System.identityHashCode(this)
  }

  // States 5 and 6 report the current banner as shown or hidden; 3 and 4 are only recorded.
  fun onStateChanged(state: Int) {
    when (state) {
      5 -> {
        binding.root.toString()
        visibleChangeListener?.invoke(banners[currentBannerPosition], currentBannerPosition + positionOffset, true)
        lastState = 5
      }
      6 -> {
        binding.root.toString()
        visibleChangeListener?.invoke(banners[currentBannerPosition], currentBannerPosition + positionOffset, false)
        lastState = 6
      }
      4 -> {
        binding.root.toString()
        lastState = 4
      }
      3 -> {
        binding.root.toString()
        lastState = 3
      }
    }
  }

  /**
   * Inner class, so each instance also holds a reference to this view.
   */
  inner class BannerItem constructor(
    val banner: StoreRecommendBanner
  ) : BannerView.Item {

    override fun getImageUrl(): String? = banner.img

    override fun getItem(): Any = banner
  }

  fun bindBanners() {
    // Set before setData so that every loaded image uses the placeholder while loading and on
    // error.
    binding.homeRecommendBanner.imageOptions.placeholderRes = R.drawable.banner_placeholder
    binding.homeRecommendBanner.imageOptions.errorRes = R.drawable.banner_placeholder
    binding.homeRecommendBanner.setData(banners.map { BannerItem(it) })
    // The callback gets the offset position, but the banner is looked up by the raw position.
    binding.homeRecommendBanner.setOnItemClickListener { position, _ ->
      listener?.invoke(position + positionOffset, banners[position])
    }
    // Each page change reports the newly shown banner as visible (true) with its offset position.
    binding.homeRecommendBanner.setOnIndicatorPositionChangedListener { position ->
      visibleChangeListener?.invoke(banners[position], position + positionOffset, true)
    }
  }

  companion object {
    internal const val initialPosition = 0
  }
}
