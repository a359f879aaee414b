/*
 * Gathers a dialog's parts: four nullable sections that may each be absent, non-null tip strings,
 * a first-open flag and a prize list.
 */
package app.model

data class DialogRecommend(
    val result: PaymentMessage?,
    val banner: DialogRecommendBanner?,
    val recommends: StoreRecommend?,
    val event: DialogEventList?,
    val firstOpenTips: String,
    val openTips: String,
    val upgradeSuccessTips: String,
    val isFirstOpen: Boolean,
    val signTips: String,
    val prizeList: List<PrizeItem>
)
