/*
 * Builds the ranking screen's Epoxy rows: a title row first, then either an empty-state row or one
 * row per ranked book plus at most one footer. setData replaces the book list and addData appends
 * a page; both clear the footer flags and request a rebuild. showLoadMore, showLoadMoreEnded and
 * showLoadMoreFailed each set one flag and rebuild. Clicks and visibility changes from the rows go
 * out through the two public callback fields.
 */
package app.framework.common.ui.ranking

import app.framework.common.ui.home.epoxy_models.LoadMoreEndedModel
import app.framework.common.ui.home.epoxy_models.LoadMoreFailedItemModel
import app.framework.common.ui.home.epoxy_models.LoadMoreViewItemModel
import app.framework.common.ui.ranking.epoxy_models.BookRankingNewItemModel
import app.framework.common.ui.ranking.epoxy_models.BookRankingTitleItemModel
import app.framework.common.ui.ranking.epoxy_models.RankingEmptyItemModel
import com.airbnb.epoxy.EpoxyController
import app.model.RankBook
import app.model.RankingTitle

class RankingController : EpoxyController(
) {
    var epoxyOnItemClickListener: ((Int, Any?, String?, Int?) -> Unit)? =
        null
    var bookItemVisibleChangeListener: ((String, Boolean, Int) -> Unit)? = null
    /**
     * Every build reads this, so setRightTitleView must run before the first build or the lateinit
     * access throws.
     */
    private lateinit var mRankTitleBean: RankingTitle
    private var rankings: MutableList<RankBook> = mutableListOf()
    private var showLoadMore = false
    private var showLoadMoreEnded = false
    private var showLoadMoreFailed = false
    private var rankId: Int = 0
    var showEmpty: Boolean = false


    override fun buildModels() {
        // The title is always the first model, which is why setRightTitleView and setRightSelect
        // refresh it with notifyModelChanged(0).
        add(BookRankingTitleItemModel().apply {
            useTitleId()
            setRankingTitle(mRankTitleBean)
            setListener { view ->
                onItemClicked(29, view)
            }
        })
        // This class never sets showEmpty; when it is true, every book row and footer is hidden
        // even if rankings holds books.
        if (showEmpty) {
            add(RankingEmptyItemModel().apply {
                rankingEmptyId()
            })
        } else {
            rankings.forEachIndexed { index, it ->
                add(BookRankingNewItemModel()
                    .apply {
                        // The id joins bookId and rankId, so the same book under another ranking
                        // gets a different id.
                        setIdSequence("bookRankingNewItem ${it.bookId} $rankId")
                        setBook(it)
                        // The index runs across all pages, since a later page's list holds the
                        // earlier ones.
                        setRealPos(index)
                        setListener { id, pos ->
                            onItemClicked(1, id, null, pos)
                        }
                        setItemClickListener { id ->
                            onItemClicked(26, id)
                        }
                        setVisibleChangeListener { bookId, visible, pos ->
                            onItemVisibleChangeListener(bookId, visible, pos)
                        }
                    })
            }
            // Flags stay set until the next setData or addData, so more than one can be true; the
            // first in order wins, e.g. ended and failed both true shows only the ended row.
            if (rankings.isNotEmpty())
                when {
                    showLoadMoreEnded -> add(LoadMoreEndedModel().apply {
                        loadMoreEndedId()
                    })
                    showLoadMoreFailed -> add(LoadMoreFailedItemModel().apply {
                        loadMoreFailedId()
                    })
                    showLoadMore -> add(LoadMoreViewItemModel().apply {
                        loadMoreViewId()
                    })
                }
        }
    }

    fun showLoadMore() {
        showLoadMore = true
        requestModelBuild()
    }

    fun showLoadMoreEnded() {
        showLoadMoreEnded = true
        requestModelBuild()
    }

    fun showLoadMoreFailed() {
        showLoadMoreFailed = true
        requestModelBuild()
    }

    /**
     * Requests no build itself; setData and addData follow it with requestModelBuild.
     */
    fun resetLoadMoreState() {
        showLoadMore = false
        showLoadMoreEnded = false
        showLoadMoreFailed = false
    }

    fun setData(rankId: Int, data: List<RankBook>) {
        this.rankId = rankId
        rankings.clear()
        // toMutableList makes a copy, so later addData appends change this copy and not the
        // caller's list.
        rankings = data.toMutableList()
        resetLoadMoreState()
        requestModelBuild()
    }

    fun addData(rankId: Int, data: List<RankBook>) {
        this.rankId = rankId
        rankings.addAll(data)
        resetLoadMoreState()
        requestModelBuild()
    }

    fun setRightTitleView(rankTitle: RankingTitle) {
        mRankTitleBean = rankTitle
        notifyModelChanged(0)
    }

    fun setRightSelect() {
        notifyModelChanged(0)
    }

    /**
     * Title clicks pass code 29, and book rows pass 1 with a position or 26 without; id2 is null
     * in every call here.
     */
    private fun onItemClicked(
        type: Int,
        id: Any? = null,
        id2: String? = null,
        realPos: Int? = null
    ) {
        epoxyOnItemClickListener?.invoke(type, id, id2, realPos)
    }

    private fun onItemVisibleChangeListener(
        id: String,
        isShow: Boolean,
        pos: Int
    ) {
        bookItemVisibleChangeListener?.invoke(id, isShow, pos)
    }

    companion object {
        const val TAG = "RankingNewController"
    }

}
