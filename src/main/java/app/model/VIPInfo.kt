/*
 * Holds VIP open state, expiry time and description strings.
 */
package app.model

data class VIPInfo(
    val isOpen: Boolean,
    val desc: String,
    val expiryTime: Long,
    val memberH5: String,
    val memberPrivilegeH5: String,
    val memberDesc: String
)
