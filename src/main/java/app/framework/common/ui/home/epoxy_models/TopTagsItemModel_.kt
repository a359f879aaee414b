/*
 * Epoxy model for a TopTagsItem built in code. On bind it sets the recommend group and tag
 * callback, then calls bindTags. On unbind it clears only the callback and does not touch the
 * view's listeners.
 */
package app.framework.common.ui.home.epoxy_models

import app.model.StoreRecommend

/**
 * Model of [TopTagsItem]: the tags of one recommend group; a click hands on the tag.
 */
class TopTagsItemModel_ : ViewItemModel<TopTagsItem>({ TopTagsItem(it) }) {
    private var recommend: StoreRecommend? = null
    private var listener: ((String) -> Unit)? = null

    fun setRecommend(recommend: StoreRecommend) = apply { onMutation(); this.recommend = recommend }

    fun setListener(listener: ((String) -> Unit)?) = apply { onMutation(); this.listener = listener }

    override fun bind(view: TopTagsItem) {
        super.bind(view)
        // Throws if setRecommend was not called first.
        view.recommend = recommend!!
        view.listener = listener
        view.bindTags()
    }

    override fun unbind(view: TopTagsItem) {
        super.unbind(view)
        // Only the callback is cleared here, with no touch-listener detach as in the channel
        // models.
        view.listener = null
    }

    // Tags models compare by recommend group and by whether a callback is set.
    override fun equals(other: Any?): Boolean =
        other === this || (other is TopTagsItemModel_ && super.equals(other) &&
            recommend == other.recommend && (listener == null) == (other.listener == null))

    override fun hashCode(): Int = (31 * super.hashCode() + (recommend?.hashCode() ?: 0)) * 31 + (if (listener != null) 1 else 0)
}
