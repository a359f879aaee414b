/*
 * One entry with a count, a user id, an avatar URL and a display name.
 */
package app.model

data class RewardTopThreeItem(
    val num: Int,
    val userId: Int,
    val avatarUrl: String,
    val name: String
)
