package app.remote

import app.model.UserVipOwner
import io.reactivex.Single as ReaderCommentSource

interface WalletApi {
    /**
     * fetchBalance is star-projected, while fetchWalletInfo yields a typed UserVipOwner.
     */
    fun fetchBalance(): ReaderCommentSource<*>
    fun fetchWalletInfo(): ReaderCommentSource<UserVipOwner>

    /** Claims the VIP daily premium; the work output carries "OUTPUT_STR" (reward and premium name). */
    fun pickDailyRewards(): ReaderCommentSource<androidx.work.Data>

    /** Claims the daily premium of the other VIP plan; same output as [pickDailyRewards]. */
    fun pickDailyRewardsFox(): ReaderCommentSource<androidx.work.Data>
}
