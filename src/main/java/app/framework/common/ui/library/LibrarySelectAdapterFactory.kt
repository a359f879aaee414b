/*
 * Returns a new LibrarySelectAdapter on every call, for lazy setup.
 */
package app.framework.common.ui.library

object LibrarySelectAdapterFactory : () -> LibrarySelectAdapter {
    override operator fun invoke(): LibrarySelectAdapter = LibrarySelectAdapter()
}
