package app.model

/**
 * This data class represents a banner.
 *
 */
data class DialogRecommendBanner(
    @JvmField val url: String,
    val title: String,
    val imageUrl: String,
)
