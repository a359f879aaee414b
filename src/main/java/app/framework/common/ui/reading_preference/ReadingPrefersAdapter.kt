/*
 * Draws each reading preference as a row with its class name and a preferred icon, which shows as
 * selected only when preferred is 1.
 */
package app.framework.common.ui.reading_preference

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.idealfic.app.R
import preference.ReadingPreferenceItem

class ReadingPrefersAdapter :
    BaseQuickAdapter<ReadingPreferenceItem, BaseViewHolder>(R.layout.item_reading_prefer_layout) {

    override fun convert(helper: BaseViewHolder, item: ReadingPreferenceItem) {

        // Registers the icon as a child click target, so taps reach the item-child listener set by
        // the fragment and not a whole-row click.
        helper.addOnClickListener(R.id.iv_preferred)
            .setImageResource(
                R.id.iv_preferred, if (item.preferred == 1)
                    R.drawable.ic_reading_preferred_selected
                else
                    R.drawable.ic_reading_preferred_unselected
            )
            .setText(R.id.tv_class_name, item.className)
    }

}
