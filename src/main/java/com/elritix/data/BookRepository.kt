/*
 * Fetches the reader's wallet and spending history from the server: top-up records, chapter costs,
 * batch purchases, premium grants, VIP details and two daily-reward claims. Each method builds its
 * request on coreStore.requestClient, passes it through resolveErrors and maps each network model
 * field by field into an app.model type. The calls share no state and can run in any order.
 */
package com.elritix.data

import com.elritix.data.network.model.toUserVipInfoDetail
import app.remote.CatalogApi
import app.remote.WalletApi
import app.data.mapper.ModelMapper
import app.model.BatchSubscribeDetail
import app.model.CostBook
import app.model.CostDetail
import app.model.PremiumDetail
import app.model.PurchaseDetail
import app.model.UserVipOwner
import com.google.android.play.core.assetpacks.u0_2
import io.reactivex.Single as ReaderCommentSource

class BookRepository(
    @JvmField val coreStore: CoreStore,
) : CatalogApi, WalletApi {

    /**
     * Pages are fixed at 15 records, and the page number is sent unchanged.
     */
    override fun fetchBookList(page: Int): ReaderCommentSource<List<PurchaseDetail>> =
        coreStore.requestClient.e.fetchChargeRecords(page, 15)
            .resolveErrors()
            .map { list ->
                list.map { PurchaseDetail(it.orderFee, it.orderCoin, it.orderPremium, it.orderModify, it.productName, it.channelName, it.currencyCode) }
            }

    override fun fetchBookRecords(page: Int, pageSize: Int): ReaderCommentSource<List<CostDetail>> =
        coreStore.requestClient.e.fetchCostDetail(page, pageSize, 16)
            .resolveErrors()
            .map { list ->
                list.map { CostDetail(it.id, it.bookId, it.chapterId, it.coin, it.premium, it.costTime, it.discountCoin, it.chapterTitle, it.batch) }
            }

    /**
     * The reply is converted by the toUserVipInfoDetail extension, and the result's type is left
     * open.
     */
    override fun fetchBalance(): ReaderCommentSource<*> =
        coreStore.requestClient.e.fetchVipList("googleplay", "1")
            .resolveErrors()
            .map { it.toUserVipInfoDetail() }

    /**
     * The first argument is the section times 16 and the size is 16, so section 2 sends 32 and 16.
     */
    @Suppress("UNCHECKED_CAST")
    override fun fetchCategories(section: Int): ReaderCommentSource<List<CostBook>> =
        coreStore.requestClient.e.fetchCostList(section * 16, 16)
            .resolveErrors()
            .map { ModelMapper.MAPPER_4.apply(it) as List<CostBook> }

    /**
     * Section, page and page size reach the request unchanged, and each record keeps only its
     * book, chapter, time and chapter title.
     */
    override fun fetchRankedBooks(section: Int, page: Int, pageSize: Int): ReaderCommentSource<List<BatchSubscribeDetail>> =
        coreStore.requestClient.e.fetchBatchDetail(section, page, pageSize)
            .resolveErrors()
            .map { list -> list.map { BatchSubscribeDetail(it.bookId, it.chapterId, it.time, it.chapterTitle) } }

    override fun fetchBannerList(section: Int): ReaderCommentSource<List<PremiumDetail>> =
        coreStore.requestClient.e.fetchPremiumList(section, 15)
            .resolveErrors()
            .map { list ->
                list.map {
                    PremiumDetail(it.id, it.coin, it.remain, it.createTime, it.endTime, it.type, it.status, it.desc,
                        it.buttonText, it.action, it.bookName)
                }
            }

    /**
     * Here the mapping runs before resolveErrors, so a failure inside the mapping goes through the
     * same error conversion as a failed request.
     */
    override fun fetchWalletInfo(): ReaderCommentSource<UserVipOwner> =
        coreStore.requestClient.getVipOwner()
            .map { u0_2.O(it) }
            .resolveErrors()

    /**
     * Both daily-reward claims end in rewardsOutput, so a reward of 12 with premium name Gems
     * gives OUTPUT_STR "12 Gems".
     */
    override fun pickDailyRewards(): ReaderCommentSource<androidx.work.Data> =
        coreStore.requestClient.e.pickVipDailyRewards()
            .resolveErrors()
            .map { rewardsOutput(app.model.DailyRewards(it.reward, it.premiumName)) }

    override fun pickDailyRewardsFox(): ReaderCommentSource<androidx.work.Data> =
        coreStore.requestClient.e.pickDailyRewards()
            .resolveErrors()
            .map { rewardsOutput(app.model.DailyRewards(it.reward, it.premiumName)) }

    /** The worker output the main screen shows as the rewards title. */
    private fun rewardsOutput(rewards: app.model.DailyRewards): androidx.work.Data =
        androidx.work.Data.Builder().putString("OUTPUT_STR", "${rewards.reward} ${rewards.premiumName}").build()

    /** The request's errors as ResolvedErrorException, keeping the value's type. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> ReaderCommentSource<T>.resolveErrors(): ReaderCommentSource<T> =
        compose(androidx.appcompat.widget.i_2.d) as ReaderCommentSource<T>
}
