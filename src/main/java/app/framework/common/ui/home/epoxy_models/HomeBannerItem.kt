/*
 * Holds a banner list, a click callback and a visibility callback for a banner view. The view is
 * inflated lazily from home_recommend_banner, and its current position is read from the inflated
 * banner's currentIndex.
 */
package app.framework.common.ui.home.epoxy_models

import android.view.LayoutInflater
import android.widget.FrameLayout
import com.idealfic.app.R
import app.ui.binding.HomeRecommendBinding2
import app.model.StoreRecommendBanner

class HomeBannerItem protected constructor() : FrameLayout(null) {

  lateinit var banners: List<StoreRecommendBanner>

  var listener: ((Int, StoreRecommendBanner) -> Unit)? = null

  var visibleChangeListener: ((StoreRecommendBanner, Int, Boolean) -> Unit)? = null

  private val binding: HomeRecommendBinding2 by lazy {
    LayoutInflater.from(context).inflate(R.layout.home_recommend_banner, this, false)
      .also { addView(it) }
      .let { HomeRecommendBinding2.bind(it) }
  }

  private val currentBannerPosition
    get() = binding.homeRecommendBanner.currentIndex
}
