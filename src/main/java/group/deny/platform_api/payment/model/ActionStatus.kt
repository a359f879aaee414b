package group.deny.platform_api.payment.model

/**
 * How a billing action (a purchase or a consume) ended.
 */
enum class ActionStatus {
    SUCCESS,
    USER_CANCEL,
    /** The user already owns the product, so it can't be bought again before it is consumed. */
    PRODUCT_OWNED,
    NOT_LOGIN,
    UNKNOWN_ERROR
}
