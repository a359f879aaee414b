package app.framework.common.ui.library

import app.model.ExtendBookShelf

/**
 * Matches ExtendBookShelf items that have the same folder name.
 */
class FolderNameMatcher(private val thisRun: ExtendBookShelf) : (ExtendBookShelf) -> Boolean {

    override operator fun invoke(item: ExtendBookShelf): Boolean {
        // Only the folder names are compared, so any two books in the same folder match whatever
        // their ids.
        return item.bookShelf.folderName == thisRun.bookShelf.folderName
    }
}
