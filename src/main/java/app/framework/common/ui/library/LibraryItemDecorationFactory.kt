/*
 * Returns a new GridSpacingItemDecoration with default arguments on every invocation.
 */
package app.framework.common.ui.library

object LibraryItemDecorationFactory : () -> GridSpacingItemDecoration {
    override operator fun invoke(): GridSpacingItemDecoration = GridSpacingItemDecoration()
}
