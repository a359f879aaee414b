package app.model

/**
 * This data class represents a banner.
 *
 */
data class DialogRecommendBanner(
    val url: String,
    val title: String,
    val imageUrl: String,
)
