/*
 * Returns RequestHeaders.PAYMENT_PLATFORMS copied into a new list on each call.
 */
package app.framework.common.ui.payment

internal object PaymentChooseDialogPlatforms : () -> List<String> {
    override fun invoke(): List<String> {
        return com.bumptech.glide.RequestHeaders.PAYMENT_PLATFORMS.toList()
    }
}
