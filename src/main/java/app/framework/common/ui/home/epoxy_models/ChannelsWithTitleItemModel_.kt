/*
 * Epoxy model whose ChannelsWithTitleItem view is built in code by ViewItemModel. Binding hands
 * over the recommend group and the click callback, and only then calls updateItems so the view
 * reads both.
 */
package app.framework.common.ui.home.epoxy_models

import app.model.StoreRecommend

/**
 * Model of [ChannelsWithTitleItem]: the titled channel banners of one recommend group; a click hands on the channel's
 * link and name.
 */
class ChannelsWithTitleItemModel_ : ViewItemModel<ChannelsWithTitleItem>(::ChannelsWithTitleItem) {
    private var recommend: StoreRecommend? = null
    private var listener: ((String, String) -> Unit)? = null

    fun setRecommend(recommend: StoreRecommend) = apply { onMutation(); this.recommend = recommend }

    fun setListener(listener: ((String, String) -> Unit)?) = apply { onMutation(); this.listener = listener }

    override fun bind(view: ChannelsWithTitleItem) {
        super.bind(view)
        // The non-null assertion throws if no recommend group was set.
        view.recommend = recommend!!
        view.listener = listener
        view.updateItems()
    }

    override fun unbind(view: ChannelsWithTitleItem) {
        super.unbind(view)
        // Unbinding clears the callback and the view's touch listener before the view is reused.
        view.listener = null
        view.detachTouchListener()
    }

    /**
     * Listeners are compared by presence only, together with the recommend group and the base
     * model state.
     */
    override fun equals(other: Any?): Boolean =
        other === this || (other is ChannelsWithTitleItemModel_ && super.equals(other) &&
            recommend == other.recommend && (listener == null) == (other.listener == null))

    override fun hashCode(): Int = (31 * super.hashCode() + (recommend?.hashCode() ?: 0)) * 31 + (if (listener != null) 1 else 0)
}
