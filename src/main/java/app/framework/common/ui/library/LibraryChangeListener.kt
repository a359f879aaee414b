/*
 * Callbacks from ItemDragCallback: one when a drag starts or ends, one when a drop lands on a new
 * position.
 */
package app.framework.common.ui.library

interface LibraryChangeListener {
    // 当项目移动位置时调用
    fun onItemMoved(fromPosition: Int, toPosition: Int, changeTag: String)

    // 当拖动状态改变时调用
    fun onDragStateChanged()
}
