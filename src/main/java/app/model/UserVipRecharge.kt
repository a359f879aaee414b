/*
 * Describes one VIP recharge offer: prices kept as strings, first-month pricing, badge text and
 * colour, currency, savings and effective days. Equality compares every field.
 */
package app.model

data class UserVipRecharge(
    val id: String,
    val title: String,
    val desc: String,
    val priceDesc: String,
    val firstMonthPrice: String,
    val isFirstMonth: Boolean,
    val isOpen: Boolean,
    val badgeText: String,
    val badgeColor: String,
    val price: String,
    val currency: String,
    val saveMoney: Int,
    val effectiveDays: Int,
    val originPrice: String
)
