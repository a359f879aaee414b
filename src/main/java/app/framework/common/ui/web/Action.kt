package app.framework.common.ui.web

/**
 * What a button of the web page's menu asks [ExternalWebFragment] to do with its page.
 */
enum class Action {
    BACK,
    FORWARD,
    REFRESH,
    REPORT
}
