/*
 * Holds one purchasable product's price, currency, category, badge, VIP, prize and event-timing
 * values as an immutable object, with hand-written equality, hashing and text form over all 21
 * fields. A short constructor needs only id, price, currency and type and fills the rest with
 * defaults. The init block makes construction throw unless coinNum and premiumNum are numeric
 * text.
 */
package com.elritix.domain.model

/**
 * productId is a plain public JVM field for Java callers; the other properties are reached through
 * getters.
 */
class PurchaseProduct(
    @JvmField val productId: String,
    val name: String,
    val premium: String,
    val priceValue: Int,
    val isFirst: Boolean,
    val currencyCode: String,
    val type: ProductType,
    val badgeText: String,
    val badgeColor: String,
    val isOpenVip: Boolean,
    val vipPremium: String,
    val prize: String,
    val coinNum : String,
    val premiumNum : String,
    val isActivity: Boolean,
    val expiryTime:Long,
    val currentTime: Long,
    val isNewUserEvent: Boolean,
    val defaultSelected: Boolean,
    val prizePremium:String,
    val prizePremiumNum: Int,
) {
    /**
     * Defaults are empty text, false flags except defaultSelected true, zero times, and "0" for
     * coinNum, premiumNum and prizePremium, so the init check passes.
     */
    constructor(productId: String, priceValue: Int, currencyCode: String, type: ProductType) : this(
        productId,"","", priceValue, false, currencyCode, type, "", "", false, "", "","0","0",
        false, 0L, 0L, false, true, "0", 0
    )

    enum class ProductType {
        RECOMMEND, ACTIVITY, NONE, FUELBAG, MONTH
    }

    /**
     * Folds every field in declaration order as result = 31 * result + fieldHash, the same fields
     * equals compares, so equal products hash alike; Int overflow just wraps. Enum hashCode is
     * identity-based, so the result can differ between runs and should not be stored.
     */
    override fun hashCode(): Int {
        var result = productId.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + premium.hashCode()
        result = 31 * result + priceValue
        // Booleans contribute 1 or 0, not Boolean.hashCode()
        result = 31 * result + (if (isFirst) 1 else 0)
        result = 31 * result + currencyCode.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + badgeText.hashCode()
        result = 31 * result + badgeColor.hashCode()
        result = 31 * result + (if (isOpenVip) 1 else 0)
        result = 31 * result + vipPremium.hashCode()
        result = 31 * result + prize.hashCode()
        result = 31 * result + coinNum.hashCode()
        result = 31 * result + premiumNum.hashCode()
        result = 31 * result + (if (isActivity) 1 else 0)
        result = 31 * result + expiryTime.hashCode()
        result = 31 * result + currentTime.hashCode()
        result = 31 * result + (if (isNewUserEvent) 1 else 0)
        result = 31 * result + (if (defaultSelected) 1 else 0)
        result = 31 * result + prizePremium.hashCode()
        result = 31 * result + prizePremiumNum.hashCode()
        return result
    }

    /**
     * Labels productId as id and isFirst as first; every other field appears under its own name.
     */
    override fun toString(): String {
        return "PurchaseProduct(id=$productId, name=$name, premium=$premium, priceValue=$priceValue, first=$isFirst, currencyCode=$currencyCode, type=$type, badgeText=$badgeText, badgeColor=$badgeColor, isOpenVip=$isOpenVip, vipPremium=$vipPremium, prize=$prize, coinNum=$coinNum, premiumNum=$premiumNum, isActivity=$isActivity, expiryTime=$expiryTime, currentTime=$currentTime, isNewUserEvent=$isNewUserEvent, defaultSelected=$defaultSelected, prizePremium=$prizePremium, prizePremiumNum=$prizePremiumNum)"
    }

    /**
     * Compares fields in declaration order and returns false at the first one that differs;
     * strings compare by content.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PurchaseProduct) return false
        if (productId != other.productId) {return false}
        if (name != other.name) {return false}
        if (premium != other.premium) {return false}
        if (priceValue != other.priceValue) {return false}
        if (isFirst != other.isFirst) {return false}
        if (currencyCode != other.currencyCode) {return false}
        if (type != other.type) {return false}
        if (badgeText != other.badgeText) {return false}
        if (badgeColor != other.badgeColor) {return false}
        if (isOpenVip != other.isOpenVip) {return false}
        if (vipPremium != other.vipPremium) {return false}
        if (prize != other.prize) {return false}
        if (coinNum != other.coinNum) {return false}
        if (premiumNum != other.premiumNum) {return false}
        if (isActivity != other.isActivity) {return false}
        if (expiryTime != other.expiryTime) {return false}
        if (currentTime != other.currentTime) {return false}
        if (isNewUserEvent != other.isNewUserEvent) {return false}
        if (defaultSelected != other.defaultSelected) {return false}
        if (prizePremium != other.prizePremium) {return false}
        if (prizePremiumNum != other.prizePremiumNum) {return false}
        return true
    }


    /**
     * The parsed values are discarded; String.toFloat throws NumberFormatException on text such as
     * "abc", so any such value stops construction.
     */
    init {
        premiumNum.toFloat()
        coinNum.toFloat()
    }

}
