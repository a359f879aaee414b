/*
 * Draws one row per RankingTab in a vertical tab list and marks the row at selectedPosition as the
 * selected one. For each row, convert compares selectedPosition with the holder's
 * bindingAdapterPosition to pick the text color, the background, the icon URL and the placeholder.
 * The adapter never notifies itself when selectedPosition changes, so the caller must set it and
 * then re-bind the affected rows for the highlight to move.
 */
package app.framework.common.ui.ranking.adapter

import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.idealfic.app.R
import com.elritix.domain.model.RankingTab
import com.bumptech.glide.Glide as ImageLoader
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import util.ToastUtils

/**
 * One row for each ranking tab.
 */
class RankingTabAdapter : BaseQuickAdapter<RankingTab, BaseViewHolder>(R.layout.ranking_item_left_tab, mutableListOf()) {
    /**
     * Index of the highlighted row. It starts at 0, so the first tab is selected until the caller
     * changes it.
     */
    var selectedPosition = 0

    override fun convert(holder: BaseViewHolder, item: RankingTab) {
        val rankTab = item
        // Only the first row gets 2dp of top padding. Both branches set all four sides because a
        // recycled view may still carry another position's padding.
        if (holder.bindingAdapterPosition == 0) {
            holder.itemView.setPadding(
                ToastUtils.dp2px(4),
                ToastUtils.dp2px(2),
                ToastUtils.dp2px(4),
                ToastUtils.dp2px(0)
            )
        } else {
            holder.itemView.setPadding(
                ToastUtils.dp2px(4),
                ToastUtils.dp2px(0),
                ToastUtils.dp2px(4),
                ToastUtils.dp2px(0)
            )
        }
        holder.setText(R.id.ranking_item_tab_tv, rankTab.rankTypeTitle).setTextColor(
            R.id.ranking_item_tab_tv,
            if (selectedPosition == holder.bindingAdapterPosition) {
                ContextCompat.getColor(mContext, R.color.colorAccent)
            } else {
                ContextCompat.getColor(mContext, R.color.color_A6A1A1)
            }
        ).itemView.setBackgroundResource(
            if (selectedPosition == holder.bindingAdapterPosition) {
                R.drawable.bg_ranking_tab_select
            } else {
                R.color.color_BFF2F2F2
            }
        )
        // The selected row loads iconUrlActive with the gray placeholder, and other rows load
        // iconUrl with the white one. Both cross-fade in when loaded.
        ImageLoader.with(mContext)
            .load(
                if (selectedPosition == holder.bindingAdapterPosition) {
                    rankTab.iconUrlActive
                } else {
                    rankTab.iconUrl
                }
            )
            .placeholder(
                if (selectedPosition == holder.bindingAdapterPosition) {
                    R.drawable.ic_rank_tab_default_gray
                } else {
                    R.drawable.ic_rank_tab_default_white
                }
            )
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(holder.getView<ImageView>(R.id.ranking_item_tab_iv))
    }
}
