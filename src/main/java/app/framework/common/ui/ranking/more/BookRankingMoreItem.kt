/*
 * A FrameLayout row that holds a RankBook plus two optional callbacks, one taking no argument and
 * one taking a Boolean; its item layout is inflated, attached and bound on first access to
 * binding.
 */
package app.framework.common.ui.ranking.more

import android.view.LayoutInflater
import android.widget.FrameLayout
import app.model.RankBook
import app.ui.binding.RankingItemBinding2
import com.idealfic.app.R

class BookRankingMoreItem protected constructor() : FrameLayout(null) {

    lateinit var book: RankBook

    var listener: (() -> Unit)? = null

    var visibleChangeListener: ((Boolean) -> Unit)? = null

    /**
     * Lazy, so the child view is added to this layout the first time binding is read, and only
     * that once.
     */
    private val binding by lazy {
        val view = LayoutInflater.from(context).inflate(R.layout.item_ranking_list_book, this, false)
        addView(view)
        RankingItemBinding2.bind(view)
    }
}
