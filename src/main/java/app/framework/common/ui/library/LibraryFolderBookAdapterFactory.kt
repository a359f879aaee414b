/*
 * Creates a new LibraryFolderBookAdapter each time it is invoked.
 */
package app.framework.common.ui.library

object LibraryFolderBookAdapterFactory : () -> LibraryFolderBookAdapter {
    override operator fun invoke(): LibraryFolderBookAdapter = LibraryFolderBookAdapter()
}
