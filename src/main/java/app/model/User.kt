package app.model

/**
 * Equality covers every field, so snapshots differ when any balance, VIP or check-in value
 * changes.
 */
data class User(
    val id: Int,
    val nick: String,
    val avatar: String,
    val mobile: String,
    val email: String,
    val emailVerify: Boolean,
    val regTime: Long,
    val vipLevel: Int,
    val vipTime: Long,
    val vipExpiry: Long,
    val coin: Int,
    val premium: Int,
    val dedicatedPremium: Int,
    val checkIn: Boolean,
    val vipState: Boolean,
    val lastLoginType: Int,
    val followAuthorNumber: Int,
    val userIdentity: Int
)
