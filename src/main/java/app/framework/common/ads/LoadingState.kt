package app.framework.common.ads

/**
 * Where an ad of a page stands: nothing asked yet, being fetched, ready to show, or failed.
 */
enum class LoadingState {
    NONE,
    LOADING,
    LOADED,
    FAILED
}
