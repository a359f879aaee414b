package app.framework.common.ui.activitycenter

/**
 * Implementers receive the open, refresh and close events of the activity center.
 */
interface ActivityCenterCallback {
    fun onOpen()
    fun onRefresh()
    fun onClose()
}
