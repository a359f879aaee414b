package app.model

/**
 * Every field is required and all seventeen take part in equality, so items differing only in
 * progress or statusCode compare unequal.
 */
data class BenefitItem(
    val id: Int,              // Identifier of the benefit
    val unit: String,         // Unit of the reward
    val rewardValue: Int,     // Reward value
    val statusCode: String,   // Current status of the benefit
    val taskName: String,     // Name of the task associated with the benefit
    val desc: String,         // Description of the benefit
    val icon: String,         // Icon of the benefit
    val max: Int,             // Maximum value
    val progress: Int,        // Current progress towards completion
    val progressUnit: String, // Unit of progress
    val actionName: String,   // Name of the action
    val action: String,       // Action type
    val adType: Int,          // Type of advertisement
    @JvmField val adId: String,         // Advertisement ID
    val url: String,          // URL for navigation
    val deepLink: String,     // Deep link for app navigation
    @JvmField val taskType: Int         // Task type
)
