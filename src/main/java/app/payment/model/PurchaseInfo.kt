/*
 * Purchase record whose equality covers skuId, purchaseToken, orderId, the fixed "googleplay"
 * channel and the acknowledge flag. Two instances match only when all five agree.
 */
package app.payment.model

class PurchaseInfo(@JvmField val skuId: String, @JvmField val purchaseToken: String, val orderId: String, val isAcknowledge: Boolean) {
    @JvmField val channel: String = "googleplay"
    /**
     * Uses the usual 31-multiplier hash over exactly the fields equals compares, so equal objects
     * hash equally. The flag adds 1 or 0.
     */
    override fun hashCode(): Int {
        var result = skuId.hashCode()
        result = 31 * result + purchaseToken.hashCode()
        result = 31 * result + orderId.hashCode()
        result = 31 * result + channel.hashCode()
        result = 31 * result + (if (isAcknowledge) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "PurchaseInfo(skuId=$skuId, purchaseToken=$purchaseToken, orderId=$orderId, channel=$channel, isAcknowledge=$isAcknowledge)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PurchaseInfo) return false
        return this.skuId == other.skuId &&
                this.purchaseToken == other.purchaseToken &&
                this.orderId == other.orderId &&
                this.channel == other.channel &&
                this.isAcknowledge == other.isAcknowledge
    }
}
