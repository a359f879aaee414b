package app.framework.common.ui.library

/**
 * Sets the main view model's library state to 1.
 */
suspend fun LibraryFragment.emitInitialState() {
    // Overwrites any current libraryState with 1, and nothing here actually suspends.
    mainViewModel.libraryState.value = 1
}
