/*
 * Creates a new, empty, mutable set of folder names per call.
 */
package app.framework.common.ui.library

object LibraryFolderNamesFactory : () -> MutableSet<String> {
    override operator fun invoke(): MutableSet<String> = mutableSetOf()
}
