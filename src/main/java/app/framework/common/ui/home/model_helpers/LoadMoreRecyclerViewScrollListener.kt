/*
 * Gates infinite-scroll loading: onLoadMore calls fetchMoreData only while more data remains and
 * no load is in progress. Callers report progress through setIsLoadMore and exhaustion through
 * setHasMoreData.
 */
package app.framework.common.ui.home.model_helpers

import androidx.recyclerview.widget.RecyclerView

/**
 * 滑动加载更多
 * 避免重复请求，多次调用onLoadMore 或者调用过程请求失败，或者还是加载第一次数据也会出现重复请求
 */
abstract class LoadMoreRecyclerViewScrollListener(layoutManager: RecyclerView.LayoutManager) :
    EndlessRecyclerViewScrollListener(layoutManager), OnLoadMoreListener {

    //是否正在加载更多
    private var loadingMore = false

    //是否还有更多可加载的
    private var hasMoreData = true

    override fun onLoadMore(page: Int) {
        if (hasMoreData && !loadingMore) {
            fetchMoreData()
        }
    }

    /**
     * Passing true also clears loadingMore and calls resetState, so a later scroll can load again;
     * passing false leaves loadingMore as it was.
     */
    fun setHasMoreData(hasMoreData: Boolean) {
        this.hasMoreData = hasMoreData
        if (hasMoreData) {
            this.loadingMore = false
            resetState() // 允许再次加载数据
        }
    }

    fun setIsLoadMore(loadingMore: Boolean) {
        this.loadingMore = loadingMore
        this.loading = loadingMore
    }

    override fun hasMoreToLoad(): Boolean {
        return hasMoreData
    }
}
