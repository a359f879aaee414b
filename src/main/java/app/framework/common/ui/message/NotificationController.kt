/*
 * Turns the message list and the edit and paging flags into Epoxy models: one row per message,
 * then at most one footer. Callers fill the list with setData and addData, switch footers with the
 * showLoadMore methods and toggle edit mode, and each change requests a rebuild. Row callbacks
 * update selectedItems. It is cleared when edit mode ends, including after a delete in edit mode.
 */
package app.framework.common.ui.message

import app.framework.common.ui.home.epoxy_models.LoadMoreEndedModel_
import app.framework.common.ui.home.epoxy_models.LoadMoreFailedItemModel_
import app.framework.common.ui.home.epoxy_models.LoadMoreViewItemModel_
import com.airbnb.epoxy.EpoxyController
import group.deny.app.util.TagTextParser
import app.model.NewMessage

class NotificationController(private val clickLinkListener: TagTextParser.OnTagClickListener) :
    EpoxyController() {

    private val totalNotifications = mutableListOf<NewMessage>()
    /**
     * Holds message ids, not positions, so a selection still applies after rows move.
     */
    val selectedItems = mutableSetOf<Int>()

    private var isEditMode = false
    private var singleItemDeleteListener: ((Int) -> Unit)? = null

    private var showLoadMore = false
    private var showLoadMoreFailed = false
    private var showLoadMoreEnded = false

    /**
     * With no messages nothing is built, not even a footer. Footers are checked in the order
     * ended, failed, loading, and the first flag that is set wins. For example, after showLoadMore
     * and then showLoadMoreFailed both flags are true, and only the failed footer shows.
     */
    override fun buildModels() {
        if (totalNotifications.isNotEmpty()) {
            totalNotifications.forEach {
                add(NotificationItem_().apply {
                    // The id comes from the message id, so a row keeps its identity when pages are
                    // appended or rows deleted.
                    id("notificationItem ${it.id}")
                    message(it)
                    editMode(isEditMode)
                    selected(selectedItems.contains(it.id))
                    listener(clickLinkListener)
                    onPositionClick { id -> singleItemDeleteListener?.invoke(id) }
                    onSelectionChange { id, isChecked ->
                        if (isChecked) {
                            selectedItems.add(id)
                        } else {
                            selectedItems.remove(id)
                        }
                        // The set is changed in place, so a rebuild is needed before the
                        // checkboxes show the change.
                        requestModelBuild()
                    }
                })
            }

            if (showLoadMoreEnded) {
                add(LoadMoreEndedModel_().apply { loadMoreEndedId() })
                return
            }
            if (showLoadMoreFailed) {
                add(LoadMoreFailedItemModel_().apply { loadMoreFailedId() })
                return
            }
            if (showLoadMore) {
                add(LoadMoreViewItemModel_().apply { loadMoreViewId() })
                return
            }
        }
    }

    fun addData(notifications: List<NewMessage>) {
        totalNotifications.addAll(notifications)
        // A page that arrives clears every footer flag.
        resetLoadMoreState()
        requestModelBuild()
    }

    fun setData(notifications: List<NewMessage>) {
        totalNotifications.clear()
        totalNotifications.addAll(notifications)
        if (totalNotifications.isNotEmpty()) requestModelBuild()
    }

    /**
     * Ids that are not in the list are ignored. For example, five messages and ids [2, 9] with
     * only 2 present leave four and return 4. In edit mode, exitEditMode both clears the selection
     * and rebuilds, so one rebuild happens either way.
     */
    fun deleteData(ids: IntArray): Int {
        val idSet = ids.toSet()
        totalNotifications.removeAll(totalNotifications.filter { idSet.contains(it.id) })
        if (isEditMode) exitEditMode() else requestModelBuild()
        return totalNotifications.size
    }

    /**
     * Clears the failed flag but not the ended flag, which would still win in buildModels.
     */
    fun showLoadMore() {
        showLoadMoreFailed = false
        showLoadMore = true
        requestModelBuild()
    }

    fun showLoadMoreFailed() {
        showLoadMoreFailed = true
        requestModelBuild()
    }

    fun showLoadMoreEnded() {
        showLoadMoreEnded = true
        requestModelBuild()
    }

    fun resetLoadMoreState() {
        showLoadMore = false
        showLoadMoreFailed = false
        showLoadMoreEnded = false
    }

    fun getTotalItemCount() = totalNotifications.size

    fun enterEditMode() {
        isEditMode = true
        requestModelBuild()
    }

    fun exitEditMode() {
        selectedItems.clear()
        isEditMode = false
        requestModelBuild()
    }

    fun setOnSingleItemDeleteListener(singleItemDeleteListener: (Int) -> Unit) {
        this.singleItemDeleteListener = singleItemDeleteListener
    }
}
