/*
 * A FrameLayout tab for one genre group that shows its title, marks itself selected when its
 * position equals selectPos, and reports clicks with the group and its position.
 */
package app.framework.common.ui.genre.epoxy_models

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.idealfic.app.R
import app.ui.binding.SingleTextBinding3
import app.model.NewGenreGroup

@SuppressLint("ViewConstructor")
class GenreTopItem(context: Context) :FrameLayout(context, null, 0) {
    lateinit var group: NewGenreGroup
    @JvmField var realPos :Int = 0
    @JvmField var selectPos: Int = defaultSelectPos
    var listener: ((NewGenreGroup,Int) -> Unit)? = null

    private val binding : SingleTextBinding3 by lazy {
        val v = LayoutInflater.from(context).inflate(R.layout.item_genre_top, this, false)
        addView(v)
        SingleTextBinding3.bind(v)
    }

    fun bind(){
        binding.text.text = group.title
        // For example, with the default selectPos of 0 only the tab with realPos 0 is selected;
        // setting selectPos to 3 selects the tab with realPos 3 instead.
        binding.text.isSelected = selectPos == realPos

        setOnClickListener {
            listener?.invoke(group,realPos)
        }
    }

    companion object {
        const val defaultSelectPos = 0
    }
}
