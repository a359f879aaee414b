/*
 * Epoxy model for a RankingRecommendItem built in code. On bind it passes the ranking group and
 * the click callback to the view and then calls refresh. On unbind it clears the callback and
 * calls the view's own unbind.
 */
package app.framework.common.ui.home.epoxy_models

import app.model.StoreRecommend

/**
 * Model of [RankingRecommendItem]: a ranking group's books in a snapping row; a click hands on
 * the book id and the group.
 */
class RankingRecommendItemModel_ : ViewItemModel<RankingRecommendItem>({ RankingRecommendItem(it) }) {
    private var recommend: StoreRecommend? = null
    private var listener: ((String, StoreRecommend) -> Unit)? = null

    fun setRecommend(recommend: StoreRecommend) = apply { onMutation(); this.recommend = recommend }

    fun setListener(listener: ((String, StoreRecommend) -> Unit)?) = apply { onMutation(); this.listener = listener }

    override fun bind(view: RankingRecommendItem) {
        super.bind(view)
        // Throws if setRecommend was not called before binding.
        view.recommend = recommend!!
        view.listener = listener
        view.refresh()
    }

    override fun unbind(view: RankingRecommendItem) {
        super.unbind(view)
        view.listener = null
        // Clears the callback before the view's own unbind runs, so a recycled view keeps no
        // reference to it.
        view.unbind()
    }

    // Equal models share the recommend group and the presence of a callback, not necessarily the
    // same callback instance.
    override fun equals(other: Any?): Boolean =
        other === this || (other is RankingRecommendItemModel_ && super.equals(other) &&
            recommend == other.recommend && (listener == null) == (other.listener == null))

    override fun hashCode(): Int = (31 * super.hashCode() + (recommend?.hashCode() ?: 0)) * 31 + (if (listener != null) 1 else 0)
}
