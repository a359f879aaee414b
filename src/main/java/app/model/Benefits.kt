package app.model

/**
 * Only banner may be null; the two lists can be empty.
 */
data class Benefits(
    @JvmField val welfareList: List<BenefitItem>, // List of welfare benefits
    @JvmField val onceList: List<BenefitItem>,    // List of one-time benefits
    val banner: LinkBanner?             // Optional banner object, null if not provided
)
