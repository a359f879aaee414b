/*
 * Binds each ChapterDownloadItem to a row of the chapter download list. The title, description and
 * discount texts are chosen from the item's chapter count, price, selected flag and discount, and
 * from the user's locale. The row's highlight comes from selectedPosition, which the click
 * listener changes before redrawing the affected rows.
 */
package app.framework.common.ui.download

import android.graphics.Paint
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.idealfic.app.R
import app.di.ServiceLocator
import java.util.Locale
import kotlin.math.roundToInt
import app.model.ChapterDownloadItem

class DownloadAdapter : BaseQuickAdapter<ChapterDownloadItem, BaseViewHolder>(R.layout.chapter_download_item) {

    var selectedPosition = 0

    override fun convert(holder: BaseViewHolder, item: ChapterDownloadItem) {
        // A chapterNum of -1 means all chapters; any other value is formatted into the
        // next-chapters string.
        val chapterNum = when (item.chapterNum) {
            -1 -> mContext.getString(R.string.download_chapter_num_all)
            else -> mContext.getString(R.string.download_chapter_num_next).format(item.chapterNum)
        }
        // A non-zero original price selects the priced description whatever the selected flag is;
        // only free items distinguish selected from not selected.
        val desc = if (item.originPrice != 0) {
            mContext.getString(R.string.download_list_desc)
        } else if (item.selected) {
            mContext.getString(R.string.download_list_downloaded_desc)
        } else {
            mContext.getString(R.string.download_list_download_desc)
        }
        val selectionDescription =
            String.format(desc, item.chapterTitle)

        holder.setText(R.id.download_title, chapterNum)
            .setText(R.id.original_price, "${item.originPrice}")
            .setText(R.id.download_desc, selectionDescription)
            .setText(
                R.id.download_discount,
                if (ServiceLocator.userLocale == Locale.SIMPLIFIED_CHINESE || ServiceLocator.userLocale == Locale.TRADITIONAL_CHINESE) {
                    // Chinese locales show the discount in tenths: 0.85 becomes 85 and then 8.5,
                    // while 0.8 becomes 8.0, which stripTrailingZeros turns into 8.
                    mContext.getString(
                        R.string.download_chapter_discount,
                        (((100 * item.discount).roundToInt() / 10.0).toString()
                            .toBigDecimal().stripTrailingZeros()
                            .toPlainString())
                    )
                } else {
                    // Other locales show the amount off as a percentage: 0.85 gives 0.15 times
                    // 100, rounded to 15%.
                    mContext.getString(
                        R.string.download_chapter_discount,
                        "${((1 - item.discount) * 100).roundToInt()}%"
                    )
                }
            )
            .setGone(R.id.download_discount, item.discount < 1.0f)

        val dot = holder.getView<TextView>(R.id.original_price)
        // Both branches set flags and colour because holders are reused; only the strike-through
        // flag is toggled, so other paint flags on this view are kept.
        if (item.discount < 1.0f) {
            dot.paint.flags = dot.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
            dot.setTextColor(mContext.resources.getColor(R.color.color_A3A1A6))
        } else {
            dot.paint.flags = dot.paint.flags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            dot.setTextColor(mContext.resources.getColor(R.color.color_333333))
        }

        // Compares against bindingAdapterPosition so that a reused holder is highlighted only when
        // it now sits at selectedPosition.
        holder.getView<View>(R.id.download_item).isSelected =
            selectedPosition == holder.bindingAdapterPosition
        holder.getView<View>(R.id.selected_view).isSelected =
            selectedPosition == holder.bindingAdapterPosition
    }
}
