/*
 * Callbacks through which the gift dialog reports messages, completed sends and chosen rewards.
 */
package app.framework.common.ui.gift

interface OnSendGiftSuccessListener {
    fun onSendGiftSuccess()
    fun onRewardSelected(position: Int)
    fun onGiftMessage(data: String)
}
