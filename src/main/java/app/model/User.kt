/*
 * Immutable account snapshot bundling identity, contact, VIP, coin and premium counts and login
 * fields.
 */
package app.model

data class User(
    @JvmField val id: Int,
    @JvmField val nick: String,
    @JvmField val avatar: String,
    val mobile: String,
    @JvmField val email: String,
    @JvmField val emailVerify: Boolean,
    val regTime: Long,
    val vipLevel: Int,
    val vipTime: Long,
    val vipExpiry: Long,
    @JvmField val coin: Int,
    @JvmField val premium: Int,
    @JvmField val dedicatedPremium: Int,
    @JvmField val checkIn: Boolean,
    val vipState: Boolean,
    @JvmField val lastLoginType: Int,
    val followAuthorNumber: Int,
    @JvmField val userIdentity: Int
)
