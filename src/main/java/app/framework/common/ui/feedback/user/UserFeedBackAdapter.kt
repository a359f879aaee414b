/*
 * Binds each feedback entry into a list row: nickname, time, text, like count, type label, a
 * colored tip, an avatar and up to four thumbnails. Because rows are recycled, convert first
 * resets every thumbnail slot to invisible and then shows only the slots this item fills. The
 * image group is hidden when the item has no images.
 */
package app.framework.common.ui.feedback.user

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.h_2
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.idealfic.app.R
import app.prediction.ViewFinder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import app.model.FeedItem
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class UserFeedBackAdapter : BaseQuickAdapter<FeedItem, BaseViewHolder>(R.layout.item_user_feed_back) {

    /**
     * Shows the view before loading, so a slot hidden by the reset in convert reappears.
     */
    fun AppCompatImageView.loadImage(url: String) {
        visibility = View.VISIBLE
        com.bumptech.glide.Glide.with(this).load(url).transition(DrawableTransitionOptions.withCrossFade()).into(this)
    }

    override fun convert(helper: BaseViewHolder, item: FeedItem) {
        // The timestamp is in seconds and Date wants milliseconds, so 90 becomes 90,000 before
        // formatting with the localized pattern. The tip row shows only when item.liked is true.
        // setVisible(false) leaves the four thumbnails invisible but still taking up space.
        helper.setText(R.id.user_feed_nick, item.userNick)
            .setText(R.id.user_feed_time, SimpleDateFormat(mContext.getString(R.string.datetime_format_seconds)
                , Locale.getDefault()).format(Date(item.feedTimestamp * 1000L)))
            .setText(R.id.user_feed_content, item.feedContent)
            .setText(R.id.user_feed_back_num, item.feedLikes.toString())
            .setText(R.id.user_feed_back_type,
                // 反馈类型转文字
                mContext.resources.getStringArray(R.array.use_feed_items).let {
                    // feedType is 1-based: type 1 maps to array entry 0, while 0, negatives or
                    // values past the array size give an empty label.
                    if (it.size >= item.feedType && item.feedType > 0) {
                        it[item.feedType - 1]
                    } else ""
                }
            ).setVisible(R.id.user_feed_img_one, false)
            .setVisible(R.id.user_feed_img_two, false)
            .setVisible(R.id.user_feed_img_three, false)
            .setVisible(R.id.user_feed_img_four, false)
            .setGone(R.id.user_feed_tips, item.liked)
            .addOnClickListener(R.id.user_feed_img_one)
            .addOnClickListener(R.id.user_feed_img_two)
            .addOnClickListener(R.id.user_feed_img_three)
            .addOnClickListener(R.id.user_feed_img_four)

        // The span runs from index 2 up to, but not including, the last character. For a
        // 10-character string, characters 2 to 8 are colored and the first two and the last keep
        // the default color. The string needs at least 3 characters for this range to be valid.
        val text = SpannableString(mContext.getString(R.string.tips_new_feed_back))
        text.setSpan(
            ForegroundColorSpan(Color.parseColor("#CE0000")),
            2, text.length - 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        helper.setText(R.id.user_feed_tips, text)

        // The avatar falls back to the img_user drawable when loading fails, and dontAnimate skips
        // the crossfade used for thumbnails.
        com.bumptech.glide.Glide.with(mContext)
            .load(item.userAvatar)
            .apply(((h_2.e(R.drawable.img_user) as RequestOptions).error(R.drawable.img_user).centerCrop() as RequestOptions).dontAnimate())
            .into(helper.getView<ImageView>(R.id.user_feed_avatar))
        // 图片九宫格
        val images = item.feedImages
        // A null or empty list hides the whole group. Otherwise only the first four urls fill
        // slots, in order, and any further urls are skipped.
        if (images.isNullOrEmpty()) {
            helper.setGone(R.id.img_group, false)
        } else {
            images.forEachIndexed { index, url ->
                helper.setGone(R.id.img_group, true)
                when (index) {
                    0 -> {
                        val imgOne = helper.getView<AppCompatImageView>(R.id.user_feed_img_one)
                        imgOne.loadImage(url)
                    }
                    1 -> {
                        val imgTwo = helper.getView<AppCompatImageView>(R.id.user_feed_img_two)
                        imgTwo.loadImage(url)
                    }
                    2 -> {
                        val imgThree = helper.getView<AppCompatImageView>(R.id.user_feed_img_three)
                        imgThree.loadImage(url)
                    }
                    3 -> {
                        val imgFour = helper.getView<AppCompatImageView>(R.id.user_feed_img_four)
                        imgFour.loadImage(url)
                    }
                }
            }
        }

    }

    override fun getItemId(position: Int): Long {
        // The feedback's id (FeedItem.userId holds it) is the stable item id. A missing item gives 0.
        return (getItem(position)?.userId ?: 0).toLong()
    }

}
