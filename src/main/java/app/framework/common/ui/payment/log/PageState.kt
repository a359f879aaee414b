package app.framework.common.ui.payment.log

/**
 * The state of a paged list screen: loading a page, the list is empty, the page is shown, or the
 * load failed.
 */
enum class PageState {
    LOADING,
    EMPTY,
    COMPLETE,
    ERROR
}
