package app.remote

import app.model.UserVipOwner
import io.reactivex.Single as ReaderCommentSource

interface WalletApi {
    /**
     * fetchBalance is star-projected, while fetchWalletInfo yields a typed UserVipOwner.
     */
    fun fetchBalance(): ReaderCommentSource<*>
    fun fetchWalletInfo(): ReaderCommentSource<UserVipOwner>
}
