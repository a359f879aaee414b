/*
 * Supplies a new LibraryDeleteDialog on each call, for lazy creation.
 */
package app.framework.common.ui.library

import app.framework.common.ui.library.dialog.LibraryDeleteDialog

object LibraryDeleteDialogFactory : () -> LibraryDeleteDialog {
    override operator fun invoke(): LibraryDeleteDialog = LibraryDeleteDialog()
}
