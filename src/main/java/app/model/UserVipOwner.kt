/*
 * Holds a user's VIP state: opening and auto-renew flags, expiry time, sku and purchase token,
 * platform, type and display strings.
 */
package app.model

data class UserVipOwner(
    val desc: String,
    @JvmField val opening: Boolean,
    @JvmField val expiryTime: Long,
    @JvmField val autoRenewing: Boolean,
    val skuId: String,
    val purchaseToken: String,
    val platform: String,
    val memberH5: String,
    val memberPrivilegeH5: String,
    val memberDesc: String,
    val vipType: Int,
    val isHasActive: Boolean,
    val subscript: String
)
