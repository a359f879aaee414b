/*
 * Bundles a user's VIP open state, expiry time, privileges and list of recharge offers.
 */
package app.model

data class UserVipInfoDetail(
    val rechargeList: List<UserVipRecharge>,
    val privilegeInfo: PrivilegeInfo,
    val isOpen: Boolean,
    val expiryTime: Long,
)
