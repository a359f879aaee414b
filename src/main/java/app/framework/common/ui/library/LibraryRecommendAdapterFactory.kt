/*
 * Returns a new LibraryRecommendAdapter on every call, for lazy setup.
 */
package app.framework.common.ui.library

object LibraryRecommendAdapterFactory : () -> LibraryRecommendAdapter {
    override operator fun invoke(): LibraryRecommendAdapter = LibraryRecommendAdapter()
}
