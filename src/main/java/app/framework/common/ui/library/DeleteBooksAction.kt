/*
 * Deletes the books selected in both the library grid adapter and the open folder's adapter, with
 * the checkbox state as the delete-file flag, and then logs analytics.
 */
package app.framework.common.ui.library

import group.deny.app.analytics.Analytics

/**
 * Action for deleting books with delete file option.
 */
class DeleteBooksAction(private val fragment: LibraryFragment) : (Boolean) -> Unit {

    override operator fun invoke(isChecked: Boolean) {
        val selectAdapter = fragment.selectAdapter
        val selectedItem = selectAdapter.selectedIds
        println("getSelectedItem size->${selectedItem.size}")
        val folderBookItem = fragment.folderBooksAdapter.selectedIds
        // The two id lists are merged into one set. When both are empty, removeBooks is skipped,
        // but the analytics calls still run.
        if (selectedItem.isNotEmpty() || folderBookItem.isNotEmpty()) {
            fragment.libraryViewModel.removeBooks(buildSet {
                addAll(selectedItem)
                addAll(folderBookItem)
            }, delFile = isChecked)
        }
        Analytics.mFbLogger.logEvent("lib_delete_book", null)
        Analytics.mAnalytics.onExit()
    }
}
