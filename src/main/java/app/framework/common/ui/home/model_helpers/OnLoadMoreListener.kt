package app.framework.common.ui.home.model_helpers

/**
 * What a paging scroll listener asks of its screen: fetch the next page, and whether one is left.
 */
interface OnLoadMoreListener {
    fun fetchMoreData()

    fun hasMoreToLoad(): Boolean
}
