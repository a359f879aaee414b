/*
 * Binds one StoreRecommendBanner and its group id to a TopicStreamerItem and hands the view the
 * click and visibility listeners. On unbind it nulls both listeners, so a reused view keeps no
 * callbacks from an earlier model. Visibility state changes reach the view's handleEvent before
 * the base class handles them. equals and hashCode compare the listeners by presence only, so
 * rebuilding the model with a new lambda of the same kind does not count as a change.
 */
package app.framework.common.ui.home.epoxy_models

import app.model.StoreRecommendBanner

/**
 * A topic banner of a two-column home group ([TopicStreamerItem]). position is the banner's
 * index inside its group; recommendId the group's id, handed to the click listener.
 */
abstract class BookGridModel : ViewItemModel<TopicStreamerItem>(::TopicStreamerItem) {
    var recommendId = ""
    var position = 0

    /** The banner's place in its group, as set by realPos. */
    val realPos: Int get() = position
    var banner: StoreRecommendBanner? = null
    var clickListener: ((String, StoreRecommendBanner) -> Unit)? = null
    var visibleListener: ((Boolean, StoreRecommendBanner) -> Unit)? = null

    override fun bind(view: TopicStreamerItem) {
        super.bind(view)
        view.posId = recommendId
        // The !! throws a NullPointerException if the banner was never set.
        view.recommendBanner = banner!!
        view.listener = clickListener
        view.visibleChangeListener = visibleListener
        // bindBanner is called after every field above is set, so it sees this model's values.
        view.bindBanner()
    }

    override fun unbind(view: TopicStreamerItem) {
        super.unbind(view)
        view.listener = null
        view.visibleChangeListener = null
    }

    override fun onVisibilityStateChanged(visibilityState: Int, view: TopicStreamerItem) {
        view.handleEvent(visibilityState)
        super.onVisibilityStateChanged(visibilityState, view)
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is BookGridModel || !super.equals(other)) return false
        return recommendId == other.recommendId && position == other.position && banner == other.banner &&
            (clickListener == null) == (other.clickListener == null) &&
            (visibleListener == null) == (other.visibleListener == null)
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + recommendId.hashCode()
        result = 31 * result + position
        result = 31 * result + (banner?.hashCode() ?: 0)
        result = 31 * result + (if (clickListener != null) 1 else 0)
        return 31 * result + (if (visibleListener != null) 1 else 0)
    }
}
