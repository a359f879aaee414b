/*
 * Binds each Bookmark into a bookmark-list row with its chapter title, trimmed description and
 * creation time. Two adapter-wide flags pick the description color and the divider background for
 * every row, so a change shows only on rows bound after it.
 */
package app.framework.common.ui.reader.mark

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.idealfic.app.R
import group.deny.reader.config.OptionConfig
import app.model.Bookmark
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class BookmarkAdapter(
    optionConfig: OptionConfig
) :
    BaseQuickAdapter<Bookmark, BaseViewHolder>(R.layout.item_book_mark) {

    /**
     * Applies to all rows at once: true gives the line view the color_EDEDED background, false
     * gives it color_1Afff.
     */
    var lineSelected = false

    var descHighlighted = false

    override fun convert(helper: BaseViewHolder, item: Bookmark) {

        val title = item.chapterTitle

        helper.setText(R.id.title, title)
            .setText(R.id.desc, item.markDesc.trim())

        val format = mContext.resources.getString(R.string.datetime_format_minute)
        // The pattern comes from a string resource and is formatted in the default locale;
        // createTime is read as epoch milliseconds.
        val createTime = SimpleDateFormat(format, Locale.getDefault())
        val calender = Calendar.getInstance()
        calender.timeInMillis = item.createTime
        helper.setText(R.id.time, createTime.format(calender.time))
            .setTextColor(
                R.id.desc,
                if (descHighlighted)
                    ContextCompat.getColor(mContext, R.color.color_A3A1A6)
                else
                    ContextCompat.getColor(mContext, R.color.color_22162E)
            )
            .setBackgroundRes(R.id.line, if (lineSelected) R.color.color_EDEDED else R.color.color_1Afff)

    }
}
