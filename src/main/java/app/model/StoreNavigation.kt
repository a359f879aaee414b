/*
 * Immutable entry in which only section has a default, 1; StoreRecommend keeps a list of these in
 * navigations.
 */
package app.model

data class StoreNavigation(
    val title: String,
    val url: String,
    val icon: String,
    val appLink: String,
    val section: Int = 1,
    val action: String
)
