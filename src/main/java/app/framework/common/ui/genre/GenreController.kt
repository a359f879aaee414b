/*
 * Turns a NewGenreList into one flat grid list: for each group, a title model spanning the whole
 * row, then one single-span model per genre. While building, it records where each group's title
 * lands and which group each position belongs to. GenreFragment and GenrePageScrollListener use
 * these maps to link the tab strip to the grid. Genre clicks go to the listener set through
 * setOnGenreItemClickedListener.
 */
package app.framework.common.ui.genre

import app.framework.common.ui.genre.epoxy_models.GenreItemModel
import app.framework.common.ui.genre.epoxy_models.GenreTitleItem_

import com.airbnb.epoxy.TypedEpoxyController

import app.model.NewGenreItem
import app.model.NewGenreList

class GenreController : TypedEpoxyController<NewGenreList>() {
    private var mGenreSpanSize = 2
    private var bookItemClickedListener: ((NewGenreItem) -> Unit)? = null
    fun defaultSpanSize(totalSpanCount: Int, position: Int, itemCount: Int) = mGenreSpanSize
    private fun spanSize2(totalSpanCount: Int, position: Int, itemCount: Int) = 1
    fun setDefaultSpanSize(spanSize: Int) {
        mGenreSpanSize = spanSize
    }
    fun setOnGenreItemClickedListener(listener: ((NewGenreItem) -> Unit)?) {
        bookItemClickedListener = listener
    }
    // Group index -> adapter position of the group's title
    val topMap = mutableMapOf<Int, Int>()
    // Adapter position -> index of the group it belongs to
    val topMap2 = mutableMapOf<Int, Int>()
    override fun buildModels(data: NewGenreList) {
        // pos follows the adapter position of the next model because every add is followed by
        // pos++. For groups of 3 and 2 genres, titles land at 0 and 4, giving topMap {0=0, 1=4}
        // and topMap2 mapping positions 0-3 to 0 and 4-6 to 1.
        var pos = 0
        data.list.forEachIndexed { index, item ->
            topMap[index] = pos
            topMap2[pos] = index
            val model = GenreTitleItem_()
                .id("genreTitleItem ${item.title} $index")
                .group(item)
                .spanSizeOverride(::defaultSpanSize)
            add(model)
            pos++
            item.item.forEachIndexed { index2, it ->
                topMap2[pos] = index
                val model2 = GenreItemModel()
                    .id("genreItem ${item.title} ${item.item.size} ${it.groupId} $index")
                    .genre(it)
                    .realPos(index2)
                    .clickListener { newGenreItem ->
                        bookItemClickedListener?.invoke(newGenreItem)
                    }
                    .spanSizeOverride(::spanSize2)
                add(model2)
                pos++
            }
        }
    }
    companion object {
        const val TAG = "DiscountController"
    }
}
