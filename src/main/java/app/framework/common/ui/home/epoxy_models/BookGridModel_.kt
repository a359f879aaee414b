/*
 * Chained setters for the banner model. Each one calls onMutation, which Epoxy uses to reject
 * changes once the model is in a controller, then stores the value and returns the same model.
 */
package app.framework.common.ui.home.epoxy_models

import app.model.StoreRecommendBanner

/**
 * Setters of [BookGridModel].
 */
class BookGridModel_ : BookGridModel() {

    fun recommendId(recommendId: String) = apply { onMutation(); this.recommendId = recommendId }

    /**
     * Writes the position field, which the realPos getter reads back.
     */
    fun realPos(realPos: Int) = apply { onMutation(); position = realPos }

    fun banner(banner: StoreRecommendBanner) = apply { onMutation(); this.banner = banner }

    fun listener(listener: ((String, StoreRecommendBanner) -> Unit)?) = apply { onMutation(); clickListener = listener }

    fun setVisibleChangeListener(listener: ((Boolean, StoreRecommendBanner) -> Unit)?) =
        apply { onMutation(); visibleListener = listener }
}
