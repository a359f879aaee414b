/*
 * Returns a new LibraryViewModelFactory on each call, typed as the general
 * ViewModelProvider.Factory.
 */
package app.framework.common.ui.library

import androidx.lifecycle.ViewModelProvider

/**
 * Provider for LibraryViewModelFactory.
 */
object LibraryViewModelFactoryProvider : () -> ViewModelProvider.Factory {
    override operator fun invoke(): ViewModelProvider.Factory =
        LibraryViewModel.LibraryViewModelFactory()
}
