/*
 * Binds the feedback detail list. Each ChatEntry gets one of three row layouts, picked by its type
 * value, and convert then fills the row according to the entry's Kotlin subtype. Header, Reply and
 * UserReply rows follow the same pattern: text, a formatted timestamp, and up to four thumbnail
 * slots loaded with Glide. Each slot has a child click listener that FeedBackDetailFragment
 * handles through its item-child click listener. UserReply rows also load an avatar. The type
 * value and the subtype must agree, because the layout is picked by one and the view ids are
 * looked up by the other.
 */
package app.framework.common.ui.feedback.detail

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.j_2
import app.feedback.ChatEntry
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.idealfic.app.R
import com.bumptech.glide.Glide
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

/**
 * Starts with an empty mutable list; rows arrive later through replaceData.
 */
class DetailAdapter: BaseQuickAdapter<ChatEntry, BaseViewHolder>(mutableListOf()) {

    override fun getDefItemViewType(position: Int): Int {
        // The entry's own type field is the view type; only 1, 2 and 3 have a layout, and any
        // other value makes onCreateDefViewHolder throw when the row is created.
        return mData[position].type
    }

    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
        // 1 inflates the feedback header layout, 2 a reply row and 3 a user follow-up row.
        return when(viewType){
            1 ->  createBaseViewHolder(parent, R.layout.item_feed_detail_header)
            2 -> createBaseViewHolder(parent, R.layout.item_feed_detail_reply)
            3 -> createBaseViewHolder(parent, R.layout.item_feed_detail_user_reply)
            else -> throw IllegalArgumentException("No such viewType of $viewType, Cannot create ViewHolder.")
        }
    }

    /**
     * Dispatches on the entry's subtype rather than on the view type, so it relies on the holder
     * having been inflated from the layout that owns these view ids.
     */
    override fun convert(helper: BaseViewHolder, item: ChatEntry) {
        when (item) {
            is ChatEntry.Header -> {
                // Timestamps are in seconds and are multiplied by 1000L to get the milliseconds
                // Date expects, e.g. 90 becomes 90000; the Long literal keeps the product in Long
                // arithmetic. BaseQuickAdapter's setGone makes the image group VISIBLE when its
                // flag is true and GONE when it is false, so the group appears only when there is
                // at least one image.
                helper
                    .setText(R.id.feedback_detail_content, item.feedback.feedContent)
                    .setText(
                        R.id.feedback_detail_type, mContext.resources.getStringArray(R.array.use_feed_items).let {
                            // feedType is 1-based. With a three-entry array, feedType 3 reads
                            // index 2, while 0, a negative value or 4 falls back to an empty label
                            // instead of throwing.
                            if (it.size > item.feedback.feedType -1 && item.feedback.feedType -1 >=0) {
                                it[item.feedback.feedType - 1]
                            } else {
                                ""
                            }
                        }
                    )
                    .setText(
                        R.id.feedback_detail_time, SimpleDateFormat(
                            mContext.getString(R.string.datetime_format_seconds),
                            Locale.getDefault()
                        ).format(Date(item.feedback.feedTimestamp * 1000L))
                    )
                    .setGone(R.id.feedback_detail_image_group, item.feedback.feedImages.isNotEmpty())
                    .addOnClickListener(R.id.feedback_detail_image_1)
                    .addOnClickListener(R.id.feedback_detail_image_2)
                    .addOnClickListener(R.id.feedback_detail_image_3)
                    .addOnClickListener(R.id.feedback_detail_image_4)

                // Every slot is set on each bind, so a recycled row does not keep the previous
                // entry's slot visibility. With no images the loop is skipped, since the whole
                // group is already gone.
                if (item.feedback.feedImages.isNotEmpty()) {
                    (0 until 4).forEach { position ->
                        val cover = when (position) {
                            0 -> helper.getView<ImageView>(R.id.feedback_detail_image_1)
                            1 -> helper.getView<ImageView>(R.id.feedback_detail_image_2)
                            2 -> helper.getView<ImageView>(R.id.feedback_detail_image_3)
                            3 -> helper.getView<ImageView>(R.id.feedback_detail_image_4)
                            else -> throw IllegalArgumentException("没有更多图片了")
                        }
                        // Only the first four images are shown. With two images, slots 0 and 1
                        // load and slots 2 and 3 become INVISIBLE, which keeps their space in the
                        // layout, unlike GONE.
                        if (position < item.feedback.feedImages.size) {
                            cover.visibility = View.VISIBLE
                            with(Glide.with(mContext)) {
                                load(item.feedback.feedImages[position])
                                    .placeholder(R.drawable.placeholder_gray)
                                    .transition(DrawableTransitionOptions.withCrossFade())
                                    .into(cover)
                            }
                        } else {
                            cover.visibility = View.INVISIBLE
                        }
                    }
                }
            }
            is ChatEntry.Reply -> {
                // Mirrors the header row but reads content, ctime and images from the reply, and
                // has no type label.
                helper
                    .setText(R.id.feedback_reply_content, item.reply.content)
                    .setText(
                        R.id.feedback_reply_time, SimpleDateFormat(
                            mContext.getString(R.string.datetime_format_seconds),
                            Locale.getDefault()
                        ).format(Date(item.reply.ctime * 1000L))
                    )
                    .setGone(R.id.feedback_reply_image_group, item.reply.images.isNotEmpty())
                    .addOnClickListener(R.id.feedback_reply_image_1)
                    .addOnClickListener(R.id.feedback_reply_image_2)
                    .addOnClickListener(R.id.feedback_reply_image_3)
                    .addOnClickListener(R.id.feedback_reply_image_4)
                // Same four-slot fill as the header, driven by reply.images.
                if (item.reply.images.isNotEmpty()) {
                    (0 until 4).forEach { position ->
                        val cover = when (position) {
                            0 -> helper.getView<ImageView>(R.id.feedback_reply_image_1)
                            1 -> helper.getView<ImageView>(R.id.feedback_reply_image_2)
                            2 -> helper.getView<ImageView>(R.id.feedback_reply_image_3)
                            3 -> helper.getView<ImageView>(R.id.feedback_reply_image_4)
                            else -> throw IllegalArgumentException("没有更多图片了")
                        }
                        if (position < item.reply.images.size) {
                            cover.visibility = View.VISIBLE
                            with(Glide.with(mContext)) {
                                load(item.reply.images[position])
                                    .placeholder(R.drawable.placeholder_gray)
                                    .transition(DrawableTransitionOptions.withCrossFade())
                                    .into(cover)
                            }
                        } else {
                            cover.visibility = View.INVISIBLE
                        }
                    }
                }

            }

            is ChatEntry.UserReply -> {
                // Follow-up rows add the author's nickname and avatar to the fields the header
                // shows, without the type label.
                helper
                    .setText(R.id.feedback_reply_user_content, item.userReply.feedContent)
                    .setText(R.id.feedback_reply_user_nick, item.userReply.userNick)
                    .setText(
                        R.id.feedback_reply_user_time, SimpleDateFormat(
                            mContext.getString(R.string.datetime_format_seconds),
                            Locale.getDefault()
                        ).format(Date(item.userReply.feedTimestamp * 1000L))
                    )
                    .setGone(R.id.feedback_reply_user_image_group, item.userReply.feedImages.isNotEmpty())
                    .addOnClickListener(R.id.feedback_reply_user_image_1)
                    .addOnClickListener(R.id.feedback_reply_user_image_2)
                    .addOnClickListener(R.id.feedback_reply_user_image_3)
                    .addOnClickListener(R.id.feedback_reply_user_image_4)


                // The avatar request comes from j_2.g, given the view-scoped Glide manager, the
                // avatar URL and img_user for both drawable arguments; a cross-fade is added
                // before it is bound to the avatar view.
                j_2.g(Glide.with(helper.itemView), item.userReply.userAvatar, R.drawable.img_user, R.drawable.img_user)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(helper.getView<ImageView>(R.id.feedback_reply_user_avatar))

                // Same four-slot fill, driven by userReply.feedImages.
                if (item.userReply.feedImages.isNotEmpty()) {
                    (0 until 4).forEach { position ->
                        val cover = when (position) {
                            0 -> helper.getView<ImageView>(R.id.feedback_reply_user_image_1)
                            1 -> helper.getView<ImageView>(R.id.feedback_reply_user_image_2)
                            2 -> helper.getView<ImageView>(R.id.feedback_reply_user_image_3)
                            3 -> helper.getView<ImageView>(R.id.feedback_reply_user_image_4)
                            else -> throw IllegalArgumentException("没有更多图片了")
                        }
                        if (position < item.userReply.feedImages.size) {
                            cover.visibility = View.VISIBLE
                            with(Glide.with(mContext)) {
                                load(item.userReply.feedImages[position])
                                    .placeholder(R.drawable.placeholder_gray)
                                    .transition(DrawableTransitionOptions.withCrossFade())
                                    .into(cover)
                            }
                        } else {
                            cover.visibility = View.INVISIBLE
                        }
                    }
                }
            }
        }
    }
}
