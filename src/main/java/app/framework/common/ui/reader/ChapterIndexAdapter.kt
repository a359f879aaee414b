/*
 * Backs the reader's chapter index list with rows built from item_reader_index. Callers fill items
 * and set the read, unlocked, theme and current-chapter fields, and getView reads them again on
 * every bind. Rows are recycled through a ChapterIndexHolder kept in the view tag, so each bind
 * sets every color, background and icon again and no state from an earlier chapter is left behind.
 */
package app.framework.common.ui.reader

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.CheckedTextView
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.idealfic.app.R
import group.deny.reader.config.OptionConfig
import app.model.Chapter

class ChapterIndexAdapter(val context: Context, mSetting: OptionConfig) : BaseAdapter() {
    val items: MutableList<Chapter> = mutableListOf()
    /**
     * Holds ids as strings, so getView looks them up with chapterId.toString(); unlockedChapterIds
     * holds plain Ints.
     */
    @JvmField val readChapterIds: MutableSet<String> = mutableSetOf()
    @JvmField val unlockedChapterIds: MutableSet<Int> = hashSetOf()
    /**
     * When true, every VIP chapter shows the unlocked icon, whatever unlockedChapterIds holds.
     */
    @JvmField var allUnlocked = false

    var darkBackground = false
    var darkTheme = false
    /**
     * Id of the chapter being read; its row is drawn in the accent color.
     */
    var currentChapterId = 0


    override fun getItem(position: Int): Chapter {
        return items[position]
    }

    override fun getItemId(position: Int): Long {
        // Uses the chapter id as the row id, not the position.
        return items[position].id.toLong()
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A new row gets its holder in the tag at once, so the cast below also works for recycled
        // rows.
        val view = convertView ?: LayoutInflater.from(context)
            .inflate(R.layout.item_reader_index, parent, false)
                .apply{ tag = ChapterIndexHolder(this) }



        val i = getItem(position)
        val chapterId = i.id
        val title = i.title
        val vip = i.vip != 0

        val holder = view.tag as ChapterIndexHolder
        holder.apply {
            titleView.apply {
                text = title
            }
            if (darkBackground){
                itemBackgroundView.setBackgroundResource(R.color.color_EDEDED)
            }else{
                itemBackgroundView.setBackgroundResource(R.color.color_1Afff)
            }
            // The current chapter's accent color takes precedence over the read and unread colors.
            // Other rows use one color if their id is in readChapterIds and a dimmer one if it is
            // not, each picked for the dark or light theme.
            if (chapterId == currentChapterId) {
                titleView.setTextColor(ContextCompat.getColor(context,R.color.colorAccent))
            } else {
                if (readChapterIds.contains(chapterId.toString())) {
                    titleView.apply {
                        if (darkTheme){
                            setTextColor(ContextCompat.getColor(context,R.color.color_99fff))
                        }else{
                            setTextColor(ContextCompat.getColor(context,R.color.color_333333))
                        }
                    }
                }else{
                    if (darkTheme){
                        titleView.apply {
                            setTextColor(ContextCompat.getColor(context,R.color.color_4dfff))
                        }
                    }else{
                        titleView.apply {
                            setTextColor(ContextCompat.getColor(context,R.color.color_4d000))
                        }
                    }
                }
            }
            if (vip) { // VIP
                // Example: a VIP chapter 7 shows the unlock icon if allUnlocked is true or 7 is in
                // unlockedChapterIds, and the lock icon otherwise.
                if (allUnlocked || unlockedChapterIds.contains(chapterId)) {
                    if (darkTheme){
                        holder.vipIconView.setImageResource(R.drawable.ic_unlock_vip_darktheme)
                    }else{
                        holder.vipIconView.setImageResource(R.drawable.ic_unlock_vip)
                    }
                } else {
                    if (darkTheme){
                        holder.vipIconView.setImageResource(R.drawable.ic_lock_vip_darktheme)
                    }else{
                        holder.vipIconView.setImageResource(R.drawable.ic_lock_vip)
                    }
                }
            }
            // Non-VIP rows keep whatever icon a recycled view had, but it is hidden as INVISIBLE,
            // so the row keeps its layout space.
            holder.vipIconView.visibility = if (vip) View.VISIBLE else View.INVISIBLE
        }
        return view
    }


    class ChapterIndexHolder(view: View)  {
        val titleView: CheckedTextView = view.findViewById(R.id.reader_index_name)
        val vipIconView: ImageView = view.findViewById(R.id.reader_index_vip)
        val itemBackgroundView: View = view.findViewById(R.id.reader_index_line)
    }
}
