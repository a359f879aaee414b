/*
 * Displays a topic banner, a cover image plus title, and reports visibility changes to the owner.
 * Callers set recommendBanner before bindBanner or handleEvent(5/6), because both read the
 * lateinit field. bindBanner loads the image, sets the title and installs the item-wide click
 * listener. handleEvent forwards visibility events through visibleChangeListener along with the
 * banner currently bound.
 */
package app.framework.common.ui.home.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.framework.common.ui.activitycenter.ActivityCenterClickListener
import app.model.StoreRecommendBanner
import app.ui.binding.StoreTopicItemBinding
import com.idealfic.app.R
import java.util.Objects

class TopicStreamerItem @JvmOverloads constructor(
    context: Context,
) : FrameLayout(context, null, 0) {

    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }

    private val binding: app.ui.binding.StoreTopicItemBinding by lazy {
        LayoutInflater.from(context).inflate(R.layout.home_store_type_topic_streamer_new, this, false).let {
            addView(it)
            StoreTopicItemBinding.bind(it)
        }
    }

    lateinit var posId: String
    @JvmField var listener: ((String, StoreRecommendBanner) -> Unit)? = null
    var visibleChangeListener: ((Boolean, StoreRecommendBanner) -> Unit)? = null
    lateinit var recommendBanner: StoreRecommendBanner

    fun refreshBinding() {
        // Reading the binding forces the lazy layout inflation.
        Objects.toString(binding.root)
        System.identityHashCode(this@TopicStreamerItem)
    }

    // Events 5 and 6 report the banner becoming visible or hidden.
    fun handleEvent(eventType: Int) {
        // Codes 0 to 4 only read a view and discard the result. Any code outside 0 to 6 does
        // nothing.
        when (eventType) {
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
                // When no listener is set, the safe call skips notification, but the banner is
                // still read, so it must be initialised.
                visibleChangeListener?.invoke(true, recommendBanner)
                Objects.toString(binding.root)
            }
            6 -> {
                visibleChangeListener?.invoke(false, recommendBanner)
                Objects.toString(binding.root)
            }
        }
    }

    fun bindBanner() {
        // A cross-fade transition is added to the call's result before it loads into topicCover.
        // The same placeholder drawable is passed for both drawable arguments.
        androidx.appcompat.widget.j_2.g(
            com.bumptech.glide.Glide.with(binding.topicCover.context),
            recommendBanner.img,
            R.drawable.banner_placeholder,
            R.drawable.banner_placeholder,
        )
            .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
            .into(binding.topicCover)
        binding.topicName.text = recommendBanner.title
        // Clicks on the whole item are handled, and each bind replaces the earlier listener.
        setOnClickListener(ActivityCenterClickListener(this, 12))
    }

}
